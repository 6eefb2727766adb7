package com.torletix;

/**
 * The standard CJK fonts
 */
public enum StandardCJKFont {
	/**
	 * The sole constant, so no other CJK font can be chosen.
	 */
	HeiseiKakuGothicW5
}
