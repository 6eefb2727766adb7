package com.torletix;

/**
 * The corner of the page a template is anchored to
 */
public enum TemplateAnchoring {
	/**
	 * NotAnchored is ordinal zero; the four corners follow it.
	 */
	NotAnchored,
	TopLeft,
	TopRight,
	BottomLeft,
	BottomRight
}
