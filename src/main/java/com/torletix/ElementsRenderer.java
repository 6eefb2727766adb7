package com.torletix;

/**
 * Base class of the objects the page elements are added to
 */
public abstract class ElementsRenderer {
	private Document parentDocument;

	/**
	 * Gets the parent document
	 * @return
	 */
	public Document parentDocument() {
		// Null until setParentDocument is called.
		return parentDocument;
	}

	/**
	 * Package-private, so only classes in this package can attach a renderer to a document.
	 */
	void setParentDocument(Document parentDocument) {
		this.parentDocument = parentDocument;
	}

	/**
	 * Adds a page element
	 * @param element The element to add
	 */
	public abstract void addElement(PageElement element);
}
