package com.torletix;

/**
 * A destination in a PDF document: a page and a location on it
 */
public class ExplicitDestination {
	private PdfPage destPage;
	private PointFloat location = PointFloat.EMPTY;

	/**
	 * Creates a destination at the top of a page
	 * @param destPage The destination page
	 */
	public ExplicitDestination(PdfPage destPage) {
		// PointFloat.EMPTY stands for the top of the page, as this constructor's doc states.
		this(destPage, PointFloat.EMPTY);
	}

	/**
	 * Creates a destination
	 * @param destPage The destination page
	 * @param location The location on the destination page
	 */
	public ExplicitDestination(PdfPage destPage, PointFloat location) {
		this.destPage = destPage;
		// Not checked for null; a null location is kept and returned as given by location().
		this.location = location;
	}

	/**
	 * Gets the destination page
	 * @return
	 */
	public PdfPage destPage() {
		return destPage;
	}

	/**
	 * Gets the location on the destination page
	 * @return
	 */
	public PointFloat location() {
		return location;
	}
}
