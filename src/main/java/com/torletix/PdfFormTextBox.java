package com.torletix;

/**
 * A text box form field
 */
public class PdfFormTextBox extends PdfFormField {
	/**
	 * Creates a text box
	 * @param bounds The initial bounding rectangle of the field
	 * @param defaultText The default text
	 */
	public PdfFormTextBox(RectangleFloat bounds, String defaultText) {
		fieldType = FormFieldType.TextBox;
		boundingRect = bounds;
		// The default text goes through the inherited setter; this class has no field of its own.
		setDefaultValue(defaultText);
	}
}
