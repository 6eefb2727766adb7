package com.torletix;

/// The element that converts an HTML document (located at URL or given as a HTML string) to image inside the PDF document.
public class HtmlToImageElement extends PageGraphicElement
{
    /// The default user assigned width of HTML content in pixels.
    public static final int DEFAULT_HTML_VIEWER_WIDTH_PX = 1024;

    /// The automatically assigned height of HTML content in pixels.
    public static final int AUTO_HTML_VIEWER_HEIGHT_PX = 0;

    /// The available PDF width in points.
    public static final int AVAILABLE_PDF_WIDTH_POINTS = -1;

    /// The automatically assigned PDF height in points.
    public static final int AUTO_PDF_HEIGHT_POINTS = -1;

    private float x = 0;
    private float y = 0;
    /**
     * The default of -1 (AVAILABLE_PDF_WIDTH_POINTS) means the full available page width, not a
     * literal width. For example, setWidth(-1) restores that behavior, while setWidth(0) is not a
     * documented value.
     */
    private float width = AVAILABLE_PDF_WIDTH_POINTS;
    /**
     * The default of -1 (AUTO_PDF_HEIGHT_POINTS) means the height follows the HTML content scaled
     * to the PDF width. For example, a 1024 px wide page shown at 512 pt gets half its pixel
     * height in points.
     */
    private float height = AUTO_PDF_HEIGHT_POINTS;
    private float topSpacing = 0;
    private float bottomSpacing = 0;

    /// Specifies if HTML must be loaded from external URL (true) or from a HTML string (false)
    boolean urlSourceSelected = true;

    private String url = null;
    private String html = null;
    private String baseUrl = null;
    /**
     * This is the layout width in pixels that the HTML is rendered at, independent of the PDF
     * width in points. It defaults to 1024 unless a constructor or setHtmlViewerWidth sets it.
     */
    private int htmlViewerWidth = DEFAULT_HTML_VIEWER_WIDTH_PX;
    /**
     * Zero (AUTO_HTML_VIEWER_HEIGHT_PX) means the layout height adjusts to the HTML content. A
     * positive value fixes the viewer height, and with clipHtmlView the output is cut at that
     * height.
     */
    private int htmlViewerHeight = AUTO_HTML_VIEWER_HEIGHT_PX;
    private boolean clipHtmlView = false;
    /**
     * Zero is the default for the max, min and initial viewer heights. No check here keeps min at
     * or below max; values are passed on unchanged.
     */
    private int maxHtmlViewerHeight = 0;
    private int minHtmlViewerHeight = 0;
    private int initialHtmlViewerHeight = 0;
    /**
     * This is the image part size in pixels. It is stored and returned unchanged, and no range
     * check is made here.
     */
    private int imagePartSize = 32000;
    /**
     * The empty default is a string value, not null, so code reading this field never sees null
     * unless a caller sets it.
     */
    private String defaultHtmlEncoding = "";
	private String renderedHtmlElementSelector = null;
	/// Gets the HTML elements mapping options.
	HtmlElementsMappingOptions htmlElementsMappingOptions = new HtmlElementsMappingOptions();
	/**
	 * Like renderedPagesRectangles, this is null until it is filled through setHtmlDocumentInfo
	 * after conversion.
	 */
	private HtmlDocumentInfo htmlDocumentInfo = null;
	/**
	 * This stays null until the conversion stores the result through the package-private setter.
	 * Reading it before the element is rendered returns null.
	 */
	private PdfRectangle[] renderedPagesRectangles = null;

    private boolean javaScriptEnabled = true;
	private boolean extensionsEnabled = false;
	private boolean interruptSlowJavaScript = false;
	private boolean downloadAllResources = false;
    private boolean prerenderEnabled = true;

	private boolean enable3DTransformations = false;
	private boolean enableWebGL = false;
	private boolean enableAccelerated2DCanvas = false;
	private boolean enablePersistentStorage = false;

    private TriggeringMode triggeringMode = TriggeringMode.Auto;
    /**
     * This is the navigation timeout, defaulting to 60. It is stored unchanged, and no unit is
     * enforced here.
     */
    private int navigationTimeout = 60;
    /**
     * Keep this field in step with triggeringMode through setConversionDelay. Writing the field
     * directly would skip the mode update.
     */
    private int conversionDelay = 0;
    private int manualTriggeringConversionDelay = 0;

    /**
     * The header, cookie and post field collections are created once and exposed only through
     * getters with no setters. Callers fill them in place, and the element holds the same instance
     * for its lifetime.
     */
    private NameValuePairsCollection httpRequestHeaders = new NameValuePairsCollection();
	/**
	 * When true, the headers in httpRequestHeaders apply to every navigation; when false, they
	 * apply only to the first request.
	 */
	private boolean persistentHttpRequestHeaders = true;
	private NameValuePairsCollection httpRequestCookies = new NameValuePairsCollection();
	private NameValuePairsCollection httpPostFields = new NameValuePairsCollection();

    /**
     * The proxy options, bookmark options and element mapping options are created at declaration
     * and have no setters. Callers configure the returned instances directly.
     */
    private ProxyOptions proxyOptions = new ProxyOptions();
    private AuthenticationOptions authenticationOptions;
    private ImpersonationOptions impersonationOptions;

    private String mediaType = null;
    private boolean svgFontsEnabled = true;
    private boolean webFontsEnabled = true;

    private PdfBookmarkOptions pdfBookmarkOptions = new PdfBookmarkOptions();

    private boolean fitWidth = true;
    private boolean fitHeight = false;
    private boolean stretchToFit = false;
    private boolean insertNewPagesEnabled = false;
    private boolean liveUrlsEnabled = true;
    private boolean interactiveHiddenElements = false;
	private boolean internalLinksEnabled = true;
    private boolean avoidImageBreak = false;
    private String[] avoidHtmlElementsBreakSelectors = null;
    private String[] pageBreakBeforeHtmlElementsSelectors = null;
    private String[] pageBreakAfterHtmlElementsSelectors = null;
	private boolean xpSupplementalLanguages = false;


    private boolean paginate = true;
	private boolean showHeaderInOddPages = true;
	private boolean showHeaderInEvenPages = true;
	private boolean showFooterInOddPages = true;
	private boolean showFooterInEvenPages = true;

    /// Constructor
	/// constructor function
	/// <param name="htmlSource">String with the HTML content</param>
	/// <param name="baseUrl">The base URL used to resolve relative URLs when HTML is converted</param>
	public HtmlToImageElement( String htmlSource, String baseUrl)
    {
        // This chains to the full HTML string constructor with position 0,0, the -1 width and
        // height sentinels, a 1024 px viewer width and automatic viewer height.
        this(0, 0, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, htmlSource, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="url">The URL of the HTML document</param>
	public HtmlToImageElement( String url)
    {
        // This chains to the full URL constructor with the same defaults as the HTML string form,
        // but baseUrl is left null.
        this(0, 0, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="htmlSource">String with the HTML content</param>
	/// <param name="baseUrl">The base URL used to resolve relative URLs when HTML is converted</param>
	public HtmlToImageElement( float x, float y, String htmlSource, String baseUrl)
    {
        this(x, y, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, htmlSource, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="url">The URL of the HTML document</param>
	public HtmlToImageElement( float x, float y, String url)
    {
        this(x, y, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire available PDF page width.</param>
	/// <param name="htmlSource">String with the HTML content</param>
	/// <param name="baseUrl">The base URL used to resolve relative URLs when HTML is converted</param>
	public HtmlToImageElement( float x, float y, float width, String htmlSource, String baseUrl)
    {
        this(x, y, width, AUTO_PDF_HEIGHT_POINTS, htmlSource, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire available PDF page width.</param>
	/// <param name="url">The URL of the HTML document</param>
	public HtmlToImageElement( float x, float y, float width, String url)
    {
        this(x, y, width, AUTO_PDF_HEIGHT_POINTS, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire available PDF page width.</param>
	/// <param name="height">The height for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire height of HTML content scaled to fit the available PDF width.</param>
	/// <param name="htmlSource">String with the HTML content</param>
	/// <param name="baseUrl">The base URL used to resolve relative URLs when HTML is converted</param>
	public HtmlToImageElement( float x, float y, float width, float height, String htmlSource, String baseUrl)
    {
        this(x, y, width, height, htmlSource, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire available PDF page width.</param>
	/// <param name="height">The height for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire height of HTML content scaled to fit the available PDF width.</param>
	/// <param name="url">The URL of the HTML document</param>
	public HtmlToImageElement( float x, float y, float width, float height, String url)
    {
        this(x, y, width, height, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire available PDF page width.</param>
	/// <param name="htmlSource">String with the HTML content</param>
	/// <param name="htmlViewerWidth">The layout width of HTML page in pixels</param>
	/// <param name="baseUrl">The base URL used to resolve relative URLs when HTML is converted</param>
	public HtmlToImageElement( float x, float y, float width, String htmlSource, String baseUrl, int htmlViewerWidth)
    {
        this(x, y, width, AUTO_PDF_HEIGHT_POINTS, htmlSource, baseUrl, htmlViewerWidth, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire available PDF page width.</param>
	/// <param name="url">The URL of the HTML document</param>
	/// <param name="htmlViewerWidth">The layout width of HTML page in pixels</param>
	public HtmlToImageElement( float x, float y, float width, String url, int htmlViewerWidth)
    {
        this(x, y, width, AUTO_PDF_HEIGHT_POINTS, url, htmlViewerWidth, AUTO_HTML_VIEWER_HEIGHT_PX);
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire available PDF page width.</param>
	/// <param name="height">The height for the HTML element to be placed in PDF page in points. The value must be -1 or any positive value. The value -1 means the entire height of HTML content scaled to fit the available PDF width.</param>
	/// <param name="htmlSource">String with the HTML content</param>
	/// <param name="baseUrl">The base URL used to resolve relative URLs when HTML is converted</param>
	/// <param name="htmlViewerWidth">The layout width of HTML page in pixels</param>
	/// <param name="htmlViewerHeight">The layout height of HTML page in pixels. Pass zero for automatic height adjustment to HTML content</param>
	public HtmlToImageElement( float x, float y, float width, float height, String htmlSource, String baseUrl, int htmlViewerWidth, int htmlViewerHeight)
    {
		// kind is set here and in the URL constructor, since both full constructors assign it
		// directly rather than one chaining to the other. A new full constructor must assign it
		// too.
		this.kind = ElementType.HtmlToImageElement;
		// The authentication and impersonation options are created only in the two full
		// constructors, not at their declarations. Their getters return null for any constructor
		// path that skips these lines.
		this.authenticationOptions = new AuthenticationOptions();
		this.impersonationOptions = new ImpersonationOptions();

		this.htmlViewerWidth = htmlViewerWidth;
		this.htmlViewerHeight = htmlViewerHeight;

		this.x = x;
		this.y = y;
        this.width = width;
        this.height = height;
        this.html = htmlSource;
        this.baseUrl = baseUrl;
        this.urlSourceSelected = false;
    }

	/// constructor function
	/// <param name="x">The x coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="y">The y coordinate for the HTML element to be placed in PDF page</param>
	/// <param name="width">The width for the HTML element to be placed in PDF page in points</param>
	/// <param name="height">The height for the HTML element to be placed in PDF page in points</param>
	/// <param name="url">The URL of the HTML document</param>
	/// <param name="htmlViewerWidth">The layout width of HTML page in pixels</param>
	/// <param name="htmlViewerHeight">The layout height of HTML page in pixels</param>
	public HtmlToImageElement( float x, float y, float width, float height, String url, int htmlViewerWidth, int htmlViewerHeight)
    {
		this.kind = ElementType.HtmlToImageElement;
		this.authenticationOptions = new AuthenticationOptions();
		this.impersonationOptions = new ImpersonationOptions();

		this.htmlViewerWidth = htmlViewerWidth;
		this.htmlViewerHeight = htmlViewerHeight;

		this.x = x;
		this.y = y;
        this.width = width;
        this.height = height;
		this.url = url;
        this.urlSourceSelected = true;
    }

    /// <summary>
    /// Gets or sets the layout width of HTML page in pixels
    /// </summary>
    public int htmlViewerWidth()
    {
        return htmlViewerWidth;
    }
    /**
     * The value is stored as given, with no range check. A zero or negative width is not rejected
     * here.
     */
    public void setHtmlViewerWidth(int value)
    {
        htmlViewerWidth = value;
    }

    /// Gets or sets the layout height of HTML page in pixels. Pass zero for automatic height adjustment to HTML content.
    public int htmlViewerHeight()
    {
        return htmlViewerHeight;
    }
    /**
     * Zero requests automatic height, and a positive value fixes the layout height. Negative
     * values are not checked here.
     */
    public void setHtmlViewerHeight(int value)
    {
        htmlViewerHeight = value;
    }

    /// Gets or sets the value indicating whether to clip the HTML document converted from bottom to height specified in HtmlViewerHeight property.
    public boolean clipHtmlView()
    {
        return clipHtmlView;
    }
    /**
     * Clipping uses the htmlViewerHeight value, so this flag only has an effect when that height
     * is positive rather than the automatic zero.
     */
    public void setClipHtmlView(boolean value)
    {
        clipHtmlView = value;
    }

	/// <summary>
	/// Gets or sets the Url of the HTML document to be converted.
	/// Returns null when the element converts a HTML string.
	/// </summary>
	public String url()
    {
		// The stored url survives a switch to HTML string mode, but it is hidden here while
		// urlSourceSelected is false. A later setUrl brings the value back into view, so the
		// getter reports only the active source, not the last value stored.
		if (!urlSourceSelected)
			return null;
		return this.url;
    }
	public void setUrl(String value)
    {
		// Assigning a URL always switches the element to URL mode, even when the value is null.
		// The previously set HTML string is not cleared; it only becomes invisible through html().
		url = value;
		urlSourceSelected = true;
    }

	/// <summary>
	/// Get or sets the HTML string to be converted.
	/// Returns null when the element converts a URL.
	/// </summary>
	public String html()
    {
		// This mirrors url(): the stored HTML string is kept but hidden while the URL source is
		// selected. Exactly one of url() and html() can be non-null at a time, and both can be
		// null if the active source was set to null.
		if (urlSourceSelected)
			return null;
		return this.html;
    }
	public void setHtml(String value)
    {
		// Assigning HTML always switches the element to HTML string mode, even when the value is
		// null. The previously set URL is kept but hidden by url().
		html = value;
		urlSourceSelected = false;
    }

	/// <summary>
	/// Gets or sets the base Url to resolve URLs to external CSS files, JavaScripts and images
	/// in a HTML document that is converted from HTML string.
	/// </summary>
	public String baseUrl()
    {
		return baseUrl;
    }
	/**
	 * The base URL is kept regardless of the selected source. It is documented as relevant to HTML
	 * string conversion, and switching to URL mode does not clear it.
	 */
	public void setBaseUrl(String value)
    {
		baseUrl = value;
    }

	/// <summary>
	/// Gets or sets the x coordinate for the HTML element to be placed in PDF page in points
	/// </summary>
	public float x()
    {
		return x;
    }
	public void setX(float value)
    {
		x = value;
    }

	/// <summary>
	/// Gets or sets the y coordinate for the HTML element to be placed in PDF page in points
	/// </summary>
	public float y()
    {
		return y;
    }
	public void setY(float value)
    {
		y = value;
    }

	/// <summary>
	/// Gets or sets the width for the HTML element to be placed in PDF page in points.
	/// Must be -1 or any positive value. The value -1 means the entire available PDF page width
	/// </summary>
	public float width()
    {
		return width;
    }
	/**
	 * Only -1 or a positive value is documented. The setter does not enforce this, so an invalid
	 * value passes through unchanged.
	 */
	public void setWidth(float value)
    {
		width = value;
    }

	/// <summary>
	/// Gets or sets the height for the HTML element to be placed in PDF page in points.
	/// Must be -1 or any positive value. The value -1 means the entire height of HTML content
	/// scaled to fit the available PDF width.
	/// </summary>
	public float height()
    {
		return height;
    }
	/**
	 * Only -1 or a positive value is documented, and it is not enforced here. The value -1
	 * restores automatic height.
	 */
	public void setHeight(float value)
    {
		height = value;
    }

	/// <summary>
	/// Gets or sets the spacing in points between top border of the current element and the content placed above
	/// </summary>
	public float topSpacing()
    {
		return topSpacing;
    }
	public void setTopSpacing(float value)
    {
		topSpacing = value;
    }

	/// <summary>
	/// Gets or sets the spacing in points between bottom border of the current element and the content placed below
	/// </summary>
	public float bottomSpacing()
    {
		return bottomSpacing;
    }
	public void setBottomSpacing(float value)
    {
		bottomSpacing = value;
    }

    /// <summary>
	/// Gets or sets the value indicating whether the width of HTML to be converted to PDF is fit against the width of PDF page
    /// </summary>
	public boolean fitWidth()
    {
		return fitWidth;
    }
	public void setFitWidth(boolean value)
    {
		fitWidth = value;
    }

    /// <summary>
	/// Gets or sets the value indicating whether the whole height of HTML is fit in the PDF element height
    /// </summary>
	public boolean fitHeight()
    {
		return fitHeight;
    }
	public void setFitHeight(boolean value)
    {
		fitHeight = value;
    }

    /// <summary>
    /// Gets or sets the value indicating whether the HTML content is stretched to fit the element size
    /// </summary>
	public boolean stretchToFit()
    {
		return stretchToFit;
    }
	public void setStretchToFit(boolean value)
    {
		stretchToFit = value;
    }

	/// <summary>
	/// If the current image doesn't fit to the current PDF page a new page will be inserted after the last element 
	/// </summary>
	public boolean insertNewPagesEnabled()
    {
		return insertNewPagesEnabled;
    }
	public void setInsertNewPagesEnabled(boolean value)
    {
		insertNewPagesEnabled = value;
    }

	/// <summary>
	/// Keep the URLs as text or links in PDF
	/// </summary>
	public boolean liveUrlsEnabled()
    {
		return liveUrlsEnabled;
    }
	public void setLiveUrlsEnabled(boolean value)
    {
		liveUrlsEnabled = value;
    }

	/// <summary>
	/// Gets or sets the value indicating whether hidden HTML elements are kept interactive
	/// </summary>
	public boolean interactiveHiddenElements()
    {
		return interactiveHiddenElements;
    }
	public void setInteractiveHiddenElements(boolean value) {
		interactiveHiddenElements = value;
	}

	/// <summary>
	/// The value indicating whether the internal links in the PDF document will be enabled
	/// </summary>
	public boolean internalLinksEnabled()
	{
		return internalLinksEnabled;
	}
	public void setInternalLinksEnabled(boolean value)
	{
		internalLinksEnabled = value;
	}

	/// <summary>
	/// The value indicating whether JavaScript in HTML content is enabled or disabled
	/// </summary>
	public boolean javaScriptEnabled()
    {
		return javaScriptEnabled;
    }
	public void setJavaScriptEnabled(boolean value)
    {
		javaScriptEnabled = value;
    }

	/// <summary>
	/// Gets or sets the value indicating whether 3D transformations are enabled in converted HTML
	/// </summary>
	public boolean enable3DTransformations()
	{
		return enable3DTransformations;
	}
	public void setEnable3DTransformations(boolean value)
	{
		enable3DTransformations = value;
	}

	/// <summary>
	/// Gets or sets the value indicating whether the WebGL API is enabled in converted HTML
	/// </summary>
	public boolean enableWebGL()
	{
		return enableWebGL;
	}
	public void setEnableWebGL(boolean value)
	{
		enableWebGL = value;
	}

	/// <summary>
	/// Gets or sets the value indicating whether the 2D rendering canvas is accelerated by GPU in converted HTML
	/// </summary>
	public boolean enableAccelerated2DCanvas()
	{
		return enableAccelerated2DCanvas;
	}
	public void setEnableAccelerated2DCanvas(boolean value)
	{
		enableAccelerated2DCanvas = value;
	}

	/// <summary>
	/// Gets or sets the value indicating whether the persistent storage is enabled in converted HTML
	/// </summary>
	public boolean enablePersistentStorage()
	{
		return enablePersistentStorage;
	}
	public void setEnablePersistentStorage(boolean value)
	{
		enablePersistentStorage = value;
	}

    /// <summary>
    /// Specifies if the HTML is paginated in multiple PDF pages or it should be converted to a long PDF page
    /// </summary>
    public boolean paginate()
    {
        return paginate;
    }
    public void setPaginate(boolean value)
    {
        paginate = value;
    }

	/// <summary>
	/// The collection of name value pairs with HTTP POST fields
	/// </summary>
	public NameValuePairsCollection httpPostFields()
	{
		return httpPostFields;
	}

    /// <summary>
    /// Gets or sets the value of CSS media type used when the HTML is converted to PDF
    /// </summary>
    public String mediaType()
    {
        return mediaType;
    }
    public void setMediaType(String value)
    {
        mediaType = value;
    }

	/// <summary>
	/// Gets or sets the value indicating whether SVG fonts are enabled in converted HTML
	/// </summary>
	public boolean svgFontsEnabled()
	{
		return svgFontsEnabled;
	}
	public void setSvgFontsEnabled(boolean value)
	{
		svgFontsEnabled = value;
	}

	/// <summary>
	/// Gets or sets the value indicating whether web fonts are enabled in converted HTML
	/// </summary>
	public boolean webFontsEnabled()
	{
		return webFontsEnabled;
	}
	public void setWebFontsEnabled(boolean value)
	{
		webFontsEnabled = value;
	}

	/// <summary>
	/// Gets or sets the value indicating whether extensions are enabled in converted HTML
	/// </summary>
 	public boolean extensionsEnabled()
    {
        return extensionsEnabled;
    }
	public void setExtensionsEnabled(boolean value)
    {
		extensionsEnabled = value;
    }

	/// <summary>
	/// Gets or sets the value indicating whether to download all the resources like images and plugins that are not visible
	/// in current HTML viewport
	/// </summary>
	public boolean downloadAllResources()
	{
		return downloadAllResources;
	}
	public void setDownloadAllResources(boolean value)
	{
		downloadAllResources = value;
	}

	/// <summary>
	/// Gets or sets the value indicating whether prerendering is enabled during the HTML to PDF conversion
	/// </summary>
    public boolean prerenderEnabled()
    {
        return prerenderEnabled;
    }
    public void setPrerenderEnabled(boolean value)
    {
        prerenderEnabled = value;
    }

	/// <summary>
	/// Gets or sets the value indicating whether to interrupt the slow JavaScripts
	/// </summary>
 	public boolean interruptSlowJavaScript()
    {
        return interruptSlowJavaScript;
    }
	public void setInterruptSlowJavaScript(boolean value)
    {
		interruptSlowJavaScript = value;
    }

	/// <summary>
	/// Gets or sets the element selector to render only that element and not the entire web page loaded.
	/// </summary>
	public String renderedHtmlElementSelector()
    {
		return renderedHtmlElementSelector;
    }
	/**
	 * Null means the whole loaded page is rendered, not just one element.
	 */
	public void setRenderedHtmlElementSelector(String value)
    {
		renderedHtmlElementSelector = value;
    }

    /// <summary>
	/// Gets or sets the max HTML viewer height in pixels
    /// </summary>
	public int maxHtmlViewerHeight()
    {
		return maxHtmlViewerHeight;
    }
	public void setMaxHtmlViewerHeight(int value)
    {
		maxHtmlViewerHeight = value;
    }

	/// <summary>
	/// Gets or sets the minimum HTML viewer height in pixels
	/// </summary>
	public int minHtmlViewerHeight()
    {
		return minHtmlViewerHeight;
    }
	public void setMinHtmlViewerHeight(int value)
    {
		minHtmlViewerHeight = value;
    }

	/// <summary>
	/// Gets or sets the initial HTML viewer height in pixels
	/// </summary>
	public int initialHtmlViewerHeight()
    {
		return initialHtmlViewerHeight;
    }
	public void setInitialHtmlViewerHeight(int value)
    {
		initialHtmlViewerHeight = value;
    }

	/// <summary>
	/// Gets or sets the default encoding in case when the HTML string has no explicit charset information
	/// </summary>
	public String defaultHtmlEncoding()
    {
		return defaultHtmlEncoding;
    }
	public void setDefaultHtmlEncoding(String value)
    {
		defaultHtmlEncoding = value;
    }

	/// <summary>
	/// Gets or sets the image part size of HTML to PDF conversion in pixels
	/// </summary>
	public int imagePartSize()
    {
		return imagePartSize;
    }
	public void setImagePartSize(int value)
    {
		imagePartSize = value;
    }

	/// <summary>
	///  Gets or sets the value indicating the way how the HTML document loading and rendering is triggered for the HTML to PDF conversion
	/// </summary>
    public TriggeringMode triggeringMode()
    {
        return triggeringMode;
    }
    /**
     * A later call to setConversionDelay replaces this value, so a mode set here lasts only until
     * the delay is changed.
     */
    public void setTriggeringMode(TriggeringMode value)
    {
        triggeringMode = value;
    }

	/// <summary>
	/// Gets or sets the delay before HTML to PDF conversion is processed.
	/// </summary>
    public int conversionDelay()
    {
        return conversionDelay;
    }
    /**
     * Setting the delay also overwrites the triggering mode: any positive value selects
     * ConversionDelay, while zero or a negative value resets the mode to Auto. A mode chosen
     * earlier with setTriggeringMode, Manual included, is lost, so a caller wanting Manual must
     * set the mode after the delay, not before.
     */
    public void setConversionDelay(int value)
    {
        conversionDelay = value;

        // set the triggering mode
        setTriggeringMode((conversionDelay > 0) ? TriggeringMode.ConversionDelay : TriggeringMode.Auto);
    }

  	/// <summary>
  	/// Gets or sets the value indicating the delay to wait before invoking
  	/// the HTML to PDF conversion method when the TriggeringMode is set to Manual
  	/// </summary>
    public int manualTriggeringConversionDelay()
    {
  	   return manualTriggeringConversionDelay;
    }
	/**
	 * This delay applies only in Manual triggering mode, and setting it does not change
	 * triggeringMode. That differs from setConversionDelay, which does change it.
	 */
	public void setManualTriggeringConversionDelay(int value)
    {
		manualTriggeringConversionDelay = value;
    }

	/// <summary>
	/// Gets or sets the navigation timeout for the conversion of HTML document
	/// </summary>
	public int navigationTimeout()
    {
		return navigationTimeout;
    }
	public void setNavigationTimeout(int value)
    {
		navigationTimeout = value;
    }
 
	/// <summary>
	/// The collection of name value pairs with HTTP headers to be included in the request to server at the conversion of URL from "url" parameter
	/// </summary>
	public NameValuePairsCollection httpRequestHeaders()
    {
		return httpRequestHeaders;
    }

	/// <summary>
	/// Gets or sets the value indicating whether the HTTP headers set via the HttpRequestHeaders property shall be
	/// set for all navigations or only for the first HTTP request
	/// </summary>
	public boolean persistentHttpRequestHeaders()
	{
		return persistentHttpRequestHeaders;
	}
	public void setPersistentHttpRequestHeaders(boolean value)
	{
		persistentHttpRequestHeaders = value;
	}

	/// <summary>
	/// The collection of name value pairs with Cookies to include in the request to server at the conversion of URL from "url" parameter
	/// </summary>
	public NameValuePairsCollection httpRequestCookies()
    {
		return httpRequestCookies;
    }

	/// <summary>
	/// Gets or sets the value indicating whether XP supplemental languages support is enabled
	/// </summary>
	public boolean xpSupplementalLanguages()
    {
		return xpSupplementalLanguages;
    }
	public void setXPSupplementalLanguages(boolean value)
    {
		xpSupplementalLanguages = value;
    }

 	/// <summary>
	/// Gets or sets the value indicating whether to avoid breaking the images on multiple PDF pages
    /// </summary>
	public boolean avoidImageBreak()
    {
		return avoidImageBreak;
    }
	public void setAvoidImageBreak(boolean value)
    {
		avoidImageBreak = value;
    }

	/// <summary>
	/// Gets or sets the CSS selectors of  HTML elements to avoid splitting content in multiple PDF pages
	/// </summary>
	public String[] avoidHtmlElementsBreakSelectors()
    {
		return avoidHtmlElementsBreakSelectors;
    }
	/**
	 * The array is stored by reference. Changing its contents afterwards changes the selectors
	 * this element holds, and null means no selectors.
	 */
	public void setAvoidHtmlElementsBreakSelectors(String[] value)
    {
		avoidHtmlElementsBreakSelectors = value;
    }

	/// <summary>
	/// Gets or sets the CSS selectors of the HTML elements that should be placed at the top of a new PDF page
	/// </summary>
	public String[] pageBreakBeforeHtmlElementsSelectors()
    {
		return pageBreakBeforeHtmlElementsSelectors;
    }
	/**
	 * The array is stored by reference, and null means no elements are forced onto a new page.
	 */
	public void setPageBreakBeforeHtmlElementsSelectors(String[] value)
    {
		pageBreakBeforeHtmlElementsSelectors = value;
    }

	/// <summary>
	/// Gets or sets the CSS selectors of the HTML elements where should be inserted a new PDF page after their content
	/// </summary>
	public String[] pageBreakAfterHtmlElementsSelectors()
    {
		return pageBreakAfterHtmlElementsSelectors;
    }
	/**
	 * The array is stored by reference, and null means no page breaks are inserted after elements.
	 */
	public void setPageBreakAfterHtmlElementsSelectors(String[] value)
    {
		pageBreakAfterHtmlElementsSelectors = value;
    }

	/// <summary>
	/// The proxy server settings how the HTML to PDF converter connects to a URL in
	/// the conversion from "url" parameter
	/// </summary>
	public ProxyOptions proxyOptions()
    {
		return proxyOptions;
    }

	/// <summary>
	/// The HTTP authentication settings how the HTML to PDF converter authenticates
	/// at a server when it connects to a URL in the conversion from "url" parameter
	/// </summary>
	public AuthenticationOptions authenticationOptions()
    {
		return authenticationOptions;
    }

	/// <summary>
	/// The user impersonation options used by the HTML to PDF conversion
	/// </summary>
	public ImpersonationOptions impersonationOptions()
    {
		return impersonationOptions;
    }

	/// <summary>The options to create bookmarks 
	/// in PDF document for bookmarkable HTML elements found in HTML document.
	/// </summary>   
    public PdfBookmarkOptions pdfBookmarkOptions()
    {
		return pdfBookmarkOptions;
    }

	/// <summary>
	/// Gets the HTML elements mapping options.
	/// </summary>
	public HtmlElementsMappingOptions htmlElementsMappingOptions()
	{
		return htmlElementsMappingOptions;
	}

	/// <returns>
	/// The array of PDF pages rectangles where the HTML page was rendered
	/// </returns>
	public PdfRectangle[] renderedPagesRectangles()
	{
		return renderedPagesRectangles;
	}
	/// for package use only 
	void setRenderedPagesRectangles(PdfRectangle[] value)
	{
		renderedPagesRectangles = value; 
		return;
	}


	/// <returns>
	/// The information about the converted HTML document
	/// </returns>
	public HtmlDocumentInfo htmlDocumentInfo()
	{
		return this.htmlDocumentInfo;
	}
	/// for package use only 
	void setHtmlDocumentInfo(HtmlDocumentInfo value)
	{
		this.htmlDocumentInfo = value; 
		return;
	}
	
	/// <summary>Gets or sets the value indicating whether to show the header element in
	/// odd PDF pages.
	/// </summary>
	public boolean showHeaderInOddPages()
	{
		return showHeaderInOddPages;
	}
	public void setShowHeaderInOddPages(boolean value)
	{
		showHeaderInOddPages = value;
	}

	/// <summary>Gets or sets the value indicating whether to show the header element in
	/// even PDF pages.
	/// </summary>
	public boolean showHeaderInEvenPages()
	{
		return showHeaderInEvenPages;
	}
	public void setShowHeaderInEvenPages(boolean value)
	{
		showHeaderInEvenPages = value;
	}

	/// <summary>Gets or sets the value indicating whether to show the footer element in
	/// odd PDF pages.
	/// </summary>
	public boolean showFooterInOddPages()
	{
		return showFooterInOddPages;
	}
	public void setShowFooterInOddPages(boolean value)
	{
		showFooterInOddPages = value;
	}

	/// <summary>Gets or sets the value indicating whether to show the footer element in
	/// even PDF pages.
	/// </summary>
	public boolean showFooterInEvenPages()
	{
		return showFooterInEvenPages;
	}
	public void setShowFooterInEvenPages(boolean value)
	{
		showFooterInEvenPages = value;
	}

}
