package com.torletix;

/**
 * The color profile of a PDF document
 */
public enum ColorProfile {
	/**
	 * Sent by constant name, so renaming Custom changes what the server receives.
	 */
	Custom
}
