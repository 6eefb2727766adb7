package com.torletix;

// operations done on document
class AddElementToPageOperation extends DocumentOperation
{
	int pageIndex = 0;
	PageElement element = null;
	PdfPage page = null;

	public AddElementToPageOperation(PdfPage page, PageElement element)
	{
		super();

		opType = DocumentOpType.AddElementToPage;
		pageIndex = page.index();
		this.page = page;
		this.element = element;

		if (PageElement.bypass|(element.kind == ElementType.InternalLinkElement))
		{
			// save the link destination as destination page index
			InternalLinkElement link = (InternalLinkElement)element;
			link.destPageIndex = link.linkDestination().destPage().index();
		}
	}
}
