/*
 * Holds a curve segment of a path as two control points and an end point. `writeElement` sends it
 * tagged with point count 3.
 */
package com.torletix;

/**
 * A Bezier curve segment of a path
 */
class BezierPathSegment extends PathSegment {
	PointFloat controlPoint1;
	PointFloat controlPoint2;
	PointFloat endPoint;

	BezierPathSegment(PointFloat controlPoint1, PointFloat controlPoint2, PointFloat endPoint) {
		this.controlPoint1 = controlPoint1;
		this.controlPoint2 = controlPoint2;
		this.endPoint = endPoint;
	}
}
