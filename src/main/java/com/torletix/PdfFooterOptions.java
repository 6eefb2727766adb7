package com.torletix;

import java.util.ArrayList;

public class PdfFooterOptions
{
    // the footer background color
    RgbColor footerBackColorValue;    

    // the footer height
    float footerHeightValue;
    
    // the footer elements
    ArrayList<PageElement> elements;

    // the page numbering start index
    int pageNumberingStartValue;
    
    // the page count increment
    int pageNumberingIncrementValue;

    // the show in first PDF page enabled
    private boolean firstPageVisible;
    
    // the show in odd PDF pages enabled
    private boolean oddPagesVisible;
    
    // the show in even PDF pages enabled
    private boolean evenPagesVisible;
    
    // the parent converter
    private HtmlToPdfConverter htmlConverter;
    
    // the list of PDF elements from the elements list
    ArrayList<PageElement> htmlToPdfElements;
    
    // the list of raster image elements from the elements list
    ArrayList<PageElement> htmlToImageElements;
    
    // Constructor
    PdfFooterOptions(HtmlToPdfConverter parentConverter)
    {
	this.footerBackColorValue = RgbColor.EMPTY;
	this.footerHeightValue = 40;
	this.elements = new ArrayList<PageElement>();
	this.pageNumberingStartValue = 0;
	this.pageNumberingIncrementValue = 0;
	this.firstPageVisible = true;
	this.oddPagesVisible = true;
	this.evenPagesVisible = true;
    	    
	htmlConverter = parentConverter;
    	    
	htmlToPdfElements = new ArrayList<PageElement>();
	htmlToImageElements = new ArrayList<PageElement>();
    }
		
    // Returns the footer background color
    public RgbColor footerBackColor()
    {
	return footerBackColorValue;
    }
		
    // Sets the footer background color
    public void setFooterBackColor(RgbColor value)
    {
	footerBackColorValue = value;
    }
		
    // Returns the footer height
    public float footerHeight()
    {
	return footerHeightValue;
    }
		
    // Sets the footer height
    public void setFooterHeight(float value)
    {
	footerHeightValue = value;
    }
		
    // Returns the footer is visible in first PDF page or not
    public boolean showInFirstPage()
    {
	return firstPageVisible;
    }
		
    // Sets the footer is visible in first PDF page or not
    public void setShowInFirstPage(boolean value)
    {
	firstPageVisible = value;
    }
		
    // Returns the footer is visible in odd PDF pages or not
    public boolean showInOddPages()
    {
	return oddPagesVisible;
    }
		
    // Sets the footer is visible in odd PDF pages or not
    public void setShowInOddPages(boolean value)
    {
	oddPagesVisible = value;
    }
		
    // Returns the footer is visible in even PDF pages or not
    public boolean showInEvenPages()
    {
	return evenPagesVisible;
    }
		
    // Sets the footer is visible in even PDF pages or not
    public void setShowInEvenPages(boolean value)
    {
	evenPagesVisible = value;
    }
		
    // Gets the page numbering start index
    public int pageNumberingStartIndex()
    {
	return pageNumberingStartValue;
    }
			
    // Sets the page numbering start index
    public void setPageNumberingStartIndex(int value)
    {
	pageNumberingStartValue = value;
    }

				
    // Gets the page count increment
    public int pageNumberingPageCountIncrement()
    {
	return pageNumberingIncrementValue;
    }
			
    // Sets the page count increment
    public void setPageNumberingPageCountIncrement(int value)
    {
	pageNumberingIncrementValue = value;
    }
		
    // Adds an element to the footer elements
    public void addElement(PageElement element)
    {
	boolean bypass = PageElement.bypass;

	elements.add(element);

	if (!bypass)
	{
	    if (element.kind == ElementType.HtmlToPdfElement)
	    {
		htmlToPdfElements.add(element);
	    }
	    else if (element.kind == ElementType.HtmlToPdfVariableElement)
	    {
		htmlToPdfElements.add(element);
	    }
	}

	if (element.kind == ElementType.HtmlToImageElement)
	{
	    htmlToImageElements.add(element);
	}
    }
}
