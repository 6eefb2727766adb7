/*
 * Holds what is needed to sign on a page: the PFX certificate bytes and password, which
 * certificate to use by index, where the signature sits, and optional reason, location and contact
 * text. The path constructors read the PFX bytes from a file, the others take them directly, and
 * all four end in initialize.
 */
package com.torletix;

/** A digital signature element that can be placed on a page
*/
public class DigitalSignatureElement extends PageElement {
    //Constructors

    public DigitalSignatureElement(String pfxFilePath, String pfxPassword, int certificateIndex) throws Exception {
        // Passes null bounds, so bounds() returns null rather than RectangleFloat.EMPTY for
        // elements built without bounds.
        this(null, pfxFilePath, pfxPassword, certificateIndex);
    }

    public DigitalSignatureElement(RectangleFloat bounds, String pfxFilePath, String pfxPassword, int certificateIndex) throws Exception {
        // The whole file is read before any field is set; if the read throws, the exception
        // propagates and no element is built.
        initialize(bounds, FileUtil.readFile(pfxFilePath), pfxPassword, certificateIndex);
    }

    public DigitalSignatureElement(byte[] pfxData, String pfxPassword, int certificateIndex) {
        this(null, pfxData, pfxPassword, certificateIndex);
    }

    public DigitalSignatureElement(RectangleFloat bounds, byte[] pfxData, String pfxPassword, int certificateIndex) {
        initialize(bounds, pfxData, pfxPassword, certificateIndex);
    }

    //Private Methods
    private void initialize(RectangleFloat bounds, byte[] pfxData, String pfxPassword, int certificateIndex) {
        this.kind = ElementType.DigitalSignatureElement;
        this.bounds = bounds;
        // Keeps the caller's array by reference, so later edits to that array change the data this
        // element holds.
        this.pfxData = pfxData;
        this.pfxPassword = pfxPassword;
        this.certificateIndex = certificateIndex;
    }

    //Properties
    private byte[] pfxData = null;

    public byte[] pfxData() {
        return pfxData;
    }

    public void setPfxData(byte[] pfxData) {
        this.pfxData = pfxData;
    }

    private RectangleFloat bounds = RectangleFloat.EMPTY;

    //The bounds of the signature on the page
    public RectangleFloat bounds() {
        return bounds;
    }

    public void setBounds(RectangleFloat bounds) {
        this.bounds = bounds;
    }

    private String pfxPassword = null;

    public String pfxPassword() {
        return pfxPassword;
    }

    public void setPfxPassword(String pfxPassword) {
        this.pfxPassword = pfxPassword;
    }

    /**
     * Index into the certificates of the PFX data; nothing here checks its range, so any value is
     * stored as given.
     */
    private int certificateIndex = 0;

    public int certificateIndex() {
        return certificateIndex;
    }

    public void setCertificateIndex(int certificateIndex) {
        this.certificateIndex = certificateIndex;
    }

    private String reason;

    public String reason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String location;

    public String location() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    private String contactInfo;

    public String contactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

}
