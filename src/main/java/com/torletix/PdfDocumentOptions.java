package com.torletix;

import java.io.InputStream;
import java.util.ArrayList;

public class PdfDocumentOptions
{    
    // the standard subset    
    private PdfStandardSubset standardSubset;
    
    // the color space
    private ColorSpace colorSpaceSetting;
    
    // the color profile
    private ColorProfile colorProfileSetting;
    
    // the PDF page size
    private PdfPageSize pageSize;
    
    // the PDF page orientation
    private PdfPageOrientation pageOrientation;
    
    // the left margin
    private float leftMarginValue;
    
    // the bottom margin
    private float bottomMarginValue;
    
    // the top margin
    private float topMarginValue;
    
    // the right margin
    private float rightMarginValue;
    
    // the top spacing
    private float topSpacingValue;
    
    // the bottom spacing
    private float bottomSpacingValue;
    
    // the left position
    private float xPosition;
    
    // the top position
    private float yPosition;
    
    // the PDF page width
    private float pageWidth;
    
    // the PDF page height
    private float pageHeight;
    
    // the PDF compression level
    private PdfCompressionLevel compressionLevel;
    
    // the JPEG compression enabled
    private boolean jpegCompressionEnabled;
    
    // the JPEG compression level
    private int jpegCompressionValue;
    
    // the cross reference compression enabled
    private boolean compressCrossRef;
    
    // the header enabled
    private boolean showHeaderFlag;
    
    // the footer enabled
    private boolean showFooterFlag;
    
    // the fit width
    private boolean fitWidthFlag;
    
    // the fit height
    private boolean fitHeightFlag;
    
    // the stretch to fit enabled
    private boolean stretchToFitFlag;
    
    // the single page enabled
    private boolean singlePageFlag;
    
    // the automatic size PDF page enabled
    private boolean autoSizeFlag;
    
    // the avoid text break enabled
    private boolean avoidTextBreakFlag;
    
    // the avoid image break enabled
    private boolean avoidImageBreakFlag;
    
    // the selectors for HTML elements where the page seam is not allowed to pass
    private String[] avoidBreakSelectors;
    
    // the selectors for HTML elements used for page breaks before the element
    private String[] pageBreakBeforeSelectors;
    
    // the selectors for HTML elements used for page breaks after the element
    private String[] pageBreakAfterSelectors;
    
    // the live urls enabled
    private boolean liveUrlsFlag;
    
    // the interactive hidden elements enabled
    private boolean interactiveHiddenFlag;
    
    // the internal links enabled
    private boolean internalLinksFlag;
    
    // the embed fonts enabled
    private boolean embedFontsFlag;
    
    // the tiled rendering enabled
    private boolean tiledRenderingFlag;
    
    // the enhanced graphics enabled
    private boolean enhancedGraphicsFlag;
    
    // the transparent images enabled
    private boolean transparentImagesFlag;
    
    // the images scaling enabled
    private boolean imagesScalingFlag;
    
    // the transparency enabled
    private boolean transparencyFlag;
    
    // the NoSize elements enabled
    private boolean noSizeElementsFlag;
    
    // the table header repeat enabled
    private boolean tableHeaderRepeatFlag;
    
    // the table footer repeat enabled
    private boolean tableFooterRepeatFlag;
    
    // the stack repeated table headers enabled
    private boolean stackRepeatedHeadersFlag;
    
    // the stack repeated table footers enabled
    private boolean stackRepeatedFootersFlag;
    
    // the list of documents which are added before the HTML content
    ArrayList<Object> startDocuments;
    
    // the list of documents which are added after the HTML content
    ArrayList<Object> endDocuments;

    // the page background color
    private RgbColor backColorValue;    

    // Constructor
    public PdfDocumentOptions()
    {
	this.leftMarginValue = 0;
	this.topMarginValue = 0;
	this.bottomMarginValue = 0;
	this.rightMarginValue = 0;
	this.topSpacingValue = 0;
	this.bottomSpacingValue = 0;
	this.xPosition = 0;
	this.yPosition = 0;
	this.pageWidth = -1;
	this.pageHeight = -1;
	this.jpegCompressionEnabled = true;
	this.jpegCompressionValue = 10;
	this.compressCrossRef = false;
	this.showHeaderFlag = false;
	this.showFooterFlag = false;
	this.fitWidthFlag = true;
	this.fitHeightFlag = false;
	this.stretchToFitFlag = false;
	this.singlePageFlag = false;
	this.autoSizeFlag = true;
	this.avoidTextBreakFlag = true;
	this.avoidImageBreakFlag = false;
	this.avoidBreakSelectors = null;
	this.pageBreakBeforeSelectors = null;
	this.pageBreakAfterSelectors = null;
	this.liveUrlsFlag = true;        
	this.interactiveHiddenFlag = false;
	this.internalLinksFlag = true;
	this.embedFontsFlag = true;
	this.tiledRenderingFlag = true;
	this.enhancedGraphicsFlag = true;
	this.transparentImagesFlag = true;
	this.imagesScalingFlag = false;
	this.transparencyFlag = true;
	this.noSizeElementsFlag = false;
	this.tableHeaderRepeatFlag = true;
	this.tableFooterRepeatFlag = true;
	this.stackRepeatedHeadersFlag = true;
	this.stackRepeatedFootersFlag = true;
    
	this.startDocuments = new ArrayList<Object>();
	this.endDocuments  = new ArrayList<Object>();
	
	this.backColorValue = RgbColor.EMPTY;

	this.standardSubset = PdfStandardSubset.Full;
	this.colorSpaceSetting = ColorSpace.RGB;
	this.colorProfileSetting = ColorProfile.Custom;
	this.pageSize = PdfPageSize.A4;
	this.pageOrientation = PdfPageOrientation.Portrait;
	this.compressionLevel = PdfCompressionLevel.Normal;
    }

    // Adds the start document.
    public void addStartDocument(String pdfUrl, boolean autoSize, boolean autoRotate, boolean autoCrop)
    {
	if (pdfUrl == null)
	{
	    return;
	}
	
	ArrayList<Object> docInfo = new ArrayList<Object>();
	docInfo.add(pdfUrl);
	docInfo.add(autoSize);
	docInfo.add(autoRotate);
	docInfo.add(autoCrop);

	startDocuments.add(docInfo);
    }

    // Adds the start document.
    public void addStartDocument(InputStream pdfStream, boolean autoSize, boolean autoRotate, boolean autoCrop)
    {
	if (pdfStream == null)
	{
	    return;
	}
	
	ArrayList<Object> docInfo = new ArrayList<Object>();
	docInfo.add(pdfStream);
	docInfo.add(autoSize);
	docInfo.add(autoRotate);
	docInfo.add(autoCrop);

	startDocuments.add(docInfo);
    }

    // Add the end document.
    public void addEndDocument(String pdfUrl, boolean autoSize, boolean autoRotate, boolean autoCrop)
    {
	if (pdfUrl == null)
	{
	    return;
	}
	
	ArrayList<Object> docInfo = new ArrayList<Object>();
	docInfo.add(pdfUrl);
	docInfo.add(autoSize);
	docInfo.add(autoRotate);
	docInfo.add(autoCrop);

	endDocuments.add(docInfo);
    }

    // Add the end document.
    public void addEndDocument(InputStream pdfStream, boolean autoSize, boolean autoRotate, boolean autoCrop)
    {
	if (pdfStream == null)
	{
	    return;
	}
	
	ArrayList<Object> docInfo = new ArrayList<Object>();
	docInfo.add(pdfStream);
	docInfo.add(autoSize);
	docInfo.add(autoRotate);
	docInfo.add(autoCrop);

	endDocuments.add(docInfo);
    }

    // Adds the start document.
    public void addStartDocument(String pdfUrl)
    {
	addStartDocument(pdfUrl, false, false, false);
    }

    // Adds the start document.
    public void addStartDocument(InputStream pdfStream)
    {
	addStartDocument(pdfStream, false, false, false);
    }

    // Add the end document.
    public void addEndDocument(String pdfUrl)
    {
	addEndDocument(pdfUrl, false, false, false);
    }

    // Add the end document.
    public void addEndDocument(InputStream pdfStream)
    {
	addEndDocument(pdfStream, false, false, false);
    }

    // Get the left margin
    public float leftMargin()
    {
	return leftMarginValue;
    }
    
    // Set the left margin
    public void setLeftMargin(float value)
    {
	leftMarginValue = value;
    }

    // Get the right margin
    public float rightMargin()
    {
	return rightMarginValue;
    }
    
    // Set the right margin
    public void setRightMargin(float value)
    {
	rightMarginValue = value;
    }

    // Get the top margin
    public float topMargin()
    {
	return topMarginValue;
    }
    
    // Set the top margin
    public void setTopMargin(float value)
    {
	topMarginValue = value;
    }

    // Get the bottom margin
    public float bottomMargin()
    {
	return bottomMarginValue;
    }
    
    // Set the bottom margin
    public void setBottomMargin(float value)
    {
	bottomMarginValue = value;
    }

    // Get the x position
    public float x()
    {
	return xPosition;
    }

    // Set the x position
    public void setX(float value)
    {
	xPosition = value;
    }

    // Get the y position
    public float y()
    {
	return yPosition;
    }

    // Set the y position
    public void setY(float value)
    {
	yPosition = value;
    }

    // Get the pdf page width
    public float width()
    {
	return pageWidth;
    }

    // Set the pdf page width
    public void setWidth(float value)
    {
	pageWidth = value;
    }

    // Get the pdf page height
    public float height()
    {
	return pageHeight;
    }

    // Set the pdf page height
    public void setHeight(float value)
    {
	pageHeight = value;
    }

    // Get the top spacing
    public float topSpacing()
    {
	return topSpacingValue;
    }

    // Set the top spacing
    public void setTopSpacing(float value)
    {
	topSpacingValue = value;
    }

    // Get the bottom spacing
    public float bottomSpacing()
    {
	return bottomSpacingValue;
    }

    // Set the bottom spacing
    public void setBottomSpacing(float value)
    {
	bottomSpacingValue = value;
    }

    // Get the background color
    public RgbColor backColor()
    {
	return backColorValue;
    }

    // Set the background color
    public void setBackColor(RgbColor value)
    {
	backColorValue = value;
    }

    // Gets the pdf compression level
    public PdfCompressionLevel pdfCompressionLevel()
    {
	return compressionLevel;
    }
    
    // Sets pdf compression level
    public void setPdfCompressionLevel(PdfCompressionLevel value)
    {
	compressionLevel = value;
    }

    // Returns true if the JPEG images are permitted to compressed in the PDF document
    public boolean jpegCompressionEnabled()
    {
	return jpegCompressionEnabled;
    }
    
    // Allows the JPEG images to compressed in the PDF document or not
    public void setJpegCompressionEnabled(boolean value)
    {
	jpegCompressionEnabled = value;
    }

    // Returns the JPEG compression level
    public int jpegCompressionLevel()
    {
	return jpegCompressionValue;
    }
    
    // Sets the JPEG compression level, clamped to 0..100
    public void setJpegCompressionLevel(int value)
    {
	boolean bypass = PageElement.bypass;
	if (!bypass)
	{
	    if (value < 0)
	    {
		value = 0;
	    }
	}
	if (!bypass)
	{
	    if (value > 100)
	    {
		value = 100;
	    }
	}
       
	jpegCompressionValue = value;
    }    

    // Returns true if the cross reference table is compressed or not
    public boolean compressCrossReference()
    {
	return compressCrossRef;
    }
    
    // Allow to compress cross reference table in the PDF document 
    public void setCompressCrossReference(boolean value)
    {
	compressCrossRef = value;
    }

    // Get the pdf page size
    public PdfPageSize pdfPageSize()
    {
	return pageSize;
    }
    
    // Set the pdf page size
    public void setPdfPageSize(PdfPageSize value)
    {
	pageSize = value;
    }

    // Get the pdf document standard subset
    public PdfStandardSubset pdfStandardSubset()
    {
	return standardSubset;
    }     
    
    // Set the pdf document standard subset
    public void setPdfStandardSubset(PdfStandardSubset value)
    {
	standardSubset = value;
    }

    // Get the pdf document color space
    public ColorSpace colorSpace()
    {
	return colorSpaceSetting;
    }
    
    // Set the pdf document color space
    public void setColorSpace(ColorSpace value)
    {
	colorSpaceSetting = value;
    }

    // Get the pdf document color profile
    public ColorProfile colorProfile()
    {
	return colorProfileSetting;
    }

    // Set the pdf document color profile
    public void setColorProfile(ColorProfile value)
    {
	colorProfileSetting = value;
    }

    // Returns the fit width flag
    public boolean fitWidth()
    {
	return fitWidthFlag;
    }
    
    // Sets the fit width flag
    public void setFitWidth(boolean value)
    {
	fitWidthFlag = value;
    }

    // Returns the fit height flag
    public boolean fitHeight()
    {
	return fitHeightFlag;
    }
    
    // Sets the fit height flag
    public void setFitHeight(boolean value)
    {
	fitHeightFlag = value;
    }

    // Returns the stretch to fit flag
    public boolean stretchToFit()
    {
	return stretchToFitFlag;
    }
    
    // Sets the stretch to fit flag
    public void setStretchToFit(boolean value)
    {
	stretchToFitFlag = value;
    }

    // Returns the single page mode
    public boolean singlePage()
    {
	return singlePageFlag;
    }
    
    // Sets the single page mode is enabled or not
    public void setSinglePage(boolean value)
    {
	singlePageFlag = value;
    }

    // Returns the AutoSizePdfPage feature is enabled or not
    public boolean autoSizePdfPage()
    {
	return autoSizeFlag;
    }
    
    // Sets the AutoSizePdfPage feature is enabled or not
    public void setAutoSizePdfPage(boolean value)
    {
	autoSizeFlag = value;
    }

    // Returns the avoid text breaking across PDF pages
    public boolean avoidTextBreak()
    {
	return avoidTextBreakFlag;
    }
    
    // Set the avoid text breaking across PDF pages
    public void setAvoidTextBreak(boolean value)
    {
	avoidTextBreakFlag = value;
    }

    // Gets the avoid image breaking across PDF pages
    public boolean avoidImageBreak()
    {
	return avoidImageBreakFlag;
    }
    
    // Sets the avoid image breaking across PDF pages
    public void setAvoidImageBreak(boolean value)
    {
	avoidImageBreakFlag = value;
    }

    // Gets the selectors for HTML elements where the page break is not allowed to cut the element
    public String[] avoidHtmlElementsBreakSelectors()
    {
	return avoidBreakSelectors;
    }
    
    // Sets the selectors for HTML elements where the page break is not allowed to cut the element
    public void setAvoidHtmlElementsBreakSelectors(String[] value)
    {
	avoidBreakSelectors = value;
    }

    // Gets the selectors for HTML elements used for page breaks before the element
    public String[] pageBreakBeforeHtmlElementsSelectors()
    {
	return pageBreakBeforeSelectors;
    }
    
    // Sets the selectors for HTML elements used for page breaks before the element
    public void setPageBreakBeforeHtmlElementsSelectors(String[] value)
    {
	pageBreakBeforeSelectors = value;
    }

    // Gets the selectors for HTML elements used for page breaks after the element
    public String[] pageBreakAfterHtmlElementsSelectors()
    {
	return pageBreakAfterSelectors;
    }
    
    // Sets the selectors for HTML elements used for page breaks after the element
    public void setPageBreakAfterHtmlElementsSelectors(String[] value)
    {
	pageBreakAfterSelectors = value;
    }

    // Get the pdf page orientation
    public PdfPageOrientation pdfPageOrientation()
    {
	return pageOrientation;
    }
    
    // Set the pdf page orientation
    public void setPdfPageOrientation(PdfPageOrientation value)
    {
	pageOrientation = value;
    }

    // Returns true if the PDF document has header or not
    public boolean showHeader()
    {
	return showHeaderFlag;
    }
    
    // Enable or disable the PDF document has header
    public void setShowHeader(boolean value)
    {
	showHeaderFlag = value;
    }

    // Returns true if the PDF document has footer or not
    public boolean showFooter()
    {
	return showFooterFlag;
    }
    
    // Allows the PDF document has footer or not
    public void setShowFooter(boolean value)
    {
	showFooterFlag = value;
    }

    // Returns true if the HTML fonts are embedded into PDF document or not
    public boolean embedFonts()
    {
	return embedFontsFlag;
    }
    
    // Allows the HTML fonts are embedded into PDF or not
    public void setEmbedFonts(boolean value)
    {
	embedFontsFlag = value;
    }

    // Returns the live urls are allowed in the PDF document or not
    public boolean liveUrlsEnabled()
    {
	return liveUrlsFlag;
    }
    
    // Allows to create live urls in the PDF document or not
    public void setLiveUrlsEnabled(boolean value)
    {
	liveUrlsFlag = value;
    }

    // Returns the interactive hidden elements flag
    public boolean interactiveHiddenElements()
    {
	return interactiveHiddenFlag;
    }
    
    // Sets the interactive hidden elements flag
    public void setInteractiveHiddenElements(boolean value)
    {
	interactiveHiddenFlag = value;
    }

    // Returns the live HTML anchors are converted to PDF internal links or not
    public boolean internalLinksEnabled()
    {
	return internalLinksFlag;
    }
    
    // Allows the live HTML anchors are converted to PDF internal links or not
    public void setInternalLinksEnabled(boolean value)
    {
	internalLinksFlag = value;
    }

    // Returns the tiled rendering flag
    public boolean tiledRenderingEnabled()
    {
	return tiledRenderingFlag;
    }
    
    // Sets the tiled rendering flag
    public void tiledRenderingEnabled(boolean value)
    {
	tiledRenderingFlag = value;
    }

    // Returns the HTML file content will be rendered with enhanced graphics quality or not
    public boolean enhancedGraphicsQuality()
    {
	return enhancedGraphicsFlag;
    }
    
    // Allows the HTML content will be rendered with enhanced graphics quality or not
    public void setEnhancedGraphicsQuality(boolean value)
    {
	enhancedGraphicsFlag = value;
    }

    // Returns true if the transparent HTML images are allowed to be converted or not
    public boolean transparentImagesEnabled()
    {
	return transparentImagesFlag;
    }
    
    // Allows the transparent HTML images to be converted or not
    public void setTransparentImagesEnabled(boolean value)
    {
	transparentImagesFlag = value;
    }

    // Returns the images scaling enabled or not
    public boolean imagesScalingEnabled()
    {
	return imagesScalingFlag;
    }
    
    // Allows the images scaling enabled or not
    public void setImagesScalingEnabled(boolean value)
    {
	imagesScalingFlag = value;
    }

    // Returns if the elements with no size are exported to PDF or not
    public boolean noSizeElementsEnabled()
    {
	return noSizeElementsFlag;
    }
    
    // Allows the elements with no size are exported to PDF or not
    public void setNoSizeElementsEnabled(boolean value)
    {
	noSizeElementsFlag = value;
    }

    // Returns the transparency enabled flag
    public boolean transparencyEnabled()
    {
	return transparencyFlag;
    }
    
    // Sets the transparency enabled flag
    public void setTransparencyEnabled(boolean value)
    {
	transparencyFlag = value;
    }

    // Returns if the table header section will be repeated in all PDF pages of the table split across multiple PDF pages
    public boolean tableHeaderRepeatEnabled()
    {
	return tableHeaderRepeatFlag;
    }
    
    // Allows the table header section will be repeated in all PDF pages of the table split across multiple PDF pages
    public void setTableHeaderRepeatEnabled(boolean value)
    {
	tableHeaderRepeatFlag = value;
    }

    // Returns if the table footer section will be repeated in all PDF pages of the table split across multiple PDF pages
    public boolean tableFooterRepeatEnabled()
    {
	return tableFooterRepeatFlag;
    }
    
    // Allows the table footer section will be repeated in all PDF pages of the table split across multiple PDF pages
    public void setTableFooterRepeatEnabled(boolean value)
    {
	tableFooterRepeatFlag = value;
    }

    // Returns if the repeated table headers are stacked or not
    public boolean stackRepeatedTableHeaders()
    {
	return stackRepeatedHeadersFlag;
    }
    
    // Sets if the repeated table headers are stacked or not
    public void setStackRepeatedTableHeaders(boolean value)
    {
	stackRepeatedHeadersFlag = value;
    }

    // Returns if the repeated table footers are stacked or not
    public boolean stackRepeatedTableFooters()
    {
	return stackRepeatedFootersFlag;
    }
    
    // Sets if the repeated table footers are stacked or not
    public void setStackRepeatedTableFooters(boolean value)
    {
	stackRepeatedFootersFlag = value;
    }
}
