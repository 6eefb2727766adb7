package com.torletix;

class AddElementToDocumentOperation extends DocumentOperation
{
	PageElement element = null;
	float left = 0;
	boolean autoWidth = true;
	boolean autoHeight = true;

	float top = 0;
	boolean fitWidth = true;
	boolean fitHeight = true;

   
	public AddElementToDocumentOperation(PageElement element, float left, boolean autoWidth, boolean autoHeight, float top, boolean fitWidth, boolean fitHeight)
	{
		super();
		
		opType = DocumentOpType.AddElementToDocument;
		this.element = element;
		this.left = left;
		this.autoWidth = autoWidth;
		this.autoHeight = autoHeight;
		
		this.top = top;
		this.fitWidth = fitWidth;
		this.fitHeight = fitHeight;
		
		if (PageElement.bypass|(element.kind == ElementType.InternalLinkElement))
		{
			// save the link destination as destination index
			InternalLinkElement link = (InternalLinkElement)element;
			link.destPageIndex = link.linkDestination().destPage().index();
		}

		return;
	}
}
