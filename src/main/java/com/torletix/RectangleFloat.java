package com.torletix;

/**
 * A rectangle with float coordinates
 */
public class RectangleFloat {
	/**
	 * The empty rectangle
	 */
	public static final RectangleFloat EMPTY = new RectangleFloat(0, 0, 0, 0);

	/**
	 * Measured from the top of the page. With y 50 and height 20 on an 842-point page, the PDF
	 * lower edge is 842 - 70 = 772. There are no setters.
	 */
	private float x = 0;
	private float y = 0;
	private float width = 0;
	private float height = 0;

	/**
	 * Creates a rectangle
	 * @param x The X coordinate
	 * @param y The Y coordinate
	 * @param width The width
	 * @param height The height
	 */
	public RectangleFloat(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Gets the X coordinate
	 * @return
	 */
	public float x() {
		return x;
	}

	/**
	 * Gets the Y coordinate
	 * @return
	 */
	public float y() {
		return y;
	}

	/**
	 * Gets the width
	 * @return
	 */
	public float width() {
		return width;
	}

	/**
	 * Gets the height
	 * @return
	 */
	public float height() {
		return height;
	}
}
