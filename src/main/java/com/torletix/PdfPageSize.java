package com.torletix;

/**
 * The size of a PDF page in points
 */
public class PdfPageSize {
	/**
	 * The A4 page size
	 */
	public static final PdfPageSize A4 = new PdfPageSize(595, 842);

	/**
	 * There are no setters, so a size is fixed once built. That keeps the shared A4 constant (595
	 * x 842) unchanged.
	 */
	private float width = 0;
	private float height = 0;

	/**
	 * Creates a page size
	 * @param width The width in points
	 * @param height The height in points
	 */
	public PdfPageSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Gets the width in points
	 * @return
	 */
	public float width() {
		return width;
	}

	/**
	 * Gets the height in points
	 * @return
	 */
	public float height() {
		return height;
	}
}
