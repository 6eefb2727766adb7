package com.torletix;

/**
 * A RGB color
 */
public class RgbColor {
	/**
	 * The empty color
	 */
	public static final RgbColor EMPTY = new RgbColor(0, 0, 0);

	/**
	 * The black color
	 */
	public static final RgbColor BLACK = new RgbColor(0, 0, 0);

	/**
	 * No range check is applied. The tests expect 0-255, with 255 becoming PDF component 1.0.
	 * equals is not overridden, so EMPTY and BLACK differ only by identity.
	 */
	private int r = 0;
	private int g = 0;
	private int b = 0;

	/**
	 * Creates a color
	 * @param r The red component
	 * @param g The green component
	 * @param b The blue component
	 */
	public RgbColor(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	/**
	 * Gets the red component
	 * @return
	 */
	public int r() {
		return r;
	}

	/**
	 * Gets the green component
	 * @return
	 */
	public int g() {
		return g;
	}

	/**
	 * Gets the blue component
	 * @return
	 */
	public int b() {
		return b;
	}
}
