package com.torletix;

public class SoundLinkElement extends PageElement
{
	private RectangleFloat linkRectangle = RectangleFloat.EMPTY;
	private byte[] soundData = null;
	
	public SoundLinkElement(RectangleFloat linkRectangle, String soundFilePath) throws Exception
	{
		initialize(linkRectangle, FileUtil.readFile(soundFilePath));
	}
	
	public SoundLinkElement(RectangleFloat linkRectangle, byte[] soundData)
	{
		initialize(linkRectangle, soundData);
	}
	
	private void initialize(RectangleFloat linkRectangle, byte[] soundData)
	{
		kind = ElementType.SoundLinkElement;
		this.linkRectangle = linkRectangle;
		this.soundData = soundData;
	}
	
	/**
	 * Gets the link rectangle
	 * @return
	 */
	public RectangleFloat linkRectangle()
	{
		return linkRectangle;
	}

	/**
	 * Sets the link rectangle
	 * @param linkRectangle
	 */
	public void setLinkRectangle(RectangleFloat linkRectangle)
	{
		this.linkRectangle = linkRectangle;
	}

	/**
	 * Gets the audio file data
	 * @return
	 */
	public byte[] soundData()
	{
		return soundData;
	}

	/**
	 * Sets the audio file data
	 * @param soundData
	 */
	public void setSoundData(byte[] soundData)
	{
		this.soundData = soundData;
	}
}
