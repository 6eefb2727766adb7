/*
 * Records appending a page. The page's size, orientation, margins and rotation are read only when
 * the request is written.
 */
package com.torletix;

//operations done on document
class AddPageOperation extends DocumentOperation
{
	PdfPage page = null;

	public AddPageOperation(PdfPage page)
	{
		super();
		opType = DocumentOpType.AddPage;
		this.page = page;
	}
}
