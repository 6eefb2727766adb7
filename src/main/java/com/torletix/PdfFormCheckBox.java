package com.torletix;

/**
 * A check box form field
 */
public class PdfFormCheckBox extends PdfFormField {
	/**
	 * The constructor always overwrites this, so the false default is never seen.
	 */
	private boolean checked = false;

	/**
	 * Creates a check box
	 * @param bounds The initial bounding rectangle of the field
	 * @param checked The initial checked state
	 */
	public PdfFormCheckBox(RectangleFloat bounds, boolean checked) {
		// The kind and bounds go into the inherited fields; the bounds are kept by reference.
		fieldType = FormFieldType.CheckBox;
		boundingRect = bounds;
		this.checked = checked;
	}

	/**
	 * Gets a value indicating if the check box is checked
	 * @return
	 */
	public boolean checked() {
		return checked;
	}

	/**
	 * Sets a value indicating if the check box is checked
	 * @param checked The value to set
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
