package com.torletix;

//operations done on document
class AddJavaScriptActionOperation extends DocumentOperation
{
	boolean isOpenAction = false;
	String javaScriptCode = null;
	int pageIndex = 0;

	public AddJavaScriptActionOperation(boolean isOpenAction, String javaScriptCode, int pageIndex)
	{
		super();
		opType = DocumentOpType.AddJavaScriptAction;
		this.isOpenAction = isOpenAction;
		this.javaScriptCode = javaScriptCode;
		this.pageIndex = pageIndex;
	}
}
