/*
 * Records a go-to action, either as the document's open action or on the form field at
 * `fieldIndex`. Only the action's destination is sent.
 */
package com.torletix;

//operations done on document
class AddGoToActionOperation extends DocumentOperation
{
	boolean isOpenAction = false;
	PdfActionGoTo action = null;
	int fieldIndex = 0;

	public AddGoToActionOperation(boolean isOpenAction, PdfActionGoTo action, int fieldIndex)
	{
		super();
		opType = DocumentOpType.AddGoToAction;
		this.isOpenAction = isOpenAction;
		this.action = action;
		this.fieldIndex = fieldIndex;
	}
}
