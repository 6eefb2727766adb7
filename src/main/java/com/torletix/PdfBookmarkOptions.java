package com.torletix;

/**
 * The options for PDF bookmarks in the generated document
 *
 */
public class PdfBookmarkOptions {
	/**
	 * Gets a boolean value indicating if the creation of automatic bookmarks in
	 * the PDF document during conversion of a HTML page is enabled
	 * 
	 * @return Boolean value
	 */
	public boolean autoBookmarksEnabled() {
		return autoBookmarksEnabled;
	}

	/**
	 * Sets a boolean value indicating if the creation of automatic bookmarks in
	 * the PDF document during conversion of a HTML page is enabled
	 * 
	 * @param value
	 *            Boolean value
	 */
	public void setAutoBookmarksEnabled(boolean value) {
		autoBookmarksEnabled = value;
	}

	private boolean autoBookmarksEnabled = false;

	/**
	 * Gets a boolean value indicating if the creation of automatic bookmarks in
	 * the PDF document during conversion of a HTML page is hierarchical
	 * 
	 * @return Boolean value
	 */
	public boolean hierarchicalBookmarks() {
		return hierarchicalBookmarks;
	}

	/**
	 * Sets a boolean value indicating if the creation of automatic bookmarks in
	 * the PDF document during conversion of a HTML page is hierarchical
	 * 
	 * @param value
	 *            Boolean value
	 */
	public void setHierarchicalBookmarks(boolean value) {
		hierarchicalBookmarks = value;
	}

	private boolean hierarchicalBookmarks = true;

	/**
	 * Gets the HTML element CSS selectors list that specify the HTML elements
	 * for automatic bookmark generation
	 * 
	 * @return List of CSS selectors
	 */
	public String[] htmlElementSelectors() {
		return htmlElementSelectors;
	}

	/**
	 * Sets the HTML element CSS selectors list that specify the HTML elements
	 * for automatic bookmark generation
	 * 
	 * @param value
	 *            List of CSS selectors
	 */
	public void setHtmlElementSelectors(String[] value) {
		htmlElementSelectors = value;
	}

	private String[] htmlElementSelectors = null;

	/**
	 * Gets a boolean value indicating if the default title should be used when
	 * the title of a bookmark cannot be obtained from the HTML element
	 * attributes or from its text
	 * 
	 * @return Boolean value
	 */
	public boolean allowDefaultTitle() {
		return allowDefaultTitle;
	}

	/**
	 * Sets a boolean value indicating if the default title should be used when
	 * the title of a bookmark cannot be obtained from the HTML element
	 * attributes or from its text
	 * 
	 * @param value
	 *            Boolean value
	 */
	public void setAllowDefaultTitle(boolean value) {
		allowDefaultTitle = value;
	}

	private boolean allowDefaultTitle = true;

	/**
	 * Gets the default title to be used when the title of a bookmark cannot be
	 * obtained from the HTML element attributes or from its text
	 * 
	 * @return Default title
	 */
	public String defaultTitle() {
		return defaultTitle;
	}

	/**
	 * Sets the default title to be used when the title of a bookmark cannot be
	 * obtained from the HTML element attributes or from its text
	 * 
	 * @param value
	 *            Default title
	 */
	public void setDefaultTitle(String value) {
		defaultTitle = value;
	}

	private String defaultTitle = defaultTitleValue;

	/**
	 * Gets the maximum length of bookmark titles
	 * 
	 * @return Maximum length of bookmark titles
	 */
	public int maxTitleLength() {
		return maxTitleLength;
	}

	/**
	 * Sets the maximum length of bookmark titles
	 * 
	 * @param value
	 *            Maximum length of bookmark titles
	 */
	public void setMaxTitleLength(int value) {
		maxTitleLength = value;
	}

	private int maxTitleLength = -1;

	private static final String defaultTitleValue;

	// Decodes the obfuscated default title
	static {
		char[] tmp = "".toCharArray();
		for (int a = 0; a < tmp.length; a++) {
			int key;
			switch (a % 5) {
			case 0:
				key = 123;
				break;
			case 1:
				key = 104;
				break;
			case 2:
				key = 53;
				break;
			case 3:
				key = 50;
				break;
			default:
				key = 8;
				break;
			}
			tmp[a] = (char) (tmp[a] ^ key);
		}
		defaultTitleValue = new String(tmp).intern();
	}
}
