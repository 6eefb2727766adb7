package com.torletix;

public class PdfPage extends ElementsRenderer
{
	private boolean loadedPage = false;
	
	private PdfPageSize pageSize = PdfPageSize.A4;
	private PdfPageOrientation orientation = PdfPageOrientation.Portrait;
	
	private PdfMargins margins = new PdfMargins();
	
	private RotationAngle rotationAngle = RotationAngle.Rotate_0;

	private boolean showHeaderFlag = true;
	private boolean showFooterFlag = true;
	
	PdfPage(Document parentDocument, boolean loadedPage, PdfPageSize pageSize, PdfPageOrientation orientation, PdfMargins margins, RotationAngle rotationAngle)
	{
		this.loadedPage = loadedPage;
		this.pageSize = pageSize;
		this.orientation = orientation;
		this.margins = margins;
		this.rotationAngle = rotationAngle;

		setParentDocument(parentDocument);
	}
	
	/**
	 * Gets a boolean value indicating if the page is loaded from an existing PDF document
	 * @return true if this page instance is loaded from an existing PDF document. Else, false.
	 */
	public boolean isLoadedPage()
	{
		return loadedPage;
	}
	
	/**
	 * Gets the index of the page
	 * @return
	 */
	public int index()
	{
		return parentDocument().indexOfPage(this);
	}

	/**
	 * Gets the page size
	 * @return
	 */
	public PdfPageSize pageSize()
	{
		return pageSize;
	}
	
	/**
	 * Gets the page orientation (portrait or landscape) 
	 * @return
	 */
	public PdfPageOrientation orientation()
	{
		return orientation;
	}

	/**
	 * Gets the rotation angle
	 * @return
	 */
	public RotationAngle rotationAngle()
	{
		return rotationAngle;
	}
	
	/**
	 * Gets the page margins
	 * @return
	 */
	public PdfMargins margins()
	{
		return margins;
	}

	/**
	 * Gets a flag that specifies if the parent document header is visible in this page
	 * @return
	 */
	public boolean showHeader()
	{
		return showHeaderFlag;
	}
	
	/**
	 * Sets a flag that specifies if the parent document header is visible in this page
	 * @param flag
	 */
	public void setShowHeader(boolean flag)
	{
		showHeaderFlag = flag;

		parentDocument().operations.add(new SetShowHeaderOperation(this, flag));
	}

	/**
	 * Gets a flag that specifies if the parent document footer is visible in this page
	 * @return
	 */
	public boolean showFooter()
	{
		return showFooterFlag;
	}
	
	/**
	 * Sets a flag that specifies if the parent document footer is visible in this page
	 * @param flag
	 */
	public void setShowFooter(boolean flag)
	{
		showFooterFlag = flag;
		
		parentDocument().operations.add(new SetShowFooterOperation(this, flag));
	}
	
	@Override
    public void addElement(PageElement element)
    {
		parentDocument().operations.add(new AddElementToPageOperation(this, element));
		if (element.kind == ElementType.HtmlToPdfElement)
			parentDocument().htmlToPdfElements.add(element);
		if (element.kind == ElementType.HtmlToImageElement)
			parentDocument().htmlToImageElements.add(element);
    }
}
