package com.torletix;

/**
 * The kind of a transformation
 */
enum TransformType {
	/**
	 * Package-private, so it stays internal to the library; None is ordinal zero.
	 */
	None,
	Rotate,
	Scale,
	Skew,
	Translate
}
