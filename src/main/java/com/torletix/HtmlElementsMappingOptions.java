package com.torletix;

/**
 * The options for mapping HTML elements to rectangular areas of the PDF pages
 */
public class HtmlElementsMappingOptions {
	/**
	 * Null until set by the caller.
	 */
	private String[] htmlElementSelectors = null;
	/**
	 * Starts as a new collection, so htmlElementsMappingsResult() does not return null before any
	 * result is set.
	 */
	private HtmlElementMappingsCollection htmlElementsMappingsResult = new HtmlElementMappingsCollection();

	/**
	 * Gets the CSS selectors of the HTML elements to map
	 * @return
	 */
	public String[] htmlElementSelectors() {
		return htmlElementSelectors;
	}

	/**
	 * Sets the CSS selectors of the HTML elements to map
	 * @param htmlElementSelectors The value to set
	 */
	public void setHtmlElementSelectors(String[] htmlElementSelectors) {
		this.htmlElementSelectors = htmlElementSelectors;
	}

	/**
	 * Gets the mappings found after conversion
	 * @return
	 */
	public HtmlElementMappingsCollection htmlElementsMappingsResult() {
		return htmlElementsMappingsResult;
	}

	/**
	 * Package-private, so only this package replaces the result.
	 */
	void setHtmlElementsMappingsResult(HtmlElementMappingsCollection htmlElementsMappingsResult) {
		this.htmlElementsMappingsResult = htmlElementsMappingsResult;
	}
}
