/*
 * Stand-in for the HTML to PDF converter server (not the real server): the HTML to PDF request,
 * rendered with openhtmltopdf and finished with PDFBox.
 */
package com.torletix;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.apache.pdfbox.util.Matrix;
import org.jsoup.helper.W3CDom;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import com.openhtmltopdf.pdfboxout.PdfBoxRenderer;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;
import com.openhtmltopdf.render.Box;
import com.openhtmltopdf.render.PageBox;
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
		Map<String, Object> header = StandInHtml.map(settings, "pdfHeaderOptions");
		Map<String, Object> footer = StandInHtml.map(settings, "pdfFooterOptions");
		float headerHeight = (Boolean) options.get("showHeader") ? (Float) header.get("height") : 0;
		float footerHeight = (Boolean) options.get("showFooter") ? (Float) footer.get("height") : 0;
		float[] size = pageSize(options);
		// the header and the footer take their height from the content box
		float[] margins = {(Float) options.get("leftMargin"), (Float) options.get("rightMargin"),
				(Float) options.get("topMargin") + headerHeight, (Float) options.get("bottomMargin") + footerHeight};
		html.head().appendElement("style").text(layoutStyle(options, size, margins));
		bookmarks(html, StandInHtml.map(settings, "pdfBookmarkOptions"));
		Element toc = tableOfContents(html, StandInHtml.map(settings, "tableOfContentsOptions"));
		Map<String, List<float[]>> boxes = new HashMap<String, List<float[]>>();
		// the whole HTML, whose part on each converted page is that page's rendered rectangle
		String root = id(html.child(0));
		boxes.put(root, new ArrayList<float[]>());
		if (toc != null)
		{
			boxes.put(toc.id(), new ArrayList<float[]>());
		}
		List<Element> mapped = new ArrayList<Element>();
		List<String> mappedIds = new ArrayList<String>();
		for (String selector : StandInHtml.<String>list(settings, "htmlElementSelectors"))
		{
			for (Element element : html.select(selector))
			{
				mapped.add(element);
				mappedIds.add(element.id());
				boxes.put(id(element), new ArrayList<float[]>());
			}
		}
		List<PDDocument> merged = new ArrayList<PDDocument>();
		ByteStream pageResults = new ByteStream();
		byte[] pdf;
		int pageCount;
		int startCount;
		int convertedCount;
		try (PDDocument document = Loader.loadPDF(render(html, settings, size, margins, boxes)))
		{
			convertedCount = document.getNumberOfPages();
			startCount = addDocuments(document, StandInHtml.list(options, "startDocuments"), true, merged);
			addDocuments(document, StandInHtml.list(options, "endDocuments"), false, merged);
			pageResults.writeInt(toc == null ? -1 : startCount);
			List<float[]> tocBoxes = toc == null ? List.of() : boxes.get(toc.id());
			pageResults.writeInt(tocBoxes.isEmpty() ? 0 : (int) tocBoxes.get(tocBoxes.size() - 1)[0] + 1);
			if (headerHeight > 0)
			{
				drawHeaderFooter(document, header, startCount, convertedCount, new float[] {margins[0], (Float) options.get("topMargin"),
						size[0] - margins[0] - margins[1], headerHeight});
			}
			if (footerHeight > 0)
			{
				drawHeaderFooter(document, footer, startCount, convertedCount, new float[] {margins[0], size[1] - margins[3],
						size[0] - margins[0] - margins[1], footerHeight});
			}
			PDAcroForm form = document.getDocumentCatalog().getAcroForm();
			if (form != null && !(Boolean) settings.get("pdfFormOptions"))
			{
				form.flatten();
			}
			finish(document, StandInHtml.map(settings, "pdfDocumentInfo"), StandInHtml.map(settings, "pdfViewerPreferences"));
			markEvaluation(document);
			protect(document, StandInHtml.map(settings, "pdfSecurityOptions"));
			pageCount = document.getNumberOfPages();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			document.save(out, (Boolean) options.get("compressCrossReference") ? CompressParameters.DEFAULT_COMPRESSION : CompressParameters.NO_COMPRESSION);
			pdf = out.toByteArray();
		}
		finally
		{
			for (PDDocument document : merged)
			{
				document.close();
			}
		}

		answer.writeBytes(pdf);
		ByteStream summary = new ByteStream();
		summary.writeInt(pageCount);
		summary.writeInt(boxes.get(root).size());
		for (float[] box : boxes.get(root))
		{
			rectangle(summary, (int) box[0] + startCount, box[1], box[2], box[3], box[4]);
		}
		answer.writeBytes(summary.toByteArray());
		ByteStream info = new ByteStream();
		for (String text : StandInHtml.info(html))
		{
			info.writeString(text);
		}
		answer.writeBytes(info.toByteArray());
		ByteStream mappings = new ByteStream();
		mappings.writeInt(mapped.size());
		for (int i = 0; i < mapped.size(); i++)
		{
			mappings.writeString(mapped.get(i).attr("data-mapping-id"));
			mappings.writeString(mappedIds.get(i));
			mappings.writeString(mapped.get(i).tagName());
			List<float[]> rectangles = boxes.get(mapped.get(i).id());
			mappings.writeInt(rectangles.size());
			for (float[] box : rectangles)
			{
				// the converted pages follow the start documents' pages
				rectangle(mappings, (int) box[0] + startCount, box[1], box[2], box[3], box[4]);
			}
		}
		answer.writeBytes(mappings.toByteArray());
		answer.writeBytes(pageResults.toByteArray());
	}

	// the page size and margins, the page breaks, the page colour and the repeated table headers
	private static String layoutStyle(Map<String, Object> options, float[] size, float[] margins)
	{
		StringBuilder style = new StringBuilder(String.format(Locale.ROOT, "@page { size: %spt %spt; margin: %spt %spt %spt %spt%s }",
				size[0], size[1], margins[2], margins[1], margins[3], margins[0], color("; background-color: ", (int[]) options.get("backColor"))));
		rules(style, StandInHtml.list(options, "pageBreakBeforeHtmlElementsSelectors"), "page-break-before: always");
		rules(style, StandInHtml.list(options, "pageBreakAfterHtmlElementsSelectors"), "page-break-after: always");
		rules(style, StandInHtml.list(options, "avoidHtmlElementsBreakSelectors"), "page-break-inside: avoid");
		if ((Boolean) options.get("avoidImageBreak"))
		{
			rules(style, List.of("img"), "page-break-inside: avoid");
		}
		if ((Boolean) options.get("tableHeaderRepeatEnabled"))
		{
			rules(style, List.of("table"), "-fs-table-paginate: paginate");
		}
		return style.toString();
	}

	private static void rules(StringBuilder style, List<String> selectors, String declaration)
	{
		for (String selector : selectors)
		{
			style.append(' ').append(selector).append(" { ").append(declaration).append(" }");
		}
	}

	// a CSS colour after its prefix, or nothing when the colour is not set
	private static String color(String prefix, int[] rgb)
	{
		return rgb == null ? "" : prefix + "rgb(" + rgb[0] + "," + rgb[1] + "," + rgb[2] + ")";
	}

	// the element's id, given one when it has none
	private static String id(Element element)
	{
		if (element.id().isEmpty())
		{
			element.attr("id", "stand-in-" + element.siblingIndex() + "-" + System.identityHashCode(element));
		}
		return element.id();
	}

	// the elements matched by the selectors, in document order
	private static List<Element> selected(Document html, List<String> selectors)
	{
		return selectors.isEmpty() ? List.of() : html.select(String.join(", ", selectors));
	}

	// the element's text, cut to the maximum length when that is above 0
	private static String title(Element element, int maxLength)
	{
		String text = element.text().trim();
		return maxLength > 0 && text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	/** Auto bookmarks: a bookmarks element in the head that openhtmltopdf turns into the outline */
	private static void bookmarks(Document html, Map<String, Object> options)
	{
		if (!(Boolean) options.get("autoBookmarksEnabled"))
		{
			return;
		}
		List<String> selectors = StandInHtml.list(options, "htmlElementSelectors");
		Element root = html.head().appendElement("bookmarks");
		// the last bookmark of each level, the level being the index of the first selector that matches
		Element[] parents = new Element[selectors.size()];
		for (Element element : selected(html, selectors))
		{
			String title = title(element, (Integer) options.get("maxTitleLength"));
			if (title.isEmpty())
			{
				if (!(Boolean) options.get("allowDefaultTitle"))
				{
					continue;
				}
				title = (String) options.get("defaultTitle");
			}
			int level = 0;
			while (!element.is(selectors.get(level)))
			{
				level++;
			}
			Element parent = root;
			for (int i = level - 1; i >= 0 && (Boolean) options.get("hierarchicalBookmarks"); i--)
			{
				if (parents[i] != null)
				{
					parent = parents[i];
					break;
				}
			}
			parents[level] = parent.appendElement("bookmark").attr("name", title).attr("href", "#" + id(element));
			for (int i = level + 1; i < parents.length; i++)
			{
				parents[i] = null;
			}
		}
	}

	/**
	 * The table of contents of the headings, put before the content on pages of its own, each entry
	 * linked to its heading, with the heading's page number from openhtmltopdf's target-counter
	 */
	private static Element tableOfContents(Document html, Map<String, Object> options)
	{
		if (!(Boolean) options.get("autoTocItemsEnabled"))
		{
			return null;
		}
		Map<Integer, String> itemStyles = (Map<Integer, String>) options.get("itemStyles");
		Map<Integer, String> numberStyles = (Map<Integer, String>) options.get("pageNumberStyles");
		Element toc = html.body().prependElement("div");
		toc.attr("style", "page-break-after: always; " + options.get("globalStyle") + color("; background-color: ", (int[]) options.get("backColor")));
		toc.appendElement("div").attr("style", (String) options.get("titleStyle")).text((String) options.get("title"));
		for (Element heading : html.select("h1, h2, h3, h4, h5, h6"))
		{
			int level = heading.tagName().charAt(1) - '0';
			Element item = toc.appendElement("div").attr("style", "margin-left: " + (level - 1) * 20 + "pt; " + itemStyles.getOrDefault(level, ""));
			String target = "#" + id(heading);
			item.appendElement("a").attr("href", target).text(title(heading, (Integer) options.get("maxTocItemTitleLength")));
			if ((Boolean) options.get("pageNumbersEnabled"))
			{
				item.appendElement("a").attr("href", target).addClass("stand-in-toc-page").attr("style", "float: right; " + numberStyles.getOrDefault(level, ""));
			}
		}
		html.head().appendElement("style").text(".stand-in-toc-page::after { content: target-counter(attr(href), page) }");
		id(toc);
		return toc;
	}

	// renders the HTML and finds the boxes of the elements whose ids are the keys of boxes: {page, x, y, width, height}
	private static byte[] render(Document html, Map<String, Object> settings, float[] size, float[] margins, Map<String, List<float[]>> boxes)
			throws IOException
	{
		String baseUri = html.location().isEmpty() ? null : html.location();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PdfRendererBuilder builder = new PdfRendererBuilder();
		builder.useFastMode();
		builder.withW3cDocument(new W3CDom().fromJsoup(html), baseUri);
		builder.useHttpStreamImplementation(StandInHtml.resources(settings));
		builder.useDefaultPageSize(size[0] * 25.4f / 72, size[1] * 25.4f / 72, PdfRendererBuilder.PageSizeUnits.MM);
		builder.toStream(out);
		try (PdfBoxRenderer renderer = builder.buildPdfRenderer())
		{
			renderer.layout();
			float dots = renderer.getDotsPerPoint();
			for (Map.Entry<String, List<float[]>> entry : boxes.entrySet())
			{
				Box box = renderer.getSharedContext().getIdMap().get(entry.getKey());
				for (PageBox page : box == null ? List.<PageBox>of() : renderer.getRootBox().getLayer().getPages())
				{
					// the part of the box on the page's content area, from the page's top-left
					int top = Math.max(box.getAbsY(), page.getTop());
					int bottom = Math.min(box.getAbsY() + box.getHeight(), page.getBottom());
					if (bottom > top)
					{
						entry.getValue().add(new float[] {page.getPageNo(), margins[0] + box.getAbsX() / dots,
								margins[2] + (top - page.getTop()) / dots, box.getWidth() / dots, (bottom - top) / dots});
					}
				}
			}
			renderer.createPDF();
		}
		return out.toByteArray();
	}

	/** A rectangle of an answer: the page index, set, then x, y, width and height */
	static void rectangle(ByteStream stream, int page, float x, float y, float width, float height) throws Exception
	{
		stream.writeInt(page);
		stream.writeBoolean(true);
		stream.writeFloat(x);
		stream.writeFloat(y);
		stream.writeFloat(width);
		stream.writeFloat(height);
	}

	// puts the pages of the start documents before the converted pages, or those of the end documents after them
	private static int addDocuments(PDDocument document, List<Map<String, Object>> documents, boolean start, List<PDDocument> merged) throws Exception
	{
		int count = 0;
		PDPage first = document.getPage(0);
		for (Map<String, Object> item : documents)
		{
			byte[] data = item.containsKey("url") ? URI.create((String) item.get("url")).toURL().openStream().readAllBytes() : (byte[]) item.get("data");
			PDDocument added = Loader.loadPDF(data);
			merged.add(added);
			for (PDPage page : added.getPages())
			{
				PDPage imported = document.importPage(page);
				if (start)
				{
					document.getPages().remove(imported);
					document.getPages().insertBefore(imported, first);
				}
				count++;
			}
		}
		return count;
	}

	/**
	 * Draws the header or footer in its box {x, y from the top, width, height} on the converted pages
	 * that show it; a variable element gets the page number for &p; and the page count for &P;
	 */
	private static void drawHeaderFooter(PDDocument document, Map<String, Object> options, int startCount, int convertedCount, float[] box) throws Exception
	{
		// an element that is not variable is rendered once and drawn on every page
		Map<Map<String, Object>, PDFormXObject> forms = new IdentityHashMap<Map<String, Object>, PDFormXObject>();
		for (int i = startCount; i < startCount + convertedCount; i++)
		{
			int number = i - startCount + 1;
			if (!(Boolean) options.get(number == 1 ? "showInFirstPage" : number % 2 == 1 ? "showInOddPages" : "showInEvenPages"))
			{
				continue;
			}
			PDPage page = document.getPage(i);
			float pageHeight = page.getMediaBox().getHeight();
			try (PDPageContentStream content = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true))
			{
				int[] rgb = (int[]) options.get("backColor");
				if (rgb != null)
				{
					content.setNonStrokingColor(new Color(rgb[0], rgb[1], rgb[2]));
					content.addRect(box[0], pageHeight - box[1] - box[3], box[2], box[3]);
					content.fill();
				}
				for (Map<String, Object> element : StandInHtml.<Map<String, Object>>list(options, "elements"))
				{
					float x = (Float) element.get("x");
					float y = (Float) element.get("y");
					float width = (Float) element.get("width") > 0 ? (Float) element.get("width") : box[2] - x;
					float height = (Float) element.get("height") > 0 ? (Float) element.get("height") : box[3] - y;
					content.saveGraphicsState();
					content.transform(Matrix.getTranslateInstance(box[0] + x, pageHeight - box[1] - y - height));
					Map<String, Object> drawn = numbered(element, number + (Integer) options.get("pageNumberingStartIndex"),
							convertedCount + (Integer) options.get("pageNumberingPageCountIncrement"));
					if (!forms.containsKey(drawn))
					{
						forms.put(drawn, StandInDocument.htmlForms(document, drawn, width, height).get(0));
					}
					content.drawForm(forms.get(drawn));
					content.restoreGraphicsState();
				}
			}
		}
	}

	/** A variable element with the page number for &p; and the page count for &P;, another element as it is */
	static Map<String, Object> numbered(Map<String, Object> element, int number, int count)
	{
		if (!"HtmlToPdfVariableElement".equals(element.get("kind")))
		{
			return element;
		}
		Map<String, Object> variable = new HashMap<String, Object>(element);
		variable.put("html", ((String) element.get("html")).replace("&p;", String.valueOf(number)).replace("&P;", String.valueOf(count)));
		return variable;
	}

	/** The document information that is set, and the viewer preferences */
	static void finish(PDDocument document, Map<String, Object> info, Map<String, Object> viewer)
	{
		PDDocumentInformation information = document.getDocumentInformation();
		for (String key : new String[] {"Title", "Subject", "Author", "Keywords"})
		{
			String value = (String) info.get(key.toLowerCase(Locale.ROOT));
			if (!value.isEmpty())
			{
				information.setCustomMetadataValue(key, value);
			}
		}
		PDViewerPreferences preferences = document.getDocumentCatalog().getViewerPreferences();
		preferences = preferences != null ? preferences : new PDViewerPreferences(new COSDictionary());
		preferences.setHideToolbar((Boolean) viewer.get("hideToolbar"));
		preferences.setHideMenubar((Boolean) viewer.get("hideMenubar"));
		preferences.setHideWindowUI((Boolean) viewer.get("hideWindowUI"));
		preferences.setFitWindow((Boolean) viewer.get("fitWindow"));
		preferences.setCenterWindow((Boolean) viewer.get("centerWindow"));
		preferences.setDisplayDocTitle((Boolean) viewer.get("displayDocTitle"));
		document.getDocumentCatalog().setViewerPreferences(preferences);
	}

	/** Encrypts the document when a password is set or a permission denied */
	static void protect(PDDocument document, Map<String, Object> security) throws IOException
	{
		AccessPermission permission = new AccessPermission();
		permission.setCanAssembleDocument((Boolean) security.get("canAssembleDocument"));
		permission.setCanExtractContent((Boolean) security.get("canCopyContent"));
		permission.setCanModifyAnnotations((Boolean) security.get("canEditAnnotations"));
		permission.setCanModify((Boolean) security.get("canEditContent"));
		permission.setCanFillInForm((Boolean) security.get("canFillFormFields"));
		permission.setCanPrint((Boolean) security.get("canPrint"));
		String owner = (String) security.get("ownerPassword");
		String user = (String) security.get("userPassword");
		if (!owner.isEmpty() || !user.isEmpty() || !permission.isOwnerPermission())
		{
			// without an owner password, one that nobody knows keeps the permissions in force
			StandardProtectionPolicy policy = new StandardProtectionPolicy(owner.isEmpty() ? UUID.randomUUID().toString() : owner, user, permission);
			policy.setEncryptionKeyLength("EncryptKey256Bit".equals(security.get("keySize")) ? 256 : 128);
			document.protect(policy);
		}
	}

	// width and height in points, turned by the orientation (1 landscape)
	private static float[] pageSize(Map<String, Object> options)
	{
		float[] size = (float[]) options.get("pdfPageSize");
		float width = size != null && size[0] > 0 ? size[0] : 595;
		float height = size != null && size[1] > 0 ? size[1] : 842;
		return (Integer) options.get("pdfPageOrientation") == 1 ? new float[] {height, width} : new float[] {width, height};
	}

	static byte[] render(Document html, Map<String, Object> settings, float[] size) throws IOException
	{
		return render(html, settings, size, new float[4], Map.of());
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
