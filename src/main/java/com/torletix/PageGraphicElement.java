package com.torletix;

import java.util.ArrayList;

/**
 * Base class of the page elements that can be transformed
 */
public abstract class PageGraphicElement extends PageElement {
	/**
	 * Transforms are kept in call order and each call appends one; calling rotate(30) twice adds
	 * two entries, not one of 60.
	 */
	ArrayList<Transform> transforms = new ArrayList<Transform>();

	/**
	 * Rotates the element
	 * @param angle The rotation angle in degrees
	 */
	public void rotate(float angle) {
		transforms.add(new RotateTransform(angle));
	}

	/**
	 * Scales the element
	 * @param sx The horizontal scale factor
	 * @param sy The vertical scale factor
	 */
	public void scale(float sx, float sy) {
		transforms.add(new ScaleTransform(sx, sy));
	}

	/**
	 * Skews the element
	 * @param angleX The horizontal skew angle in degrees
	 * @param angleY The vertical skew angle in degrees
	 */
	public void skew(float angleX, float angleY) {
		transforms.add(new SkewTransform(angleX, angleY));
	}

	/**
	 * Translates the element
	 * @param dx The horizontal distance
	 * @param dy The vertical distance
	 */
	public void translate(float dx, float dy) {
		transforms.add(new TranslateTransform(dx, dy));
	}
}
