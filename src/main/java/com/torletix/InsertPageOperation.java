/*
 * Records a queued operation that inserts the given page at the given index.
 */
package com.torletix;

//operations done on document
class InsertPageOperation extends DocumentOperation
{
	int index = 0;
	PdfPage page = null;

	public InsertPageOperation(int index, PdfPage page)
	{
		super();
		opType = DocumentOpType.InsertPage;
		this.index = index;
		this.page = page;
	}
}
