package com.torletix;

/**
 * The PDF compression level
 */
public enum PdfCompressionLevel {
	/**
	 * Ordered from no compression up to the strongest setting, Best.
	 */
	NoCompression,
	Normal,
	Best
}
