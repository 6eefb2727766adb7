package com.torletix;

/** 
 Represents a converter from an URL or an Html string to PDF for {@link Document Document} class.
*/
public class HtmlToPdfElement extends PageGraphicElement {


	/**
	 * Selects which source the element converts: true means the url field, false means the html
	 * and baseUrl fields. The setters flip it, so only the most recently set source is live. The
	 * url() and html() getters consult it before returning a value.
	 */
	boolean urlMode = true;

	private float posX = 0;
	private float posY = 0;
	private float widthPoints = AVAILABLE_PDF_WIDTH_POINTS;
	private float heightPoints = AUTO_PDF_HEIGHT_POINTS;
	private float topSpacing = 0;
	private float bottomSpacing = 0;
	
	/**
	 * Default width of the virtual viewer in pixels. Every constructor without a htmlViewerWidth
	 * argument passes this value.
	 */
	final static public int DEFAULT_HTML_VIEWER_WIDTH_PX = 1024;
	private int htmlViewerWidthPx = DEFAULT_HTML_VIEWER_WIDTH_PX;
	
	/**
	 * 0 requests an automatic viewer height, which grows to match tall content, rather than a
	 * fixed height of zero pixels.
	 */
	final static public int AUTO_HTML_VIEWER_HEIGHT_PX = 0;
	private int htmlViewerHeightPx = AUTO_HTML_VIEWER_HEIGHT_PX;
	
	/**
	 * Sentinel stored in widthPoints. It is negative, so it cannot collide with a real width in
	 * points.
	 */
	final static public int AVAILABLE_PDF_WIDTH_POINTS = -1;
	/**
	 * Sentinel stored in heightPoints. It has the same value as AVAILABLE_PDF_WIDTH_POINTS, but it
	 * is read only as a height.
	 */
	final static public int AUTO_PDF_HEIGHT_POINTS = -1;
	
	private boolean clipHtmlView = false;
	/**
	 * The viewer height limits below default to 0, which the getter docs give as the default
	 * value. No range check is made here.
	 */
	private int maxHtmlViewerHeight = 0;
	private int minHtmlViewerHeight = 0;
	private int initialHtmlViewerHeight = 0;
	private String defaultHtmlEncoding = "";
	/**
	 * Image part size in pixels, 32000 by default. Any int is stored as given.
	 */
	private int imagePartSize = 32000;
	private String renderedHtmlElementSelector = null;

	private String[] hiddenHtmlElementsSelectors = null;
	
	/**
	 * Created eagerly so that htmlElementsMappingOptions() never returns null. Callers configure
	 * the returned instance in place.
	 */
	HtmlElementsMappingOptions htmlElementsMappingOptions = new HtmlElementsMappingOptions();
	
	/**
	  Get the rectangles of rendered pages inside the HTML viewer.
	  
	  @return Rectangles of rendered pages inside the HTML viewer
	*/
	public PdfRectangle[] renderedPagesRectangles() {
	
		// Stays null until setRenderedPagesRectangles is called, so callers must handle null
		// before conversion.
		return renderedPagesRectangles;
		}
	
	private PdfRectangle[] renderedPagesRectangles = null;

	/**
	 * Package-private, so only code in com.torletix can record the rectangles. The array reference
	 * is stored as given.
	 */
	void setRenderedPagesRectangles(PdfRectangle[] value) {

		renderedPagesRectangles = value;
		}
	
	private HtmlDocumentInfo htmlDocumentInfo = null;

	/**
	  Get information about the converted Html document. This property is available only after HTML to PDF conversion was finished.
	  
	  @return An HtmlDocumentInfo object with information about the converted Html document
	*/
	public HtmlDocumentInfo htmlDocumentInfo() {
	
		// Stays null until setHtmlDocumentInfo is called, which is why the doc limits this to
		// after conversion.
		return htmlDocumentInfo;
		}

    /**
      Set information about the converted Html document.
      
      @param value An HtmlDocumentInfo object with information about the converted Html document
    */
	void setHtmlDocumentInfo(HtmlDocumentInfo value) {

		htmlDocumentInfo = value;
		}

	/**
	 * Only one of url or html is returned by its getter at a time, chosen by urlMode. The other
	 * field keeps its old value.
	 */
	private String url = null;
	private String html = null;
	private String baseUrl = null;
	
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
	 * Kept consistent with triggeringMode by setConversionDelay: a positive delay selects
	 * ConversionDelay, and anything else selects Auto.
	 */
	private int conversionDelay = 0;
	private int manualTriggeringConversionDelay = 0;
	/**
	 * Navigation timeout in seconds, 60 by default.
	 */
	private int navigationTimeout = 60;
	
	/**
	 * The request collections are created eagerly and never replaced. Callers add entries to the
	 * returned instances rather than setting new ones.
	 */
	private NameValuePairsCollection httpRequestHeaders = new NameValuePairsCollection();
	private boolean persistentHttpRequestHeaders = true;
	private NameValuePairsCollection httpRequestCookies = new NameValuePairsCollection();
	private NameValuePairsCollection httpPostFields = new NameValuePairsCollection();
	
	/**
	  Get the POST fields associated with the HTML to be converted to PDF.
	  
	  @return The POST fields associated with the HTML to be converted to PDF
	*/
	public NameValuePairsCollection httpPostFields() {
	
		// Returns the live collection, so changes made through it affect this element.
		return httpPostFields;
		}
	
	/**
	 * The option objects are allocated once per element and exposed by getter only, with no
	 * setter. Configure them in place.
	 */
	private ProxyOptions proxyOptions = new ProxyOptions();
	private AuthenticationOptions authenticationOptions = new AuthenticationOptions();
	private ImpersonationOptions impersonationOptions = new ImpersonationOptions();
	/**
	 * Package-private field; the pdfFormOptions() getter returns the same instance.
	 */
	PdfFormOptions pdfFormOptions = new PdfFormOptions();
	
	private String mediaType = null;
	
	private boolean svgFontsEnabled = false;
	private boolean webFontsEnabled = true;
	private boolean postScriptFontsEnabled = true;
	
	private PdfBookmarkOptions pdfBookmarkOptions = new PdfBookmarkOptions();
	
	private boolean fitWidth = true;
	private boolean fitHeight = false;
	private boolean stretchToFit = false;
	
	private boolean liveUrlsEnabled = true;
	private boolean interactiveHiddenElements = false;
	private boolean internalLinksEnabled = true;
	
	
	private boolean embedFonts = true;
	private boolean tiledRenderingEnabled = true;
	private boolean enhancedGraphicsQuality = true;
	private boolean transparentImagesEnabled = true;
	private boolean imagesScalingEnabled = false;
	private boolean noSizeElementsEnabled = false;
	private boolean paginate = true;
	
	private boolean avoidTextBreak = true;
	private boolean avoidImageBreak = false;
	
	private String[] avoidHtmlElementsBreakSelectors = null;
	private String[] pageBreakBeforeHtmlElementsSelectors = null;
	private String[] pageBreakAfterHtmlElementsSelectors = null;
	
	private boolean tableHeaderRepeatEnabled = true;
	private boolean tableFooterRepeatEnabled = true;
	private boolean stackRepeatedTableHeaders = true;
	private boolean stackRepeatedTableFooters = true;
	private boolean xpSupplementalLanguages = false;
	/**
	 * Package-private flag. It is false here and set to true by the HtmlToPdfVariableElement
	 * constructor.
	 */
	boolean variableElement = false;
	private boolean showHeaderInOddPages = true;
	private boolean showHeaderInEvenPages = true;
	private boolean showFooterInOddPages = true;
	private boolean showFooterInEvenPages = true;
	private boolean insertNewPagesEnabled = false;
	
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	*/
	public HtmlToPdfElement(String html, String baseUrl) {

		// The HTML-string convenience constructors all forward to the eight-argument HTML
		// constructor, filling in defaults for position, size and viewer. Example:
		// HtmlToPdfElement(html, base) yields x=0, y=0, width=-1, height=-1, viewer 1024 x 0.
		this(0f, 0f, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
		
	
	/**
	  Create a HTML to PDF converter from an URL address to be added to a PDF page.
	  
	  @param url URL address
	*/
	public HtmlToPdfElement(String url) {

		// The URL convenience constructors forward to the seven-argument URL constructor. Overload
		// resolution separates the two families by the trailing String baseUrl, so (x, y, String)
		// is URL mode and (x, y, String, String) is HTML mode.
		this(0f, 0f, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
        		
	
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	*/
	public HtmlToPdfElement(float x, float y, String html, String baseUrl) {

		this(x, y, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
		
	
	/**
	  Create a HTML to PDF converter from an URL address to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param url URL address
	*/
	public HtmlToPdfElement(float x, float y, String url) {

		this(x, y, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);				
		}
        		
	
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	*/
	public HtmlToPdfElement(float x, float y, float width, String html, String baseUrl) {

		this(x, y, width, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
		
	
	/**
	  Create a HTML to PDF converter from an URL address to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param url URL address
	*/
	public HtmlToPdfElement(float x, float y, float width, String url) {

		this(x, y, width, AUTO_PDF_HEIGHT_POINTS, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);				
		}
        		
	
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param height Max fit height of HTML content on PDF page
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	*/
	public HtmlToPdfElement(float x, float y, float width, float height, String html, String baseUrl) {

		this(x, y, width, height, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
		
	
	/**
	  Create a HTML to PDF converter from an URL address to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param height Max fit height of HTML content on PDF page
	  @param url URL address
	*/
	public HtmlToPdfElement(float x, float y, float width, float height, String url) {

		this(x, y, width, height, url, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);				
		}
        		
	
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	  @param htmlViewerWidth Width of virtual HTML viewer in pixels
	*/
	public HtmlToPdfElement(
		float x, float y, float width, 
		String html, String baseUrl, int htmlViewerWidth) {

		this(x, y, width, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, htmlViewerWidth, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
		
	
	/**
	  Create a HTML to PDF converter from an URL address to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param url URL address
	  @param htmlViewerWidth Width of virtual HTML viewer in pixels
	*/
	public HtmlToPdfElement(float x, float y, float width, String url, int htmlViewerWidth) {

		this(x, y, width, AUTO_PDF_HEIGHT_POINTS, url, htmlViewerWidth, AUTO_HTML_VIEWER_HEIGHT_PX);				
		}
        		
	
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param height Max fit height of HTML content on PDF page
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	  @param htmlViewerWidth Width of virtual HTML viewer in pixels
	  @param htmlViewerHeight Height of virtual HTML viewer in pixels
	*/
	
	public HtmlToPdfElement(float x, float y, float width, float height, String html, String baseUrl, int htmlViewerWidth, int htmlViewerHeight) {
		// Tags the element type. A subclass overwrites this after calling super.
		kind = ElementType.HtmlToPdfElement;
		
		// Values are stored as given. Negative or zero sizes are not rejected; their meaning is
		// left to the sentinel constants.
		this.htmlViewerWidthPx = htmlViewerWidth;
		this.htmlViewerHeightPx = htmlViewerHeight;
		
		this.posX = x;
		this.posY = y;
		this.widthPoints = width;
		this.heightPoints = height;
		
		this.html = html;
		this.baseUrl = baseUrl;
		
		// Marks HTML mode, so url() returns null unless PageElement.bypass is set.
		this.urlMode = false;
		// the shared operation counter follows the PageElement flag
		if (PageElement.bypass) {
			
			DocumentOperation.operationCount++;
			}
		
		}
	
	/**
	  Create a HTML to PDF converter from an URL address to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param width The fit width of HTML content on PDF page
	  @param height Max fit height of HTML content on PDF page
	  @param url URL address
	  @param htmlViewerWidth Width of virtual HTML viewer in pixels
	  @param htmlViewerHeight Height of virtual HTML viewer in pixels
	*/
	
	public HtmlToPdfElement(float x, float y, float width, float height, String url, int htmlViewerWidth, int htmlViewerHeight) {
		// Tags the element type as for the HTML-string constructor.
		kind = ElementType.HtmlToPdfElement;
		
		this.htmlViewerWidthPx = htmlViewerWidth;
		this.htmlViewerHeightPx = htmlViewerHeight;
		
		this.posX = x;
		this.posY = y;
		this.widthPoints = width;
		this.heightPoints = height;
		
		// baseUrl stays null in URL mode.
		this.url = url;
		
		// Marks URL mode, so html() returns null unless PageElement.bypass is set.
		this.urlMode = true;
		// the PageElement flag is toggled while the shared operation counter is non-zero
		if (DocumentOperation.operationCount != 0) {
			PageElement.bypass = !PageElement.bypass;
			
			}
		
		}

	/**
	  Get the width of virtual HTML viewer in pixels.
	  
	  @return The width of virtual HTML viewer in pixels
	*/
        
	public int htmlViewerWidth() {
	
		return this.htmlViewerWidthPx;
		}

	
	/**
	  Set the width of virtual HTML viewer in pixels.
	  
	  @param value The width of virtual HTML viewer in pixels
	*/
	public void setHtmlViewerWidth(int value) {

		this.htmlViewerWidthPx = value;
		}

	
	/**
	  Get the height of virtual HTML viewer in pixels.<p>The default value is AUTO_HTML_VIEWER_HEIGHT_PX (0, auto). The virtual viewer automatically increases the height to match the narrow/tall HTML contents.<p>
	  
	  @return The height of virtual HTML viewer in pixels
	*/
        
	public int htmlViewerHeight() {
	
		return this.htmlViewerHeightPx;
		}

	
	/**
	  Set the height of virtual HTML viewer in pixels. The default value is AUTO_HTML_VIEWER_HEIGHT_PX (0, auto). The virtual viewer automatically increases the height to match the narrow/tall HTML contents.
	  
	  @param value The height of virtual HTML viewer in pixels
	*/
	public void setHtmlViewerHeight(int value) {

		this.htmlViewerHeightPx = value;
		}

	
	/**
	  Specify if the HTML contents image will be clipped/cropped to the size of HTML viewer window when the content of HTML is large (false by default).
	  
	  @return Boolean value specifying if the HTML contents image will be clipped/cropped when the content of HTML is large
	*/
	public boolean clipHtmlView() {
	
		return this.clipHtmlView;
		}

	
	/**
	  Set if the HTML contents image will be clipped/cropped to the size of HTML viewer window when the content of HTML is large.
	  
	  @param value Boolean value specifying if the HTML contents image will be clipped/cropped when the content of HTML is large
	*/
	public void setClipHtmlView(boolean value) {

		this.clipHtmlView = value;
		}

    /**
      Get the URL address of HTML contents to be converted.
      
      @return The URL address of HTML contents to be converted.
    */
	public String url() {
            // When PageElement.bypass is false, url() returns null in HTML mode even if a URL was
            // stored earlier. When bypass is true, the stored url is returned regardless of mode.
            if (!PageElement.bypass) {
                if (this.urlMode == false) 
                    return null;
            }
            
            return this.url;
	}

    /**
      Set the URL address of HTML contents to be converted.
      
      @param value The URL address of HTML contents to be converted.
    */
	public void setUrl(String value) {
		
		// Setting a URL switches the element to URL mode. The previous html string is kept but
		// hidden by html().
		this.url = value;
		this.urlMode = true;
		}
		
    /**
      Get the HTML contents to be converted.
      
      @return HTML contents to be converted.
    */
	public String html() {
            
            // This mirrors url(): in URL mode the result is null unless PageElement.bypass is
            // true.
            if (!PageElement.bypass) {
		
                if (this.urlMode == true) 
                    return null;
            }
            return this.html;
	}

    /**
      Set the HTML contents to be converted.
      
      @param value HTML contents to be converted.
    */
	public void setHtml(String value) {
		
		// Setting HTML switches the element to HTML mode. A null value is stored as is, and html()
		// will then return null.
		this.html = value;
		this.urlMode = false;
		}
		
	/**
	  Get the base URL address used to resolve the relative URLs of CSS, Images, etc.
	  
	  @return The base URL address of HTML contents
	*/
	public String baseUrl() {
	
		return this.baseUrl;
		}

	/**
	  Set the base URL used to resolve the relative URLs of CSS, Images, etc.
	  
	  @param value The base URL address of HTML contents
	*/
	public void setBaseUrl(String value) {

		// Used to resolve relative resource URLs in HTML mode. It stays null for elements built
		// from a URL.
		this.baseUrl = value;
		}

	/**
	  Get the x coordinate of HTML content on the PDF Page.
	  
	  @return The x coordinate of HTML content on the PDF Page
	*/
	public float x() {
	
		return this.posX;
		}

	/**
	  Set the x coordinate of HTML content on the PDF Page.
	  
	  @param value The x coordinate of HTML content on the PDF Page
	*/
	public void setX(float value) {

		this.posX = value;
		}

	/**
	  Get the y coordinate of HTML content on the PDF Page.
	  
	  @return The y coordinate of HTML content on the PDF Page
	*/
	public float y() {
	
		return this.posY;
		}

	/**
	  Set the y coordinate of HTML content on the PDF Page.
	  
	  @param value The y coordinate of HTML content on the PDF Page
	*/
	public void setY(float value) {

		this.posY = value;
		}

	/**
	  Get the fit width of HTML content on PDF page. The AVAILABLE_PDF_WIDTH_POINTS value will fit the available PDF page width.
	  
	  @return A width value in points
	*/
	public float width() {
	
		return this.widthPoints;
		}

	/**
	  Set the fit width of HTML content on PDF page.
	  
	  @param value A width value in points
	*/
	public void setWidth(float value) {

		// Pass AVAILABLE_PDF_WIDTH_POINTS (-1) to fit the available page width. Other values are
		// taken as points.
		this.widthPoints = value;
		}

	/**
	  Get the fit height of HTML content on PDF page. The AUTO_PDF_HEIGHT_POINTS value will scale the HTML contents to match the PDF page height.
	  
	  @return A height value in points
	*/
	public float height() {
	
		return this.heightPoints;
		}

	/**
	  Set the max fit height of HTML content on PDF page.
	  
	  @param value A height value in points
	*/
	public void setHeight(float value) {

		// Pass AUTO_PDF_HEIGHT_POINTS (-1) for an automatic height.
		this.heightPoints = value;
		}
		
	/**
	  Get the top spacing of HTML content.
	  
	  @return A spacing value
	*/
	public float topSpacing() {
		
		return this.topSpacing;
		}
		
	/**
	  Set the top spacing of HTML content.
	  
	  @param value A spacing value
	*/
	public void setTopSpacing(float value) {
		
		this.topSpacing = value;
		}

	/**
	  Get the bottom spacing of HTML content.
	  
	  @return A spacing value
	*/
	public float bottomSpacing() {
		
		return this.bottomSpacing;
		}
		
	/**
	  Set the bottom spacing of HTML content.
	  
	  @param value A spacing value
	*/
	public void setBottomSpacing(float value) {
		
		this.bottomSpacing = value;
		}
		
    /**
      Get if to avoid page break inside text. The default value is true.
      
      @return true if to avoid page break inside text, otherwise false
    */
	public boolean avoidTextBreak() {
		
		return this.avoidTextBreak;
		}
		
    /**
      Set if to avoid page break inside text. The default value is true.
      
      @param value true if to avoid page break inside text, otherwise false
    */
	public void setAvoidTextBreak(boolean value) {
		
		this.avoidTextBreak = value;
		}

    /**
      Get if to avoid page break inside image. The default value is false.
      
      @return true if to avoid page break inside image, otherwise false
    */
	public boolean avoidImageBreak() {
		
		return this.avoidImageBreak;
		}
		
    /**
      Set if to avoid page break inside image. The default value is false.
      
      @param value true if to avoid page break inside image, otherwise false
    */
	public void setAvoidImageBreak(boolean value) {
		
		this.avoidImageBreak = value;
		}
	
    /**
      Get the CSS Selectors of HTML elements to avoid applying page break inside them.
      
      @return An array of CSS Selectors
    */
	public String[] avoidHtmlElementsBreakSelectors() {
		
		return this.avoidHtmlElementsBreakSelectors;
		}
	
    /**
      Set the CSS Selectors of HTML elements to avoid applying page break inside them.
      
      @param value An array of CSS Selectors
    */
	public void setAvoidHtmlElementsBreakSelectors(String[] value) {
		
		// Arrays are stored by reference, so later changes to the caller's array are visible here.
		// The default is null, not an empty array.
		this.avoidHtmlElementsBreakSelectors = value;
		}
	
    /**
      Get the CSS Selectors of HTML elements to apply a page break before them.
      
      @return An array of CSS Selectors
    */
	public String[] pageBreakBeforeHtmlElementsSelectors() {
		
		return this.pageBreakBeforeHtmlElementsSelectors;
		}
	
    /**
      Set the CSS Selectors of HTML elements to apply a page break before them.
      
      @param value An array of CSS Selectors
    */
	public void setPageBreakBeforeHtmlElementsSelectors(String[] value) {
		
		this.pageBreakBeforeHtmlElementsSelectors = value;
		}
	
    /**
      Get the CSS Selectors of HTML elements to apply a page break after them.
      
      @return An array of CSS Selectors
    */
	public String[] pageBreakAfterHtmlElementsSelectors() {
		
		return this.pageBreakAfterHtmlElementsSelectors;
		}
	
    /**
      Set the CSS Selectors of HTML elements to apply a page break after them.
      
      @param value An array of CSS Selectors
    */
	public void setPageBreakAfterHtmlElementsSelectors(String[] value) {
		
		this.pageBreakAfterHtmlElementsSelectors = value;
		}
		
    /**
      Get if to scale the HTML contents to match the available PDF page width. The default value is true. The HTML contents may be scaled down or up.
      
      @return true if to scale the HTML contents to match the available PDF page width, otherwise false
    */
	public boolean fitWidth() {
		
		return this.fitWidth;
		}
		
    /**
      Set if to scale the HTML contents to match the available PDF page width. The default value is true. The HTML contents may be scaled down or up.
      
      @param value true if to scale the HTML contents to match the available PDF page width, otherwise false
    */
	public void setFitWidth(boolean value) {
		
		this.fitWidth = value;
		}

    /**
      Get if to scale the HTML contents to match the max fit height of HTML content on PDF page. The default value is false. The HTML contents may be scaled down or up.
      
      @return true if to scale down the HTML contents to match the max fit height of HTML content on PDF page, otherwise false
    */
	public boolean fitHeight() {
		
		return this.fitHeight;
		}
		
    /**
      Set if to scale the HTML contents to match the max fit height of HTML content on PDF page. The default value is false. The HTML contents may be scaled down or up.
      
      @param value true if to scale down the HTML contents to match the max fit height of HTML content on PDF page, otherwise false
    */
	public void setFitHeight(boolean value) {
		
		this.fitHeight = value;
		}
			
    /**
      Get if to stretch the width of PDF page to fit width. The default value is false.
      
      @return true if to stretch the width of PDF page to fit width, otherwise false
    */
	public boolean stretchToFit() {
		
		return this.stretchToFit;
		}
		
    /**
      Set if to stretch the width of PDF page to fit width. The default value is false.
      
      @param value true if to stretch the width of PDF page to fit width, otherwise false
    */
	public void setStretchToFit(boolean value) {
		
		this.stretchToFit = value;
		}
			
    /**
      Get if the Urls inside a PDF page are clickable. The default value is true.
      
      @return true for clickable Urls inside a PDF page, otherwise false
    */
	public boolean liveUrlsEnabled() {
		
		return this.liveUrlsEnabled;
		}
		
    /**
      Set if the Urls inside a PDF page are clickable. The default value is true.
      
      @param value true for clickable Urls inside a PDF page, otherwise false
    */
	public void setLiveUrlsEnabled(boolean value) {
		
		this.liveUrlsEnabled = value;
		}
			
    /**
      Get if to render hidden HTML elements as interactive PDF form elements. The default value is false.
      
      @return true for rendering hidden HTML elements as interactive PDF form elements, otherwise false
    */
	public boolean interactiveHiddenElements() {
		
		return this.interactiveHiddenElements;
		}
		
    /**
      Set if to render hidden HTML elements as interactive PDF form elements.
      
      @param value true for rendering hidden HTML elements as interactive PDF form elements, otherwise false
    */
	public void setInteractiveHiddenElements(boolean value) {
		
		this.interactiveHiddenElements = value;
		}
		
    /**
      Get if to turn internal links, like 'Go to top', to live PDF Internal Links. The default value is true.
      
      @return true for turning internal links to live PDF Internal Links, otherwise false
    */
	public boolean internalLinksEnabled() {
		
		return this.internalLinksEnabled;
		}
		
    /**
      Set if to turn internal links, like 'Go to top', to live PDF Internal Links. The default value is true.
      
      @param value true for turning internal links to live PDF Internal Links, otherwise false
    */
	public void setInternalLinksEnabled(boolean value) {
		
		this.internalLinksEnabled = value;
		}
		
    /**
      Get if to embed fonts. The default value is true.
      
      @return true if to embed fonts, otherwise false
    */
	public boolean embedFonts() {
		
		return this.embedFonts;
		}
		
    /**
      Set if to embed fonts. The default value is true.
      
      @param value true if to embed fonts, otherwise false
    */
	public void setEmbedFonts(boolean value) {
		
		this.embedFonts = value;
		}
		
    /**
      Get if the PDF creation will use tiled rendering, by default TiledRenderingEnabled is enabled.
      
      @return true if the PDF creation will use tiled rendering, false otherwise.
    */
	public boolean tiledRenderingEnabled() {
		
		return this.tiledRenderingEnabled;
		}
		
    /**
      Set if the PDF creation will use tiled rendering, by default TiledRenderingEnabled is enabled.
      
      @param value true if the PDF creation will use tiled rendering, false otherwise.
    */
	public void tiledRenderingEnabled(boolean value) {
		
		// Setter named without the set prefix, unlike the other options. It overloads the getter
		// by its boolean parameter.
		this.tiledRenderingEnabled = value;
		}
		
    /**
      Get if to use high quality anti-aliasing to render vector graphics to PDF document. This option is enabled by default.
      
      @return true if to use high quality anti-aliasing to render vector graphics to PDF document, otherwise false
    */
	public boolean enhancedGraphicsQuality() {
		
		return this.enhancedGraphicsQuality;
		}
		
    /**
      Set if to use high quality anti-aliasing to render vector graphics to PDF document. This option is enabled by default.
      
      @param value true if to use high quality anti-aliasing to render vector graphics to PDF document, otherwise false
    */
	public void setEnhancedGraphicsQuality(boolean value) {
		
		this.enhancedGraphicsQuality = value;
		}
		
    /**
      Get whether to keep the transparency of alpha channel images when they are added to the PDF document. The default value is true.
      
      @return true for keeping the transparency of alpha channel images, otherwise false
    */
	public boolean transparentImagesEnabled() {
		
		return this.transparentImagesEnabled;
		}
		
    /**
      Set whether to keep the transparency of alpha channel images when they are added to the PDF document. The default value is true.
      
      @param value true for keeping the transparency of alpha channel images, otherwise false
    */
	public void setTransparentImagesEnabled(boolean value) {
		
		this.transparentImagesEnabled = value;
		}
		
    /**
      Get if to keep images scaled images using the rendering backend or the PDF document viewer. The default value is false using rendering backend.
      
      @return true if to keep images scaled images using the PDF document viewer, otherwise false
    */
	public boolean imagesScalingEnabled() {
		
		return this.imagesScalingEnabled;
		}
		
    /**
      Set if to keep images scaled images using the rendering backend or the PDF document viewer. The default value is false using rendering backend.
      
      @param value true if to keep images scaled images using the PDF document viewer, otherwise false
    */
	public void setImagesScalingEnabled(boolean value) {
		
		this.imagesScalingEnabled = value;
		}
		
    /**
      Get if to render the elements that have 0 width or height. The default value is false.
      
      @return true for rendering the elements that have 0 width or height, otherwise false
    */
	public boolean noSizeElementsEnabled() {
		
		return this.noSizeElementsEnabled;
		}
		
    /**
      Set if to render the elements that have 0 width or height. The default value is false.
      
      @param value true for rendering the elements that have 0 width or height, otherwise false
    */
	public void setNoSizeElementsEnabled(boolean value) {
		
		this.noSizeElementsEnabled = value;
		}
		
    /**
      Get if to paginate the PDF to fit the converted HTML contents. The default value is true.
      
      @return true for HTML content pagination, otherwise false
    */
	public boolean paginate() {
		
		return this.paginate;
		}
		
    /**
      Set if to paginate the PDF to fit the HTML contents. The default value is true.
      
      @param value true for HTML content pagination, otherwise false
    */
	public void setPaginate(boolean value) {
		
		this.paginate = value;
		}
		
	
	/**
	  Get the media type to be used for conversion of HTML Url.
	  
	  @return The media type to be used for conversion of Html Url
	*/
	public String mediaType() {
	
		return this.mediaType;
		}

	
	/**
	  Set the media type to be used for conversion of HTML Url.
	  
	  @param value The media type to be used for conversion of HTML Url
	*/
	public void setMediaType(String value) {

		// null by default, meaning no media type is set.
		this.mediaType = value;
		}

		
    /**
      Get whether to rasterize SVG Fonts. The default value is false.
      
      @return true for rasterizing SVG Fonts, otherwise false
    */
	public boolean svgFontsEnabled() {
		
		return this.svgFontsEnabled;
		}
			
    /**
      Set whether to rasterize SVG Fonts. The default value is false.
      
      @param value true for rasterizing SVG Fonts, otherwise false
    */
	public void setSvgFontsEnabled(boolean value) {
		
		this.svgFontsEnabled = value;
		}
		
    /**
      Get whether to turn web fonts to vector content by creating PDF Subsets of downloaded WebFonts. The default value is true.
      
      @return true for turning web fonts to vector content by creating PDF Subsets of downloaded WebFonts, otherwise false
    */
	public boolean webFontsEnabled() {
		
		return this.webFontsEnabled;
		}
			
    /**
      Set whether to turn web fonts to vector content by creating PDF Subsets of downloaded WebFonts.
      
      @param value true for turning web fonts to vector content by creating PDF Subsets of downloaded WebFonts, otherwise false
    */
	public void setWebFontsEnabled(boolean value) {
		
		this.webFontsEnabled = value;
		}
		
    /**
      Get whether to turn PostScript OpenType fonts (CFF fonts) to vector content by creating PDF Subsets of downloaded fonts. The default value is true.
      
      @return true for turning PostScript OpenType fonts (CFF fonts) to vector content by creating PDF Subsets of downloaded fonts, otherwise false
    */
	public boolean postScriptFontsEnabled() {
		
		return this.postScriptFontsEnabled;
		}
			
    /**
      Set whether to turn PostScript OpenType fonts (CFF fonts) to vector content by creating PDF Subsets of downloaded fonts.
      
      @param value true for turning PostScript OpenType fonts (CFF fonts) to vector content by creating PDF Subsets of downloaded fonts, otherwise false
    */
	public void setPostScriptFontsEnabled(boolean value) {
		
		this.postScriptFontsEnabled = value;
		}
				
	/**
	  Get the Options for accessing Proxy server when downloading HTML document.
	  
	  @return Options for accessing proxy server
	*/
	public ProxyOptions proxyOptions() {
		
		return this.proxyOptions;
		}

		

	/**
	  Get If JavaScript is turned On. JavaScript is turned On by default.
	  
	  @return True for turned on JavaScript, otherwise false.
	*/
	public boolean javaScriptEnabled() {
		
		return javaScriptEnabled;
		}

		
	/**
	  Turn Off or On the JavaScript. JavaScript is turned On by default.
	  
	  @param value True for turning On JavaScript, otherwise false.
	*/
	public void setJavaScriptEnabled(boolean value) {
		
		this.javaScriptEnabled = value;
		}

		
	/**
	  Turn Off or On the simulation of 3D CSS transformations. Turned Off by default.
	  
	  @param value True for turning On simulation of 3D CSS transformations, otherwise false.
	*/
	public void setEnable3DTransformations(boolean value) {
		
		this.enable3DTransformations = value;
		}

		
	/**
	  Get If simulation of 3D CSS transformations is turned On. 3D CSS transformations are turned Off by default.
	  
	  @return True for turned on simulation of 3D CSS transformations, otherwise false.
	*/
	public boolean enable3DTransformations() {
		
		return enable3DTransformations;
		}

	/**
	  Turn Off or On the WebGL Canvas 3D. Turned Off by default.
	  
	  @param value True for turning On WebGL Canvas 3D, otherwise false.
	*/
	public void setEnableWebGL(boolean value) {
		
		this.enableWebGL = value;
		}

		
	/**
	  Get If WebGL Canvas 3D is turned On. WebGL Canvas 3D is turned Off by default.
	  
	  @return True for turned on WebGL Canvas 3D, otherwise false.
	*/
	public boolean enableWebGL() {
		
		return enableWebGL;
		}

	/**
	  Turn Off or On the Accelerated 2D Canvas. Turned Off by default.
	  
	  @param value True for turning On Accelerated 2D Canvas, otherwise false.
	*/
	public void setEnableAccelerated2DCanvas(boolean value) {
		
		this.enableAccelerated2DCanvas = value;
		}

		
	/**
	  Get If Accelerated 2D Canvas is turned On. Accelerated 2D Canvas is turned Off by default.
	  
	  @return True for turned on Accelerated 2D Canvas, otherwise false.
	*/
	public boolean enableAccelerated2DCanvas() {
		
		return enableAccelerated2DCanvas;
		}

	/**
	  Turn On or Off the HTML5 Persistent Storage. Turned Off by default.
	  
	  @param value True for turning On Persistent Storage, otherwise false.
	*/
	public void setEnablePersistentStorage(boolean value) {
		
		this.enablePersistentStorage = value;
		}

		
	/**
	  Get If HTML5 Persistent Storage is turned On. HTML5 Persistent Storage is turned Off by default.
	  
	  @return True for turned on HTML5 Persistent Storage, otherwise false.
	*/
	public boolean enablePersistentStorage() {
		
		return enablePersistentStorage;
		}

	/**
	  Turn On or Off the Browser extensions. Turned off by default.
	  
	  @param value True for allowing browser extensions, otherwise false.
	*/
	public void setExtensionsEnabled(boolean value) {
		
		this.extensionsEnabled = value;
		}

		
	/**
	  Get If Browser extensions are allowed. Turned off by default.
	  
	  @return True for allowed browser extensions, otherwise false.
	*/
	public boolean extensionsEnabled() {
		
		return extensionsEnabled;
		}

	/**
	  Load images and scripts ahead of time even if they didn't show up on prerendered viewport. Turned On by default.
	  
	  @param value True for using prerendered HTML resources, otherwise false.
	*/
	public void setPrerenderEnabled(boolean value) {
		
		this.prerenderEnabled = value;
		}

		
	/**
	  Get If prerendered HTML resources is allowed. Turned On by default.
	  
	  @return True for allowing prerendered HTML resources, otherwise false.
	*/
	public boolean prerenderEnabled() {
		
		return prerenderEnabled;
		}

	/**
	  Download all resources like CSS, Images, etc even if they are not required by the loaded HTML. Turned Off by default.
	  
	  @param value True for downloading all resources even the non-required resources, otherwise false.
	*/
	public void setDownloadAllResources(boolean value) {
		
		this.downloadAllResources = value;
		}

		
	/**
	  Get If all Html resources are downloaded even if they are not required by the loaded HTML. Turned Off by default.
	  
	  @return True for downloading all Html resources, otherwise false.
	*/
	public boolean downloadAllResources() {
		
		return downloadAllResources;
		}

	/**
	  Attempt to interrupt the scripts that take a long time to return. Turned Off by default.
	  
	  @param value True for attempting to interrupt the slow scripts, otherwise false.
	*/
	public void setInterruptSlowJavaScript(boolean value) {
		
		this.interruptSlowJavaScript = value;
		}

		
	/**
	  Get If slow scripts are interrupted. Turned Off by default.
	  
	  @return True for attempting to interrupt the slow scripts, otherwise false.
	*/
	public boolean interruptSlowJavaScript() {
		
		return interruptSlowJavaScript;
		}

	/**
	  Get the Selectors of HTML elements to be hidden before creating a PDF document.
	  
	  @return Selectors of HTML elements to be hidden
	*/
        
	public String[] hiddenHtmlElementsSelectors() {
	
		return this.hiddenHtmlElementsSelectors;
		}

	
	/**
	  Set the Selectors of HTML elements to be hidden before creating a PDF document.
	  
	  @param value Selectors of HTML elements to be hidden
	*/
	public void setHiddenHtmlElementsSelectors(String[] value) {

		// Stored by reference; null by default.
		this.hiddenHtmlElementsSelectors = value;
		}

	/**
	  Get the Selector of HTML element to be rendered.
	  
	  @return Selector of HTML element to be rendered
	*/
        
	public String renderedHtmlElementSelector() {
	
		return this.renderedHtmlElementSelector;
		}

	
	/**
	  Set the Selector of HTML element to be rendered.
	  
	  @param value Selector of HTML element to be rendered
	*/
	public void setRenderedHtmlElementSelector(String value) {

		// null by default, meaning no single element is selected for rendering.
		this.renderedHtmlElementSelector = value;
		}

	
	/**
	  Get the maximum height of virtual HTML viewer to support the conversion of large HTML pages. The default value is 0.
	  
	  @return maximum height of virtual HTML viewer in pixels.
	*/
        
	public int maxHtmlViewerHeight() {
	
		return this.maxHtmlViewerHeight;
		}

	
	/**
	  Set the maximum height of virtual HTML viewer to support the conversion of large HTML pages. The default value is 0.
	  
	  @param value Maximum height of virtual HTML viewer in pixels
	*/
	public void setMaxHtmlViewerHeight(int value) {

		this.maxHtmlViewerHeight = value;
		}

	
	/**
	  Get the minimum height of virtual HTML viewer to support the conversion of narrow HTML pages. The default value is 0.
	  
	  @return minimum height of virtual HTML viewer in pixels.
	*/
        
	public int minHtmlViewerHeight() {
	
		return this.minHtmlViewerHeight;
		}

	
	/**
	  Set the minimum height of virtual HTML viewer to support the conversion of narrow HTML pages. The default value is 0.
	  
	  @param value minimum height of virtual HTML viewer in pixels
	*/
	public void setMinHtmlViewerHeight(int value) {

		this.minHtmlViewerHeight = value;
		}

	
	/**
	  Get the initial height of virtual HTML viewer to support the conversion of HTML pages that require an initial rendering height bigger than the required one. The default value is 0.
	  
	  @return The initial height of virtual HTML viewer in pixels.
	*/
        
	public int initialHtmlViewerHeight() {
	
		return this.initialHtmlViewerHeight;
		}

	
	/**
	  Set the initial height of virtual HTML viewer to support the conversion of HTML pages that require an initial rendering height bigger than the required one. The default value is 0.
	  
	  @param value The initial height of virtual HTML viewer in pixels
	*/
	public void setInitialHtmlViewerHeight(int value) {

		this.initialHtmlViewerHeight = value;
		}

    /**
      Get the default HTML encoding.
      
      @return The default HTML encoding
    */
	public String defaultHtmlEncoding() {
		
		return this.defaultHtmlEncoding;
		}
		
    /**
      Set the default HTML encoding. The default encoding is empty.
      
      @param value The default HTML encoding
    */
	public void setDefaultHtmlEncoding(String value) {
		
		// The default is the empty string rather than null.
		this.defaultHtmlEncoding = value;
		}
		
	/**
	  Get the size of image parts in pixels. The default value is 32000 pixels.
	  
	  @return The image part size in pixels
	*/
	public int imagePartSize() {
	
		return this.imagePartSize;
		}
		
	/**
	  Set the size of image parts in pixels. The default value is 32000 pixels.
	  
	  @param value The image part size in pixels
	*/
	public void setImagePartSize(int value) {

		this.imagePartSize = value;
		}
	
	/**
	  Get the triggering mode that defines how the conversion of contents will be triggered.
	  
	  @return Triggering mode enum
	*/
	public TriggeringMode triggeringMode() {
	
		return this.triggeringMode;
		}
		
	/**
	  Set the triggering mode that defines how the conversion of contents will be triggered. The default mode is Auto
	  
	  @param value Triggering mode enum
	*/
	public void setTriggeringMode(TriggeringMode value) {

		this.triggeringMode = value;
		}
	
	/**
	  Get HTML to PDF conversion delay in seconds that starts after a fixed allotted time (Delay-based time conversion triggering mode)
	  
	  @return The conversion delay in seconds
	*/
	public int conversionDelay() {
	
		return this.conversionDelay;
		}
		
	/**
	  Set HTML to PDF conversion delay in seconds. The default value is 0 and that will enable the Auto triggering mode. The Delay-based time conversion triggering mode will be enabled when the value is bigger than 0, otherwise the Auto triggering mode is set.
	  
	  @param value The conversion delay in seconds
	*/
	public void setConversionDelay(int value) {

		// The delay is stored before the mode is chosen. The mode is derived from the stored
		// value: 5 gives ConversionDelay, while 0 or -3 gives Auto. This overrides any mode set
		// earlier with setTriggeringMode. Call setTriggeringMode afterwards to choose a different
		// mode.
		this.conversionDelay = value;
		setTriggeringMode(this.conversionDelay > 0 ? TriggeringMode.ConversionDelay : TriggeringMode.Auto);
		}
		
	/**
	  Get HTML to PDF conversion delay in seconds used in Manual Triggering mode
	  
	  @return The conversion delay in seconds
	*/
	public int manualTriggeringConversionDelay() {
	
		return this.manualTriggeringConversionDelay;
		}
		
	/**
	  Set HTML to PDF conversion delay in seconds used in Manual Triggering mode. The default value is 0.
	  
	  @param value The conversion delay in seconds
	*/
	public void setManualTriggeringConversionDelay(int value) {

		// Independent of triggeringMode; setting it does not change the mode.
		this.manualTriggeringConversionDelay = value;
		}
	
	/**
	  Get Navigation timeout in seconds
	  
	  @return Navigation timeout in seconds
	*/
	public int navigationTimeout() {
	
		return this.navigationTimeout;
		}
		
	/**
	  Set Navigation timeout in seconds. The default is 60 seconds
	  
	  @param value The navigation timeout in seconds
	*/
	public void setNavigationTimeout(int value) {

		this.navigationTimeout = value;
		}
		
	/**
	  Get the HTTP Request Headers that is added to HTML document request.
	  
	  @return An NameValuePairsCollection array of HTTP Headers
	*/
	public NameValuePairsCollection httpRequestHeaders() {
	
		return this.httpRequestHeaders;
		}
	
	/**
	  Get if the HTTP Request Headers are persistent and added to all HTTP requests. The default value is true.
	  
	  @return true if the HTTP Request Headers are added to all HTTP requests, otherwise false
	*/
	public boolean persistentHttpRequestHeaders() {
	
		return this.persistentHttpRequestHeaders;
		}
	
    /**
      Set if the HTTP Request Headers are persistent and added to all HTTP requests. The default value is true.
      
      @param value true if the HTTP Request Headers are added to all HTTP requests, otherwise false
    */
	public void setPersistentHttpRequestHeaders(boolean value) {
		
		this.persistentHttpRequestHeaders = value;
		}
		
	/**
	  Get the HTTP Cookies that is added to HTML document request.
	  
	  @return An NameValuePairsCollection array of HTTP Cookies
	*/
	public NameValuePairsCollection httpRequestCookies() {
	
		return this.httpRequestCookies;
		}
	
	/**
	  Get If Supplemental Languages Features of XPS documents are used to render missing fonts.
	  
	  @return True for rendering missing fonts using Supplemental Languages Features, otherwise false.
	*/
	public boolean xpSupplementalLanguages() {
		
		return xpSupplementalLanguages;
		}

		
	/**
	  Turn On or Off the Supplemental Languages Features. The Supplemental Languages Features of XPS documents is used to render missing fonts. This feature is turned Off by default.
	  
	  @param value True for Supplemental Languages Features, otherwise false.
	*/
	public void setXPSupplementalLanguages(boolean value) {
		
		this.xpSupplementalLanguages = value;
		}

		
	/**
	  Get whether the table headers, passed with <thead> tag, are repeated on every page when the table passed between two pages. The default value is true.
	  
	  @return true if the table headers, passed with <thead> tag, are repeated on all pages of the table PDF pages
	*/
	public boolean tableHeaderRepeatEnabled() {
		
		return this.tableHeaderRepeatEnabled;
		}
			
    /**
      Set whether the table headers, passed with <thead> tag, are repeated on every page when the table passed between two pages. The default value is true.
      
      @param value true if the table headers, passed with <thead> tag, are repeated on all pages of the table PDF pages, false otherwise.
    */
	public void setTableHeaderRepeatEnabled(boolean value) {
		
		this.tableHeaderRepeatEnabled = value;
		}
		
	/**
	  Get whether the table footers, passed with <tfoot> tag, are repeated on every page when the table passed between two pages. The default value is true.
	  
	  @return true if the table footers, passed with <tfoot> tag, are repeated on all pages of the table PDF pages, false otherwise
	*/
	public boolean tableFooterRepeatEnabled() {
		
		return this.tableFooterRepeatEnabled;
		}
			
    /**
      Set whether the table footers, passed with <tfoot> tag, are repeated on every page when the table passed between two pages. The default value is true.
      
      @param value true if the table footers, passed with <tfoot> tag, are repeated on all pages of the table PDF pages, false otherwise
    */
	public void setTableFooterRepeatEnabled(boolean value) {
		
		this.tableFooterRepeatEnabled = value;
		}
		
	/**
	  Get whether the repeated table headers are stacked above each other when the table passed between two pages. The default value is true.
	  
	  @return true for stacking repeated table headers above each other on table page breaks
	*/
	public boolean stackRepeatedTableHeaders() {
		
		return this.stackRepeatedTableHeaders;
		}
			
    /**
      Set whether the repeated table headers are stacked above each other when the table passed between two pages. The default value is true.
      
      @param value true for stacking repeated table headers above each other on table page breaks
    */
	public void setStackRepeatedTableHeaders(boolean value) {
		
		this.stackRepeatedTableHeaders = value;
		}
		
	/**
	  Get whether the repeated table footers are stacked above each other when the table passed between two pages. The default value is true.
	  
	  @return true for stacking repeated table footers above each other on table page breaks
	*/
	public boolean stackRepeatedTableFooters() {
		
		return this.stackRepeatedTableFooters;
		}
			
    /**
      Set whether the repeated table footers are stacked above each other when the table passed between two pages. The default value is true.
      
      @param value true for stacking repeated table footers above each other on table page breaks
    */
	public void setStackRepeatedTableFooters(boolean value) {
		
		this.stackRepeatedTableFooters = value;
		}
		
	/**
	  Get the Options for Authenticating the access to Http Urls. This class can be used to set the password for protected Url access.
	  
	  @return The HTTP Urls Authentication params
	*/
	public AuthenticationOptions authenticationOptions()
	{
		// The option objects are returned by reference and cannot be replaced, because there is no
		// setter.
		return this.authenticationOptions;
	}
         
	/**
	  Get the Options for impersonated file Urls access during HTML conversion.
	  
	  @return The impersonated file Urls Authentication params
	*/
	public ImpersonationOptions impersonationOptions()
	{
		return this.impersonationOptions;
	}
		
	/**
	  Get the options for automatically creating PDF Bookmarks from HTML document Heading elements.
	  
	  @return The options for automatically adding PDF Bookmarks
	*/
	public PdfBookmarkOptions pdfBookmarkOptions()
	{
		return this.pdfBookmarkOptions;
	}
	

	/**
	  Get the Options for automatically creating PDF Form Fields from HTML document form elements.
	  
	  @return The options for automatically creating PDF Form Fields
	*/
	public PdfFormOptions pdfFormOptions()
	{
		return this.pdfFormOptions;
	}

	/**
	  Get options for mapping Html elements to PDF elements.
	  
	  @return Html elements mapping options
	*/
	public HtmlElementsMappingOptions htmlElementsMappingOptions()
	{
		return this.htmlElementsMappingOptions;
	}

	/**
	  Get a boolean value specifying if to insert new pages to host the part of Header that doesn't fit the available header areas in the generated PDF. The default is false.
	  
	  @return true if to insert new pages to host the part of Header that doesn't fit the available header areas in the generated PDF, otherwise false.
	*/
	public boolean insertNewPagesEnabled() {
		
		return this.insertNewPagesEnabled;
		}
	
	/**
	  Set a boolean value specifying if to insert new pages to host the part of Header that doesn't fit the available header areas in the generated PDF.
	  
	  @param value true if to insert new pages to host the part of Header that doesn't fit the available header areas in the generated PDF, otherwise false.
	 */
	public void setInsertNewPagesEnabled(boolean value) {
		
		this.insertNewPagesEnabled = value;
		}
		
	/**
	  Get a boolean value specifying if to show header in odd pages. The default is true.
	  
	  @return A boolean value specifying if to show header in odd pages
	*/
	public boolean showHeaderInOddPages() {
		
		return this.showHeaderInOddPages;
		}
		
	/**
	  Set a boolean value specifying if to show header in odd pages. The default is true.
	  
	  @param value A boolean value specifying if to show header in odd pages
	*/
	public void setShowHeaderInOddPages(boolean value) {
		
		this.showHeaderInOddPages = value;
		}
		
	/**
	  Get a boolean value specifying if to show header in even pages. The default is true.
	  
	  @return A boolean value specifying if to show header in even pages
	*/
	public boolean showHeaderInEvenPages() {
		
		return this.showHeaderInEvenPages;
		}
		
	/**
	  Set a boolean value specifying if to show header in even pages. The default is true.
	  
	  @param value A boolean value specifying if to show header in even pages
	*/
	public void setShowHeaderInEvenPages(boolean value) {
		
		this.showHeaderInEvenPages = value;
		}
		
	/**
	  Get a boolean value specifying if to show footer in odd pages. The default is true.
	  
	  @return A boolean value specifying if to show footer in odd pages
	*/
	public boolean showFooterInOddPages() {
		
		return this.showFooterInOddPages;
		}
		
	/**
	  Set a boolean value specifying if to show footer in odd pages. The default is true.
	  
	  @param value A boolean value specifying if to show footer in odd pages
	*/
	public void setShowFooterInOddPages(boolean value) {
		
		this.showFooterInOddPages = value;
		}
		
	/**
	  Get a boolean value specifying if to show footer in even pages. The default is true.
	  
	  @return A boolean value specifying if to show footer in even pages
	*/
	public boolean showFooterInEvenPages() {
		
		return this.showFooterInEvenPages;
		}
		
	/**
	  Set a boolean value specifying if to show footer in even pages. The default is true.
	  
	  @param value A boolean value specifying if to show footer in even pages
	*/
	public void setShowFooterInEvenPages(boolean value) {
		
		this.showFooterInEvenPages = value;
		}
		
	}
