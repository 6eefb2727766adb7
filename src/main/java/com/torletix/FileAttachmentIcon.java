package com.torletix;

/**
 * The icon of a file attachment
 */
public enum FileAttachmentIcon {
	Paperclip,
	PushPin,
	Graph,
	Tag
}
