package com.torletix;

/**
 * Converts HTML code or web pages from URLs to SVG 
 */
public class HtmlToSvgConverter {
	/**
	 * The default server where the HTML to SVG Converter Service is available
	 */
	private static String defaultServer;
	
	/**
	 * The default port where the HTML to SVG Converter Service is available
	 */
	private static int defaultPort = 40001;

    private String server = null;
	
    private int port = 0;
    
    private String licenseKey = null;
    
	/**
	 * The password to be sent to the conversion web service
	 */
    private String servicePassword = null;
    
	/**
	 * SVG output resolution (default value is 0)
	 */
	private int outputResolution;
	
	/**
	 * Flag for the output size (default value is true)
	 */
	private boolean outputSizeEnabled;
		
	private int htmlViewerWidth;
	
	private int htmlViewerHeight;
	
	private boolean clipHtmlView;
	
	/**
	 * Maximum height of the html viewer (default value is 0)
	 */
	private int maxHtmlViewerHeight;
	
	/**
	 * Minimum height of the html viewer (default value is 0)
	 */
	private int minHtmlViewerHeight;
	
	/**
	 * Initial height of the html viewer (default value is 0)
	 */
	private int initialHtmlViewerHeight;

	/*
	* Default character encoding used to load the html
	* (default value is empty string)
	*/
	private String defaultHtmlEncoding;
	
	private String renderedHtmlElementSelector;
	
	private boolean javaScriptEnabled;
	
	private boolean extensionsEnabled;
	
	private boolean interruptSlowJavaScript;
	
	private boolean downloadAllResources;

	private boolean prerenderEnabled;
	
	private boolean enable3DTransformations;
	
	private boolean enableWebGL;
	
	private boolean enableAccelerated2DCanvas;
	
	private boolean enablePersistentStorage;

	private TriggeringMode triggeringMode;
	
	private int conversionDelay;
	
	private int manualTriggeringConversionDelay;
	
	private int navigationTimeout;

	private NameValuePairsCollection httpRequestHeaders;

	private boolean persistentHttpRequestHeaders;

	private NameValuePairsCollection httpRequestCookies;

	private NameValuePairsCollection httpPostFields;

	private ProxyOptions proxyOptions;
	
	private AuthenticationOptions authenticationOptions;
	
	private ImpersonationOptions impersonationOptions;
	
	private String mediaType;
	
	private boolean svgFontsEnabled;
	
	private boolean webFontsEnabled;
	
	// set once the output resolution was assigned explicitly
	boolean outputResolutionSet; 

	/**
	 * Initialize the HtmlToSvgConverter Object using the default Server and Port
	 */
	public HtmlToSvgConverter() {
		this(defaultServer, defaultPort);
	}
	
	/**
	 * Initialize the HtmlToSvgConverter Object using the given server and default port
	 * @param serverName The server running Html to Svg Service 
	 */
	public HtmlToSvgConverter(String serverName) {
		this(serverName, defaultPort);
	}
	
	/**
	 * Initialize the HtmlToSvgConverter Object using the default server and the given port
	 * @param port The port to connect to Html to Svg Service 
	 */
	public HtmlToSvgConverter(int port) {
		this(defaultServer, port);
	}
	
	/**
	 * Initialize the HtmlToSvgConverter Object using the given server and port
	 * @param serverName The server running Html to Svg Service 
	 * @param port The port to connect to Html to Svg Service 
	 */
	public HtmlToSvgConverter(String serverName, int port) {
		initialize(serverName, port);			
	}
	
	private void initialize(String serverName, int port) {
		outputResolution = 0;
		outputResolutionSet = false;
		outputSizeEnabled = true;
		javaScriptEnabled = true;
		htmlViewerWidth = 1024;
		htmlViewerHeight = 0;
		clipHtmlView = false;
		maxHtmlViewerHeight = 0;
		minHtmlViewerHeight = 0;
		initialHtmlViewerHeight = 0;
		defaultHtmlEncoding = "";
		renderedHtmlElementSelector = null;
		extensionsEnabled = false;
		downloadAllResources = false;
		prerenderEnabled = true;
        interruptSlowJavaScript = false;
        enable3DTransformations = false;
		enableWebGL = false;
		enableAccelerated2DCanvas = false;
		enablePersistentStorage = false;
		triggeringMode = TriggeringMode.ConversionDelay;
		conversionDelay = 2;
		manualTriggeringConversionDelay = 2;
		navigationTimeout = 60;
		httpRequestHeaders = new NameValuePairsCollection();
		persistentHttpRequestHeaders = true;
	    httpRequestCookies = new NameValuePairsCollection();
		httpPostFields = new NameValuePairsCollection();
		mediaType = null;
	    svgFontsEnabled = false;
	    webFontsEnabled = false;
		server = serverName;
		this.port = port;
		authenticationOptions = new AuthenticationOptions();
		impersonationOptions = new ImpersonationOptions();
		proxyOptions = new ProxyOptions();

	}

	public String server() {
		return server;
	}
	
	public void setServer(String value) {
		server = value;
	}
	
	public int port() {
		return port;
	}
	public void setPort(int value) {
		port = value;
	}

	/**
 	 * Gets the SVG output resolution (default value is 0)
	 * @return
	 */
	public int outputResolution(){
		return outputResolution;
	}
	
	/**
	 * Sets the SVG output resolution
	 * @param value SVG output resolution value
	 */
	public void setOutputResolution(int value){
		outputResolution = value;
		outputResolutionSet = true;
	}

	public boolean outputSize(){
		return outputSizeEnabled;
	}
	
	public void setOutputSize(boolean value){
		outputSizeEnabled = value;
	}

	public int htmlViewerWidth(){
		return htmlViewerWidth;
	}
	
	public void setHtmlViewerWidth(int value){
		htmlViewerWidth = value;
	}

	public int htmlViewerHeight(){
		return htmlViewerHeight;
	}
	
	public void setHtmlViewerHeight(int value){
		htmlViewerHeight = value;
	}	
	
	public boolean clipHtmlView(){
		return clipHtmlView;
	}
	
	public void setClipHtmlView(boolean value){
		clipHtmlView = value;
	}
	
	/**
	 * Gets the license key
	 */
	public String licenseKey()
	{
	    return licenseKey;
	}
	
	/**
	 * Sets the license key
	 * @param value license key
	 */
	public void setLicenseKey(String value)
	{
	    licenseKey = value;
	}

	/**
	 * Gets the password to be sent to the conversion web service
 	 */
	public String servicePassword()
	{
	    return servicePassword;
	}
	
	/**
	 * Sets the password to be sent to the conversion web service
	 * @param value The string to be used as a password
	 */
	public void setServicePassword(String value)
	{
	    servicePassword = value;
	}
	
	/*
	* Gets the flag to enable JavaScript
	* (default value is true)
	*/
	public boolean javaScriptEnabled(){
		return javaScriptEnabled;
	}
	
	/*
	* Sets the flag to enable JavaScript
	* (default value is true)
	* @param value Flag indicating if JavaScript is enabled or not
	*/
	public void setJavaScriptEnabled(boolean value){
		javaScriptEnabled = value;
	}
	
	/*
	* Gets the flag to enable support for CSS 3D transformations
	* (default value is false)
	*/
	public boolean enable3DTransformations(){
		return enable3DTransformations;
	}
	
	/*
	* Sets the flag to enable support for CSS 3D transformations
	* (default value is false)
	* @param value Flag indicating if support for CSS 3D transformations is enabled or not
	*/
	public void setEnable3DTransformations(boolean value){
		enable3DTransformations = value;
	}
	
	/*
	* Gets the flag to enable support for WebGl
	* (default value is false)
	*/
	public boolean enableWebGL(){
		return enableWebGL;
	}
	
	/*
	* Sets the flag to enable support for WebGl
	* (default value is false)
	* @param value Flag indicating if support for WebGl is enabled or not
	*/
	public void setEnableWebGL(boolean value){
		enableWebGL = value;
	}
	
	/*
	* Gets the flag to enable support for Accelerated2DCanvas
	* (default value is false)
	*/
	public boolean enableAccelerated2DCanvas(){
		return enableAccelerated2DCanvas;
	}
	
	/*
	* Sets the flag to enable support for Accelerated2DCanvas
	* (default value is false)
	* @param value Flag indicating if support for Accelerated2DCanvas is enabled or not
	*/
	public void setEnableAccelerated2DCanvas(boolean value){
		enableAccelerated2DCanvas = value;
	}
	
	/*
	* Gets the flag to enable support for persistent storage
	* (default value is false)
	*/
	public boolean enablePersistentStorage(){
		return enablePersistentStorage;
	}
	
	/*
	* Sets the flag to enable support for persistent storage
	* (default value is false)
	* @param value Flag indicating if support for persistent storage is enabled or not
	*/
	public void setEnablePersistentStorage(boolean value){
		enablePersistentStorage = value;
	}
	
	public AuthenticationOptions authenticationOptions()
	{
	    return authenticationOptions;
	}
	
	public ImpersonationOptions impersonationOptions(){
		return impersonationOptions;
	}
	
	public ProxyOptions proxyOptions(){
		return proxyOptions;
	}
	
	public NameValuePairsCollection httpPostFields()
	{
	    return httpPostFields;
	}
		
	public String mediaType(){
		return mediaType;
	}
	
	public void setMediaType(String value){
		mediaType = value;
	}
	
	public boolean svgFontsEnabled(){
		return svgFontsEnabled;
	}
	
	public void setSvgFontsEnabled(boolean value){
		svgFontsEnabled = value;
	}
	
	public boolean webFontsEnabled(){
		return webFontsEnabled;
	}
	
	public void setWebFontsEnabled(boolean value){
		webFontsEnabled = value;
	}

	public boolean extensionsEnabled(){
		return extensionsEnabled;
	}
	
	public void setExtensionsEnabled(boolean value){
		extensionsEnabled = value;
	}
	
	/*
	* Gets the flag indicating if the library should download all the resources
	* (default value is false)
	*/
	public boolean downloadAllResources(){
		return downloadAllResources;
	}
	
	/*
	* Sets the flag indicating if the library should download all the resources
	* (default value is false)
	* @param value Flag indicating if to download all the resources
	*/
	public void setDownloadAllResources(boolean value){
		downloadAllResources = value;
	}

	/*
	* Gets the flag to enable/disable pre-rendering support
	* (default value is true)
	*/
	public boolean prerenderEnabled(){
		return prerenderEnabled;
	}
	
	/*
	* Sets the flag to enable/disable pre-rendering support
	* (default value is true)
	* @param value Flag indicating if the pre-rendering feature is enabled or not
	*/
	public void setPrerenderEnabled(boolean value){
		prerenderEnabled = value;
	}

    /**
    * Gets the flag to determine whether to interrupt slow JavaScript
    * (default value is false)
    */
    public boolean interruptSlowJavaScript()
    {
        return interruptSlowJavaScript;
    }

    /**
    * Sets the flag to determine whether to interrupt slow JavaScript
    * @param value Flag indicating if to interrupt slow JavaScript
    */
    public void setInterruptSlowJavaScript(boolean value)
    {
        interruptSlowJavaScript = value;
    }
	
	/*
	* Gets the CSS selector of the rendered html element
	*/
	public String renderedHtmlElementSelector(){
		return renderedHtmlElementSelector;
	}

	/*
	* Sets the CSS selector of the rendered html element
	* @param value The CSS selector
	*/
	public void setRenderedHtmlElementSelector(String value){
		renderedHtmlElementSelector = value;
	}

	/*
	* Gets the maximum height of the html viewer
	* (default value is 0)
	*/
	public int maxHtmlViewerHeight(){
		return maxHtmlViewerHeight;
	}
	
	/*
	* Sets the maximum height of the html viewer
	* (default value is 0)
	* @param value Maximum height of the html viewer
	*/
	public void setMaxHtmlViewerHeight(int value){
		maxHtmlViewerHeight = value;
	}

	/*
	* Gets the minimum height of the html viewer
	* (default value is 0)
	*/
	public int minHtmlViewerHeight(){
		return minHtmlViewerHeight;
	}
	
	/*
	* Sets the minimum height of the html viewer
	* (default value is 0)
	* @param value Minimum height of the html viewer
	*/
	public void setMinHtmlViewerHeight(int value){
		minHtmlViewerHeight = value;
	}
		
	/*
	 * Gets the initial height of the html viewer
	 */
	public int initialHtmlViewerHeight(){
		return initialHtmlViewerHeight;
	}
		
	/*
	 * Sets the initial height of the html viewer
	 * @param value The initial height
	 */
	public void setInitialHtmlViewerHeight(int value){
		initialHtmlViewerHeight = value;
	}
		
	/*
	* Gets the default character encoding to use to load the html.
	*/
	public String defaultHtmlEncoding(){
		return defaultHtmlEncoding;
	}

	/*
	* Sets the default character encoding to use to load the html.
	*/
	public void setDefaultHtmlEncoding(String value){
		defaultHtmlEncoding = value;  
	}
	
	/*
	* Gets the triggering mode used to start the conversion
	* (default value is ConversionDelay)
	*/
	public TriggeringMode triggeringMode(){
		return triggeringMode;
	}

	/*
	* Sets the triggering mode used to start the conversion
	* (default value is ConversionDelay)
	*/
	public void setTriggeringMode(TriggeringMode value){
		triggeringMode = value;
	}
	
	/*
	* Gets the conversion delay
	* (default value is 2)
	*/
	public int conversionDelay(){
		return conversionDelay;
	}
	
	/*
	* Sets the conversion delay; a positive delay selects the ConversionDelay
	* triggering mode, otherwise the Auto triggering mode is selected
	* (default value is 2)
	* @param value The conversion delay
	*/
	public void setConversionDelay(int value){
		conversionDelay = value;
		if (conversionDelay > 0)
		    setTriggeringMode(TriggeringMode.ConversionDelay);
		else
		    setTriggeringMode(TriggeringMode.Auto);
	}
		
	/*
	* Gets the conversion delay used after manual triggering
	* (default value is 2)
	*/
	public int manualTriggeringConversionDelay(){
		return manualTriggeringConversionDelay;
	}
	
	/*
	* Sets the conversion delay used after manual triggering
	* (default value is 2)
	* @param value The conversion delay
	*/
	public void setManualTriggeringConversionDelay(int value){
		manualTriggeringConversionDelay = value;
	}
	
	/*
	* Gets the navigation timeout for the page load 
	* (default value is 60)
	*/
	public int navigationTimeout(){
		return navigationTimeout;
	}
	
	/*
	* Sets the navigation timeout for the page load 
	* (default value is 60)
	* @param value The timeout interval
	*/
	public void setNavigationTimeout(int value){
		navigationTimeout = value;
	}
	
	public NameValuePairsCollection httpRequestHeaders(){
		return httpRequestHeaders;
	}
	
	public boolean persistentHttpRequestHeaders(){
		return persistentHttpRequestHeaders;
	}
	
	public void setPersistentHttpRequestHeaders(boolean value){
		persistentHttpRequestHeaders = value;
	}
		
	public NameValuePairsCollection httpRequestCookies(){
		return httpRequestCookies;
	}

	///
	/// Converts page from given URL to SVG document 
	///
	///URL of web page
	///bytes of the converted SVG
	public byte[] convertUrl(String url)  throws Exception
	{       	
		ConversionJob job = new ConversionJob(this);

		job.setUrlConversion(true);
		job.setUrl(url);		
		job.convert();
		return job.getResult();
	}
	
	///
	/// Converts HTML from the given HTML string to SVG document
	///
	///string containing the html markup
	///base URL of the html string
	///bytes of the converted SVG document 
	public byte[] convertHtml(String html, String baseUrl) throws Exception
	{  
		ConversionJob job = new ConversionJob(this);

		job.setUrlConversion(false);
		job.setHtml(html);
		job.setBaseUrl(baseUrl);
		job.convert();
		  
		return job.getResult(); 
	}

	///
	/// Converts page from given URL to SVG document in a file
	///
	///URL of web page
	///Output file path
	public void convertUrlToFile(String url, String outputSvgFilePath) throws Exception
	{
		byte[] byteContent = null;

		try
		{
			byteContent = convertUrl(url);
		}
		catch (Exception ex)
		{
			throw new Exception(String.format(errorMessages[0], ex.getMessage()));
		}

		FileUtil.writeFile(byteContent, outputSvgFilePath);
	}
	
	///
	/// Converts HTML from given HTML string to SVG document in a file
	///
	///string containing the html markup
	///base URL of the html string
	///Output file path
	public void convertHtmlToFile(String htmlString, String baseUrl, String outputSvgFilePath) throws Exception
	{
		byte[] byteContent = null;

		try
		{
			byteContent = convertHtml(htmlString, baseUrl);
		}
		catch (Exception ex)
		{
			throw new Exception(String.format(errorMessages[1], ex.getMessage()));
		}

		FileUtil.writeFile(byteContent, outputSvgFilePath);
	}

	private static final String[] errorMessages;
    static { 
        String[] table = new String[2];
        table[0] = decode("");
        table[1] = decode("");
        errorMessages = table;
        defaultServer = decode("");
        defaultPort = 40001;
    }

    // XOR-decodes an embedded string with a five-key cycle
    private static String decode(String str) {
        char[] charArray = str.toCharArray();
        int counter = 0;
        while (counter < charArray.length) {
            char key;
            switch (counter % 5) {
            case 0:
                key = 12;
                break;
            case 1:
                key = 48;
                break;
            case 2:
                key = 58;
                break;
            case 3:
                key = 79;
                break;
            default:
                key = 12;
                break;
            }
            charArray[counter] = (char) (charArray[counter] ^ key);
            counter++;
        }
        return new String(charArray).intern();
    }
}
