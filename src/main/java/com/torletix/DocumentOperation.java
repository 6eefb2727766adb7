/*
 * Base for document operations, tagged with a DocumentOpType, None by default.
 */
package com.torletix;

public class DocumentOperation
{
	protected DocumentOpType opType = DocumentOpType.None;

	public DocumentOpType type()
	{
		return this.opType;
	}
	public static int operationCount = 0;
}
