/*
 * Records appending another PDF, given as bytes with its password. Three flags choose whether its
 * bookmarks, form fields and annotations are copied. The constructor sets every field, so the
 * field initializers never survive.
 */
package com.torletix;

//operations done on document
class AppendDocumentOperation extends DocumentOperation
{
	byte[] pdfData = null;
	String password = null;
	boolean copyBookmarks = false;
	boolean copyForms = true;
	boolean copyAnnotations = true;

	public AppendDocumentOperation(byte[] pdfData, String password, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations)
	{
		super();
		opType = DocumentOpType.AppendDocument;
		this.pdfData = pdfData;
		this.password = password;
		this.copyBookmarks = copyBookmarks;
		this.copyForms = copyForms;
		this.copyAnnotations = copyAnnotations;
	}
}
