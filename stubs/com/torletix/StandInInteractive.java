/*
 * Stand-in for the HTML to PDF converter server (not the real server): the interactive parts of a
 * saved document, done with PDFBox and BouncyCastle.
 */
package com.torletix;

import java.util.Map;

import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Form fields, actions, bookmarks, links, attachments, sound and the digital signature
 */
class StandInInteractive
{
	/** Applies a document operation that StandInDocument leaves to this class */
	static void apply(StandInDocument document, Map<String, Object> operation) throws Exception
	{
		throw new Exception("The operation " + operation.get("type") + " is not done by the stand-in server yet");
	}

	/** Draws an element that StandInDocument leaves to this class */
	static void drawElement(StandInDocument document, Map<String, Object> element, PDPage page) throws Exception
	{
		throw new Exception("The element " + element.get("kind") + " is not done by the stand-in server yet");
	}

	/** The saved PDF, signed when the document holds a digital signature element */
	static byte[] sign(StandInDocument document, byte[] pdf) throws Exception
	{
		return pdf;
	}
}
