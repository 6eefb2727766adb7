package com.torletix;

/**
 * A link to a destination in the same PDF document
 */
public class InternalLinkElement extends PageElement {
	private RectangleFloat linkRectangle = RectangleFloat.EMPTY;
	private ExplicitDestination linkDestination = null;

	// the index of the destination page, set when the element is added
	int destPageIndex = 0;

	/**
	 * Creates an internal link
	 * @param linkRectangle The rectangle of the link on the page
	 * @param linkDestination The destination of the link
	 */
	public InternalLinkElement(RectangleFloat linkRectangle, ExplicitDestination linkDestination) {
		// The kind is set so the element can be told apart from other page elements.
		kind = ElementType.InternalLinkElement;
		this.linkRectangle = linkRectangle;
		// The destination is not checked for null.
		this.linkDestination = linkDestination;
	}

	/**
	 * Gets the rectangle of the link on the page
	 * @return
	 */
	public RectangleFloat linkRectangle() {
		return linkRectangle;
	}

	/**
	 * Gets the destination of the link
	 * @return
	 */
	public ExplicitDestination linkDestination() {
		return linkDestination;
	}
}
