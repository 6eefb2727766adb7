/*
 * Records adding a footer template of a given height. The footer's own content is read from the
 * document when the request is written.
 */
package com.torletix;

//operations done on document
class AddFooterTemplateOperation extends DocumentOperation
{
	float height = 0;

	public AddFooterTemplateOperation(float height)
	{
		super();
		opType = DocumentOpType.AddFooterTemplate;
		this.height = height;
	}
}
