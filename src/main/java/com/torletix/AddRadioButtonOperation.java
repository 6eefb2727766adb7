/*
 * Records placing a radio button of a group on a page, either flowing or at a left/top position.
 * Four adjust flags go with the position. `ConversionJob.writeOperation` sends the group's index,
 * the page's index and the button's field layout, then these placement values in field order.
 */
package com.torletix;

//operations done on document
class AddRadioButtonOperation extends DocumentOperation
{
	int groupIndex = 0;
	PdfFormRadioButtonsGroup group = null;
	PdfPage page = null;
	PdfFormRadioButton radioButton = null;
	boolean flow = false;
	float left = 0;
	boolean adjustLeft = true;
	boolean adjustWidth = true;
	float top = 0;
	boolean adjustTop = true;
	boolean adjustHeight = true;

	public AddRadioButtonOperation(PdfFormRadioButtonsGroup group, Document document, PdfPage page, PdfFormRadioButton radioButton, boolean flow, float left, boolean adjustLeft, boolean adjustWidth, float top, boolean adjustTop, boolean adjustHeight)
	{
		super();
		opType = DocumentOpType.AddRadioButton;
		// The group is found by its position in the document form's field list when the operation
		// is made. That stored int is what gets sent, so a later change to the field list does not
		// alter it.
		groupIndex = document.form().formFields.indexOf(group);
		this.group = group;
		this.page = page;
		this.radioButton = radioButton;
		this.flow = flow;
		this.left = left;
		this.adjustLeft = adjustLeft;
		this.adjustWidth = adjustWidth;
		this.top = top;
		this.adjustTop = adjustTop;
		this.adjustHeight = adjustHeight;
	}
}
