/*
 * Records whether the footer is shown on one page, keeping that page and the flag.
 */
package com.torletix;

//operations done on document
class SetShowFooterOperation extends DocumentOperation
{
	PdfPage page = null;
	boolean flag = true;

	public SetShowFooterOperation(PdfPage page, boolean flag)
	{
		super();
		opType = DocumentOpType.SetShowFooter;
		this.page = page;
		this.flag = flag;
	}
}
