package com.torletix;

/**
 * PdfAction representing an action to a JavaScript code
 *
 */
public class PdfActionJavaScript extends PdfAction {
	/**
	 * Gets the JavaScript code
	 * 
	 * @return JavaScript code
	 */
	public String javaScriptCode() {
		return javaScriptCode;
	}

	/**
	 * Sets the JavaScript code
	 * 
	 * @param value
	 *            JavaScript code
	 */
	public void setJavaScriptCode(String value) {
		javaScriptCode = value;
	}

	String javaScriptCode;

	/**
	 * Creates a new PdfActionJavaScript with the given JavaScript code
	 */
	public PdfActionJavaScript(String javaScriptCode) throws Exception {
		if (javaScriptCode == null)
			throw new Exception(nullMessage);

		actionType = ActionType.JavaScript;
		this.javaScriptCode = javaScriptCode;
	}

	private static final String nullMessage;

	// Decodes the obfuscated error message
	static {
		char[] tmp = "".toCharArray();
		for (int a = 0; a < tmp.length; a++) {
			int key;
			switch (a % 5) {
			case 0:
				key = 114;
				break;
			case 1:
				key = 24;
				break;
			case 2:
				key = 84;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 14;
				break;
			}
			tmp[a] = (char) (tmp[a] ^ key);
		}
		nullMessage = new String(tmp).intern();
	}
}
