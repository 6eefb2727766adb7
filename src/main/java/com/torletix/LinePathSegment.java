package com.torletix;

/**
 * A line segment of a path
 */
class LinePathSegment extends PathSegment {
	PointFloat endPoint;

	/**
	 * The point is stored as given, not copied.
	 */
	LinePathSegment(PointFloat endPoint) {
		this.endPoint = endPoint;
	}
}
