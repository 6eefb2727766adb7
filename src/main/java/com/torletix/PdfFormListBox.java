package com.torletix;

/**
 * A list box form field
 */
public class PdfFormListBox extends PdfFormField {
	private String[] items;
	/**
	 * -1 means no selection. Neither the constructor nor the setter checks the index against
	 * items.length.
	 */
	private int selectedIndex = -1;

	/**
	 * Creates a list box
	 * @param bounds The initial bounding rectangle of the field
	 * @param items The items of the list box
	 */
	public PdfFormListBox(RectangleFloat bounds, String[] items) {
		fieldType = FormFieldType.ListBox;
		boundingRect = bounds;
		// The array is stored by reference, so later changes made by the caller show through
		// items().
		this.items = items;
	}

	/**
	 * Gets the items of the list box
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
