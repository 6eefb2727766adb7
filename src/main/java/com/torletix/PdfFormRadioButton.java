package com.torletix;

/**
 * A radio button of a radio buttons group
 */
public class PdfFormRadioButton extends PdfFormField {
	private String value;

	// the group the radio button is added to
	PdfFormRadioButtonsGroup group = null;

	/**
	 * Creates a radio button
	 * @param bounds The initial bounding rectangle of the field
	 * @param value The value of the radio button
	 */
	public PdfFormRadioButton(RectangleFloat bounds, String value) {
		// The constructor leaves group null, so a new button belongs to no group. Its value, not
		// its name, is what the group reports when it is checked.
		fieldType = FormFieldType.RadioButton;
		boundingRect = bounds;
		this.value = value;
	}

	/**
	 * Gets the value of the radio button
	 * @return
	 */
	public String value() {
		return value;
	}
}
