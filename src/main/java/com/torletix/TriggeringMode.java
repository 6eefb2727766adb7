package com.torletix;

/**
 * The moment when the conversion is triggered
 */
public enum TriggeringMode {
	/**
	 * Three modes, with Auto first and at ordinal zero.
	 */
	Auto,
	Manual,
	ConversionDelay
}
