package com.torletix;

/**
 * The color space of a PDF document
 */
public enum ColorSpace {
	/**
	 * Sent by constant name, so renaming a constant changes what the server receives.
	 */
	RGB,
	CMYK,
	Gray
}
