package com.torletix;

//operations done on document
class FlattenFormFieldsOperation extends DocumentOperation
{
	public FlattenFormFieldsOperation()
	{
		super();
		// Carries no data; the operation kind alone tells what to do.
		opType = DocumentOpType.FlattenFormFields;
	}
}
