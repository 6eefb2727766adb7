/*
 * Stand-in for the HTML to PDF converter server (not the real server): the read-pages and
 * save-document requests, done with PDFBox.
 */
package com.torletix;

import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * Reads the pages of a PDF and applies a document's operations
 */
class StandInDocument
{
	/** Answers the read-pages request: the pages of the PDF, opened with the password */
	static void readPages(Map<String, Object> settings, ByteStream answer) throws Exception
	{
		try (PDDocument document = Loader.loadPDF((byte[]) settings.get("pdfData"), (String) settings.get("password")))
		{
			answer.writeBytes(pagesLayout(document).toByteArray());
		}
	}

	/**
	 * The pages as Document.readPages reads them: the count, then for each page its portrait size,
	 * orientation (1 landscape), margins (none in a PDF) and rotation
	 */
	static ByteStream pagesLayout(PDDocument document) throws Exception
	{
		ByteStream pages = new ByteStream();
		pages.writeInt(document.getNumberOfPages());
		for (PDPage page : document.getPages())
		{
			PDRectangle box = page.getMediaBox();
			boolean landscape = box.getWidth() > box.getHeight();
			pages.writeFloat(landscape ? box.getHeight() : box.getWidth());
			pages.writeFloat(landscape ? box.getWidth() : box.getHeight());
			pages.writeInt(landscape ? 1 : 0);
			for (int i = 0; i < 4; i++)
			{
				pages.writeFloat(0);
			}
			pages.writeInt(page.getRotation());
		}
		return pages;
	}
}
