package com.torletix;

/** Converts URLs and HTML strings to images
*/
public class HtmlToImageConverter {
    //Default Constructors
    public HtmlToImageConverter() {
        this(defaultServer, defaultPort);
    }

    public HtmlToImageConverter(String server) {
        this(server, defaultPort);
    }

    public HtmlToImageConverter(int port) {
        this(defaultServer, port);
    }

    public HtmlToImageConverter(String server, int port) {
        configure(server, port);
    }

    //Private Methods
    private void configure(String server, int port) {
        this.server = server;
        this.port = port;

        this.authenticationOptions = new AuthenticationOptions();
        this.impersonationOptions = new ImpersonationOptions();

        this.proxyOptions = new ProxyOptions();
    }

    //Properties
    private String server = null;

    public String server() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    private int port = 0;

    public int port() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    private int htmlViewerWidth = 1024;

    //The width of the virtual HTML browser window, in pixels
    public int htmlViewerWidth() {
        return htmlViewerWidth;
    }

    public void setHtmlViewerWidth(int htmlViewerWidth) {
        this.htmlViewerWidth = htmlViewerWidth;
    }

    private int htmlViewerHeight = 0;

    //The height of the virtual HTML browser window, in pixels. The default value is 0
    public int htmlViewerHeight() {
        return htmlViewerHeight;
    }

    public void setHtmlViewerHeight(int htmlViewerHeight) {
        this.htmlViewerHeight = htmlViewerHeight;
    }

    private boolean clipHtmlView = false;

    //Whether the HTML content is clipped to the HTML viewer size. The default value is false
    public boolean clipHtmlView() {
        return clipHtmlView;
    }

    public void setClipHtmlView(boolean clipHtmlView) {
        this.clipHtmlView = clipHtmlView;
    }

    private String licenseKey = null;

    public String licenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    private String servicePassword = null;

    public String servicePassword() {
        return servicePassword;
    }

    public void setServicePassword(String servicePassword) {
        this.servicePassword = servicePassword;
    }

    private boolean javaScriptEnabled = true;

    //Can set this parameter to false to disable the JavaScript execution on the HTML page
    public boolean javaScriptEnabled() {
        return javaScriptEnabled;
    }

    public void setJavaScriptEnabled(boolean javaScriptEnabled) {
        this.javaScriptEnabled = javaScriptEnabled;
    }

    private boolean enable3DTransformations = false;

    //Set this parameter to true if you want to enable hardware acceleration for 3D transformations. The default value is false
    public boolean enable3DTransformations() {
        return enable3DTransformations;
    }

    public void setEnable3DTransformations(boolean enable3DTransformations) {
        this.enable3DTransformations = enable3DTransformations;
    }

    private boolean enableWebGL = false;

    //Set this parameter to true if you want to enable WebGL. The default value is false
    public boolean enableWebGL() {
        return enableWebGL;
    }

    public void setEnableWebGL(boolean enableWebGL) {
        this.enableWebGL = enableWebGL;
    }

    private boolean enableAccelerated2DCanvas = false;

    //Set this parameter to true if you want to enable the accelerated 2D canvas for HTML5 canvas elements. The default value is false
    public boolean enableAccelerated2DCanvas() {
        return enableAccelerated2DCanvas;
    }

    public void setEnableAccelerated2DCanvas(boolean enableAccelerated2DCanvas) {
        this.enableAccelerated2DCanvas = enableAccelerated2DCanvas;
    }

    private boolean enablePersistentStorage = false;

    //Set this parameter to true if you want to save persistent cookies and data during conversion. The default value is false
    public boolean enablePersistentStorage() {
        return enablePersistentStorage;
    }

    public void setEnablePersistentStorage(boolean enablePersistentStorage) {
        this.enablePersistentStorage = enablePersistentStorage;
    }

    private AuthenticationOptions authenticationOptions;

    //The HTTP authentication options for HTTP requests made by the converter
    public AuthenticationOptions authenticationOptions() {
        return authenticationOptions;
    }

    private ImpersonationOptions impersonationOptions;

    //The impersonation options for HTTP requests made by the converter
    public ImpersonationOptions impersonationOptions() {
        return impersonationOptions;
    }

    private boolean tiledImageEnabled = true;

    //Default value is true. Set it to false to disable automatic splitting of image into tiles before transferring them from converter remote service to the client
    public boolean tiledImageEnabled() {
        return tiledImageEnabled;
    }

    public void setTiledImageEnabled(boolean tiledImageEnabled) {
        this.tiledImageEnabled = tiledImageEnabled;
    }

    private String defaultHtmlEncoding = "";

    //The default encoding of the HTML pages. The default value is an empty string
    public String defaultHtmlEncoding() {
        return defaultHtmlEncoding;
    }

    public void setDefaultHtmlEncoding(String defaultHtmlEncoding) {
        this.defaultHtmlEncoding = defaultHtmlEncoding;
    }

    private ProxyOptions proxyOptions;

    //The proxy options for HTTP requests made by the converter
    public ProxyOptions proxyOptions() {
        return proxyOptions;
    }

    private boolean transparentBackground = false;

    //Gets or sets a value indicating whether the output image background is left transparent. The default value is false
    public boolean transparentBackground() {
        return transparentBackground;
    }

    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    private NameValuePairsCollection httpPostFields = new NameValuePairsCollection();

    //The collection of HTTP POST fields to be submitted to the converted URL by the converter
    public NameValuePairsCollection httpPostFields() {
        return httpPostFields;
    }

    private String mediaType = null;

    //The media type for HTML conversion, such as "print" or "screen". The default value is null
    public String mediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    private boolean svgFontsEnabled = true;

    //Enable or disable the support for downloading the external SVG fonts. The support for external SVG fonts is enabled by default
    public boolean svgFontsEnabled() {
        return svgFontsEnabled;
    }

    public void setSvgFontsEnabled(boolean svgFontsEnabled) {
        this.svgFontsEnabled = svgFontsEnabled;
    }

    private boolean webFontsEnabled = true;

    //Enable or disable the support for downloading the external Web (WOFF) fonts. The support for external web fonts is enabled by default
    public boolean webFontsEnabled() {
        return webFontsEnabled;
    }

    public void setWebFontsEnabled(boolean webFontsEnabled) {
        this.webFontsEnabled = webFontsEnabled;
    }

    private boolean extensionsEnabled = false;

    //Enable or disable the support for extensions like plug-in content. The support for extensions is disabled by default
    public boolean extensionsEnabled() {
        return extensionsEnabled;
    }

    public void setExtensionsEnabled(boolean extensionsEnabled) {
        this.extensionsEnabled = extensionsEnabled;
    }

    private boolean downloadAllResources = false;

    //If true the converter downloads all resources from the page. The default value of this parameter is false
    public boolean downloadAllResources() {
        return downloadAllResources;
    }

    public void setDownloadAllResources(boolean downloadAllResources) {
        this.downloadAllResources = downloadAllResources;
    }

    private boolean prerenderEnabled = true;

    //Enable or disable prerendering. The default value for this parameter is true
    public boolean prerenderEnabled() {
        return prerenderEnabled;
    }

    public void setPrerenderEnabled(boolean prerenderEnabled) {
        this.prerenderEnabled = prerenderEnabled;
    }

    private boolean interruptSlowJavaScript = false;

    //Gets or sets a value indicating whether slow running JavaScript is interrupted. The default value is false
    public boolean interruptSlowJavaScript() {
        return interruptSlowJavaScript;
    }

    public void setInterruptSlowJavaScript(boolean interruptSlowJavaScript) {
        this.interruptSlowJavaScript = interruptSlowJavaScript;
    }

    private String renderedHtmlElementSelector = null;

    //The selector of the HTML element to be rendered
    public String renderedHtmlElementSelector() {
        return renderedHtmlElementSelector;
    }

    public void setRenderedHtmlElementSelector(String renderedHtmlElementSelector) {
        this.renderedHtmlElementSelector = renderedHtmlElementSelector;
    }

    private int maxHtmlViewerHeight = 0;

    //Gets the max height of the virtual HTML browser window, in pixels
    public int maxHtmlViewerHeight() {
        return maxHtmlViewerHeight;
    }

    public void setMaxHtmlViewerHeight(int maxHtmlViewerHeight) {
        this.maxHtmlViewerHeight = maxHtmlViewerHeight;
    }

    private int minHtmlViewerHeight = 0;

    //Gets the min height of the virtual HTML browser window, in pixels
    public int minHtmlViewerHeight() {
        return minHtmlViewerHeight;
    }

    public void setMinHtmlViewerHeight(int minHtmlViewerHeight) {
        this.minHtmlViewerHeight = minHtmlViewerHeight;
    }

    private int initialHtmlViewerHeight = 0;

    //Gets the initial height of the virtual HTML browser window, in pixels
    public int initialHtmlViewerHeight() {
        return initialHtmlViewerHeight;
    }

    public void setInitialHtmlViewerHeight(int initialHtmlViewerHeight) {
        this.initialHtmlViewerHeight = initialHtmlViewerHeight;
    }

    private int imagePartSize = 32000;

    //The maximum size of an image part that the HTML to Image service will pass back to the client
    public int imagePartSize() {
        return imagePartSize;
    }

    public void setImagePartSize(int imagePartSize) {
        this.imagePartSize = imagePartSize;
    }

    private TriggeringMode triggeringMode = TriggeringMode.ConversionDelay;

    //Specifies if the conversion process should be started automatically, the conversion is started after a preset delay or an inline JavaScript code is executed to trigger the conversion. The default option is ConversionDelay with a 2 seconds delay
    public TriggeringMode triggeringMode() {
        return triggeringMode;
    }

    public void setTriggeringMode(TriggeringMode triggeringMode) {
        this.triggeringMode = triggeringMode;
    }

    private int conversionDelay = 2;

    //The number of seconds to delay the conversion of a web page since the web page has loaded
    public int conversionDelay() {
        return conversionDelay;
    }

    public void setConversionDelay(int conversionDelay) {
        this.conversionDelay = conversionDelay;

        setTriggeringMode(this.conversionDelay > 0 ? TriggeringMode.ConversionDelay : TriggeringMode.Auto);
    }

    private int manualTriggeringConversionDelay = 2;

    //The number of seconds to wait for the JavaScript conversion trigger
    public int manualTriggeringConversionDelay() {
        return manualTriggeringConversionDelay;
    }

    public void setManualTriggeringConversionDelay(int manualTriggeringConversionDelay) {
        this.manualTriggeringConversionDelay = manualTriggeringConversionDelay;
    }

    private int navigationTimeout = 60;

    //The number of seconds to wait for the page to load before the conversion is aborted
    public int navigationTimeout() {
        return navigationTimeout;
    }

    public void setNavigationTimeout(int navigationTimeout) {
        this.navigationTimeout = navigationTimeout;
    }

    private NameValuePairsCollection httpRequestHeaders = new NameValuePairsCollection();

    //The collection of HTTP headers to be submitted with the HTTP requests to the converted URL by the converter
    public NameValuePairsCollection httpRequestHeaders() {
        return httpRequestHeaders;
    }

    private boolean persistentHttpRequestHeaders = true;

    //If true the converter keeps the same HTTP headers for all the HTTP requests. The default value of this parameter is true
    public boolean persistentHttpRequestHeaders() {
        return persistentHttpRequestHeaders;
    }

    public void setPersistentHttpRequestHeaders(boolean persistentHttpRequestHeaders) {
        this.persistentHttpRequestHeaders = persistentHttpRequestHeaders;
    }

    private NameValuePairsCollection httpRequestCookies = new NameValuePairsCollection();

    //The collection of HTTP cookies to be submitted with the HTTP requests to the converted URL by the HTML to Image converter
    public NameValuePairsCollection httpRequestCookies() {
        return httpRequestCookies;
    }

    private static String defaultServer;
    private static int defaultPort;
    private static final String[] errorMessages;

    //Decodes a string constant by XOR-ing each character with a cycling key
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 37;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        String[] table = new String[2];
        table[0] = decode("");
        table[1] = decode("");
        errorMessages = table;

        defaultServer = decode("");

        defaultPort = 40001;
    }

    //Converts an URL to an image and returns an image byte array
    //<param name="url"> The URL of the web page to convert</param>
    //<param name="imageType"> The type of image to generate</param>
    //<returns>A byte array that contains an image generated from the provided URL</returns>
    public byte[] convertUrl(String url, ImageType imageType)
            throws Exception {
        ConversionJob job = new ConversionJob(this);
        job.setUrlConversion(true);
        job.setUrl(url);
        job.setSingleImage(true);
        job.setImageType(imageType);

        job.convert();

        return job.imageParts()[0];
    }

    //Converts an HTML string to an image and returns an image byte array
    //<param name="html">The HTML document string to convert</param>
    //<param name="baseUrl">The base URL to be used for resolving relative resources URLs or null if no base url is available</param>
    //<param name="imageType"> The type of image to generate</param>
    //<returns>A byte array that contains an image generated from the provided HTML string</returns>
    public byte[] convertHtml(String html, String baseUrl, ImageType imageType)
            throws Exception {
        ConversionJob job = new ConversionJob(this);
        job.setUrlConversion(false);
        job.setHtml(html);
        job.setBaseUrl(baseUrl);
        job.setSingleImage(true);
        job.setImageType(imageType);

        job.convert();

        return job.imageParts()[0];
    }

    //Converts an URL to an image and saves the image to a file
    //<param name="url"> The URL of the web page to convert</param>
    //<param name="imageType"> The type of image to generate</param>
    //<param name="outFile"> The path to the file that receives the result image</param>
    public void convertUrlToFile(String url, ImageType imageType, String outFile)
            throws Exception {
        byte[] buffer = null;

        try {
            buffer = convertUrl(url, imageType);
        } catch (Exception ex) {
            throw new Exception(String.format(errorMessages[1], ex.getMessage()));
        }

        FileUtil.writeFile(buffer, outFile);
    }

    //Converts an HTML string to an image and saves the image to a file
    //<param name="html">The HTML document string to convert</param>
    //<param name="baseUrl">The base URL to be used for resolving relative resources URLs or null if no base url is available</param>
    //<param name="imageType"> The type of image to generate</param>
    //<param name="outFile"> The path to the file that receives the result image</param>
    public void convertHtmlToFile(String html, String baseUrl, ImageType imageType, String outFile)
            throws Exception {
        byte[] buffer = null;

        try {
            buffer = convertHtml(html, baseUrl, imageType);
        } catch (Exception ex) {
            throw new Exception(String.format(errorMessages[0], ex.getMessage()));
        }

        FileUtil.writeFile(buffer, outFile);
    }

    //Converts an URL to a multi-part image and returns the image parts as an array of byte arrays
    //<param name="url"> The URL of the web page to convert</param>
    //<param name="imageType"> The type of image parts to generate</param>
    //<returns>An array of byte arrays representing the image parts generated from the provided URL</returns>
    public byte[][] convertUrlToImageTiles(String url, ImageType imageType)
            throws Exception {
        ConversionJob job = new ConversionJob(this);
        job.setUrlConversion(true);
        job.setUrl(url);
        job.setSingleImage(false);
        job.setImageType(imageType);

        job.convert();

        return job.imageParts();
    }

    //Converts an HTML string to a multi-part image and returns the image parts as an array of byte arrays
    //<param name="html">The html string to convert</param>
    //<param name="baseUrl">The base URL to be used for resolving relative resources URLs or null if no base url is available</param>
    //<param name="imageType"> The type of image to generate</param>
    //<returns>An array of byte arrays representing the image parts generated from the provided HTML string</returns>
    public byte[][] convertHtmlToImageTiles(String html, String baseUrl, ImageType imageType)
            throws Exception {
        ConversionJob job = new ConversionJob(this);
        job.setUrlConversion(false);
        job.setHtml(html);
        job.setBaseUrl(baseUrl);
        job.setSingleImage(false);
        job.setImageType(imageType);

        job.convert();

        return job.imageParts();
    }
}
