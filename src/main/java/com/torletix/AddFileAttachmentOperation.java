/*
 * Records a request to attach a file to the document. `ConversionJob.writeOperation` later sends
 * the file's bytes, name and description in that order.
 */
package com.torletix;

//operations done on document
class AddFileAttachmentOperation extends DocumentOperation
{
	byte[] fileData = null;
	String fileName = null;
	String description = null;

	public AddFileAttachmentOperation(byte[] fileData, String fileName, String description)
	{
		super();
		opType = DocumentOpType.AddFileAttachment;
		this.fileData = fileData;
		this.fileName = fileName;
		this.description = description;
	}
}
