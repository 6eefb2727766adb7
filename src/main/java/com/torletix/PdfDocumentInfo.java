package com.torletix;

/**
 * The information properties of a PDF document
 */
public class PdfDocumentInfo {
	/**
	 * All four properties start null. The setters store what they are given, null included, with
	 * no checks or trimming. Keywords stay a single string and are never split here.
	 */
	private String title;
	private String subject;
	private String author;
	private String keywords;

	/**
	 * Gets the document title
	 * @return
	 */
	public String title() {
		return title;
	}

	/**
	 * Sets the document title
	 * @param title The value to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Gets the document subject
	 * @return
	 */
	public String subject() {
		return subject;
	}

	/**
	 * Sets the document subject
	 * @param subject The value to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Gets the document author
	 * @return
	 */
	public String author() {
		return author;
	}

	/**
	 * Sets the document author
	 * @param author The value to set
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Gets the document keywords
	 * @return
	 */
	public String keywords() {
		return keywords;
	}

	/**
	 * Sets the document keywords
	 * @param keywords The value to set
	 */
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
}
