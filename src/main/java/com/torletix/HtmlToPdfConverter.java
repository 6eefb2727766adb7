package com.torletix;

/**
 * <p>	HTML to PDF converter client that performs the conversions on an HTML to PDF Converter server.
 */
public class HtmlToPdfConverter
{
	//the server name or IP address
	private String server = null;
	//the server port
	private int port = 0;
	//the HTML to PDF Converter license key
	private String licenseKey = null;
	//the HTML to PDF Converter Service password
	private String servicePassword = null;
	//the PDF document options
	private PdfDocumentOptions pdfDocumentOptions;
	//the width of the HTML viewer that will render the web page to be converted
	private int htmlViewerWidth = 1024;
	//the height of the HTML viewer that will render the web page to be converted
	private int htmlViewerHeight = 0;
	//the maximum height of an automatically detected height HTML viewer
	private int maxHtmlViewerHeight = 0;
	//the minimum height of an automatically detected height HTML viewer
	private int minHtmlViewerHeight = 0;
	//the initial height of an automatically detected height HTML viewer
	private int initialHtmlViewerHeight = 0;
	//the default HTML encoding
	private String defaultHtmlEncoding = new String();
	//the size of an image part used when a long page that must be converted as a single image is split in parts
	private int imagePartSize = 32000;
	//indicates if the HTML view must be clipped in case the autodetected height
	//does not match the page height
	private boolean clipHtmlView = false;
	//the HTML header options
	private PdfHeaderOptions pdfHeaderOptions;
	//the HTML footer options
	private PdfFooterOptions pdfFooterOptions;
	//the PDF document informations
	private PdfDocumentInfo pdfDocumentInfo;
	//the PDF viewer preferences
	private ViewerPreferences pdfViewerPreferences;
	//the PDF document bookmark options
	private PdfBookmarkOptions pdfBookmarkOptions;
	//the Table of Contents options
	private TableOfContentsOptions tableOfContentsOptions;
	//the security options
	private PdfSecurityOptions pdfSecurityOptions;
	//the PDF form options
	private PdfFormOptions pdfFormOptions;
	//the conversion summary
	private ConversionSummary conversionSummary = null;
	//the HTML document information
	private HtmlDocumentInfo htmlDocumentInfo = null;

	//indicates if JavaScript is enabled in HTML viewer
	private boolean javaScriptEnabled = true;
	//indicates if the extensions are enabled in HTML page
	private boolean extensionsEnabled = false;
	//indicates if slow JavaScript must be interrupted
	private boolean interruptSlowJavaScript = false;
	//indicates if all the page resources must be downloaded
	private boolean downloadAllResources = false;
	//indicates if the page pre-rendering is enabled
	private boolean prerenderEnabled = true;

	private boolean enable3DTransformations = false;
	private boolean enableWebGL = false;
	private boolean enableAccelerated2DCanvas = false;
	private boolean enablePersistentStorage = false;
	//an array of selectors for the HTML elements that must be hidden
	private String [] hiddenHtmlElementsSelectors = null;

	//the CSS selector of the HTML element that must be rendered to PDF
	private String renderedHtmlElementSelector = null;

	//the triggering mode - automatic or manual
	private TriggeringMode triggeringMode = TriggeringMode.ConversionDelay;
	//the navigation timeout, in seconds
	private int navigationTimeout = 60;
	//the conversion delay, in seconds
	private int conversionDelay = 2;
	//the conversion delay, in seconds, used with manual triggering
	private int manualTriggeringConversionDelay = 2;
	//the  collection of HTTP request headers
	private NameValuePairsCollection httpRequestHeaders = new NameValuePairsCollection();
	//indicates if the custom HTTP request headers are persistent
	private boolean persistentHttpRequestHeaders = true;
	//the HTTP request cookies
	private NameValuePairsCollection httpRequestCookies = new NameValuePairsCollection();
	//the fields for web page HTTP POST
	private NameValuePairsCollection httpPostFields = new NameValuePairsCollection();

	//the proxy options
	private ProxyOptions proxyOptions;

	//the authentication options
	private AuthenticationOptions authenticationOptions;

	//the impersonation and user profile options
	private ImpersonationOptions impersonationOptions;

	//The element mapping options to map elements from HTML to page elements
	private HtmlElementsMappingOptions htmlElementsMappingOptions;

	private String mediaType = null;

	private boolean svgFontsEnabled = false;
	private boolean webFontsEnabled = true;
	private boolean postScriptFontsEnabled = true;

	private boolean xpSupplementalLanguages = false;

	private static String defaultServer;
	private static int defaultPort;

	private static final String[] errorMessages = { decode(""), decode("") };

	static
	{
		defaultServer = decode("");
		defaultPort = 40001;
	}

	// XOR-decodes a string literal with a repeating five value key
	private static String decode(String value)
	{
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 6;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 120;
					break;
				default:
					key = 37;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * <p>	Initializes a new instance of the HtmlToPdfConverter class using the
	 * 		default server and port.
	 */
	public HtmlToPdfConverter()
	{
		this(HtmlToPdfConverter.defaultServer, HtmlToPdfConverter.defaultPort);
	}

	/**
	 * <p>	Initializes a new instance of the HtmlToPdfConverter class using the
	 * 		specified server and the default port.
	 *
	 * @param server the server name or IP
	 */
	public HtmlToPdfConverter(String server)
	{
		this(server, HtmlToPdfConverter.defaultPort);
	}

	/**
	 * <p>	Initializes a new instance of the HtmlToPdfConverter class using the
	 * 		default server and the specified port.
	 *
	 * @param port the server port
	 */
	public HtmlToPdfConverter(int port)
	{
		this(HtmlToPdfConverter.defaultServer, port);
	}

	/**
	 * <p>	Initializes a new instance of the HtmlToPdfConverter class using the
	 * 		specified server and port.
	 *
	 * @param server the server name or IP
	 * @param port the server port
	 */
	public HtmlToPdfConverter(String server, int port)
	{
		initialize(server, port);
	}

	private void initialize(String server, int port)
	{
		this.server = server;

		this.port = port;

		this.pdfDocumentOptions = new PdfDocumentOptions();

		this.pdfDocumentInfo = new PdfDocumentInfo();
		this.pdfSecurityOptions = new PdfSecurityOptions();
		this.pdfHeaderOptions = new PdfHeaderOptions(this);
		this.pdfFooterOptions = new PdfFooterOptions(this);

		this.authenticationOptions = new AuthenticationOptions();
		this.impersonationOptions = new ImpersonationOptions();

		this.pdfBookmarkOptions = new PdfBookmarkOptions();

		this.htmlElementsMappingOptions = new HtmlElementsMappingOptions();

		this.pdfViewerPreferences = new ViewerPreferences();

		this.proxyOptions = new ProxyOptions();

		this.tableOfContentsOptions = new TableOfContentsOptions();

		this.pdfFormOptions = new PdfFormOptions();
	}

	/**
	 * <p>	Gets the server name or IP address.
	 *
	 * @return the server name or IP address
	 */
	public String server() { return this.server; }
	/**
	 * <p> Sets the server name or IP address.
	 *
	 * @param server the server name or IP address
	 */
	public void setServer(String server) { this.server = server; }

	/**
	 * <p> Gets the server port
	 *
	 * @return the server port
	 */
	public int port() { return this.port; }
	/**
	 * <p>	Sets the server port.
	 *
	 * @param port the server port
	 */
	public void setPort(int port) { this.port = port; }

	/**
	 * <p>	Gets the width of the HTML viewer that will render the HTML to be
	 * 		converted.
	 *
	 * @return the width of the HTML viewer that will render the HTML to be converted
	 */
	public int htmlViewerWidth() { return this.htmlViewerWidth; }
	/**
	 * <p>	Sets the width of the HTML viewer that will render the HTML to be
	 * 		converted, in pixels. The default value is 1024.
	 *
	 * @param htmlViewerWidth the width of the HTML viewer that will render the HTML
	 * to be converted, in pixels
	 */
	public void setHtmlViewerWidth(int htmlViewerWidth)
	{
		this.htmlViewerWidth = htmlViewerWidth;
	}

	/**
	 * <p>	Gets the height of the HTML viewer that will render the HTML to be
	 * 		converted.
	 *
	 * @return the height of the HTML viewer that will render the HTML to be
	 * 		converted
	 */
	public int htmlViewerHeight() { return this.htmlViewerHeight; }
	/**
	 * <p>	Sets the height of the HTML viewer that will render the HTML to be
	 * 		converted. The default value is 0.
	 *
	 * @param htmlViewerHeight the height of the HTML viewer, in pixels
	 */
	public void setHtmlViewerHeight(int htmlViewerHeight)
	{
		this.htmlViewerHeight = htmlViewerHeight;
	}

	/**
	 * <p>	Indicates if the HTML view should be clipped in case the autodetected height
	 *  	does not match the page height.
	 *
	 * @return true if the HTML view is clipped in case the autodetected height
	 *  	does not match the page height; false otherwise
	 */
	public boolean clipHtmlView() { return this.clipHtmlView; }
	/**
	 * <p>	Indicates if the HTML view should be clipped if the autodetected height
	 * 	 	does not match the page height.
	 *
	 * @param clipHtmlView true if the HTML view should be clipped if
	 * 		the autodetected height does not match the page height, otherwise false
	 */
	public void setClipHtmlView(boolean clipHtmlView)
	{
		this.clipHtmlView = clipHtmlView;
	}

	/**
	 * <p>	Gets the HTML to PDF Converter license key.
	 *
	 * @return the HTML to PDF Converter license key
	 */
	public String licenseKey() { return this.licenseKey; }

	/**
	 * <p>	Sets the HTML to PDF Converter license key.
	 *
	 * @param licenseKey the license key
	 */
	public void setLicenseKey(String licenseKey) { this.licenseKey = licenseKey; }

	/**
	 * <p>	Gets the HTML to PDF Converter Service password.
	 *
	 * @return the HTML to PDF Converter Service password
	 */
	public String servicePassword() { return this.servicePassword; }
	/**
	 * <p>	Sets the HTML to PDF Converter Service password.
	 *
	 * @param servicePassword the HTML to PDF Converter service password
	 */
	public void setServicePassword(String servicePassword)
	{
		this.servicePassword = servicePassword;
	}

	/**
	 * <p>	Gets the PDF document options.
	 *
	 * @return the PDF document options
	 */
	public PdfDocumentOptions pdfDocumentOptions() { return this.pdfDocumentOptions; }

	/**
	 * <p> Gets the authentication options to use to automatically login to a page
	 *     when authentication credentials are required.
	 *
	 * @return the authentication options to use to automatically login to a page
	 * when authentication credentials are required
	 */
	public AuthenticationOptions authenticationOptions() { return this.authenticationOptions; }

	/**
	 * <p> Gets the impersonation and user profile loading options.
	 *
	 * @return the user impersonation and user profile loading options
	 */
	public ImpersonationOptions impersonationOptions() { return this.impersonationOptions; }

	/**
	 * <p>	Gets the informations stored in the PDF document information dictionary.
	 *
	 * @return the informations stored in the PDF document information dictionary
	 */
	public PdfDocumentInfo pdfDocumentInfo() { return this.pdfDocumentInfo; }

	/**
	 * <p>	Gets the settings for PDF document security features.
	 *
	 * @return the settings for PDF document security features
	 */
	public PdfSecurityOptions pdfSecurityOptions()
	{
		return this.pdfSecurityOptions;
	}

	/**
	 * <p>	Gets the PDF header options.
	 *
	 * @return the PDF header options
	 */
	public PdfHeaderOptions pdfHeaderOptions()
	{
		return this.pdfHeaderOptions;
	}

	/**
	 * <p>	Gets the PDF footer options.
	 *
	 * @return the PDF footer options
	 */
	public PdfFooterOptions pdfFooterOptions()
	{
		return this.pdfFooterOptions;
	}

	/**
	 * <p>	Gets the document bookmark options.
	 *
	 * @return the document bookmark options
	 */
	public PdfBookmarkOptions pdfBookmarkOptions() { return this.pdfBookmarkOptions; }

	/**
	 * <p> Gets the options for automatic Html elements to PDF page elements mapping.
	 *
	 * @return the options for automatic Html elements to PDF page elements mapping
	 */
	public HtmlElementsMappingOptions htmlElementsMappingOptions()
	{
		return this.htmlElementsMappingOptions;
	}

	/**
	 * <p>	Gets the Table of Contents Options.
	 *
	 * @return the Table of Contents Options
	 */
	public TableOfContentsOptions tableOfContentsOptions() { return this.tableOfContentsOptions; }

	/**
	 * <p>	Get the PDF form options
	 *
	 * @return the PDF form options
	 */
	public PdfFormOptions pdfFormOptions() { return this.pdfFormOptions; }

	/**
	 * <p>	Gets the HTTP proxy options.
	 *
	 * @return the HTTP proxy options
	 */
	public ProxyOptions proxyOptions() { return this.proxyOptions; }

	/**
	 * <p>	Gets the preferences associated with the PDF document
	 *
	 * @return the preferences associated with the PDF document
	 */
	public ViewerPreferences pdfViewerPreferences() { return this.pdfViewerPreferences; }

	/**
	 * <p>	Gets the conversion summary with informations about HTML to PDF conversion.
	 *
	 * @return the conversion summary with informations about HTML to PDF conversion
	 */
	public ConversionSummary conversionSummary() { return this.conversionSummary; }

	void setConversionSummary(ConversionSummary value) { this.conversionSummary = value; }

	/**
	 * <p>	Gets a summary of informations extracted from converted HTML document.
	 *
	 * @return the informations extracted from the converted HTML document
	 */
	public HtmlDocumentInfo htmlDocumentInfo() { return this.htmlDocumentInfo; }

	void setHtmlDocumentInfo(HtmlDocumentInfo value) { this.htmlDocumentInfo = value; }

	/**
	 * <p> Gets a value indicating whether to enable or disable JavaScript in HTML page.
	 *
	 * @return true if JavaScript is enabled; false otherwise
	 */
	public boolean javaScriptEnabled() { return this.javaScriptEnabled; }
	/**
	 * <p> Sets a value indicating whether to enable or disable JavaScript in HTML page.
	 *
	 * @param value Set this to true to Enable JavaScript in HTML page
	 */
	public void setJavaScriptEnabled(boolean value) { this.javaScriptEnabled = value; }

	public boolean enable3DTransformations() { return this.enable3DTransformations; }
	public void setEnable3DTransformations(boolean value) { this.enable3DTransformations = value; }

	public boolean enableWebGL() { return this.enableWebGL; }
	public void setEnableWebGL(boolean value) { this.enableWebGL = value; }

	public boolean enableAccelerated2DCanvas() { return this.enableAccelerated2DCanvas; }
	public void setEnableAccelerated2DCanvas(boolean value) { this.enableAccelerated2DCanvas = value; }

	public boolean enablePersistentStorage() { return this.enablePersistentStorage; }
	public void setEnablePersistentStorage(boolean value) { this.enablePersistentStorage = value; }

	public NameValuePairsCollection httpPostFields() { return this.httpPostFields; }

	public String mediaType() { return this.mediaType; }
	public void setMediaType(String value) { this.mediaType = value; }

	public boolean svgFontsEnabled() { return this.svgFontsEnabled; }
	public void setSvgFontsEnabled(boolean value) { this.svgFontsEnabled = value; }

	public boolean webFontsEnabled() { return this.webFontsEnabled; }
	public void setWebFontsEnabled(boolean value) { this.webFontsEnabled = value; }

	public boolean postScriptFontsEnabled() { return this.postScriptFontsEnabled; }
	public void setPostScriptFontsEnabled(boolean value) { this.postScriptFontsEnabled = value; }

	public boolean extensionsEnabled() { return this.extensionsEnabled; }
	public void setExtensionsEnabled(boolean value) { this.extensionsEnabled = value; }

	public boolean downloadAllResources() { return this.downloadAllResources; }
	public void setDownloadAllResources(boolean value) { this.downloadAllResources = value; }

	public boolean prerenderEnabled() { return this.prerenderEnabled; }
	public void setPrerenderEnabled(boolean value) { this.prerenderEnabled = value; }

	public boolean interruptSlowJavaScript() { return this.interruptSlowJavaScript; }
	public void  setInterruptSlowJavaScript(boolean value) { this.interruptSlowJavaScript = value; }

	/**
	 * <p>	Gets the list of CSS selectors for elements that will be hidden in HTML page.
	 *
	 * @return the list of CSS selectors
	 */
	public String [] hiddenHtmlElementsSelectors()
		{ return this.hiddenHtmlElementsSelectors; }
	/**
	 * <p>	Sets the list of CSS selectors for elements that must NOT be visible
	 * 		in HTML page.
	 *
	 * @param value the list of CSS selectors
	 */
	public void setHiddenHtmlElementsSelectors(
			String [] value)
	{
		this.hiddenHtmlElementsSelectors = value;
	}

	/**
	 * <p>	Gets the CSS selector for the element that will be rendered by HTML Viewer to PDF.
	 *
	 * @return the CSS selectors for the element
	 */
	public String renderedHtmlElementSelector() { return this.renderedHtmlElementSelector; }
	/**
	 * <p>	Sets the CSS selector for the HTML element that must be rendered to PDF.
	 *
	 * @param value the CSS selector for the element to convert to PDF
	 */
	public void setRenderedHtmlElementSelector(String value)
	{
		this.renderedHtmlElementSelector = value;
	}

	/**
	 * <p>	Gets the maximum height of an automatically detected height HTML viewer, in pixels.
	 *
	 * @return the maximum height value
	 */
	public int maxHtmlViewerHeight() { return this.maxHtmlViewerHeight; }
	/**
	 * <p>	Sets the maximum height of an automatically detected height HTML viewer , in pixels.
	 *
	 * @param maxHtmlViewerHeight the maximum height of an automatically detected height HTML viewer
	 */
	public void setMaxHtmlViewerHeight(int maxHtmlViewerHeight)
	{
		this.maxHtmlViewerHeight = maxHtmlViewerHeight;
	}

	/**
	 * <p>	Gets the minimum height of an automatically detected height HTML viewer, in pixels
	 *
	 * @return the minimum height of an automatically detected height HTML viewer
	 */
	public int minHtmlViewerHeight() { return this.minHtmlViewerHeight; }
	/**
	 * <p>	Sets the minimum height of an automatically detected height HTML viewer , in pixels.
	 *
	 * @param minHtmlViewerHeight the minimum height of an automatically detected height HTML viewer
	 */
	public void setMinHtmlViewerHeight(int minHtmlViewerHeight)
	{
		this.minHtmlViewerHeight = minHtmlViewerHeight;
	}

	/**
	 * <p>	Gets the initial height of an automatically detected height HTML viewer
	 *
	 * @return the initial height of an automatically detected height HTML viewer
	 */
	public int initialHtmlViewerHeight() { return this.initialHtmlViewerHeight; }
	/**
	 * <p>	Set the initial height of an automatically detected height HTML viewer , in pixels.
	 *
	 * @param initialHtmlViewerHeight the initial height of an automatically detected height HTML viewer
	 */
	public void setInitialHtmlViewerHeight(int initialHtmlViewerHeight)
	{
		this.initialHtmlViewerHeight = initialHtmlViewerHeight;
	}

	/**
	 * <p>	Gets the default html encoding (e.g. "utf-8", "windows-1252", etc.)
	 *
	 * @return  the default html encoding
	 */
	public String defaultHtmlEncoding() { return this.defaultHtmlEncoding; }
	/**
	 * <p>	Sets the default html encoding (e.g. "utf-8", "windows-1252", etc.)
	 *
	 * @param defaultHtmlEncoding the default html encoding
	 */
	public void setDefaultHtmlEncoding(String defaultHtmlEncoding)
	{
		this.defaultHtmlEncoding = defaultHtmlEncoding;
	}

	/**
	 * <p>	Gets the maximum size of a part of an image used when a long page that must be
	 * 		converted as a single image is split in parts.
	 *
	 *@return the maximum size of a part of an image
	 */
	public int imagePartSize() { return this.imagePartSize; }
	/**
	 * <p>	Sets the maximum size of a part of an image used when a long page that must be
	 * 		converted as a single image is split in parts.
	 *
	 *@param imagePartSize the maximum size of a part of an image
	 */
	public void setImagePartSize(int imagePartSize)
	{
		this.imagePartSize = imagePartSize;
	}

	/**
	 *	<p>	Gets the triggering mode, automatic or manual, that should be used for conversion.
	 *
	 *	@return the triggering mode, automatic or manual, that should be used for conversion
	 */
	public TriggeringMode triggeringMode() { return this.triggeringMode; }
	/**
	 *	<p>	Sets the triggering mode, automatic or manual, that will be used for conversion.
	 *
	 *	@param value the triggering mode, automatic or manual, that will be used for conversion
	 */
	public void setTriggeringMode(TriggeringMode value) { this.triggeringMode = value; }

	/**
	 * <p>	Gets the conversion delay, in seconds.
	 *
	 * @return 	the conversion delay, in seconds
	 */
	public int conversionDelay() { return this.conversionDelay; }
	/**
	 * <p>	Sets the conversion delay, in seconds. A positive delay selects the
	 * 		conversion delay triggering mode, otherwise the automatic triggering mode is selected.
	 *
	 * @param value 	the conversion delay, in seconds
	 */
	public void setConversionDelay(int value)
	{
		this.conversionDelay = value;
		this.setTriggeringMode(conversionDelay > 0 ? TriggeringMode.ConversionDelay : TriggeringMode.Auto );
	}

	/**
	 * <p> Gets the conversion delay, in seconds, used with manual triggering.
	 *
	 * @return the conversion delay, in seconds, used with manual triggering
	 */
	public int manualTriggeringConversionDelay() { return this.manualTriggeringConversionDelay; }
	/**
	 * <p>	Sets the conversion delay, in seconds, used with manual triggering.
	 *
	 * @param value  the conversion delay, in seconds, used with manual triggering
	 */
	public void setManualTriggeringConversionDelay(int value) { this.manualTriggeringConversionDelay = value; }

	/**
	 * <p>	Gets the navigation timeout, in seconds.
	 *
	 * @return the navigation timeout in seconds
	 */
	public int navigationTimeout() { return this.navigationTimeout; }
	/**
	 * <p>	Sets the navigation timeout, in seconds.
	 *
	 * @param value the navigation timeout in seconds
	 */
	public void setNavigationTimeout(int value) { this.navigationTimeout = value; }

	/**
	 * <p> Gets the HTTP headers used in requests.
	 *
	 * @return the HTTP headers used in requests
	 */
	public NameValuePairsCollection httpRequestHeaders() { return this.httpRequestHeaders; }

	public boolean persistentHttpRequestHeaders() { return this.persistentHttpRequestHeaders; }
	public void setPersistentHttpRequestHeaders(boolean value) { this.persistentHttpRequestHeaders = value; }

	public NameValuePairsCollection httpRequestCookies() { return this.httpRequestCookies; }

	public boolean xpSupplementalLanguages() { return this.xpSupplementalLanguages; }
	/**
	 * <p> Sets a value indicating whether the XP Supplemental Language Packs are enabled.
	 *
	 * @param xpSupplementalLanguages  true if XP Supplemental Language Packs are enabled, otherwise false
	 */
	public void setXPSupplementalLanguages(boolean xpSupplementalLanguages)
	{
		this.xpSupplementalLanguages = xpSupplementalLanguages;
	}

	/**
	 * <p>	Converts a web page to PDF and returns the result in a memory buffer.
	 *
	 * @param webPageUrl the web page URL
	 * @return the generated PDF document bytes
	 */
	public byte[] convertUrl(String webPageUrl) throws Exception
	{
		ConversionJob conversionJob = new ConversionJob(this);
		conversionJob.setUrlConversion(true);
		conversionJob.setUrl(webPageUrl);

		conversionJob.convert();

		conversionJob.applyConversionSummaryData(conversionJob.conversionSummaryData(), this);
		conversionJob.applyHtmlDocumentInfoData(conversionJob.htmlDocumentInfoData(), this);
		conversionJob.applyElementMappingsData(conversionJob.elementMappingsData(), this);
		conversionJob.applyPageResultsData(conversionJob.pageResultsData(), this);

		return conversionJob.getResult();
	}

	/**
	 * <p>	Converts a web page to PDF and returns PDF document object.
	 *
	 * @param webPageUrl the web page URL
	 * @return the PDF document object
	 */
	public Document convertUrlToPdfDocumentObject(
			String webPageUrl) throws Exception
	{
		byte[] pdfDocumentBytes = convertUrl(webPageUrl);

		//open the generated PDF document for reading
		String documentPassword = null;

		//set document open password as user password or
		// owner password
		if(pdfSecurityOptions().userPassword() != null
			&& pdfSecurityOptions().userPassword().length() > 0)
		{
			documentPassword = pdfSecurityOptions().userPassword();
		}
		else if(pdfSecurityOptions().ownerPassword() != null
			&& pdfSecurityOptions().ownerPassword().length() > 0)
		{
			documentPassword = pdfSecurityOptions().ownerPassword();
		}

		Document pdfDocument = new Document(this.server, this.port, this.servicePassword, pdfDocumentBytes, documentPassword);

		pdfDocument.setLicenseKey(this.licenseKey);

		return pdfDocument;
	}

	/**
	 * <p>	Converts a web page to PDF and saves the result to a local file.
	 *
	 * @param webPageUrl the web page URL
	 * @param outPdfFile the name of file where PDF document generated from web
	 * page is saved to
	 */
	public void convertUrlToFile(String webPageUrl, String outPdfFile)
			throws Exception
	{
		byte[] pdfDocumentBytes;
		try
		{
			pdfDocumentBytes = convertUrl(webPageUrl);
		}
		catch(Exception ex)
		{
			String errorMessage = String.format(errorMessages[0], ex.getMessage());
			throw new Exception(errorMessage);
		}

		FileUtil.writeFile(pdfDocumentBytes, outPdfFile);
	}

	/**
	 * <p>	Converts a HTML string to PDF and returns the result in a memory buffer.
	 *
	 * @param htmlString the HTML string to convert
	 * @param baseUrl the base URL used to solve relative path for links, images, etc.
	 * @return the generated PDF document bytes
	 */
	public byte[] convertHtml(String htmlString, String baseUrl) throws Exception
	{
		ConversionJob conversionJob = new ConversionJob(this);
		conversionJob.setUrlConversion(false);
		conversionJob.setHtml(htmlString);
		conversionJob.setBaseUrl(baseUrl);

		conversionJob.convert();

		conversionJob.applyConversionSummaryData(conversionJob.conversionSummaryData(), this);
		conversionJob.applyHtmlDocumentInfoData(conversionJob.htmlDocumentInfoData(), this);
		conversionJob.applyElementMappingsData(conversionJob.elementMappingsData(), this);
		conversionJob.applyPageResultsData(conversionJob.pageResultsData(), this);

		return conversionJob.getResult();
	}

	/**
	 * <p>	Converts a HTML string to PDF and returns PDF document object.
	 *
	 * @param htmlString the HTML string to convert
	 * @param baseUrl the base URL used to solve relative path for links, images, etc.
	 * @return the PDF document object
	 */
	public Document convertHtmlToPdfDocumentObject(
			String htmlString, String baseUrl) throws Exception
	{
		byte[] pdfDocumentBytes = convertHtml(htmlString, baseUrl);

		//open the generated PDF document for reading
		String documentPassword = null;

		//set document open password as user password or
		// owner password
		if(pdfSecurityOptions().userPassword() != null
			&& pdfSecurityOptions().userPassword().length() > 0)
		{
			documentPassword = pdfSecurityOptions().userPassword();
		}
		else if(pdfSecurityOptions().ownerPassword() != null
			&& pdfSecurityOptions().ownerPassword().length() > 0)
		{
			documentPassword = pdfSecurityOptions().ownerPassword();
		}

		Document pdfDocument = new Document(this.server, this.port, this.servicePassword, pdfDocumentBytes, documentPassword);

		pdfDocument.setLicenseKey(this.licenseKey);

		return pdfDocument;
	}

	/**
	 * <p>	Converts a HTML string to PDF and saves the result to a local file.
	 *
	 * @param htmlString the HTML string to convert
	 * @param baseUrl	the base URL used to solve relative path for links, images, etc.
	 * @param outPdfFile the name of file where PDF document generated from
	 * HTML is saved to
	 */
	public void convertHtmlToFile(String htmlString
			, String baseUrl, String outPdfFile) throws Exception
	{
		byte[] pdfDocumentBytes;
		try
		{
			pdfDocumentBytes = convertHtml(htmlString
				, baseUrl);
		}
		catch(Exception ex)
		{
			String errorMessage = String.format(errorMessages[1], ex.getMessage());
			throw new Exception(errorMessage);
		}

		FileUtil.writeFile(pdfDocumentBytes, outPdfFile);
	}

}
