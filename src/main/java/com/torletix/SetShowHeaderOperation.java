/*
 * Records whether the header is shown on one page, keeping that page and the flag.
 */
package com.torletix;

//operations done on document
class SetShowHeaderOperation extends DocumentOperation
{
	PdfPage page = null;
	boolean flag = true;

	public SetShowHeaderOperation(PdfPage page, boolean flag)
	{
		super();
		opType = DocumentOpType.SetShowHeader;
		this.page = page;
		this.flag = flag;
	}
}
