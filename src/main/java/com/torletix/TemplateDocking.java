package com.torletix;

/**
 * The side from which a template is drawn
 */
public enum TemplateDocking {
	/**
	 * NotDocked is ordinal zero; the four sides follow it.
	 */
	NotDocked,
	Top,
	Bottom,
	Left,
	Right
}
