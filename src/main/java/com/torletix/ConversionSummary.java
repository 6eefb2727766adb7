package com.torletix;

/**
 * The summary of a HTML to PDF conversion
 */
public class ConversionSummary {
	private int pageCount;
	private PdfRectangle[] renderedPagesRectangles;

	ConversionSummary(int pageCount, PdfRectangle[] renderedPagesRectangles) {
		this.pageCount = pageCount;
		this.renderedPagesRectangles = renderedPagesRectangles;
	}

	/**
	 * Gets the number of pages of the PDF document
	 * @return
	 */
	public int pageCount() {
		return pageCount;
	}

	/**
	 * Gets the rectangles where the HTML was rendered in each page
	 * @return
	 */
	public PdfRectangle[] renderedPagesRectangles() {
		// Returns the stored array itself, not a copy, so changes made by the caller show in this
		// summary.
		return renderedPagesRectangles;
	}
}
