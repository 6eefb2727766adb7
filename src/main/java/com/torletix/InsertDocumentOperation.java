package com.torletix;

//operations done on document
class InsertDocumentOperation extends DocumentOperation
{
	int index = 0;
	// the page at the index when the document was inserted, null at the end
	PdfPage page = null;
	byte[] pdfData = null;
	String password = null;
	boolean copyBookmarks = false;
	boolean copyForms = true;
	boolean copyAnnotations = true;

	/**
	 * Every field is set here except page, which stays null; index is not checked against the page
	 * count.
	 */
	public InsertDocumentOperation(int index, byte[] pdfData, String password, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations)
	{
		super();
		opType = DocumentOpType.InsertDocument;
		this.index = index;
		this.pdfData = pdfData;
		this.password = password;
		this.copyBookmarks = copyBookmarks;
		this.copyForms = copyForms;
		this.copyAnnotations = copyAnnotations;
	}
}
