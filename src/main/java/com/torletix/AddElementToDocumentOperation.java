/*
 * Records an add-element-to-document operation: the element plus a left and a top value, each
 * paired with flags for adjusting position and size. For internal links it also stores the
 * destination page index on the link.
 */
package com.torletix;

class AddElementToDocumentOperation extends DocumentOperation
{
	PageElement element = null;
	float left = 0;
	boolean adjustLeft = true;
	boolean adjustWidth = true;

	float top = 0;
	boolean adjustTop = true;
	boolean adjustHeight = true;

   
	public AddElementToDocumentOperation(PageElement element, float left, boolean adjustLeft, boolean adjustWidth, float top, boolean adjustTop, boolean adjustHeight)
	{
		super();
		
		opType = DocumentOpType.AddElementToDocument;
		this.element = element;
		this.left = left;
		this.adjustLeft = adjustLeft;
		this.adjustWidth = adjustWidth;
		
		this.top = top;
		this.adjustTop = adjustTop;
		this.adjustHeight = adjustHeight;
		
		if (PageElement.bypass|(element.kind == ElementType.InternalLinkElement))
		{
			// save the link destination as destination index
			InternalLinkElement link = (InternalLinkElement)element;
			// Resolves the link's destination to its page and writes that page's index onto the
			// link, replacing any earlier value.
			link.destPageIndex = link.linkDestination().destPage().index();
		}
	}
}
