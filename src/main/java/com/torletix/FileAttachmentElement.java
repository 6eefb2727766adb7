/*
 * Describes a file attached to a page: its bytes and name, the rectangle it occupies, and the
 * icon's type, colour and text. The path constructor reads the file and takes the name from the
 * path, while the byte constructor gets both from the caller; both end in initialize.
 */
package com.torletix;

/** A file attachment element
*/
public class FileAttachmentElement extends PageElement {
    //Constructors
    public FileAttachmentElement(RectangleFloat linkRectangle, String filePath) throws Exception {
        // The file is read and its name taken before initialize runs; a failed read throws and
        // leaves no element.
        initialize(linkRectangle, FileUtil.readFile(filePath), FileUtil.getFileName(filePath));
    }

    public FileAttachmentElement(RectangleFloat linkRectangle, byte[] fileData, String fileName) {
        initialize(linkRectangle, fileData, fileName);
    }

    //Private Methods
    private void initialize(RectangleFloat linkRectangle, byte[] fileData, String fileName) {
        this.kind = ElementType.FileAttachmentElement;
        this.linkRectangle = linkRectangle;
        // Stores the caller's array by reference, not a copy.
        this.fileData = fileData;
        this.attachmentName = fileName;
    }

    //Properties
    private RectangleFloat linkRectangle = RectangleFloat.EMPTY;

    //A rectangle representing the element placement on the page
    public RectangleFloat linkRectangle() {
        return linkRectangle;
    }

    public void setLinkRectangle(RectangleFloat linkRectangle) {
        this.linkRectangle = linkRectangle;
    }

    private FileAttachmentIcon iconType = FileAttachmentIcon.Paperclip;

    public FileAttachmentIcon iconType() {
        return iconType;
    }

    public void setIconType(FileAttachmentIcon iconType) {
        this.iconType = iconType;
    }

    private RgbColor iconColor = RgbColor.BLACK;

    public RgbColor iconColor() {
        return iconColor;
    }

    public void setIconColor(RgbColor iconColor) {
        this.iconColor = iconColor;
    }

    private String text;

    public String text() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Package-private with no accessors, so only code in com.torletix reads the name and data.
     */
    String attachmentName;

    byte[] fileData;
}
