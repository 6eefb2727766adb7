package com.torletix;

import java.util.Hashtable;

/**
 * Options for table of contents.
 *
 */
public class TableOfContentsOptions
{
    /**
     * Get or set the auto item creation flag.
     */
    public boolean autoTocItemsEnabled() {
        return autoTocItemsEnabled;
    }
    public void setAutoTocItemsEnabled(boolean value) {
        autoTocItemsEnabled = value;
    }
    private boolean autoTocItemsEnabled = false;

    /**
     * Get or set the maximum length of a table of contents item title. Pass -1 to disable truncating the item's title.
     */
    public int maxTocItemTitleLength() {
        return maxTocItemTitleLength;
    }
    public void setMaxTocItemTitleLength(int value) {
        maxTocItemTitleLength = value;
    }
    private int maxTocItemTitleLength = -1;

    /**
     * Get or set the page numbers visibility inside the table of contents entries.
     */
    public boolean pageNumbersEnabled() {
        return pageNumbersEnabled;
    }
    public void setPageNumbersEnabled(boolean value) {
        pageNumbersEnabled = value;
    }
    private boolean pageNumbersEnabled = true;

    /**
     * Get or set the title text of the generated table of contents.
     */
    public String title() {
        return title;
    }
    public void setTitle(String value) {
        title = value;
    }
    private String title = strings[6];

    /**
     * Get or set the title text style.
     */
    public String titleStyle() {
        return titleStyle;
    }
    public void setTitleStyle(String value) {
        titleStyle = value;
    }
    private String titleStyle = "";

    /// <summary>
    /// Get or set the global style of the table of contents.
    /// </summary>
    public String globalStyle() {
        return globalStyle;
    }
    public void setGlobalStyle(String value) {
        globalStyle = value;
    }
    private String globalStyle = "";

    /// <summary>
    /// Set the item style for the given level inside the table of contents.
    /// </summary>
    public void setItemStyle(int level, String value) {
        itemStyles.put(level, value == null ? "" : value);
    }

    /// <summary>
    /// Set the page number style for the given level inside the table of contents.
    /// </summary>
    public void setPageNumberStyle(int level, String value) {
        pageNumberStyles.put(level, value == null ? "" : value);
    }

    /// <summary>
    /// Get or set the width of the table of contents.
    /// </summary>
    public int width() {
        return width;
    }
    public void setWidth(int value) {
        width = value;
    }
    private int width = 0;

    /// <summary>
    /// Get or set the header visibility for table of contents pages.
    /// </summary>
    public boolean showHeader() {
        return showHeader;
    }
    public void setShowHeader(boolean value) {
        showHeader = value;
    }
    private boolean showHeader = true;

    /// <summary>
    /// Get or set the footer visibility for table of contents pages.
    /// </summary>
    public boolean showFooter() {
        return showFooter;
    }
    public void setShowFooter(boolean value) {
        showFooter = value;
    }
    private boolean showFooter = true;

    /// <summary>
    /// Get or set page numbering behavior for table of contents pages and remaining document pages.
    /// </summary>
    public boolean startPageNumbersAfterTOC() {
        return startPageNumbersAfterTOC;
    }
    public void setStartPageNumbersAfterTOC(boolean value) {
        startPageNumbersAfterTOC = value;
    }
    private boolean startPageNumbersAfterTOC = false;

    /// <summary>
    /// Get or set page numbering start index for first table of contents entry.
    /// </summary>
    public int pageNumberingStartIndex() {
        return pageNumberingStartIndex;
    }
    public void setPageNumberingStartIndex(int value) {
        pageNumberingStartIndex = value;
    }
    private int pageNumberingStartIndex = 0;

    Hashtable<Integer, String> itemStyles = new Hashtable<Integer, String>();
    Hashtable<Integer, String> pageNumberStyles = new Hashtable<Integer, String>();

    int startPageIndex = -1;
    int pageCount = 0;

    TableOfContentsOptions() {
        // add the default toc item styles corresponding to first six levels
        itemStyles.put(1, strings[3]);
        itemStyles.put(2, strings[4]);
        itemStyles.put(3, strings[1]);
        itemStyles.put(4, strings[12]);
        itemStyles.put(5, strings[5]);
        itemStyles.put(6, strings[10]);

        // add the default page number styles corresponding to first six levels
        pageNumberStyles.put(1, strings[2]);
        pageNumberStyles.put(2, strings[11]);
        pageNumberStyles.put(3, strings[0]);
        pageNumberStyles.put(4, strings[7]);
        pageNumberStyles.put(5, strings[8]);
        pageNumberStyles.put(6, strings[9]);
    }

    /// <summary>
    /// Get the index of the first table of contents page.
    /// </summary>
    public int startPageIndex() {
        return startPageIndex;
    }
    void setStartPageIndex(int value) {
        startPageIndex = value;
    }

    /// <summary>
    /// Get the number of table of contents pages.
    /// </summary>
    public int pageCount() {
        return pageCount;
    }
    void setPageCount(int value) {
        pageCount = value;
    }

    /// <summary>
    /// Get or set the table of contents background color.
    /// </summary>
    public RgbColor backColor() {
        return backColor;
    }
    public void setBackColor(RgbColor value) {
        backColor = value;
    }
    private RgbColor backColor = RgbColor.EMPTY;

    private static final String[] strings = new String[] {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 115;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
