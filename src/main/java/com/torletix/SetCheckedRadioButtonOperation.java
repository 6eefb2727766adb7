/*
 * Records a request to check one radio button of a group, keeping both objects and their
 * positions: the group's index among its form's fields and the button's index in the group.
 */
package com.torletix;

//operations done on document
class SetCheckedRadioButtonOperation extends DocumentOperation
{
	int groupIndex = 0;
	int radioButtonIndex = 0;
	PdfFormRadioButtonsGroup group = null;
	PdfFormRadioButton radioButton = null;

	public SetCheckedRadioButtonOperation(PdfFormRadioButtonsGroup group, PdfFormRadioButton radioButton)
	{
		super();
		opType = DocumentOpType.SetCheckedRadioButton;
		groupIndex = group.parentForm().formFields.indexOf(group);
		radioButtonIndex = group.radioButtons.indexOf(radioButton);
		this.group = group;
		this.radioButton = radioButton;
	}
}
