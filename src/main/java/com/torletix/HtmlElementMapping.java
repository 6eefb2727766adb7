package com.torletix;

/**
 * The mapping of a HTML element to rectangular areas of the PDF pages
 */
public class HtmlElementMapping {
	private String mappingId;
	private String htmlElementId;
	private String htmlElementTagName;
	private PdfRectangle[] pdfRectangles;

	HtmlElementMapping(String mappingId, String htmlElementId, String htmlElementTagName, PdfRectangle[] pdfRectangles) {
		this.mappingId = mappingId;
		this.htmlElementId = htmlElementId;
		this.htmlElementTagName = htmlElementTagName;
		// The array is stored as given, not copied.
		this.pdfRectangles = pdfRectangles;
	}

	/**
	 * Gets the mapping ID
	 * @return
	 */
	public String mappingId() {
		return mappingId;
	}

	/**
	 * Gets the HTML element ID
	 * @return
	 */
	public String htmlElementId() {
		return htmlElementId;
	}

	/**
	 * Gets the HTML element tag name
	 * @return
	 */
	public String htmlElementTagName() {
		return htmlElementTagName;
	}

	/**
	 * Gets the rectangles of the element in the PDF pages
	 * @return
	 */
	public PdfRectangle[] pdfRectangles() {
		// Returns the stored array itself, so changes made by the caller show in this mapping.
		return pdfRectangles;
	}
}
