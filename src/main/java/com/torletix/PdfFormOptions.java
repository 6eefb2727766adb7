package com.torletix;

/**
 * The options for converting HTML forms to PDF forms
 */
public class PdfFormOptions {
	/**
	 * Off by default, so HTML forms are left unconverted until this is set.
	 */
	private boolean enabled = false;

	/**
	 * Gets a value indicating if HTML forms are converted to PDF forms
	 * @return
	 */
	public boolean enabled() {
		return enabled;
	}

	/**
	 * Sets a value indicating if HTML forms are converted to PDF forms
	 * @param enabled The value to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
