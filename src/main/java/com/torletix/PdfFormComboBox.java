package com.torletix;

/**
 * A combo box form field
 */
public class PdfFormComboBox extends PdfFormField {
	private String[] items;
	/**
	 * -1 means no selection. Neither the constructor nor the setter checks the index against
	 * items.length.
	 */
	private int selectedIndex = -1;

	/**
	 * Creates a combo box
	 * @param bounds The initial bounding rectangle of the field
	 * @param items The items of the combo box
	 */
	public PdfFormComboBox(RectangleFloat bounds, String[] items) {
		fieldType = FormFieldType.ComboBox;
		boundingRect = bounds;
		// The array is stored by reference, so later changes made by the caller show through
		// items().
		this.items = items;
	}

	/**
	 * Gets the items of the combo box
	 * @return
	 */
	public String[] items() {
		return items;
	}

	/**
	 * Gets the index of the selected item, -1 for none
	 * @return
	 */
	public int selectedIndex() {
		return selectedIndex;
	}

	/**
	 * Sets the index of the selected item, -1 for none
	 * @param selectedIndex The value to set
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
