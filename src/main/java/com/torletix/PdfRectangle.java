package com.torletix;

public class PdfRectangle {

	private int pageIndex =  0;
	boolean hasPageIndex = true;
	    
	private RectangleFloat bounds = RectangleFloat.EMPTY;

	PdfRectangle(int pageIndex, boolean hasPageIndex, RectangleFloat bounds) {
		this.pageIndex = hasPageIndex ? pageIndex : -1;
		this.hasPageIndex = hasPageIndex;
		this.bounds = bounds;
	}
	    
	/**
	* Gets the zero based page index
	* @return
	*/
	public int pageIndex() {
		return pageIndex;
	}
	    
	/**
	* Gets the rectangle bounds
	* @return
	*/
	public RectangleFloat rectangle() {
		return bounds;
	}     

}
