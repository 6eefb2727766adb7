package com.torletix;

/**
 * A bookmark of a PDF document
 */
public class Bookmark {
	private String title;
	private ExplicitDestination destination;

	// the parent bookmark, set when the bookmark is added to a document
	Bookmark parent = null;

	/**
	 * Creates a bookmark
	 * @param title The bookmark title
	 * @param destination The bookmark destination
	 */
	public Bookmark(String title, ExplicitDestination destination) {
		this.title = title;
		// Title and destination are fixed here. A save sends the destination page as its index in
		// the document's page list, or -1 when it is absent.
		this.destination = destination;
	}

	/**
	 * Gets the bookmark title
	 * @return
	 */
	public String title() {
		return title;
	}

	/**
	 * Gets the bookmark destination
	 * @return
	 */
	public ExplicitDestination destination() {
		return destination;
	}

	/**
	 * Gets the parent bookmark
	 * @return The parent bookmark or null if the bookmark has no parent
	 */
	public Bookmark parentBookmark() {
		return parent;
	}
}
