package com.torletix;

import java.util.ArrayList;

/**
 * This is the template base class.
 * 
 */
public class Template extends ElementsRenderer
{
    /**
     * Get the width of this template in points.
     */
    public float width() {
        return width;
    }
    private float width = 0;

    /**
     * Get the height of this template in points.
     */
    public float height() {
        return height;
    }
    private float height = 0;

    /**
     * Get X coordinate of this template origin (bottom-left corner) measured in points from the origin of PDF
     * user space.
     */
    public float x() {
        return x;
    }
    private float x = 0;

    /**
     * Get Y coordinate of this template origin (bottom-left corner) measured in points from the origin of PDF
     * user space.
     */
    public float y() {
        return y;
    }
    private float y = 0;

    /**
     * Indicate whether this is a header template (true) or footer template (false).
     */
    public boolean isHeader() {
        return header;
    }
    private boolean header = false;

    /**
     * Indicate whether this is a header template (false) or footer template (true).
     */
    public boolean isFooter() {
        return footer;
    }
    private boolean footer = false;

    /**
     * Get or set the docking type of this template describing the origin side, from which the template will be drawn.
     */
    public TemplateDocking docking() {
        return docking;
    }
    public void setDocking(TemplateDocking value) {
        docking = value;
        dockingSet = true;
    }

    TemplateDocking docking = TemplateDocking.NotDocked;

    /**
     * Get or set the anchoring type of this template describing which side of the PDF page the template should be
     * anchored.
     */
    public TemplateAnchoring anchoring() {
        return anchoring;
    }
    public void setAnchoring(TemplateAnchoring value) {
        anchoring = value;
        anchoringSet = true;
    }
    TemplateAnchoring anchoring = TemplateAnchoring.NotAnchored;

    /**
     * Get or set the draw on odd pages template option. 
     */
    public boolean drawOnOddPages() {
        return drawOnOddPages;
    }
    public void setDrawOnOddPages(boolean value) {
        drawOnOddPages = value;
    }
    private boolean drawOnOddPages = true;

    /**
     * Get or set the draw on even pages template option. 
     */
    public boolean drawOnEvenPages() {
        return drawOnEvenPages;
    }
    public void setDrawOnEvenPages(boolean value) {
        drawOnEvenPages = value;
    }
    private boolean drawOnEvenPages = true;

    /**
     * Get or set the draw on first page template option. 
     */
    public boolean drawOnFirstPage() {
        return drawOnFirstPage;
    }
    public void setDrawOnEvePages(boolean value) {
        drawOnFirstPage = value;
    }
    private boolean drawOnFirstPage = true;

    /**
     * Get or set a value that overrides the page number corresponding to the template's first page.
     */
    public int pageNumberingStartIndex() {
        return pageNumberingStartIndex;
    }
    public void setPageNumberingStartIndex(int value) {
        pageNumberingStartIndex = value;
    }
    private int pageNumberingStartIndex = 0;

    /**
     * Get or set a value that adds to the page count used when generating page number text. 
     */
    public int pageNumberingPageCountIncrement() {
        return pageNumberingPageCountIncrement;
    }
    public void setPageNumberingPageCountIncrement(int value) {
        pageNumberingPageCountIncrement = value;
    }
    private int pageNumberingPageCountIncrement = 0;

    /**
     * Get or set the bring to front value for this template.
     */
    public boolean bringToFront() {
        return bringToFront;
    }
    public void setBringToFront(boolean value) {
        bringToFront = value;
        bringToFrontSet = true;
    }
    private boolean bringToFront = true;

    /**
     * Get or set the send to background value for this template.
     */
    public boolean sendToBackground() {
        return sendToBackground;
    }
    public void setSendToBackground(boolean value) {
        sendToBackground = value;
        sendToBackgroundSet = true;
    }
    private boolean sendToBackground = false;

    ArrayList<PageElement> elements = new ArrayList<PageElement>();

    ArrayList<PageElement> htmlToPdfElements = new ArrayList<PageElement>();
    ArrayList<PageElement> htmlToImageElements = new ArrayList<PageElement>();
    boolean anchoringSet = false;
    boolean dockingSet = false;
    boolean bringToFrontSet = false;
    boolean sendToBackgroundSet = false;

    /**
     * Creates a new instance of the Template 
     * 
     * @param document document in which the template will be used
     * @param x X coordinate of this template origin (bottom-left corner) measured in points from the origin of PDF
     * user space
     * @param y Y coordinate of this template origin (bottom-left corner) measured in points from the origin of PDF
     * user space
     * @param width the width of this template in points
     * @param height the height of this template in points
     * @param header indicate whether this is a header template (true) or footer template (false)
     * @param footer indicate whether this is a header template (false) or footer template (true)
     */
    Template(Document document, float x, float y, float width, float height, boolean header, boolean footer) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.header = header;
        this.footer = footer;
        setParentDocument(document);
    }

    @Override
    public void addElement(PageElement elem) {
        elements.add(elem);
        if (elem.kind == ElementType.HtmlToPdfElement || elem.kind == ElementType.HtmlToPdfVariableElement) {
            htmlToPdfElements.add(elem);
        }
        if (elem.kind == ElementType.HtmlToImageElement) {
            htmlToImageElements.add(elem);
        }
    }
}
