package com.torletix;

/**
 * A push button form field
 */
public class PdfFormButton extends PdfFormField {
	private String text;

	/**
	 * Creates a button
	 * @param bounds The initial bounding rectangle of the field
	 * @param text The button text
	 */
	public PdfFormButton(RectangleFloat bounds, String text) {
		// The kind and bounds go into the inherited fields. The bounds object is stored by
		// reference.
		fieldType = FormFieldType.Button;
		boundingRect = bounds;
		this.text = text;
	}

	/**
	 * Gets the button text
	 * @return
	 */
	public String text() {
		return text;
	}
}
