package com.torletix;

/**
 * The style of a form field
 */
public class PdfFormFieldStyle {
	/**
	 * Null means this style picks no font of its own.
	 */
	private PdfFont font = null;
	private RgbColor foreColor = RgbColor.BLACK;
	/**
	 * EMPTY and BLACK both hold 0,0,0, so only the instance separates "no background" from a black
	 * one. Replacing it with BLACK would change that meaning.
	 */
	private RgbColor backColor = RgbColor.EMPTY;
	private RgbColor borderColor = RgbColor.BLACK;
	/**
	 * Defaults to 1. The setter applies no range check, so zero or negative widths are stored as
	 * given.
	 */
	private float borderWidth = 1;

	/**
	 * Creates a default style
	 */
	public PdfFormFieldStyle() {
	}

	/**
	 * Gets the font of the field text
	 * @return
	 */
	public PdfFont font() {
		return font;
	}

	/**
	 * Sets the font of the field text
	 * @param font The value to set
	 */
	public void setFont(PdfFont font) {
		this.font = font;
	}

	/**
	 * Gets the text color
	 * @return
	 */
	public RgbColor foreColor() {
		return foreColor;
	}

	/**
	 * Sets the text color
	 * @param foreColor The value to set
	 */
	public void setForeColor(RgbColor foreColor) {
		this.foreColor = foreColor;
	}

	/**
	 * Gets the background color
	 * @return
	 */
	public RgbColor backColor() {
		return backColor;
	}

	/**
	 * Sets the background color
	 * @param backColor The value to set
	 */
	public void setBackColor(RgbColor backColor) {
		this.backColor = backColor;
	}

	/**
	 * Gets the border color
	 * @return
	 */
	public RgbColor borderColor() {
		return borderColor;
	}

	/**
	 * Sets the border color
	 * @param borderColor The value to set
	 */
	public void setBorderColor(RgbColor borderColor) {
		this.borderColor = borderColor;
	}

	/**
	 * Gets the border width
	 * @return
	 */
	public float borderWidth() {
		return borderWidth;
	}

	/**
	 * Sets the border width
	 * @param borderWidth The value to set
	 */
	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}
}
