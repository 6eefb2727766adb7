/*
 * Builds and reads back a growable byte buffer used to serialize values. Writers append to a list
 * of bytes. Readers take an IntHolder cursor, and each read moves it past the bytes it consumed.
 * Byte arrays, strings and floats are written with a leading int length so that the reader knows
 * how many bytes follow. Reads must follow the same order and types as the writes. A read that
 * would run past the end throws an Exception carrying one of the stored messages.
 */
package com.torletix;

import java.util.ArrayList;

class ByteStream 
{
	/**
	 * Exception texts, filled once by the static block and indexed by reader: 0 boolean, 1 string,
	 * 2 int, 3 byte, 4 float.
	 */
	private static final String[] messages = new String[5];
	private ArrayList<Byte> bytes=null;
	
	/**
	 * Fills the slots in the order 0, 1, 2, 3, 4. Each pass XORs the current string's characters
	 * with a key chosen by character position modulo 5, and the loop ends once slot 4 is set.
	 */
	static
	{
		// decode the exception messages
		String s="";int i=-1;
        do
        {
            char[] charArray = s.toCharArray();
            int j = 0;
            while (j < charArray.length)
            {
                int key;
                switch (j % 5)
                {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 68;
                    break;
                }
                charArray[j] = (char)(charArray[j] ^ key);
                j++;
            }
            switch(i)
            {
            case 0:
                messages[1] = new String(charArray).intern();s = "";i = 1;
                break;
            case 1:
                messages[2] = new String(charArray).intern();s = "";i = 2;
                break;
            case 2:
                messages[3] = new String(charArray).intern();s = "";i = 3;
                break;
            case 3:
                messages[4] = new String(charArray).intern();i = 4;
                break;
            default:
                messages[0] = new String(charArray).intern();s = "";i = 0;
                break;
            }
           }while(i!=4);
	}
	
	public ByteStream()
	{
		bytes=new ArrayList<Byte>();
	}
	
	public ByteStream(byte[] data)
	{
		bytes=new ArrayList<Byte>(data.length);
		for(int i=0;i<data.length;i++)
		{
			bytes.add(data[i]);
		}
	}
	
	public void writeByte(byte data) 
	{
		bytes.add(data);
	}
	
	public void writeByte(int data) 
	{
		// Only the first byte of ByteCodec's int encoding is kept, so each call appends exactly
		// one byte.
		bytes.add(ByteCodec.intToBytes(data)[0]);
	}
	
	public void writeBytes(byte[] data) 
	{
		// The length prefix is what lets readBytes know how many bytes to copy back.
		writeInt(data.length);
		
		for(int i=0;i<data.length;i++)
		{
			bytes.add(data[i]);
		}
	}
	
	public void writeInt(int data) 
	{
		/// convert int to bytes
		byte[] data4Bytes = ByteCodec.intToBytes(data);
				
		for(int i=0;i<data4Bytes.length;i++)
		{
			bytes.add(data4Bytes[i]);
		}
	}
	
	public void writeBoolean(boolean data) 
	{
		bytes.add(ByteCodec.booleanToByte(data));
	}
	
	public void writeString ( String data) throws Exception 
	{
		/// convert string to bytes
		byte[] stringBytes = ByteCodec.stringToBytes(data==null?"":data);

		writeInt(stringBytes.length);
		
		for(int i=0;i<stringBytes.length;i++)
		{
			bytes.add(stringBytes[i]); 
		}
	}
	

	public void writeFloat(float data) throws Exception
	{
		byte[] floatData = ByteCodec.floatToBytes(data);
		
		// Floats carry a length prefix like strings, and readFloat relies on it to size its
		// buffer.
		writeInt(floatData.length);
		for(int i=0;i<floatData.length;i++)
		{
			bytes.add(floatData[i]); 
		}
	}
	
	public int size()
	{
		return bytes.size();
	}
	
	
	public byte[] toByteArray()
	{
		byte[] result=new byte[bytes.size()];
		for(int i=0;i<result.length;i++)
		{
			result[i]=bytes.get(i);
		}
		return result;
	}
	
	////////////////////////////////////////////////////////////////
	/// reading methods
	
	public byte readByte(IntHolder startIndex) throws Exception
	{
		// Needs one unread byte at the cursor. The cursor moves only after the check passes, so a
		// failed read leaves it unchanged.
		if ((startIndex.getValue() + 1) > bytes.size())
		{
			throw new Exception(messages[3]);
		}
		
		byte result=bytes.get(startIndex.getValue());
		startIndex.add( 1);
		
		return result;
	}
	
	public byte[] readBytes(IntHolder startIndex) throws Exception
	{
		// The length prefix is consumed first, which moves the cursor four bytes before the
		// payload is copied.
		int length= readInt(startIndex);
		byte[] result=new byte[length];
		
		for(int i=0;i<length;i++)
		{
			result[i]=bytes.get(startIndex.getValue() + i);
		}
		
		// The cursor jumps past the whole payload in one step after the copy.
		startIndex.add(length);
		
		return result;
	}
	
	public int readInt(IntHolder startIndex) throws Exception
	{
		// Example: with 10 bytes and the cursor at 7, 7 + 4 = 11 > 10, so it throws and the cursor
		// stays at 7.
		if( ( startIndex.getValue() + 4) > bytes.size())
		{
			throw new Exception(messages[2]);
		}
		
		/// convert 4 bytes to int
		byte[] data4Bytes = new byte[4];
		for(int i=0;i<4; ++i)
		{
			  data4Bytes[i] = bytes.get(startIndex.getValue() + i);
		}
		startIndex.add( 4);
		// Decoding is left to ByteCodec, working on a four-byte copy taken at the cursor.
		return ByteCodec.readInt(data4Bytes,0);
	}
	
	public boolean readBoolean(IntHolder startIndex) throws Exception
	{
		if( ( startIndex.getValue() + 1) > bytes.size())
		{
			throw new Exception(messages[0]);
		}
		
		byte[] b=new byte[1];
		b[0]=bytes.get(startIndex.getValue());
		
		startIndex.add(1);
		return ByteCodec.readBoolean(b,0);
	}
	
	public String readString(IntHolder startIndex) throws Exception
	{
		// The int prefix is read before the bounds check, so the check covers only the payload
		// that follows it.
		int length = readInt(startIndex);
		if( ( startIndex.getValue() + length) > bytes.size())
		{
			throw new Exception(messages[1]);
		}
		
		byte[] bytesArray = new byte[length];
		for (int i = 0; i < length;++i)
		{
			bytesArray[i] = bytes.get(startIndex.getValue() + i);
		}
		startIndex.add( length);
		return ByteCodec.readString(bytesArray,0,length);
	}
	
	public float readFloat(IntHolder startIndex) throws Exception
	{
		int length = readInt(startIndex);
		if( ( startIndex.getValue() + length) > bytes.size())
		{
			throw new Exception(messages[4]);
		}
		
		byte[] floatData = new byte[length];
		for(int i=0;i<length;i++)
		{
			floatData[i]=bytes.get(startIndex.getValue() + i);
		}
		startIndex.add( length);
		
		return ByteCodec.readFloat(floatData,0,length);
	}

}
