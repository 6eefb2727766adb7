package com.torletix;

/**
 * The kind of a form field
 */
enum FormFieldType {
	None,
	TextBox,
	CheckBox,
	ComboBox,
	ListBox,
	Button,
	RadioButtonsGroup,
	RadioButton
}
