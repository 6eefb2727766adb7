package com.torletix;

/**
 * The kind of an operation queued on a document
 */
public enum DocumentOpType {
	/**
	 * Each operation subclass sets its kind in its constructor, for example InsertPage in
	 * InsertPageOperation.
	 */
	None,
	AddPage,
	InsertPage,
	AddElementToPage,
	AddElementToDocument,
	AddHeaderTemplate,
	AddFooterTemplate,
	SetShowHeader,
	SetShowFooter,
	AddFileAttachment,
	AppendDocument,
	InsertDocument,
	AddBookmark,
	AddGoToAction,
	AddJavaScriptAction,
	SetSubmitFormPdfAction,
	SetResetFormPdfAction,
	AddFormField,
	AddRadioButton,
	SetCheckedRadioButton,
	FlattenFormFields
}
