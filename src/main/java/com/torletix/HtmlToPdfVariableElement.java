package com.torletix;

/** 
 Represents a converter from an Html string to PDF for {@link Document Document} class.
*/
public class HtmlToPdfVariableElement extends HtmlToPdfElement {

	/**
	 * A separate copy of the HTML that this subclass's getter returns instead of the base field.
	 */
	private String variableHtmlContent = null;
		
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	*/
	public HtmlToPdfVariableElement(String html, String baseUrl) {

		// Like the base class, each overload forwards to the eight-argument constructor, so the
		// variable setup happens in one place.
		this(0f, 0f, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
    		
	
	/**
	  Create a HTML to PDF converter from HTML string to be added to a PDF page.
	  
	  @param x The x coordinate of HTML content on the PDF page
	  @param y The y coordinate of HTML content on the PDF page
	  @param html HTML string to be converted to PDF
	  @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
	*/
	public HtmlToPdfVariableElement(float x, float y, String html, String baseUrl) {

		this(x, y, AVAILABLE_PDF_WIDTH_POINTS, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
		}
		
    /**
      Create a HTML to PDF converter from HTML string to be added to a PDF page.
      
      @param x The x coordinate of HTML content on the PDF page
      @param y The y coordinate of HTML content on the PDF page
      @param width The fit width of HTML content on PDF page
      @param html HTML string to be converted to PDF
      @param baseUrl Base URL used to resolve the relative URLs of CSS, Images, etc.
    */
	public HtmlToPdfVariableElement(float x, float y, float width, String html, String baseUrl) {

		this(x, y, width, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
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
	public HtmlToPdfVariableElement(float x, float y, float width, float height, String html, String baseUrl) {

		this(x, y, width, height, html, baseUrl, DEFAULT_HTML_VIEWER_WIDTH_PX, AUTO_HTML_VIEWER_HEIGHT_PX);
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
	public HtmlToPdfVariableElement(
		float x, float y, float width, 
		String html, String baseUrl, int htmlViewerWidth) {

		this(x, y, width, AUTO_PDF_HEIGHT_POINTS, html, baseUrl, htmlViewerWidth, AUTO_HTML_VIEWER_HEIGHT_PX);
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
	
	public HtmlToPdfVariableElement(float x, float y, float width, float height, String html, String baseUrl, int htmlViewerWidth, int htmlViewerHeight) {
		// The base constructor sets HTML mode, then kind is overwritten with the variable element
		// type.
		super(x, y, width, height, html, baseUrl, htmlViewerWidth, htmlViewerHeight);
		this.kind = ElementType.HtmlToPdfVariableElement;
		
		// Marks this element as variable for package code that reads the flag.
		this.variableElement = true;
		// Seeds the local copy so html() returns the constructor argument.
		this.variableHtmlContent = html;
		}
		
	/**
	  Get the HTML contents to be converted.
	  
	  @return HTML contents to be converted.
	*/
	@Override
	public String html() {
		
		// Returns the local copy, or null in URL mode as the base class does.
		return this.urlMode ? null : this.variableHtmlContent;
		}

	/**
	  Set the HTML contents to be converted.
	  
	  @param value HTML contents to be converted.
	*/
	@Override
	public void setHtml(String value) {
		
		// Updates the local copy first, then the base field and mode, so html() and the base state
		// agree.
		this.variableHtmlContent = value;
		super.setHtml(value);
		}		
}
