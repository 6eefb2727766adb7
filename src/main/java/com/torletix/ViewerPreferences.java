package com.torletix;

/**
 * The preferences of the PDF viewer when the document is opened
 */
public class ViewerPreferences {
	/**
	 * All six flags start false and are independent of one another. Setting one never changes
	 * another, and nothing validates combinations.
	 */
	private boolean hideToolbar = false;
	private boolean hideMenubar = false;
	/**
	 * This is separate from hideToolbar and hideMenubar; each flag must be set on its own.
	 */
	private boolean hideWindowUI = false;
	private boolean fitWindow = false;
	private boolean centerWindow = false;
	/**
	 * Only useful if the document title is set in PdfDocumentInfo.
	 */
	private boolean displayDocTitle = false;

	/**
	 * Gets a value indicating if the viewer toolbar is hidden
	 * @return
	 */
	public boolean hideToolbar() {
		return hideToolbar;
	}

	/**
	 * Sets a value indicating if the viewer toolbar is hidden
	 * @param hideToolbar The value to set
	 */
	public void setHideToolbar(boolean hideToolbar) {
		this.hideToolbar = hideToolbar;
	}

	/**
	 * Gets a value indicating if the viewer menu bar is hidden
	 * @return
	 */
	public boolean hideMenubar() {
		return hideMenubar;
	}

	/**
	 * Sets a value indicating if the viewer menu bar is hidden
	 * @param hideMenubar The value to set
	 */
	public void setHideMenubar(boolean hideMenubar) {
		this.hideMenubar = hideMenubar;
	}

	/**
	 * Gets a value indicating if the viewer window user interface is hidden
	 * @return
	 */
	public boolean hideWindowUI() {
		return hideWindowUI;
	}

	/**
	 * Sets a value indicating if the viewer window user interface is hidden
	 * @param hideWindowUI The value to set
	 */
	public void setHideWindowUI(boolean hideWindowUI) {
		this.hideWindowUI = hideWindowUI;
	}

	/**
	 * Gets a value indicating if the viewer window is resized to fit the first page
	 * @return
	 */
	public boolean fitWindow() {
		return fitWindow;
	}

	/**
	 * Sets a value indicating if the viewer window is resized to fit the first page
	 * @param fitWindow The value to set
	 */
	public void setFitWindow(boolean fitWindow) {
		this.fitWindow = fitWindow;
	}

	/**
	 * Gets a value indicating if the viewer window is centered on screen
	 * @return
	 */
	public boolean centerWindow() {
		return centerWindow;
	}

	/**
	 * Sets a value indicating if the viewer window is centered on screen
	 * @param centerWindow The value to set
	 */
	public void setCenterWindow(boolean centerWindow) {
		this.centerWindow = centerWindow;
	}

	/**
	 * Gets a value indicating if the window title shows the document title
	 * @return
	 */
	public boolean displayDocTitle() {
		return displayDocTitle;
	}

	/**
	 * Sets a value indicating if the window title shows the document title
	 * @param displayDocTitle The value to set
	 */
	public void setDisplayDocTitle(boolean displayDocTitle) {
		this.displayDocTitle = displayDocTitle;
	}
}
