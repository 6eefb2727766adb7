package com.torletix;

/**
 * The standard a PDF document complies with
 */
public enum PdfStandardSubset {
	/**
	 * This is the only constant, so Full is the sole standard that can be chosen.
	 */
	Full
}
