/*
 * Stand-in for the HTML to PDF converter server (not the real server): the read-pages and
 * save-document requests, done with PDFBox.
 */
package com.torletix;

import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.multipdf.LayerUtility;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDFormContentStream;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.util.Matrix;
import org.jsoup.nodes.Document;

/**
 * Reads the pages of a PDF, and applies a document's operations in the order they were queued
 */
class StandInDocument
{
	final Map<String, Object> settings;
	final PDDocument pdf;
	/** The caller's index of each page of the PDF, -1 for a page the server added that the caller has not seen */
	final List<Integer> pageIds = new ArrayList<Integer>();
	// the pages the server added, in the order it added them
	private final List<PDPage> addedPages = new ArrayList<PDPage>();
	/** The margins (left, right, top, bottom) of the pages the caller added */
	final Map<PDPage, float[]> margins = new HashMap<PDPage, float[]>();

	/** What an HTML element of an operation occupies: pages, rectangles, then title, description and keywords */
	private record Rendered(List<PDPage> pages, List<float[]> rectangles, String[] info)
	{
	}

	private interface Drawing
	{
		void draw(PDPageContentStream content) throws IOException;
	}

	private final Map<Map<String, Object>, Rendered> rendered = new IdentityHashMap<Map<String, Object>, Rendered>();
	// the PDFs merged in, open until the document is saved
	private final List<PDDocument> merged = new ArrayList<PDDocument>();
	// the last header and footer operations, and whether a page shows them, by (header?, page)
	private Map<String, Object> header;
	private Map<String, Object> footer;
	private final Map<List<Object>, Boolean> shown = new HashMap<List<Object>, Boolean>();
	// the area elements are placed in (left, top, width, height from the page's top-left), null for the page less its margins
	float[] frame;
	// the template being drawn, null outside templates
	private Map<String, Object> template;

	private StandInDocument(Map<String, Object> settings) throws Exception
	{
		this.settings = settings;
		if ((Boolean) settings.get("hasPdfData"))
		{
			pdf = Loader.loadPDF((byte[]) settings.get("pdfData"), (String) settings.get("password"));
			pdf.setAllSecurityToBeRemoved(true);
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
			List<Map<String, Object>> operations = StandInHtml.list(settings, "operations");
			for (Map<String, Object> operation : operations)
			{
				document.apply(operation);
			}
			document.drawTemplates();
			document.applySettings();
			StandInPdf.markEvaluation(pdf);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// a cross-reference stream when asked for, else as the loaded PDF had it
			boolean xrefStream = (Boolean) settings.get("crossReferenceChanged") ? (Boolean) settings.get("compressCrossReference")
					: pdf.getDocument().isXRefStream();
			pdf.save(out, xrefStream ? CompressParameters.DEFAULT_COMPRESSION : CompressParameters.NO_COMPRESSION);
			answer.writeBytes(StandInInteractive.sign(document, out.toByteArray()));
			answer.writeBytes(document.results(operations, "HtmlToPdfElement"));
			answer.writeBytes(document.results(operations, "HtmlToImageElement"));
			ByteStream pages = pagesLayout(pdf);
			for (int id : document.pageIds)
			{
				pages.writeInt(id);
			}
			pages.writeInt(document.addedPages.size());
			for (PDPage page : document.addedPages)
			{
				pages.writeInt(pdf.getPages().indexOf(page));
			}
			answer.writeBytes(pages.toByteArray());
		}
		finally
		{
			for (PDDocument source : document.merged)
			{
				source.close();
			}
		}
	}

	// the caller's index of a page the server adds: the same page added by the last save has the same place in the order
	private int addedPageId(PDPage page)
	{
		addedPages.add(page);
		List<Integer> ids = StandInHtml.list(settings, "addedPages");
		return addedPages.size() <= ids.size() ? ids.get(addedPages.size() - 1) : -1;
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
		String type = (String) operation.get("type");
		switch (type)
		{
			case "AddPage":
			case "InsertPage":
				addPage(operation);
				break;
			case "AddElementToPage":
				drawElement(StandInHtml.map(operation, "element"), page((Integer) operation.get("page")));
				break;
			case "AddElementToDocument":
				addToDocument(operation);
				break;
			case "AddHeaderTemplate":
				header = operation;
				break;
			case "AddFooterTemplate":
				footer = operation;
				break;
			case "SetShowHeader":
			case "SetShowFooter":
				shown.put(List.of(type.endsWith("Header"), page((Integer) operation.get("page"))), (Boolean) operation.get("flag"));
				break;
			case "AppendDocument":
			case "InsertDocument":
				merge(operation);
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
			case "HtmlToPdfElement":
			case "HtmlToPdfVariableElement":
			case "HtmlToImageElement":
				drawHtml(element, page);
				break;
			case "ImageElement":
				drawImage(element, page);
				break;
			case "PathElement":
				drawPath(element, page);
				break;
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

	// the element on the last page at the operation's left and top, on a new page of the document's margins when there is none
	private void addToDocument(Map<String, Object> operation) throws Exception
	{
		if (pdf.getNumberOfPages() == 0)
		{
			PDPage page = new PDPage(PDRectangle.A4);
			pdf.addPage(page);
			pageIds.add(addedPageId(page));
			margins.put(page, (float[]) settings.get("margins"));
		}
		PDPage page = pdf.getPage(pdf.getNumberOfPages() - 1);
		float[] box = contentBox(page);
		float left = (Float) operation.get("left");
		float top = (Float) operation.get("top");
		frame = new float[] {box[0] + left, box[1] + top, box[2] - left, box[3] - top};
		drawElement(StandInHtml.map(operation, "element"), page);
		frame = null;
	}

	// the other PDF's pages at the end, or before the caller's page; they are pages the server added
	private void merge(Map<String, Object> operation) throws Exception
	{
		PDDocument source = Loader.loadPDF((byte[]) operation.get("pdfData"), (String) operation.get("password"));
		merged.add(source);
		if (!(Boolean) operation.get("copyBookmarks"))
		{
			source.getDocumentCatalog().setDocumentOutline(null);
		}
		if (!(Boolean) operation.get("copyForms"))
		{
			source.getDocumentCatalog().setAcroForm(null);
		}
		for (PDPage page : source.getPages())
		{
			List<PDAnnotation> annotations = page.getAnnotations();
			annotations.removeIf(a -> !(Boolean) operation.get(a instanceof PDAnnotationWidget ? "copyForms" : "copyAnnotations"));
			page.setAnnotations(annotations);
		}
		int count = pdf.getNumberOfPages();
		new PDFMergerUtility().appendDocument(pdf, source);
		int beforeId = (Integer) operation.getOrDefault("page", -1);
		int at = beforeId < 0 ? count : pageIds.indexOf(beforeId);
		if (at < count)
		{
			PDPage before = pdf.getPage(at);
			// each page moved before it leaves the next one at the following index
			for (int i = count; i < pdf.getNumberOfPages(); i++)
			{
				PDPage page = pdf.getPage(i);
				pdf.removePage(page);
				pdf.getPages().insertBefore(page, before);
			}
		}
		for (int i = at; i < at + source.getNumberOfPages(); i++)
		{
			pageIds.add(i, addedPageId(pdf.getPage(i)));
		}
	}

	// the area of a page inside its margins: left, top, width, height
	private float[] contentBox(PDPage page)
	{
		float[] m = margins.get(page) != null ? margins.get(page) : new float[4];
		PDRectangle box = page.getMediaBox();
		return new float[] {m[0], m[2], box.getWidth() - m[0] - m[1], box.getHeight() - m[2] - m[3]};
	}

	// a new page after the page, of its size, rotation and margins
	private PDPage newPageAfter(PDPage page)
	{
		PDPage added = new PDPage(page.getMediaBox());
		added.setRotation(page.getRotation());
		margins.put(added, margins.get(page));
		pdf.getPages().insertAfter(added, page);
		pageIds.add(pdf.getPages().indexOf(added), addedPageId(added));
		return added;
	}

	// draws on the page in points from its top-left, through the element's transforms about (x, y)
	private void draw(PDPage page, Map<String, Object> element, float x, float y, Drawing drawing) throws IOException
	{
		PDRectangle box = page.getMediaBox();
		AffineTransform matrix = new AffineTransform(1, 0, 0, -1, box.getLowerLeftX(), box.getUpperRightY());
		matrix.translate(x, y);
		for (Object[] transform : StandInHtml.<Object[]>list(element, "transforms"))
		{
			float a = (Float) transform[1];
			float b = (Float) transform[2];
			switch ((String) transform[0])
			{
				case "Rotate":
					matrix.rotate(Math.toRadians(a));
					break;
				case "Scale":
					matrix.scale(a, b);
					break;
				case "Skew":
					matrix.shear(Math.tan(Math.toRadians(a)), Math.tan(Math.toRadians(b)));
					break;
				default:
					matrix.translate(a, b);
					break;
			}
		}
		matrix.translate(-x, -y);
		boolean background = template != null && (Boolean) template.get("sendToBackground");
		boolean compress = !"NoCompression".equals(settings.get("compressionLevel"));
		PDPageContentStream.AppendMode mode = background ? PDPageContentStream.AppendMode.PREPEND : PDPageContentStream.AppendMode.APPEND;
		try (PDPageContentStream content = new PDPageContentStream(pdf, page, mode, compress, !background))
		{
			content.saveGraphicsState();
			content.transform(new Matrix(matrix));
			drawing.draw(content);
			content.restoreGraphicsState();
		}
	}

	// the element's HTML at its place; what runs past the page continues on new pages when it paginates
	private void drawHtml(Map<String, Object> element, PDPage page) throws Exception
	{
		float[] box = frame != null ? frame : contentBox(page);
		float x = box[0] + (Float) element.get("x");
		float y = box[1] + (Float) element.get("y");
		float width = (Float) element.get("width") > 0 ? (Float) element.get("width") : box[0] + box[2] - x;
		float height = (Float) element.get("height");
		boolean paginate = template == null && height <= 0 && (Boolean) element.get("paginate");
		float[] next = contentBox(page);
		Document html = StandInHtml.load(source(element), element);
		float firstHeight = height > 0 ? height : box[1] + box[3] - y;
		List<PDFormXObject> forms = element.get("kind").equals("HtmlToImageElement") ? imageForms(element, html, width, firstHeight, next[3])
				: htmlForms(pdf, element, html, width, firstHeight, next[3]);
		Rendered result = new Rendered(new ArrayList<PDPage>(), new ArrayList<float[]>(), StandInHtml.info(html));
		for (int i = 0; i < (paginate ? forms.size() : 1); i++)
		{
			if (i > 0)
			{
				page = newPageAfter(page);
				y = next[1];
			}
			PDFormXObject form = forms.get(i);
			float scale = form.getMatrix().getScaleX();
			float[] place = {x, y, form.getBBox().getWidth() * scale, form.getBBox().getHeight() * scale};
			draw(page, element, x, y, content ->
			{
				content.transform(new Matrix(1, 0, 0, -1, place[0], place[1] + place[3]));
				content.drawForm(form);
			});
			result.pages().add(page);
			result.rectangles().add(place);
		}
		rendered.put(element, result);
	}

	/**
	 * The pages of an element's HTML (an element map of the request) as forms of the target PDF,
	 * each drawn width points wide (the viewer width scaled by fitWidth and stretchToFit) and
	 * height points high from its lower-left corner
	 */
	static List<PDFormXObject> htmlForms(PDDocument target, Map<String, Object> element, float width, float height) throws Exception
	{
		return htmlForms(target, element, StandInHtml.load(source(element), element), width, height, height);
	}

	// the first page firstHeight points high, the others height
	private static List<PDFormXObject> htmlForms(PDDocument target, Map<String, Object> element, Document html, float width, float firstHeight,
			float height) throws Exception
	{
		int viewer = (Integer) element.get("htmlViewerWidth");
		float viewerWidth = viewer > 0 ? viewer * 0.75f : width;
		float scale = scale(element, width, viewerWidth);
		html.head().appendElement("style").text(String.format(Locale.ROOT, "@page { margin: 0; size: %spt %spt } @page :first { size: %spt %spt }",
				viewerWidth, height / scale, viewerWidth, firstHeight / scale));
		List<PDFormXObject> forms = new ArrayList<PDFormXObject>();
		try (PDDocument pages = Loader.loadPDF(StandInPdf.render(html, element, new float[] {viewerWidth, height / scale})))
		{
			LayerUtility layers = new LayerUtility(target);
			for (PDPage page : pages.getPages())
			{
				PDFormXObject form = layers.importPageAsForm(pages, page);
				PDRectangle box = form.getBBox();
				form.setBBox(new PDRectangle(0, 0, Math.min(box.getWidth(), width / scale), box.getHeight()));
				form.setMatrix(AffineTransform.getScaleInstance(scale, scale));
				forms.add(form);
			}
		}
		return forms;
	}

	// the element's HTML drawn as one image, as the image request draws it, cut into forms as htmlForms cuts pages
	private List<PDFormXObject> imageForms(Map<String, Object> element, Document html, float width, float firstHeight, float height) throws Exception
	{
		BufferedImage image = StandInImage.image(html, element, false);
		PDImageXObject xobject = LosslessFactory.createFromImage(pdf, image);
		float imageWidth = image.getWidth() * 0.75f;
		float imageHeight = image.getHeight() * 0.75f;
		float scale = scale(element, width, imageWidth);
		List<PDFormXObject> forms = new ArrayList<PDFormXObject>();
		for (float top = 0, part = firstHeight / scale; top < imageHeight; top += part, part = height / scale)
		{
			PDFormXObject form = new PDFormXObject(pdf);
			form.setResources(new PDResources());
			form.setBBox(new PDRectangle(0, 0, Math.min(imageWidth, width / scale), part));
			form.setMatrix(AffineTransform.getScaleInstance(scale, scale));
			try (PDFormContentStream content = new PDFormContentStream(form))
			{
				content.drawImage(xobject, 0, part + top - imageHeight, imageWidth, imageHeight);
			}
			forms.add(form);
		}
		return forms;
	}

	// the scale of the HTML viewer's width to the element's: to fit it, at most 1 unless stretched
	private static float scale(Map<String, Object> element, float width, float viewerWidth)
	{
		float scale = width / viewerWidth;
		return !(Boolean) element.get("fitWidth") ? 1 : (Boolean) element.get("stretchToFit") ? scale : Math.min(1, scale);
	}

	// the element as a Source map: a URL when it has one
	private static Map<String, Object> source(Map<String, Object> element)
	{
		Map<String, Object> source = new HashMap<String, Object>(element);
		source.put("urlConversion", !((String) element.get("url")).isEmpty());
		return source;
	}

	// the image at its place and size, as JPEG when the document compresses images and it is opaque
	private void drawImage(Map<String, Object> element, PDPage page) throws Exception
	{
		float[] box = frame != null ? frame : contentBox(page);
		BufferedImage image = ImageIO.read(new ByteArrayInputStream((byte[]) element.get("imageData")));
		boolean alpha = image.getColorModel().hasAlpha();
		boolean transparent = alpha && (Boolean) settings.get("transparencyEnabled") && (Boolean) element.get("renderTransparentImage");
		if (alpha && !transparent)
		{
			BufferedImage opaque = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			opaque.createGraphics().drawImage(image, 0, 0, java.awt.Color.WHITE, null);
			image = opaque;
		}
		PDImageXObject xobject = !transparent && (Boolean) settings.get("jpegCompressionEnabled")
				? JPEGFactory.createFromImage(pdf, image, 1 - (Integer) settings.get("jpegCompressionLevel") / 100f)
				: LosslessFactory.createFromImage(pdf, image);
		// the natural size at 96 pixels an inch, or the set width and height, the ratio kept when asked
		float naturalWidth = image.getWidth() * 0.75f;
		float naturalHeight = image.getHeight() * 0.75f;
		float width = (Float) element.get("destWidth");
		float height = (Float) element.get("destHeight");
		if (width <= 0 || height <= 0 || (Boolean) element.get("keepAspectRatio"))
		{
			float scale = width <= 0 && height <= 0 ? 1 : width <= 0 ? height / naturalHeight : height <= 0 ? width / naturalWidth
					: Math.min(width / naturalWidth, height / naturalHeight);
			scale = (Boolean) element.get("enlargeEnabled") ? scale : Math.min(scale, 1);
			width = naturalWidth * scale;
			height = naturalHeight * scale;
		}
		float x = box[0] + (Float) element.get("xLocation");
		float y = box[1] + (Float) element.get("yLocation");
		float[] size = {width, height};
		draw(page, element, x, y, content -> content.drawImage(xobject, new Matrix(size[0], 0, 0, -size[1], x, y + size[1])));
	}

	// lines and Bézier curves from the origin, stroked, closed when asked
	private void drawPath(Map<String, Object> element, PDPage page) throws Exception
	{
		float[] box = frame != null ? frame : contentBox(page);
		float[] origin = (float[]) element.get("origin");
		draw(page, element, box[0] + origin[0], box[1] + origin[1], content ->
		{
			content.transform(Matrix.getTranslateInstance(box[0], box[1]));
			content.moveTo(origin[0], origin[1]);
			for (List<float[]> points : StandInHtml.<List<float[]>>list(element, "segments"))
			{
				float[] end = points.get(points.size() - 1);
				if (points.size() == 3)
				{
					content.curveTo(points.get(0)[0], points.get(0)[1], points.get(1)[0], points.get(1)[1], end[0], end[1]);
				}
				else
				{
					content.lineTo(end[0], end[1]);
				}
			}
			if ((Boolean) element.get("closePath"))
			{
				content.closePath();
			}
			content.stroke();
		});
	}

	// the templates, then the header and footer, on every page by their settings
	private void drawTemplates() throws Exception
	{
		for (int i = 0; i < pdf.getNumberOfPages(); i++)
		{
			PDPage page = pdf.getPage(i);
			float width = page.getMediaBox().getWidth();
			float height = page.getMediaBox().getHeight();
			for (Map<String, Object> t : StandInHtml.<Map<String, Object>>list(settings, "templates"))
			{
				drawTemplate(t, page, i, place(t, width, height, pdf.getPage(0).getMediaBox()));
			}
			for (Map<String, Object> operation : Arrays.asList(header, footer))
			{
				if (operation != null && shown.getOrDefault(List.of(operation == header, page), true))
				{
					float templateHeight = (Float) operation.get("height");
					drawTemplate(StandInHtml.map(operation, "template"), page, i,
							new float[] {0, operation == header ? 0 : height - templateHeight, width, templateHeight});
				}
			}
		}
	}

	// the template's elements in its area, on the first page by drawOnFirstPage, on the others by odd and even
	private void drawTemplate(Map<String, Object> t, PDPage page, int index, float[] area) throws Exception
	{
		if (!(Boolean) t.get(index == 0 ? "drawOnFirstPage" : index % 2 == 0 ? "drawOnOddPages" : "drawOnEvenPages"))
		{
			return;
		}
		template = t;
		frame = area;
		for (Map<String, Object> element : StandInHtml.<Map<String, Object>>list(t, "elements"))
		{
			drawElement(StandInPdf.numbered(element, index + 1 + (Integer) t.get("pageNumberingStartIndex"),
					pdf.getNumberOfPages() + (Integer) t.get("pageNumberingPageCountIncrement")), page);
		}
		template = null;
		frame = null;
	}

	// a template's area on a page: docked to a side, or its own kept at its distance from the anchoring corner of the first page
	private static float[] place(Map<String, Object> t, float pageWidth, float pageHeight, PDRectangle first)
	{
		float width = (Float) t.get("width");
		float height = (Float) t.get("height");
		String docking = (String) t.get("docking");
		if (!docking.equals("NotDocked"))
		{
			boolean across = docking.equals("Top") || docking.equals("Bottom");
			return new float[] {docking.equals("Right") ? pageWidth - width : 0, docking.equals("Bottom") ? pageHeight - height : 0,
					across ? pageWidth : width, across ? height : pageHeight};
		}
		String anchoring = (String) t.get("anchoring");
		return new float[] {(Float) t.get("x") + (anchoring.endsWith("Right") ? pageWidth - first.getWidth() : 0),
				(Float) t.get("y") + (anchoring.startsWith("Bottom") ? pageHeight - first.getHeight() : 0), width, height};
	}

	// the document information, viewer preferences and security
	private void applySettings() throws IOException
	{
		StandInPdf.finish(pdf, StandInHtml.map(settings, "documentInformation"), StandInHtml.map(settings, "viewerPreferences"));
		StandInPdf.protect(pdf, StandInHtml.map(settings, "security"));
	}

	// the answer block of the HTML elements of a kind drawn by the operations, in their order
	private byte[] results(List<Map<String, Object>> operations, String kind) throws Exception
	{
		ByteStream out = new ByteStream();
		for (Map<String, Object> operation : operations)
		{
			Map<String, Object> element = StandInHtml.map(operation, "element");
			if (!kind.equals(element.get("kind")))
			{
				continue;
			}
			Rendered result = rendered.get(element);
			out.writeInt(result.pages().size());
			for (int i = 0; i < result.pages().size(); i++)
			{
				float[] place = result.rectangles().get(i);
				StandInPdf.rectangle(out, pdf.getPages().indexOf(result.pages().get(i)), place[0], place[1], place[2], place[3]);
			}
			for (String text : result.info())
			{
				out.writeString(text);
			}
		}
		return out.toByteArray();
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
