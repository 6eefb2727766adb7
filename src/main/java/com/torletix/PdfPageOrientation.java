package com.torletix;

/**
 * The page orientation
 */
public enum PdfPageOrientation {
	Portrait(0),
	Landscape(1);

	private final int value;

	PdfPageOrientation(int value) {
		this.value = value;
	}

	/**
	 * Gets the integer value
	 * @return
	 */
	public int value() {
		return value;
	}

	/**
	 * Gets the constant having the given integer value
	 * @param value The integer value
	 * @return The constant or null if none has the value
	 */
	public static PdfPageOrientation getByValue(int value) {
		for (PdfPageOrientation item : values()) {
			// Scans both constants. An unknown value returns null rather than throwing, so callers
			// must check the result.
			if (item.value == value)
				return item;
		}
		return null;
	}
}
