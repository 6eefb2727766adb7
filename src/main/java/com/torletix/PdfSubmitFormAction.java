package com.torletix;

/**
 * PdfAction that submits the form fields to an URL
 */
public class PdfSubmitFormAction extends PdfAction {
	/**
	 * Stored as given; a null or malformed URL is not checked here.
	 */
	private String url;
	/**
	 * Null until setFields is called. The array is kept by reference, not copied.
	 */
	private PdfFormField[] fields = null;

	/**
	 * Creates a new PdfSubmitFormAction
	 * @param url The URL the fields are submitted to
	 */
	public PdfSubmitFormAction(String url) {
		actionType = ActionType.SubmitForm;
		this.url = url;
	}

	/**
	 * Gets the URL the fields are submitted to
	 * @return
	 */
	public String url() {
		return url;
	}

	/**
	 * Gets the fields to submit
	 * @return
	 */
	public PdfFormField[] fields() {
		return fields;
	}

	/**
	 * Sets the fields to submit
	 * @param fields The value to set
	 */
	public void setFields(PdfFormField[] fields) {
		this.fields = fields;
	}
}
