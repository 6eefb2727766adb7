package com.torletix;

/**
 * A name and value pair
 */
public class NameValuePair {
	private String name;
	private String value;

	/**
	 * Creates a name and value pair
	 * @param name The name
	 * @param value The value
	 */
	public NameValuePair(String name, String value) {
		// Neither name nor value is checked for null; both can be changed later through the
		// setters.
		this.name = name;
		this.value = value;
	}

	/**
	 * Gets the name
	 * @return
	 */
	public String name() {
		return name;
	}

	/**
	 * Sets the name
	 * @param name The value to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the value
	 * @return
	 */
	public String value() {
		return value;
	}

	/**
	 * Sets the value
	 * @param value The value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
