package com.torletix;

/**
 * The standard PDF font families
 */
public enum StdFontBaseFamily {
	/**
	 * The five standard PDF families. TimesRoman is written as Times-Roman in the output.
	 */
	Courier,
	Helvetica,
	TimesRoman,
	Symbol,
	ZapfDingbats
}
