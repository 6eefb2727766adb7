package com.torletix;

public class PdfFont
{
    private String fontFamilyName;
    private byte[] fontDataBytes;
    private StdFontBaseFamily standardFamilyValue;
    boolean standardFamilyUsed;
    private StandardCJKFont standardCJKValue;
    boolean standardCJKUsed;
    private float fontSize;
    private boolean embedFontFlag;
    boolean boldFlag;
    boolean italicFlag;
    boolean underlineFlag;
    boolean strikeoutFlag;

    public PdfFont(String familyName, float size, boolean embed)
    {
	fontFamilyName = null;
	fontDataBytes = null;
	standardFamilyValue = StdFontBaseFamily.Helvetica;
	standardFamilyUsed = false;
	standardCJKValue = StandardCJKFont.HeiseiKakuGothicW5;
	standardCJKUsed = false;
	fontSize = 0;
	embedFontFlag = true;
	    
	fontSize = size;
	fontFamilyName = familyName;

	embedFontFlag = embed;
	fontDataBytes = null;

	standardFamilyUsed = false;
	standardCJKUsed = false;
    }

    public PdfFont(StdFontBaseFamily family, float size)
    {
	fontFamilyName = null;
	fontDataBytes = null;
	standardFamilyValue = StdFontBaseFamily.Helvetica;
	standardFamilyUsed = false;
	standardCJKValue = StandardCJKFont.HeiseiKakuGothicW5;
	standardCJKUsed = false;
	fontSize = 0;
	embedFontFlag = true;

	fontSize = size;
	standardFamilyValue = family;

	fontFamilyName = null;
	fontDataBytes = null;

	standardFamilyUsed = true;
	standardCJKUsed = false;
    }

    public PdfFont(StandardCJKFont cjk, float size)
    {
	fontFamilyName = null;
	fontDataBytes = null;
	standardFamilyValue = StdFontBaseFamily.Helvetica;
	standardFamilyUsed = false;
	standardCJKValue = StandardCJKFont.HeiseiKakuGothicW5;
	standardCJKUsed = false;
	fontSize = 0;
	embedFontFlag = true;

	fontSize = size;
	standardCJKValue = cjk;

	fontFamilyName = null;
	fontDataBytes = null;

	standardFamilyUsed = false;
	standardCJKUsed = true;
    }

    public PdfFont(String fontFileName, float size)
	throws Exception
    {
	fontFamilyName = null;
	fontDataBytes = null;
	standardFamilyValue = StdFontBaseFamily.Helvetica;
	standardFamilyUsed = false;
	standardCJKValue = StandardCJKFont.HeiseiKakuGothicW5;
	standardCJKUsed = false;
	fontSize = 0;
	embedFontFlag = true;

	applyFontData(FileUtil.readFile(fontFileName), size);
    }

    public PdfFont(byte[] fontData, float size)
    {
	fontFamilyName = null;
	fontDataBytes = null;
	standardFamilyValue = StdFontBaseFamily.Helvetica;
	standardFamilyUsed = false;
	standardCJKValue = StandardCJKFont.HeiseiKakuGothicW5;
	standardCJKUsed = false;
	fontSize = 0;
	embedFontFlag = true;

	applyFontData(fontData, size);
    }

    private void applyFontData(byte[] fontData, float size)
    {
	fontSize = size;
	fontDataBytes = fontData;

	fontFamilyName = null;

	standardFamilyUsed = false;
	standardCJKUsed = false;
    }

    // Gets or sets the font family to be used for PDF text
    public String fontFamily()
    {
	return fontFamilyName;
    }

    public void setFontFamily(String value)
    {
	fontFamilyName = value;

	fontDataBytes = null;

	standardFamilyUsed = false;
	standardCJKUsed = false;
    }

    // Returns true if the font data is embedded into the PDF or not
    public boolean embedFont()
    {
	return embedFontFlag;
    }

    // Sets the font data is embedded into the PDF or not
    public void setEmbedFont(boolean value)
    {
	embedFontFlag = value;
    }

    // Gets or sets the standard font family to be used for PDF text
    public StdFontBaseFamily standardFamily()
    {
	return standardFamilyValue;
    }

    public void setStandardFamily(StdFontBaseFamily value)
    {
	standardFamilyValue = value;

	fontFamilyName = null;
	fontDataBytes = null;

	standardFamilyUsed = true;
	standardCJKUsed = false;
    }

    // Gets or sets the font data to be used for PDF text
    public byte[] fontData()
    {
	return fontDataBytes;
    }

    public void setFontData(byte[] value)
    {
	fontDataBytes = value;

	fontFamilyName = null;

	standardFamilyUsed = false;
	standardCJKUsed = false;
    }

    // Gets or sets the standard CJK font to be used for PDF text
    public StandardCJKFont standardCJK()
    {
	return standardCJKValue;
    }

    public void setStandardCJK(StandardCJKFont value)
    {
	standardCJKValue = value;

	fontFamilyName = null;
	fontDataBytes = null;

	standardFamilyUsed = false;
	standardCJKUsed = true;
    }

    // Gets or sets the font size to be used for PDF text
    public float size()
    {
	return fontSize;
    }

    public void setSize(float value)
    {
	fontSize = value;
    }

    // Returns true if the font style is bold
    public boolean bold()
    {
	return boldFlag;
    }

    // Sets the font style to be bold
    public void setBold(boolean value)
    {
	boldFlag = value;
    }

    // Gets or sets the font style is italic or not
    public boolean italic()
    {
	return italicFlag;
    }
		
    public void setItalic(boolean value)
    {
	italicFlag = value;
    }

    // Returns the font style is underline or not
    public boolean underline()
    {
	return underlineFlag;
    }
		
    // Sets the font style to be underline
    public void setUnderline(boolean value)
    {
	underlineFlag = value;
    }

    // Returns the font style is strikeout or not
    public boolean strikeout()
    {
	return strikeoutFlag;
    }

    // Sets the font style to be strikeout
    public void setStrikeout(boolean value)
    {
	strikeoutFlag = value;
    }
}
