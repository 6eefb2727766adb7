package com.torletix;

import java.util.ArrayList;

/**
 * A collection of NameValuePair objects
 *
 */
public class NameValuePairsCollection
{
    /**
     * Adds a NameValuePair to collection
     * @param name Parameter name
     * @param value Parameter value
     * @return The added NameValuePair
     */
    public NameValuePair add(String name, String value) {
    	NameValuePair nvp = new NameValuePair(name, value);
        this.pairs.add(nvp);
    	return nvp;
    }
    
    /**
     * Get the number of name/value pairs in the collection
     */
    public int count() {
    	return pairs.size();
    }
    
    /**
     * Gets a NameValuePair by its zero-based index
     * @param index the zero-based index
     * @return A NameValuePair object
     * @throws Exception if the index is out of range
     */
    public NameValuePair getByIndex(int index) throws Exception {
    	if (index < 0 || index >= pairs.size())
            throw new Exception(errorMessages[0]);
        
    	return pairs.get(index);
    }
    
    /**
     * Gets a NameValuePair by its name (the first found will be returned)
     * @param name Name of the parameter
     * @return The first NameValuePair object having the requested name or null if not found
     * @throws Exception if the name is null
     */
    public NameValuePair getByName(String name) throws Exception {
        if (name == null)
            throw new Exception(errorMessages[1]);

        for (NameValuePair p : pairs)
        {
            if (p != null && p.name() != null && name.equals(p.name()))
                return p;
        }

        return null;
    }

    private ArrayList<NameValuePair> pairs;

    public NameValuePairsCollection() {
        this.pairs = new ArrayList<NameValuePair>();
    }

    private static final String[] errorMessages;

    // Decodes the obfuscated error messages
    static {
        String[] encoded = { "", "" };
        String[] codes = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 7;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 59;
                    break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            codes[n] = new String(chars).intern();
        }
        errorMessages = codes;
    }
}
