package com.torletix;

/**
 * The margins of a PDF page in points
 */
public class PdfMargins {
	/**
	 * Values are in points. Nothing checks them, so negative or oversized margins are kept as
	 * given.
	 */
	private float left = 0;
	private float right = 0;
	private float top = 0;
	private float bottom = 0;

	/**
	 * Creates margins of zero
	 */
	public PdfMargins() {
	}

	/**
	 * Creates margins
	 * @param left The left margin
	 * @param right The right margin
	 * @param top The top margin
	 * @param bottom The bottom margin
	 */
	public PdfMargins(float left, float right, float top, float bottom) {
		// The parameter order is left, right, top, bottom, not the CSS order of top, right,
		// bottom, left.
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	/**
	 * Gets the left margin
	 * @return
	 */
	public float left() {
		return left;
	}

	/**
	 * Sets the left margin
	 * @param left The value to set
	 */
	public void setLeft(float left) {
		this.left = left;
	}

	/**
	 * Gets the right margin
	 * @return
	 */
	public float right() {
		return right;
	}

	/**
	 * Sets the right margin
	 * @param right The value to set
	 */
	public void setRight(float right) {
		this.right = right;
	}

	/**
	 * Gets the top margin
	 * @return
	 */
	public float top() {
		return top;
	}

	/**
	 * Sets the top margin
	 * @param top The value to set
	 */
	public void setTop(float top) {
		this.top = top;
	}

	/**
	 * Gets the bottom margin
	 * @return
	 */
	public float bottom() {
		return bottom;
	}

	/**
	 * Sets the bottom margin
	 * @param bottom The value to set
	 */
	public void setBottom(float bottom) {
		this.bottom = bottom;
	}
}
