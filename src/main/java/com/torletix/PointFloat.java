package com.torletix;

/**
 * A point with float coordinates
 */
public class PointFloat {
	/**
	 * The empty point
	 */
	public static final PointFloat EMPTY = new PointFloat(0, 0);

	/**
	 * There are no setters, so the shared EMPTY point always stays at 0,0.
	 */
	private float x = 0;
	private float y = 0;

	/**
	 * Creates a point
	 * @param x The X coordinate
	 * @param y The Y coordinate
	 */
	public PointFloat(float x, float y) {
		this.x = x;
		this.y = y;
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
}
