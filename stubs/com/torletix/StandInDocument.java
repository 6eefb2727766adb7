/*
 * Stand-in for the HTML to PDF converter server (not the real server): the read-pages and
 * save-document requests, done with PDFBox.
 */
package com.torletix;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * Reads the pages of a PDF, and applies a document's operations in the order they were queued
 */
class StandInDocument
{
	final Map<String, Object> settings;
	final PDDocument pdf;
	/** The caller's index of each page of the PDF, -1 for a page the server added */
	final List<Integer> pageIds = new ArrayList<Integer>();
	/** The margins (left, right, top, bottom) of the pages the caller added */
	final Map<PDPage, float[]> margins = new HashMap<PDPage, float[]>();

	private StandInDocument(Map<String, Object> settings) throws Exception
	{
		this.settings = settings;
		if ((Boolean) settings.get("hasPdfData"))
		{
			pdf = Loader.loadPDF((byte[]) settings.get("pdfData"), (String) settings.get("password"));
			pageIds.addAll(StandInHtml.<Integer>list(settings, "loadedPages"));
		}
		else
		{
			pdf = new PDDocument();
		}
	}

	/** Answers the read-pages request: the pages of the PDF, opened with the password */
	static void readPages(Map<String, Object> settings, ByteStream answer) throws Exception
	{
		try (PDDocument document = Loader.loadPDF((byte[]) settings.get("pdfData"), (String) settings.get("password")))
		{
			answer.writeBytes(pagesLayout(document).toByteArray());
		}
	}

	/** Answers the save request: the PDF, the HTML elements' results and the saved pages */
	static void save(Map<String, Object> settings, ByteStream answer) throws Exception
	{
		StandInDocument document = new StandInDocument(settings);
		try (PDDocument pdf = document.pdf)
		{
			for (Map<String, Object> operation : StandInHtml.<Map<String, Object>>list(settings, "operations"))
			{
				document.apply(operation);
			}
			StandInPdf.markEvaluation(pdf);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			pdf.save(out);
			answer.writeBytes(StandInInteractive.sign(document, out.toByteArray()));
			answer.writeBytes(new byte[0]);
			answer.writeBytes(new byte[0]);
			ByteStream pages = pagesLayout(pdf);
			for (int id : document.pageIds)
			{
				pages.writeInt(id);
			}
			answer.writeBytes(pages.toByteArray());
		}
	}

	/** The PDF page that has the caller's page index */
	PDPage page(int callerIndex) throws Exception
	{
		int at = pageIds.indexOf(callerIndex);
		if (at < 0)
		{
			throw new Exception("The page " + callerIndex + " is not in the document");
		}
		return pdf.getPage(at);
	}

	private void apply(Map<String, Object> operation) throws Exception
	{
		switch ((String) operation.get("type"))
		{
			case "AddPage":
			case "InsertPage":
				addPage(operation);
				break;
			case "AddElementToPage":
				drawElement(StandInHtml.map(operation, "element"), page((Integer) operation.get("page")));
				break;
			default:
				StandInInteractive.apply(this, operation);
				break;
		}
	}

	/** Draws an element on a page */
	void drawElement(Map<String, Object> element, PDPage page) throws Exception
	{
		switch ((String) element.get("kind"))
		{
			default:
				StandInInteractive.drawElement(this, element, page);
				break;
		}
	}

	// a new page, placed among the caller's pages by its index in the caller's final page list
	private void addPage(Map<String, Object> operation)
	{
		float[] size = (float[]) operation.get("pageSize");
		boolean landscape = (Integer) operation.get("orientation") == 1;
		PDPage page = new PDPage(landscape ? new PDRectangle(size[1], size[0]) : new PDRectangle(size[0], size[1]));
		page.setRotation((Integer) operation.get("rotation"));
		margins.put(page, (float[]) operation.get("margins"));
		int id = (Integer) operation.get("page");
		int at = 0;
		while (at < pageIds.size() && (pageIds.get(at) < 0 || pageIds.get(at) < id))
		{
			at++;
		}
		if (at == pageIds.size())
		{
			pdf.addPage(page);
		}
		else
		{
			pdf.getPages().insertBefore(page, pdf.getPage(at));
		}
		pageIds.add(at, id);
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
