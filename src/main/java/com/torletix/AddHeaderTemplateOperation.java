/*
 * Records adding a header template of a given height. The header's own content is read from the
 * document when the request is written.
 */
package com.torletix;

//operations done on document
class AddHeaderTemplateOperation extends DocumentOperation
{
	float height = 0;

	public AddHeaderTemplateOperation(float height)
	{
		super();
		opType = DocumentOpType.AddHeaderTemplate;
		this.height = height;
	}
}
