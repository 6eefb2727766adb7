package com.torletix;

/**
 * The credentials for the HTTP authentication
 */
public class AuthenticationOptions {
	/**
	 * Both values start null. Each conversion reads them while building its request, so a later
	 * change applies to the next conversion.
	 */
	private String username;
	private String password;

	/**
	 * Gets the user name
	 * @return
	 */
	public String username() {
		return username;
	}

	/**
	 * Sets the user name
	 * @param username The value to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Gets the password
	 * @return
	 */
	public String password() {
		return password;
	}

	/**
	 * Sets the password
	 * @param password The value to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}
}
