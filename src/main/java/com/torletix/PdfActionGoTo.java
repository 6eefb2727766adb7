package com.torletix;

/**
 * PdfAction representing an action to a destination in the PDF document
 *
 */
public class PdfActionGoTo extends PdfAction {
	/**
	 * Gets the ExplicitDestination of the action
	 * 
	 * @return ExplicitDestination
	 */
	public ExplicitDestination destination() {
		return destination;
	}

	/**
	 * Sets the ExplicitDestination of the action
	 * 
	 * @param value
	 *            ExplicitDestination
	 */
	public void setDestination(ExplicitDestination value) {
		destination = value;
	}

	private ExplicitDestination destination;

	/**
	 * Creates a new PdfActionGoTo with a destination in the PDF
	 */
	public PdfActionGoTo(ExplicitDestination destination) throws Exception {
		if (destination == null)
			throw new Exception(nullMessage);

		actionType = ActionType.GoTo;
		this.destination = destination;
	}

	private static final String nullMessage;

	// Decodes the obfuscated error message
	static {
		char[] tmp = "".toCharArray();
		for (int a = 0; a < tmp.length; a++) {
			int key;
			switch (a % 5) {
			case 0:
				key = 17;
				break;
			case 1:
				key = 65;
				break;
			case 2:
				key = 38;
				break;
			case 3:
				key = 50;
				break;
			default:
				key = 91;
				break;
			}
			tmp[a] = (char) (tmp[a] ^ key);
		}
		nullMessage = new String(tmp).intern();
	}
}
