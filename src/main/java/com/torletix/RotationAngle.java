package com.torletix;

/**
 * The page rotation angle
 */
public enum RotationAngle {
	Rotate_0(0),
	Rotate_90(90),
	Rotate_180(180),
	Rotate_270(270);

	private final int value;

	RotationAngle(int value) {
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
	public static RotationAngle getByValue(int value) {
		for (RotationAngle item : values()) {
			// Only 0, 90, 180 and 270 match. Angles such as 45 or -90 return null.
			if (item.value == value)
				return item;
		}
		return null;
	}
}
