package com.torletix;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Converter between basic types and array bytes
 *
 */
class ByteCodec {
    private static final String[] strings; 
    static { 
        String[] table = new String[6];
        table[0] = decode("");
        table[1] = decode("");
        table[2] = decode("");
        table[3] = decode("");
        table[4] = decode("");
        table[5] = decode("");
        strings = table;
    }

    // XOR-decodes an embedded string with a five-key cycle
    private static String decode(String str) {
        char[] charArray = str.toCharArray();
        int counter = 0;
        while (counter < charArray.length) {
            char key;
            switch (counter % 5) {
            case 0:
                key = 23;
                break;
            case 1:
                key = 60;
                break;
            case 2:
                key = 36;
                break;
            case 3:
                key = 9;
                break;
            default:
                key = 97;
                break;
            }
            charArray[counter] = (char) (charArray[counter] ^ key);
            counter++;
        }
        return new String(charArray).intern();
    }
    
    /**
     * Converts integer value to array of bytes 
     * @param value the integer value
     * @return array of bytes
     */
    public static byte[] intToBytes(int value) { //Encode an Integer value to a byte array
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0x00FF);
        b[1] = (byte) ((value >> 8) & 0x000000FF);
        b[2] = (byte) ((value >> 16) & 0x000000FF);
        b[3] = (byte) ((value >> 24) & 0x000000FF);
        return b;
    }
    
    /**
     * Converts boolean value to byte 
     * @param value the boolean value
     * @return the byte 
     */
    public static byte booleanToByte(boolean value){
        return (byte) (value ? 1 : 0);
    }
    
    /**
     * Converts string value to array of bytes 
     * @param value the string value
     * @return array of bytes
     * @throws Exception
     */
    public static byte[] stringToBytes(String value) throws Exception
    {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Converts float value to array of bytes 
     * @param value the float value
     * @return array of bytes
     * @throws Exception
     */
    public static byte[] floatToBytes(float value) throws Exception
    {
        return stringToBytes(String.format(Locale.US, "%.6f", value));
    }

    /**
     * Reads integer value from array of bytes
     * @param buffer the array of bytes
     * @param position the position of integer value in parameter buffer
     * @return integer value
     * @throws Exception
     */
    public static int readInt(byte[] buffer, int position) throws Exception { //Read an Integer value from a byte array
    if (position + 4 > buffer.length)
        throw new Exception(strings[3]);
        return (buffer[position] & 0xFF) | (buffer[position + 1] << 8 & 0xFF00)
                | (buffer[position + 2] << 16 & 0xFF0000) | (buffer[position + 3] << 24 & 0xFF000000);
    }
    
    /**
     * Reads boolean value from array of bytes
     * @param buffer the array of bytes
     * @param position the position of boolean value in parameter buffer
     * @return boolean value
     * @throws Exception
     */
    public static boolean readBoolean(byte[] buffer, int position) throws Exception {
        if (position + 1 > buffer.length)
            throw new Exception(strings[1]);
        return buffer[position] != 0;
    }
    
    /**
     * Reads string value from array of bytes
     * @param buffer the array of bytes
     * @param position the position of string value in parameter buffer
     * @param length the length of string
     * @return string value
     * @throws Exception
     */
    public static String readString(byte[] buffer, int position, int length) throws Exception
    {
        if (position + length > buffer.length)
            throw new Exception(strings[5]);
        return new String(buffer, position, length, StandardCharsets.UTF_8);
    }
    
    /**
     * Reads float value from array of bytes
     * @param buffer the array of bytes
     * @param position the position of float value in parameter buffer
     * @param length the length of float
     * @return float value
     * @throws Exception
     */
    public static float readFloat(byte[] buffer, int position, int length) throws Exception
    {
        return Float.parseFloat(readString(buffer, position, length));
    }
}
