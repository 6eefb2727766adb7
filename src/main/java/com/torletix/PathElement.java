package com.torletix;

import java.util.ArrayList;

/**
 * Path page element
 *
 */
public class PathElement extends PageGraphicElement {
    /**
     * Gets a boolean value indicating if the current subpath should be automatically closed before drawing a line
     * @return Boolean value
     */
    public boolean closePath() {
    	return closed;
    }
    
    /**
     * Sets a boolean value indicating if the current subpath should be automatically closed before drawing a line
     * @param value Boolean value
     */
    public void setClosePath(boolean value) {
    	closed = value;
    }

    /**
     * Adds a curve to path
     * @param controlPoint1 The first control point of the curve
     * @param controlPoint2 The second control point of the curve
     * @param endPoint The end point of the curve
     */
    public void addBezierCurveSegment(PointFloat controlPoint1, PointFloat controlPoint2, PointFloat endPoint) {
        segments.add(new BezierPathSegment(controlPoint1, controlPoint2, endPoint));

        if (controlPoint1.x() < minX)
            minX = controlPoint1.x();

        if (controlPoint1.y() < minY)
            minY = controlPoint1.y();

        if (controlPoint2.x() < minX)
            minX = controlPoint2.x();

        if (controlPoint2.y() < minY)
            minY = controlPoint2.y();

        if (endPoint.x() < minX)
            minX = endPoint.x();

        if (endPoint.y() < minY)
            minY = endPoint.y();
    }

    /**
     * Adds a line to path
     * @param p The end point of the line
     */
    public void addLineSegment(PointFloat p) {
        segments.add(new LinePathSegment(p));

        if (p.x() < minX)
            minX = p.x();

        if (p.y() < minY)
            minY = p.y();
    }
    
    ArrayList<PathSegment> segments;

    PointFloat origin;
    boolean closed;
    float minX;
    float minY;

    public PathElement(PointFloat startingPoint) {
        this.segments = new ArrayList<PathSegment>();
        this.origin = PointFloat.EMPTY;
        this.closed = false;
        this.minX = 0;
        this.minY = 0;

        this.kind = ElementType.PathElement;
        this.origin = startingPoint;
        this.minX = startingPoint.x();
        this.minY = startingPoint.y();
    }

}
