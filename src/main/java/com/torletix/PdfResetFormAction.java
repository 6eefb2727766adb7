package com.torletix;

/**
 * PdfAction that resets the form fields
 */
public class PdfResetFormAction extends PdfAction {
	/**
	 * Null until setFields is called. The array is kept by reference, not copied.
	 */
	private PdfFormField[] fields = null;

	/**
	 * Creates a new PdfResetFormAction
	 */
	public PdfResetFormAction() {
		actionType = ActionType.ResetForm;
	}

	/**
	 * Gets the fields to reset
	 * @return
	 */
	public PdfFormField[] fields() {
		return fields;
	}

	/**
	 * Sets the fields to reset
	 * @param fields The value to set
	 */
	public void setFields(PdfFormField[] fields) {
		this.fields = fields;
	}
}
