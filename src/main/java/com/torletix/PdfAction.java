package com.torletix;

/**
 * Base class of the PDF actions
 */
public abstract class PdfAction {
	/**
	 * Each subclass constructor sets this; nothing here gives it a value.
	 */
	ActionType actionType;
}
