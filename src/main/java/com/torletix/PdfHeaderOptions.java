package com.torletix;

import java.util.ArrayList;

public class PdfHeaderOptions
{
	RgbColor backColor = RgbColor.EMPTY;
	float height = 40f;
	ArrayList<PageElement> elements = new ArrayList<PageElement>();

	int pageNumberingStartIndex = 0;
	int pageNumberingPageCountIncrement = 0;
	
	private boolean showFirstPageFlag = true;
	private boolean showOddPagesFlag = true;
	private boolean showEvenPagesFlag = true;
	
	private HtmlToPdfConverter converter = null;
	
	ArrayList<PageElement> htmlToPdfElements = new ArrayList<PageElement>();
	ArrayList<PageElement> htmlToImageElements = new ArrayList<PageElement>();
	
	PdfHeaderOptions(HtmlToPdfConverter converter)
	{
		this.converter = converter;
	}
	
	/**
	 * Gets the header background color
	 * @return
	 */
	public RgbColor headerBackColor()
	{
		return backColor;
	}

	/**
	 * Sets the header background color
	 * @param headerBackColor
	 */
	public void setHeaderBackColor(RgbColor headerBackColor)
	{
		this.backColor = headerBackColor;
	}
	
	/**
	 * Gets the height used by the header
	 * @return
	 */
	public float headerHeight()
	{
		return height;
	}

	/**
	 * Sets the height used by the header
	 * @param height
	 */
	public void setHeaderHeight(float height)
	{
		this.height = height;
	}

	/**
	 * Gets a flag that specifies if the header is visible in the first page
	 * @return
	 */
	public boolean showInFirstPage()
	{
		return showFirstPageFlag;
	}
	
	/**
	 * Sets a flag that specifies if the header is visible in the first page
	 * @param showFirstPageFlag
	 */
	public void setShowInFirstPage(boolean showFirstPageFlag)
	{
		this.showFirstPageFlag = showFirstPageFlag;
	}

	/**
	 * Gets a flag that specifies if the header is visible in the odd numbered pages
	 * @return
	 */
	public boolean showInOddPages()
	{
		return showOddPagesFlag;
	}
	
	/**
	 * Sets a flag that specifies if the header is visible in the odd numbered pages
	 * @param showOddPagesFlag Flag that specifies if the header is visible in the odd numbered pages
	 */
	public void setShowInOddPages(boolean showOddPagesFlag)
	{
		this.showOddPagesFlag = showOddPagesFlag;
	}
	
	/**
	 * Gets a flag that specifies if the header is visible in the even numbered pages
	 * @return
	 */
	public boolean showInEvenPages()
	{
		return showEvenPagesFlag;
	}
	
	/**
	 * Sets a flag that specifies if the header is visible in the even numbered pages
	 * @param showEvenPagesFlag
	 */
	public void setShowInEvenPages(boolean showEvenPagesFlag)
	{
		this.showEvenPagesFlag = showEvenPagesFlag;
	}
	
	/**
	 * Gets an optional page numbering start index
	 * @return
	 */
	public int pageNumberingStartIndex()
	{
		return pageNumberingStartIndex;
	}
	
	/**
	 * Sets an optional page numbering start index
	 * @param pageNumberingStartIndex
	 */
	public void setPageNumberingStartIndex(int pageNumberingStartIndex)
	{
		this.pageNumberingStartIndex = pageNumberingStartIndex;
	}
	
	/**
	 * Gets an optional page numbering page count increment
	 * @return
	 */
	public int pageNumberingPageCountIncrement()
	{
		return pageNumberingPageCountIncrement;
	}
	
	/**
	 * Sets an optional page numbering page count increment
	 * @param pageNumberingPageCountIncrement
	 */
	public void setPageNumberingPageCountIncrement(int pageNumberingPageCountIncrement)
	{
		this.pageNumberingPageCountIncrement = pageNumberingPageCountIncrement;
	}
	
	/**
	 * Adds an element to the header
	 * @param element
	 */
	public void addElement(PageElement element)
	{
		elements.add(element);
		if (element.kind == ElementType.HtmlToPdfElement || element.kind == ElementType.HtmlToPdfVariableElement)
			htmlToPdfElements.add(element);
		if (element.kind == ElementType.HtmlToImageElement)
			htmlToImageElements.add(element);
	}
}
