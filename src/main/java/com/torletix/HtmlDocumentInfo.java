package com.torletix;

/**
 * Information about the converted HTML document
 */
public class HtmlDocumentInfo {
	private String title;
	private String description;
	private String keywords;

	/**
	 * Package-private, so only this package creates it; none of the values is checked for null.
	 */
	HtmlDocumentInfo(String title, String description, String keywords) {
		this.title = title;
		this.description = description;
		this.keywords = keywords;
	}

	/**
	 * Gets the HTML document title
	 * @return
	 */
	public String title() {
		return title;
	}

	/**
	 * Gets the HTML document description
	 * @return
	 */
	public String description() {
		return description;
	}

	/**
	 * Gets the HTML document keywords
	 * @return
	 */
	public String keywords() {
		return keywords;
	}
}
