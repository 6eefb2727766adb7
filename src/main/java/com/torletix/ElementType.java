package com.torletix;

/**
 * The kind of a page element
 */
enum ElementType {
	None,
	/**
	 * Each page element sets its kind in its constructor, as InternalLinkElement does.
	 */
	HtmlToPdfElement,
	HtmlToPdfVariableElement,
	HtmlToImageElement,
	ImageElement,
	PathElement,
	InternalLinkElement,
	FileAttachmentElement,
	SoundLinkElement,
	DigitalSignatureElement
}
