/*
 * Stand-in for the HTML to PDF converter server (not the real server): the HTML to PDF request,
 * rendered with openhtmltopdf and finished with PDFBox.
 */
package com.torletix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.jsoup.helper.W3CDom;
import org.jsoup.nodes.Document;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;
import com.openhtmltopdf.util.XRLog;

/**
 * Converts the HTML of an HTML to PDF request and writes the answer's fields
 */
class StandInPdf
{
	// PDFBox's notes on the fonts it substitutes are kept quiet; held here so the level stays set
	private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");

	static
	{
		XRLog.setLoggingEnabled(false);
		PDFBOX_LOG.setLevel(Level.SEVERE);
	}

	/** Converts, then writes the PDF, the summary, the HTML document info, the mappings and the page results */
	static void convert(Map<String, Object> source, Map<String, Object> settings, ByteStream answer) throws Exception
	{
		Document html = StandInHtml.load(source, settings);
		Map<String, Object> options = StandInHtml.map(settings, "pdfDocumentOptions");
		float[] size = pageSize(options);
		float[] margins = {(Float) options.get("leftMargin"), (Float) options.get("rightMargin"),
				(Float) options.get("topMargin"), (Float) options.get("bottomMargin")};
		html.head().appendElement("style").text(String.format(Locale.ROOT, "@page { size: %spt %spt; margin: %spt %spt %spt %spt }",
				size[0], size[1], margins[2], margins[1], margins[3], margins[0]));

		byte[] pdf;
		int pageCount;
		try (PDDocument document = Loader.loadPDF(render(html, size)))
		{
			// later issues apply the other settings here: header and footer, bookmarks, TOC, info, security...
			markEvaluation(document);
			pageCount = document.getNumberOfPages();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			document.save(out);
			pdf = out.toByteArray();
		}

		answer.writeBytes(pdf);
		ByteStream summary = new ByteStream();
		summary.writeInt(pageCount);
		summary.writeInt(pageCount);
		for (int i = 0; i < pageCount; i++)
		{
			// the HTML occupies each page's content box: the page less its margins
			summary.writeInt(i);
			summary.writeBoolean(true);
			summary.writeFloat(margins[0]);
			summary.writeFloat(margins[2]);
			summary.writeFloat(size[0] - margins[0] - margins[1]);
			summary.writeFloat(size[1] - margins[2] - margins[3]);
		}
		answer.writeBytes(summary.toByteArray());
		ByteStream info = new ByteStream();
		info.writeString(html.title());
		info.writeString(html.select("meta[name=description]").attr("content"));
		info.writeString(html.select("meta[name=keywords]").attr("content"));
		answer.writeBytes(info.toByteArray());
		ByteStream mappings = new ByteStream();
		mappings.writeInt(0);
		answer.writeBytes(mappings.toByteArray());
		ByteStream pageResults = new ByteStream();
		pageResults.writeInt(-1);
		pageResults.writeInt(0);
		answer.writeBytes(pageResults.toByteArray());
	}

	// width and height in points, turned by the orientation (1 landscape)
	private static float[] pageSize(Map<String, Object> options)
	{
		float[] size = (float[]) options.get("pdfPageSize");
		float width = size != null && size[0] > 0 ? size[0] : 595;
		float height = size != null && size[1] > 0 ? size[1] : 842;
		return (Integer) options.get("pdfPageOrientation") == 1 ? new float[] {height, width} : new float[] {width, height};
	}

	static byte[] render(Document html, float[] size) throws IOException
	{
		String baseUri = html.location().isEmpty() ? null : html.location();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PdfRendererBuilder builder = new PdfRendererBuilder();
		builder.useFastMode();
		builder.withW3cDocument(new W3CDom().fromJsoup(html), baseUri);
		builder.useDefaultPageSize(size[0] * 25.4f / 72, size[1] * 25.4f / 72, PdfRendererBuilder.PageSizeUnits.MM);
		builder.toStream(out);
		builder.run();
		return out.toByteArray();
	}

	/** Marks each page with the evaluation notice: no licence key is valid at the stand-in */
	static void markEvaluation(PDDocument document) throws IOException
	{
		PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
		for (PDPage page : document.getPages())
		{
			PDRectangle box = page.getMediaBox();
			try (PDPageContentStream content = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true))
			{
				content.beginText();
				content.setFont(font, 8);
				content.newLineAtOffset(box.getLowerLeftX() + 4, box.getLowerLeftY() + 4);
				content.showText("Evaluation");
				content.endText();
			}
		}
	}
}
