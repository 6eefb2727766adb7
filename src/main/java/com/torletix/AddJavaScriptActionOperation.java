/*
 * Records a JavaScript action, either as the document's open action or on the form field at
 * `fieldIndex`. Sent as the flag, the index and the code.
 */
package com.torletix;

//operations done on document
class AddJavaScriptActionOperation extends DocumentOperation
{
	boolean isOpenAction = false;
	String javaScriptCode = null;
	int fieldIndex = 0;

	public AddJavaScriptActionOperation(boolean isOpenAction, String javaScriptCode, int fieldIndex)
	{
		super();
		opType = DocumentOpType.AddJavaScriptAction;
		this.isOpenAction = isOpenAction;
		this.javaScriptCode = javaScriptCode;
		this.fieldIndex = fieldIndex;
	}
}
