package com.torletix;

/**
 * The type of a generated image
 */
public enum ImageType {
	Png,
	Jpeg,
	Bmp,
	Gif,
	Tiff
}
