/*
 * Turns one conversion or document save into a length-framed binary request, sends it over a new
 * TCP socket to the converter server, and parses the reply. A constructor picks the source: a PDF,
 * image or SVG converter, or a document. It also copies the server address, service password and
 * license key. The setters then supply the HTML or URL, the image options, or the PDF data, and
 * must be called before `convert`. `convert` writes the credentials, the request kind and that
 * kind's settings, then reads a success flag followed by either an error message or raw result
 * blocks. Those blocks stay as bytes until a caller hands them to the apply and update methods,
 * which decode them into the converter or document. Every value is written and read in a fixed
 * order that forms the wire layout, so adding, dropping or reordering a write or read changes the
 * protocol.
 */
package com.torletix;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;

/**
 * Sends a job of a converter or of a document to the HTML to PDF converter server
 * and reads the server's answer back into the caller's objects
 */
class ConversionJob
{
	// the request kinds
	static final int HTML_TO_PDF = 0;
	static final int HTML_TO_IMAGE = 1;
	static final int HTML_TO_SVG = 2;
	static final int READ_PAGES = 3;
	/**
	 * `READ_PAGES` and `SAVE_DOCUMENT` both come from a document job. `convert` chooses
	 * `READ_PAGES` only when `readPagesOnly` is set; otherwise it chooses `SAVE_DOCUMENT`.
	 */
	static final int SAVE_DOCUMENT = 4;

	/**
	 * Each constructor sets exactly one of these four. `convert` tests the three converters in
	 * this order and takes the document branch only when all of them are null.
	 */
	private HtmlToPdfConverter pdfConverter = null;
	private HtmlToImageConverter imageConverter = null;
	private HtmlToSvgConverter svgConverter = null;
	private Document document = null;

	/**
	 * Copied from the source object at construction, so later changes to that object's server
	 * settings do not reach this job.
	 */
	private String server = null;
	private int port = 0;
	private String servicePassword = null;
	private String licenseKey = null;

	/**
	 * The source sent by `writeSource` for the three converter kinds. The flag, URL, HTML and base
	 * URL are all written whatever the flag says, so the layout never changes.
	 */
	private boolean urlConversion = false;
	private String url = null;
	private String html = null;
	private String baseUrl = null;

	/**
	 * Image options, written only for an `HTML_TO_IMAGE` job, between the source and the converter
	 * settings.
	 */
	private boolean singleImage = true;
	private ImageType imageType = null;

	/**
	 * Document job inputs. With `readPagesOnly` set, only `pdfData` and `password` are sent.
	 * Otherwise `writeDocument` sends `hasPdfData`, the data (an empty block when the flag is
	 * false) and the password.
	 */
	private boolean readPagesOnly = false;
	private boolean hasPdfData = false;
	private byte[] pdfData = null;
	private String password = null;

	// the answer
	private byte[] result = null;
	/**
	 * Filled by `convert` according to the kind. A field the kind does not read stays as it was,
	 * null on a new job; for example, `imageParts` stays null after a PDF conversion.
	 */
	private byte[][] imageParts = null;
	private byte[] conversionSummaryData = null;
	private byte[] htmlDocumentInfoData = null;
	private byte[] elementMappingsData = null;
	private byte[] pageResultsData = null;
	private byte[] pdfElementsResult = null;
	private byte[] imageElementsResult = null;
	private byte[] documentResult = null;

	ConversionJob(HtmlToPdfConverter converter)
	{
		pdfConverter = converter;
		connect(converter.server(), converter.port(), converter.servicePassword(), converter.licenseKey());
	}

	ConversionJob(HtmlToImageConverter converter)
	{
		imageConverter = converter;
		connect(converter.server(), converter.port(), converter.servicePassword(), converter.licenseKey());
	}

	ConversionJob(HtmlToSvgConverter converter)
	{
		svgConverter = converter;
		connect(converter.server(), converter.port(), converter.servicePassword(), converter.licenseKey());
	}

	ConversionJob(Document document)
	{
		this.document = document;
		connect(document.server(), document.port(), document.servicePassword(), document.licenseKey());
	}

	/**
	 * Only stores the connection settings. No socket exists until `exchange` runs inside
	 * `convert`, and each call to `convert` opens a fresh one.
	 */
	private void connect(String server, int port, String servicePassword, String licenseKey)
	{
		this.server = server;
		this.port = port;
		this.servicePassword = servicePassword;
		this.licenseKey = licenseKey;
	}

	/**
	 * These setters only store values. Nothing is checked until `convert` writes them.
	 */
	void setUrlConversion(boolean urlConversion)
	{
		this.urlConversion = urlConversion;
	}

	void setUrl(String url)
	{
		this.url = url;
	}

	void setHtml(String html)
	{
		this.html = html;
	}

	void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	void setSingleImage(boolean singleImage)
	{
		this.singleImage = singleImage;
	}

	void setImageType(ImageType imageType)
	{
		this.imageType = imageType;
	}

	void setReadPagesOnly(boolean readPagesOnly)
	{
		this.readPagesOnly = readPagesOnly;
	}

	void setHasPdfData(boolean hasPdfData)
	{
		this.hasPdfData = hasPdfData;
	}

	void setPdfData(byte[] pdfData)
	{
		this.pdfData = pdfData;
	}

	void setPassword(String password)
	{
		this.password = password;
	}

	/**
	 * The main result: the PDF or SVG bytes, or the pages read from a PDF
	 */
	byte[] getResult()
	{
		return result;
	}

	/**
	 * `imageParts` is filled only by an image job; the next four accessors by a PDF job; the last
	 * three by a save job.
	 */
	byte[][] imageParts()
	{
		return imageParts;
	}

	byte[] conversionSummaryData()
	{
		return conversionSummaryData;
	}

	byte[] htmlDocumentInfoData()
	{
		return htmlDocumentInfoData;
	}

	byte[] elementMappingsData()
	{
		return elementMappingsData;
	}

	byte[] pageResultsData()
	{
		return pageResultsData;
	}

	byte[] getPdfElementsResult()
	{
		return pdfElementsResult;
	}

	byte[] getImageElementsResult()
	{
		return imageElementsResult;
	}

	byte[] getDocumentResult()
	{
		return documentResult;
	}

	/**
	 * Sends the job to the server and reads its answer
	 */
	void convert() throws Exception
	{
		// Every request starts with the service password and license key, before the kind number.
		ByteStream request = new ByteStream();
		request.writeString(servicePassword);
		request.writeString(licenseKey);
		int kind;
		if (pdfConverter != null)
		{
			kind = HTML_TO_PDF;
			request.writeInt(kind);
			writeSource(request);
			writePdfConverter(request, pdfConverter);
		}
		else if (imageConverter != null)
		{
			kind = HTML_TO_IMAGE;
			request.writeInt(kind);
			writeSource(request);
			// For images, the single-image flag and image type name sit between the source and the
			// converter settings.
			request.writeBoolean(singleImage);
			writeEnum(request, imageType);
			writeImageConverter(request, imageConverter);
		}
		else if (svgConverter != null)
		{
			kind = HTML_TO_SVG;
			request.writeInt(kind);
			writeSource(request);
			writeSvgConverter(request, svgConverter);
		}
		else if (readPagesOnly)
		{
			kind = READ_PAGES;
			request.writeInt(kind);
			// A read-pages request carries just the PDF bytes and their password; no document
			// settings are written.
			request.writeBytes(pdfData);
			request.writeString(password);
		}
		else
		{
			kind = SAVE_DOCUMENT;
			request.writeInt(kind);
			writeDocument(request, document);
		}

		// `exchange` returns the answer body without its length prefix. `index` is one cursor
		// shared by every read below, each read moving it forward, so the reads must follow the
		// server's order exactly.
		ByteStream answer = new ByteStream(exchange(request.toByteArray()));
		IntHolder index = new IntHolder(0);
		// A false first flag means failure. The next string is the server's message, thrown as a
		// plain `Exception` before any answer field is assigned.
		if (!answer.readBoolean(index))
		{
			throw new Exception(answer.readString(index));
		}
		// `HTML_TO_PDF` yields five blocks: the PDF and four data blocks for the apply methods.
		// `HTML_TO_SVG` and `READ_PAGES` fall to `default` and yield only `result`.
		switch (kind)
		{
			case HTML_TO_PDF:
				result = answer.readBytes(index);
				conversionSummaryData = answer.readBytes(index);
				htmlDocumentInfoData = answer.readBytes(index);
				elementMappingsData = answer.readBytes(index);
				pageResultsData = answer.readBytes(index);
				break;
			case HTML_TO_IMAGE:
				// The image answer is a count followed by that many byte blocks. A count of 0
				// gives an empty array, not null.
				imageParts = new byte[answer.readInt(index)][];
				for (int i = 0; i < imageParts.length; i++)
				{
					imageParts[i] = answer.readBytes(index);
				}
				break;
			// A save yields the PDF plus the three blocks consumed by `updatePdfElements`,
			// `updateImageElements` and `updateDocument`.
			case SAVE_DOCUMENT:
				result = answer.readBytes(index);
				pdfElementsResult = answer.readBytes(index);
				imageElementsResult = answer.readBytes(index);
				documentResult = answer.readBytes(index);
				break;
			default:
				result = answer.readBytes(index);
				break;
		}
	}

	// sends the request framed by its length and reads the answer framed the same way
	private byte[] exchange(byte[] request) throws Exception
	{
		// A new socket per exchange. The `finally` block closes it whether the exchange returns or
		// throws.
		Socket socket = new Socket(server, port);
		try
		{
			OutputStream out = socket.getOutputStream();
			// The frame is the request length as encoded by `ByteCodec.intToBytes`, then the body.
			// The answer is expected in a 4-byte length plus body frame.
			out.write(ByteCodec.intToBytes(request.length));
			out.write(request);
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] length = new byte[4];
			// `readFully` blocks until all 4 length bytes arrive and throws `EOFException` if the
			// stream ends first, so a cut-off reply never yields a partial array.
			in.readFully(length);
			// The array is sized from the announced length; for example, 2048 means exactly 2048
			// more bytes are read. A negative length makes the allocation throw
			// `NegativeArraySizeException`.
			byte[] answer = new byte[ByteCodec.readInt(length, 0)];
			in.readFully(answer);
			return answer;
		}
		finally
		{
			socket.close();
		}
	}

	////////////////////////////////////////////////////////////////
	/// applying the answer

	void applyConversionSummaryData(byte[] data, HtmlToPdfConverter converter) throws Exception
	{
		// The block is the page count followed by a rectangle list in `readRectangles`' layout.
		// Together they become the converter's conversion summary.
		ByteStream stream = new ByteStream(data);
		IntHolder index = new IntHolder(0);
		int pageCount = stream.readInt(index);
		converter.setConversionSummary(new ConversionSummary(pageCount, readRectangles(stream, index)));
	}

	void applyHtmlDocumentInfoData(byte[] data, HtmlToPdfConverter converter) throws Exception
	{
		// The block is just the three strings read by `readHtmlDocumentInfo`.
		converter.setHtmlDocumentInfo(readHtmlDocumentInfo(new ByteStream(data), new IntHolder(0)));
	}

	void applyElementMappingsData(byte[] data, HtmlToPdfConverter converter) throws Exception
	{
		ByteStream stream = new ByteStream(data);
		IntHolder index = new IntHolder(0);
		// Layout: a count, then for each mapping its id, HTML element id, tag name and rectangle
		// list. The collection is handed to the mapping options even when the count is 0.
		HtmlElementMappingsCollection mappings = new HtmlElementMappingsCollection();
		int count = stream.readInt(index);
		for (int i = 0; i < count; i++)
		{
			String mappingId = stream.readString(index);
			String htmlElementId = stream.readString(index);
			String tagName = stream.readString(index);
			mappings.add(new HtmlElementMapping(mappingId, htmlElementId, tagName, readRectangles(stream, index)));
		}
		converter.htmlElementsMappingOptions().setHtmlElementsMappingsResult(mappings);
	}

	void applyPageResultsData(byte[] data, HtmlToPdfConverter converter) throws Exception
	{
		ByteStream stream = new ByteStream(data);
		IntHolder index = new IntHolder(0);
		// Two ints in this order: the table of contents start page index, then its page count.
		converter.tableOfContentsOptions().setStartPageIndex(stream.readInt(index));
		converter.tableOfContentsOptions().setPageCount(stream.readInt(index));
	}

	void updatePdfElements(byte[] data, Document document) throws Exception
	{
		// The block has no count of its own. It holds one rectangle list and one info triple for
		// each entry of `document.htmlToPdfElements`, in list order, so the list must match the
		// entries the server wrote. The cast assumes every entry is an `HtmlToPdfElement`.
		ByteStream stream = new ByteStream(data);
		IntHolder index = new IntHolder(0);
		for (PageElement element : document.htmlToPdfElements)
		{
			HtmlToPdfElement pdfElement = (HtmlToPdfElement) element;
			pdfElement.setRenderedPagesRectangles(readRectangles(stream, index));
			pdfElement.setHtmlDocumentInfo(readHtmlDocumentInfo(stream, index));
		}
	}

	void updateImageElements(byte[] data, Document document) throws Exception
	{
		// Same layout as `updatePdfElements`, but walking `document.htmlToImageElements`. The cast
		// assumes every entry is an `HtmlToImageElement`.
		ByteStream stream = new ByteStream(data);
		IntHolder index = new IntHolder(0);
		for (PageElement element : document.htmlToImageElements)
		{
			HtmlToImageElement imageElement = (HtmlToImageElement) element;
			imageElement.setRenderedPagesRectangles(readRectangles(stream, index));
			imageElement.setHtmlDocumentInfo(readHtmlDocumentInfo(stream, index));
		}
	}

	/**
	 * Brings the document's page list up to the saved PDF: the pages the caller holds keep
	 * their objects and the pages the server added get new ones, not loaded pages: the next save
	 * sends the same PDF data and operations, which add them again in the same order, and names
	 * each by its index in the caller's page list
	 */
	void updateDocument(byte[] data, Document document) throws Exception
	{
		ByteStream stream = new ByteStream(data);
		IntHolder index = new IntHolder(0);
		// The first part has one record per page of the saved PDF: two size floats, an orientation
		// value, four margin floats and a rotation value, 8 values per page. Java evaluates the
		// arguments left to right, so each constructor receives them in stream order.
		int count = stream.readInt(index);
		PdfPage[] savedPages = new PdfPage[count];
		for (int i = 0; i < count; i++)
		{
			PdfPageSize pageSize = new PdfPageSize(stream.readFloat(index), stream.readFloat(index));
			PdfPageOrientation orientation = PdfPageOrientation.getByValue(stream.readInt(index));
			PdfMargins margins = new PdfMargins(stream.readFloat(index), stream.readFloat(index), stream.readFloat(index), stream.readFloat(index));
			RotationAngle rotation = RotationAngle.getByValue(stream.readInt(index));
			// Every saved page first gets a new object, built with `false` as its second argument.
			// The next loop swaps in the caller's own object where the server names one.
			savedPages[i] = new PdfPage(document, false, pageSize, orientation, margins, rotation);
		}
		// then the index of each saved page in the caller's page list, -1 for a page the caller has not seen
		for (int i = 0; i < count; i++)
		{
			int pageIndex = stream.readInt(index);
			// An index outside the caller's list, such as -1, keeps the new object. For example,
			// with 2 caller pages and indexes 0, -1, 1, the list becomes caller page 0, a new
			// page, then caller page 1.
			if (pageIndex >= 0 && pageIndex < document.pages.size())
			{
				savedPages[i] = document.pages.get(pageIndex);
			}
		}
		// The existing list is cleared and refilled rather than replaced, so any code holding the
		// same `document.pages` object sees the new order.
		document.pages.clear();
		for (PdfPage page : savedPages)
		{
			document.pages.add(page);
		}
		// then the index in the saved PDF of each page the server added, in the order it added them
		document.addedPages.clear();
		int added = stream.readInt(index);
		for (int i = 0; i < added; i++)
		{
			// Each entry indexes `savedPages`, so it must lie between 0 and count-1; anything else
			// throws `ArrayIndexOutOfBoundsException`. These objects are what `writeDocument`
			// sends back as added pages on the next save.
			document.addedPages.add(savedPages[stream.readInt(index)]);
		}
	}

	private PdfRectangle[] readRectangles(ByteStream stream, IntHolder index) throws Exception
	{
		// Layout: a count, then per rectangle a page index int, a has-page-index flag and four
		// floats for the bounds. A count of 0 gives an empty array.
		PdfRectangle[] rectangles = new PdfRectangle[stream.readInt(index)];
		for (int i = 0; i < rectangles.length; i++)
		{
			int pageIndex = stream.readInt(index);
			boolean hasPageIndex = stream.readBoolean(index);
			RectangleFloat bounds = new RectangleFloat(stream.readFloat(index), stream.readFloat(index), stream.readFloat(index), stream.readFloat(index));
			rectangles[i] = new PdfRectangle(pageIndex, hasPageIndex, bounds);
		}
		return rectangles;
	}

	private HtmlDocumentInfo readHtmlDocumentInfo(ByteStream stream, IntHolder index) throws Exception
	{
		// The three strings are read left to right because Java evaluates arguments in order, so
		// their order in the block must match the constructor's parameter order.
		return new HtmlDocumentInfo(stream.readString(index), stream.readString(index), stream.readString(index));
	}

	////////////////////////////////////////////////////////////////
	/// writing the request

	private void writeSource(ByteStream s) throws Exception
	{
		// All four values are always written, keeping the layout fixed whichever source is used.
		s.writeBoolean(urlConversion);
		s.writeString(url);
		s.writeString(html);
		s.writeString(baseUrl);
	}

	private void writePdfConverter(ByteStream s, HtmlToPdfConverter c) throws Exception
	{
		// These writes are the PDF converter's wire layout. The opening up to the encoding matches
		// the image and SVG layouts. The PDF layout then adds hidden-element selectors before the
		// rendered-element selector, the PostScript and XP flags after the fonts, and every PDF
		// option block after that.
		s.writeInt(c.htmlViewerWidth());
		s.writeInt(c.htmlViewerHeight());
		s.writeInt(c.maxHtmlViewerHeight());
		s.writeInt(c.minHtmlViewerHeight());
		s.writeInt(c.initialHtmlViewerHeight());
		s.writeBoolean(c.clipHtmlView());
		s.writeString(c.defaultHtmlEncoding());
		s.writeInt(c.imagePartSize());
		s.writeBoolean(c.javaScriptEnabled());
		s.writeBoolean(c.extensionsEnabled());
		s.writeBoolean(c.interruptSlowJavaScript());
		s.writeBoolean(c.downloadAllResources());
		s.writeBoolean(c.prerenderEnabled());
		s.writeBoolean(c.enable3DTransformations());
		s.writeBoolean(c.enableWebGL());
		s.writeBoolean(c.enableAccelerated2DCanvas());
		s.writeBoolean(c.enablePersistentStorage());
		writeStrings(s, c.hiddenHtmlElementsSelectors());
		s.writeString(c.renderedHtmlElementSelector());
		writeEnum(s, c.triggeringMode());
		s.writeInt(c.conversionDelay());
		s.writeInt(c.manualTriggeringConversionDelay());
		s.writeInt(c.navigationTimeout());
		writePairs(s, c.httpRequestHeaders());
		s.writeBoolean(c.persistentHttpRequestHeaders());
		writePairs(s, c.httpRequestCookies());
		writePairs(s, c.httpPostFields());
		writeProxy(s, c.proxyOptions());
		// Authentication and impersonation credentials share one layout: user name then password.
		writeCredentials(s, c.authenticationOptions().username(), c.authenticationOptions().password());
		writeCredentials(s, c.impersonationOptions().username(), c.impersonationOptions().password());
		s.writeString(c.mediaType());
		s.writeBoolean(c.svgFontsEnabled());
		s.writeBoolean(c.webFontsEnabled());
		s.writeBoolean(c.postScriptFontsEnabled());
		s.writeBoolean(c.xpSupplementalLanguages());
		writeDocumentOptions(s, c.pdfDocumentOptions());
		PdfHeaderOptions h = c.pdfHeaderOptions();
		// Header and footer both go through `writeHeaderFooter`, so the footer block repeats the
		// header's layout right after it. The element lists are read from the `elements` fields
		// directly.
		writeHeaderFooter(s, h.headerBackColor(), h.headerHeight(), h.showInFirstPage(), h.showInOddPages(), h.showInEvenPages(), h.pageNumberingStartIndex(), h.pageNumberingPageCountIncrement(), h.elements);
		PdfFooterOptions f = c.pdfFooterOptions();
		writeHeaderFooter(s, f.footerBackColor(), f.footerHeight(), f.showInFirstPage(), f.showInOddPages(), f.showInEvenPages(), f.pageNumberingStartIndex(), f.pageNumberingPageCountIncrement(), f.elements);
		writeDocumentInfo(s, c.pdfDocumentInfo());
		writeViewerPreferences(s, c.pdfViewerPreferences());
		writeBookmarkOptions(s, c.pdfBookmarkOptions());
		writeTableOfContents(s, c.tableOfContentsOptions());
		writeSecurity(s, c.pdfSecurityOptions());
		s.writeBoolean(c.pdfFormOptions().enabled());
		writeStrings(s, c.htmlElementsMappingOptions().htmlElementSelectors());
	}

	private void writeImageConverter(ByteStream s, HtmlToImageConverter c) throws Exception
	{
		s.writeInt(c.htmlViewerWidth());
		s.writeInt(c.htmlViewerHeight());
		s.writeInt(c.maxHtmlViewerHeight());
		s.writeInt(c.minHtmlViewerHeight());
		s.writeInt(c.initialHtmlViewerHeight());
		s.writeBoolean(c.clipHtmlView());
		s.writeString(c.defaultHtmlEncoding());
		s.writeInt(c.imagePartSize());
		// Unlike the PDF layout, the image layout puts the tiled and transparent-background flags
		// right after `imagePartSize`, sends no hidden-element selectors and ends with the web
		// fonts flag.
		s.writeBoolean(c.tiledImageEnabled());
		s.writeBoolean(c.transparentBackground());
		s.writeBoolean(c.javaScriptEnabled());
		s.writeBoolean(c.extensionsEnabled());
		s.writeBoolean(c.interruptSlowJavaScript());
		s.writeBoolean(c.downloadAllResources());
		s.writeBoolean(c.prerenderEnabled());
		s.writeBoolean(c.enable3DTransformations());
		s.writeBoolean(c.enableWebGL());
		s.writeBoolean(c.enableAccelerated2DCanvas());
		s.writeBoolean(c.enablePersistentStorage());
		s.writeString(c.renderedHtmlElementSelector());
		writeEnum(s, c.triggeringMode());
		s.writeInt(c.conversionDelay());
		s.writeInt(c.manualTriggeringConversionDelay());
		s.writeInt(c.navigationTimeout());
		writePairs(s, c.httpRequestHeaders());
		s.writeBoolean(c.persistentHttpRequestHeaders());
		writePairs(s, c.httpRequestCookies());
		writePairs(s, c.httpPostFields());
		writeProxy(s, c.proxyOptions());
		writeCredentials(s, c.authenticationOptions().username(), c.authenticationOptions().password());
		writeCredentials(s, c.impersonationOptions().username(), c.impersonationOptions().password());
		s.writeString(c.mediaType());
		s.writeBoolean(c.svgFontsEnabled());
		s.writeBoolean(c.webFontsEnabled());
	}

	private void writeSvgConverter(ByteStream s, HtmlToSvgConverter c) throws Exception
	{
		s.writeInt(c.htmlViewerWidth());
		s.writeInt(c.htmlViewerHeight());
		s.writeInt(c.maxHtmlViewerHeight());
		s.writeInt(c.minHtmlViewerHeight());
		s.writeInt(c.initialHtmlViewerHeight());
		s.writeBoolean(c.clipHtmlView());
		s.writeString(c.defaultHtmlEncoding());
		// In the SVG layout, `imagePartSize` is replaced by the output resolution. That is
		// followed by the `outputResolutionSet` field, read directly rather than through an
		// accessor, and then the output size flag.
		s.writeInt(c.outputResolution());
		s.writeBoolean(c.outputResolutionSet);
		s.writeBoolean(c.outputSize());
		s.writeBoolean(c.javaScriptEnabled());
		s.writeBoolean(c.extensionsEnabled());
		s.writeBoolean(c.interruptSlowJavaScript());
		s.writeBoolean(c.downloadAllResources());
		s.writeBoolean(c.prerenderEnabled());
		s.writeBoolean(c.enable3DTransformations());
		s.writeBoolean(c.enableWebGL());
		s.writeBoolean(c.enableAccelerated2DCanvas());
		s.writeBoolean(c.enablePersistentStorage());
		s.writeString(c.renderedHtmlElementSelector());
		writeEnum(s, c.triggeringMode());
		s.writeInt(c.conversionDelay());
		s.writeInt(c.manualTriggeringConversionDelay());
		s.writeInt(c.navigationTimeout());
		writePairs(s, c.httpRequestHeaders());
		s.writeBoolean(c.persistentHttpRequestHeaders());
		writePairs(s, c.httpRequestCookies());
		writePairs(s, c.httpPostFields());
		writeProxy(s, c.proxyOptions());
		writeCredentials(s, c.authenticationOptions().username(), c.authenticationOptions().password());
		writeCredentials(s, c.impersonationOptions().username(), c.impersonationOptions().password());
		s.writeString(c.mediaType());
		s.writeBoolean(c.svgFontsEnabled());
		s.writeBoolean(c.webFontsEnabled());
	}

	private void writeDocumentOptions(ByteStream s, PdfDocumentOptions o) throws Exception
	{
		// Enums go as their names and the orientation as its numeric value. The page size is two
		// floats, followed by four margins, two spacings and an x, y, width, height box.
		writeEnum(s, o.pdfStandardSubset());
		writeEnum(s, o.colorSpace());
		writeEnum(s, o.colorProfile());
		writePageSize(s, o.pdfPageSize());
		s.writeInt(o.pdfPageOrientation().value());
		s.writeFloat(o.leftMargin());
		s.writeFloat(o.rightMargin());
		s.writeFloat(o.topMargin());
		s.writeFloat(o.bottomMargin());
		s.writeFloat(o.topSpacing());
		s.writeFloat(o.bottomSpacing());
		s.writeFloat(o.x());
		s.writeFloat(o.y());
		s.writeFloat(o.width());
		s.writeFloat(o.height());
		writeEnum(s, o.pdfCompressionLevel());
		s.writeBoolean(o.jpegCompressionEnabled());
		s.writeInt(o.jpegCompressionLevel());
		s.writeBoolean(o.compressCrossReference());
		s.writeBoolean(o.showHeader());
		s.writeBoolean(o.showFooter());
		s.writeBoolean(o.fitWidth());
		s.writeBoolean(o.fitHeight());
		s.writeBoolean(o.stretchToFit());
		s.writeBoolean(o.singlePage());
		s.writeBoolean(o.autoSizePdfPage());
		s.writeBoolean(o.avoidTextBreak());
		s.writeBoolean(o.avoidImageBreak());
		writeStrings(s, o.avoidHtmlElementsBreakSelectors());
		writeStrings(s, o.pageBreakBeforeHtmlElementsSelectors());
		writeStrings(s, o.pageBreakAfterHtmlElementsSelectors());
		s.writeBoolean(o.liveUrlsEnabled());
		s.writeBoolean(o.interactiveHiddenElements());
		s.writeBoolean(o.internalLinksEnabled());
		s.writeBoolean(o.embedFonts());
		s.writeBoolean(o.tiledRenderingEnabled());
		s.writeBoolean(o.enhancedGraphicsQuality());
		s.writeBoolean(o.transparentImagesEnabled());
		s.writeBoolean(o.imagesScalingEnabled());
		s.writeBoolean(o.transparencyEnabled());
		s.writeBoolean(o.noSizeElementsEnabled());
		s.writeBoolean(o.tableHeaderRepeatEnabled());
		s.writeBoolean(o.tableFooterRepeatEnabled());
		s.writeBoolean(o.stackRepeatedTableHeaders());
		s.writeBoolean(o.stackRepeatedTableFooters());
		// The options end with the back color, then the start documents, then the end documents,
		// each list written by `writeStartEndDocuments`.
		writeColor(s, o.backColor());
		writeStartEndDocuments(s, o.startDocuments);
		writeStartEndDocuments(s, o.endDocuments);
	}

	// each document: its URL or its stream's bytes, then the auto size, auto rotate and auto crop flags;
	// a stream's bytes are kept in its place for the converter's next conversion
	@SuppressWarnings("unchecked")
	private void writeStartEndDocuments(ByteStream s, ArrayList<Object> documents) throws Exception
	{
		// A count comes first so the server knows how many entries follow; an empty list sends
		// just 0.
		s.writeInt(documents.size());
		for (Object item : documents)
		{
			// Each entry is a list whose item 0 is a String URL, an `InputStream` or a byte array,
			// and whose items 1 to 3 are Booleans. Any other type in item 0 fails the `byte[]`
			// cast.
			ArrayList<Object> documentInfo = (ArrayList<Object>) item;
			Object source = documentInfo.get(0);
			// This flag tells the server whether a string or a byte block follows.
			s.writeBoolean(source instanceof String);
			if (source instanceof String)
			{
				s.writeString((String) source);
			}
			else
			{
				if (source instanceof InputStream)
				{
					// `readAllBytes` drains the stream, so the bytes are stored back in item 0.
					// Without that write-back, a later conversion would read the spent stream and
					// get nothing.
					documentInfo.set(0, ((InputStream) source).readAllBytes());
				}
				s.writeBytes((byte[]) documentInfo.get(0));
			}
			// Items 1 to 3 are unboxed here, so a null in any of them throws
			// `NullPointerException`.
			s.writeBoolean((Boolean) documentInfo.get(1));
			s.writeBoolean((Boolean) documentInfo.get(2));
			s.writeBoolean((Boolean) documentInfo.get(3));
		}
	}

	private void writeHeaderFooter(ByteStream s, RgbColor backColor, float height, boolean showInFirstPage, boolean showInOddPages, boolean showInEvenPages,
			int pageNumberingStartIndex, int pageNumberingPageCountIncrement, ArrayList<PageElement> elements) throws Exception
	{
		// Layout: back color, height, the three show flags, the numbering start index, the page
		// count increment, then the element list.
		writeColor(s, backColor);
		s.writeFloat(height);
		s.writeBoolean(showInFirstPage);
		s.writeBoolean(showInOddPages);
		s.writeBoolean(showInEvenPages);
		s.writeInt(pageNumberingStartIndex);
		s.writeInt(pageNumberingPageCountIncrement);
		writeElements(s, elements);
	}

	private void writeDocumentInfo(ByteStream s, PdfDocumentInfo info) throws Exception
	{
		// Shared by the PDF converter and document layouts: four strings in the order title,
		// subject, author, keywords.
		s.writeString(info.title());
		s.writeString(info.subject());
		s.writeString(info.author());
		s.writeString(info.keywords());
	}

	private void writeViewerPreferences(ByteStream s, ViewerPreferences v) throws Exception
	{
		// Six flags in this fixed order, used for both the converter and document layouts.
		s.writeBoolean(v.hideToolbar());
		s.writeBoolean(v.hideMenubar());
		s.writeBoolean(v.hideWindowUI());
		s.writeBoolean(v.fitWindow());
		s.writeBoolean(v.centerWindow());
		s.writeBoolean(v.displayDocTitle());
	}

	private void writeBookmarkOptions(ByteStream s, PdfBookmarkOptions b) throws Exception
	{
		// Also written inside each HTML-to-PDF and HTML-to-image element, so changing this layout
		// changes those element layouts too.
		s.writeBoolean(b.autoBookmarksEnabled());
		s.writeBoolean(b.hierarchicalBookmarks());
		writeStrings(s, b.htmlElementSelectors());
		s.writeBoolean(b.allowDefaultTitle());
		s.writeString(b.defaultTitle());
		s.writeInt(b.maxTitleLength());
	}

	private void writeTableOfContents(ByteStream s, TableOfContentsOptions t) throws Exception
	{
		s.writeBoolean(t.autoTocItemsEnabled());
		s.writeInt(t.maxTocItemTitleLength());
		s.writeBoolean(t.pageNumbersEnabled());
		s.writeString(t.title());
		s.writeString(t.titleStyle());
		s.writeString(t.globalStyle());
		// Item styles and page number styles are maps from level to style text, each sent as a
		// count and key/value pairs.
		writeLevelStyles(s, t.itemStyles);
		writeLevelStyles(s, t.pageNumberStyles);
		s.writeInt(t.width());
		s.writeBoolean(t.showHeader());
		s.writeBoolean(t.showFooter());
		s.writeBoolean(t.startPageNumbersAfterTOC());
		s.writeInt(t.pageNumberingStartIndex());
		writeColor(s, t.backColor());
	}

	private void writeLevelStyles(ByteStream s, Map<Integer, String> styles) throws Exception
	{
		// The pairs go in the map's iteration order. The count written first lets them be read
		// without an end marker.
		s.writeInt(styles.size());
		for (Map.Entry<Integer, String> style : styles.entrySet())
		{
			s.writeInt(style.getKey());
			s.writeString(style.getValue());
		}
	}

	private void writeSecurity(ByteStream s, PdfSecurityOptions o) throws Exception
	{
		// Six permission flags, then the key size as an enum name, then the owner and user
		// passwords.
		s.writeBoolean(o.canAssembleDocument());
		s.writeBoolean(o.canCopyContent());
		s.writeBoolean(o.canEditAnnotations());
		s.writeBoolean(o.canEditContent());
		s.writeBoolean(o.canFillFormFields());
		s.writeBoolean(o.canPrint());
		writeEnum(s, o.keySize());
		s.writeString(o.ownerPassword());
		s.writeString(o.userPassword());
	}

	private void writeProxy(ByteStream s, ProxyOptions p) throws Exception
	{
		// Proxy type by name, host, port as an int, then user name and password.
		writeEnum(s, p.type());
		s.writeString(p.hostName());
		s.writeInt(p.portNumber());
		s.writeString(p.username());
		s.writeString(p.password());
	}

	private void writeCredentials(ByteStream s, String username, String password) throws Exception
	{
		s.writeString(username);
		s.writeString(password);
	}

	////////////////////////////////////////////////////////////////
	/// elements

	private void writeElements(ByteStream s, ArrayList<PageElement> elements) throws Exception
	{
		// A count, then each element in list order through `writeElement`.
		s.writeInt(elements.size());
		for (PageElement element : elements)
		{
			writeElement(s, element);
		}
	}

	private void writeElement(ByteStream s, PageElement element) throws Exception
	{
		// Every element starts with its kind's name. Graphic elements then add their transform
		// list, and the kind decides the rest. Kinds that fall to `default` carry only the name
		// and any transforms.
		writeEnum(s, element.kind);
		if (element instanceof PageGraphicElement)
		{
			writeTransforms(s, ((PageGraphicElement) element).transforms);
		}
		switch (element.kind)
		{
			// Both HTML-to-PDF kinds share one layout; the cast requires a variable element to be
			// an `HtmlToPdfElement`.
			case HtmlToPdfElement:
			case HtmlToPdfVariableElement:
				writeHtmlToPdfElement(s, (HtmlToPdfElement) element);
				break;
			case HtmlToImageElement:
				writeHtmlToImageElement(s, (HtmlToImageElement) element);
				break;
			case ImageElement:
				ImageElement image = (ImageElement) element;
				s.writeFloat(image.xLocation());
				s.writeFloat(image.yLocation());
				s.writeFloat(image.destWidth());
				s.writeFloat(image.destHeight());
				s.writeBytes(image.imageData());
				s.writeBoolean(image.paginate());
				s.writeBoolean(image.insertNewPagesMode());
				s.writeBoolean(image.renderMultiFrame());
				s.writeBoolean(image.renderTransparentImage());
				s.writeBoolean(image.keepAspectRatio());
				s.writeBoolean(image.enlargeEnabled());
				break;
			case PathElement:
				PathElement path = (PathElement) element;
				// A path is its origin point, the close flag, the segment count, then each segment
				// as its point count followed by that many points. For example, a line then a
				// curve writes 2, then 1 and one point, then 3 and three points.
				writePoint(s, path.origin);
				s.writeBoolean(path.closePath());
				s.writeInt(path.segments.size());
				for (PathSegment segment : path.segments)
				{
					if (segment instanceof BezierPathSegment)
					{
						BezierPathSegment curve = (BezierPathSegment) segment;
						s.writeInt(3);
						writePoint(s, curve.controlPoint1);
						writePoint(s, curve.controlPoint2);
						writePoint(s, curve.endPoint);
					}
					else
					{
						// Any segment that is not a `BezierPathSegment` is cast to
						// `LinePathSegment`.
						s.writeInt(1);
						writePoint(s, ((LinePathSegment) segment).endPoint);
					}
				}
				break;
			case InternalLinkElement:
				InternalLinkElement link = (InternalLinkElement) element;
				writeRectangle(s, link.linkRectangle());
				writeDestination(s, link.linkDestination());
				break;
			case FileAttachmentElement:
				FileAttachmentElement attachment = (FileAttachmentElement) element;
				writeRectangle(s, attachment.linkRectangle());
				writeEnum(s, attachment.iconType());
				writeColor(s, attachment.iconColor());
				s.writeString(attachment.text());
				s.writeString(attachment.attachmentName);
				s.writeBytes(attachment.fileData);
				break;
			case SoundLinkElement:
				SoundLinkElement sound = (SoundLinkElement) element;
				writeRectangle(s, sound.linkRectangle());
				s.writeBytes(sound.soundData());
				break;
			case DigitalSignatureElement:
				DigitalSignatureElement signature = (DigitalSignatureElement) element;
				s.writeBytes(signature.pfxData());
				// A signature without bounds sends `RectangleFloat.EMPTY`, so `writeRectangle`
				// gets a non-null value here.
				writeRectangle(s, signature.bounds() == null ? RectangleFloat.EMPTY : signature.bounds());
				s.writeString(signature.pfxPassword());
				s.writeInt(signature.certificateIndex());
				s.writeString(signature.reason());
				s.writeString(signature.location());
				s.writeString(signature.contactInfo());
				break;
			default:
				break;
		}
	}

	private void writeTransforms(ByteStream s, ArrayList<Transform> transforms) throws Exception
	{
		// Each transform is its type name and exactly two floats, giving every item the same size.
		// A rotation pads its second float with 0.
		s.writeInt(transforms.size());
		for (Transform transform : transforms)
		{
			writeEnum(s, transform.transformType());
			switch (transform.transformType())
			{
				case Rotate:
					s.writeFloat(((RotateTransform) transform).angle);
					s.writeFloat(0);
					break;
				case Scale:
					s.writeFloat(((ScaleTransform) transform).scaleX);
					s.writeFloat(((ScaleTransform) transform).scaleY);
					break;
				case Skew:
					s.writeFloat(((SkewTransform) transform).skewX);
					s.writeFloat(((SkewTransform) transform).skewY);
					break;
				// Any type other than Rotate, Scale and Skew is cast to `TranslateTransform`.
				default:
					s.writeFloat(((TranslateTransform) transform).translateX);
					s.writeFloat(((TranslateTransform) transform).translateY);
					break;
			}
		}
	}

	private void writeHtmlToPdfElement(ByteStream s, HtmlToPdfElement e) throws Exception
	{
		// The element layout opens with source and placement: URL, HTML, base URL, x, y, width,
		// height and the two spacings. It then mirrors the converter settings, except that the
		// hidden-element selectors follow the rendered-element selector here, the reverse of
		// `writePdfConverter`.
		s.writeString(e.url());
		s.writeString(e.html());
		s.writeString(e.baseUrl());
		s.writeFloat(e.x());
		s.writeFloat(e.y());
		s.writeFloat(e.width());
		s.writeFloat(e.height());
		s.writeFloat(e.topSpacing());
		s.writeFloat(e.bottomSpacing());
		s.writeInt(e.htmlViewerWidth());
		s.writeInt(e.htmlViewerHeight());
		s.writeInt(e.maxHtmlViewerHeight());
		s.writeInt(e.minHtmlViewerHeight());
		s.writeInt(e.initialHtmlViewerHeight());
		s.writeBoolean(e.clipHtmlView());
		s.writeString(e.defaultHtmlEncoding());
		s.writeInt(e.imagePartSize());
		s.writeString(e.renderedHtmlElementSelector());
		writeStrings(s, e.hiddenHtmlElementsSelectors());
		s.writeBoolean(e.javaScriptEnabled());
		s.writeBoolean(e.extensionsEnabled());
		s.writeBoolean(e.interruptSlowJavaScript());
		s.writeBoolean(e.downloadAllResources());
		s.writeBoolean(e.prerenderEnabled());
		s.writeBoolean(e.enable3DTransformations());
		s.writeBoolean(e.enableWebGL());
		s.writeBoolean(e.enableAccelerated2DCanvas());
		s.writeBoolean(e.enablePersistentStorage());
		writeEnum(s, e.triggeringMode());
		s.writeInt(e.conversionDelay());
		s.writeInt(e.manualTriggeringConversionDelay());
		s.writeInt(e.navigationTimeout());
		writePairs(s, e.httpRequestHeaders());
		s.writeBoolean(e.persistentHttpRequestHeaders());
		writePairs(s, e.httpRequestCookies());
		writePairs(s, e.httpPostFields());
		writeProxy(s, e.proxyOptions());
		writeCredentials(s, e.authenticationOptions().username(), e.authenticationOptions().password());
		writeCredentials(s, e.impersonationOptions().username(), e.impersonationOptions().password());
		s.writeString(e.mediaType());
		s.writeBoolean(e.svgFontsEnabled());
		s.writeBoolean(e.webFontsEnabled());
		s.writeBoolean(e.postScriptFontsEnabled());
		s.writeBoolean(e.xpSupplementalLanguages());
		// After the font flags come the element's own fit, pagination and rendering flags. These
		// are followed by the break selectors, the table repeat flags, header and footer
		// visibility for odd and even pages, the bookmark options, the form flag and the mapping
		// selectors.
		s.writeBoolean(e.fitWidth());
		s.writeBoolean(e.fitHeight());
		s.writeBoolean(e.stretchToFit());
		s.writeBoolean(e.paginate());
		s.writeBoolean(e.insertNewPagesEnabled());
		s.writeBoolean(e.liveUrlsEnabled());
		s.writeBoolean(e.interactiveHiddenElements());
		s.writeBoolean(e.internalLinksEnabled());
		s.writeBoolean(e.embedFonts());
		s.writeBoolean(e.tiledRenderingEnabled());
		s.writeBoolean(e.enhancedGraphicsQuality());
		s.writeBoolean(e.transparentImagesEnabled());
		s.writeBoolean(e.imagesScalingEnabled());
		s.writeBoolean(e.noSizeElementsEnabled());
		s.writeBoolean(e.avoidTextBreak());
		s.writeBoolean(e.avoidImageBreak());
		writeStrings(s, e.avoidHtmlElementsBreakSelectors());
		writeStrings(s, e.pageBreakBeforeHtmlElementsSelectors());
		writeStrings(s, e.pageBreakAfterHtmlElementsSelectors());
		s.writeBoolean(e.tableHeaderRepeatEnabled());
		s.writeBoolean(e.tableFooterRepeatEnabled());
		s.writeBoolean(e.stackRepeatedTableHeaders());
		s.writeBoolean(e.stackRepeatedTableFooters());
		s.writeBoolean(e.showHeaderInOddPages());
		s.writeBoolean(e.showHeaderInEvenPages());
		s.writeBoolean(e.showFooterInOddPages());
		s.writeBoolean(e.showFooterInEvenPages());
		writeBookmarkOptions(s, e.pdfBookmarkOptions());
		s.writeBoolean(e.pdfFormOptions().enabled());
		writeStrings(s, e.htmlElementsMappingOptions().htmlElementSelectors());
	}

	private void writeHtmlToImageElement(ByteStream s, HtmlToImageElement e) throws Exception
	{
		// Same start as the HTML-to-PDF element, minus the hidden-element selectors. Later it also
		// drops the PostScript flag, several rendering flags, the text-break and table repeat
		// flags, and the form flag, so the two layouts diverge from there.
		s.writeString(e.url());
		s.writeString(e.html());
		s.writeString(e.baseUrl());
		s.writeFloat(e.x());
		s.writeFloat(e.y());
		s.writeFloat(e.width());
		s.writeFloat(e.height());
		s.writeFloat(e.topSpacing());
		s.writeFloat(e.bottomSpacing());
		s.writeInt(e.htmlViewerWidth());
		s.writeInt(e.htmlViewerHeight());
		s.writeInt(e.maxHtmlViewerHeight());
		s.writeInt(e.minHtmlViewerHeight());
		s.writeInt(e.initialHtmlViewerHeight());
		s.writeBoolean(e.clipHtmlView());
		s.writeString(e.defaultHtmlEncoding());
		s.writeInt(e.imagePartSize());
		s.writeString(e.renderedHtmlElementSelector());
		s.writeBoolean(e.javaScriptEnabled());
		s.writeBoolean(e.extensionsEnabled());
		s.writeBoolean(e.interruptSlowJavaScript());
		s.writeBoolean(e.downloadAllResources());
		s.writeBoolean(e.prerenderEnabled());
		s.writeBoolean(e.enable3DTransformations());
		s.writeBoolean(e.enableWebGL());
		s.writeBoolean(e.enableAccelerated2DCanvas());
		s.writeBoolean(e.enablePersistentStorage());
		writeEnum(s, e.triggeringMode());
		s.writeInt(e.conversionDelay());
		s.writeInt(e.manualTriggeringConversionDelay());
		s.writeInt(e.navigationTimeout());
		writePairs(s, e.httpRequestHeaders());
		s.writeBoolean(e.persistentHttpRequestHeaders());
		writePairs(s, e.httpRequestCookies());
		writePairs(s, e.httpPostFields());
		writeProxy(s, e.proxyOptions());
		writeCredentials(s, e.authenticationOptions().username(), e.authenticationOptions().password());
		writeCredentials(s, e.impersonationOptions().username(), e.impersonationOptions().password());
		s.writeString(e.mediaType());
		s.writeBoolean(e.svgFontsEnabled());
		s.writeBoolean(e.webFontsEnabled());
		s.writeBoolean(e.xpSupplementalLanguages());
		s.writeBoolean(e.fitWidth());
		s.writeBoolean(e.fitHeight());
		s.writeBoolean(e.stretchToFit());
		s.writeBoolean(e.paginate());
		s.writeBoolean(e.insertNewPagesEnabled());
		s.writeBoolean(e.liveUrlsEnabled());
		s.writeBoolean(e.interactiveHiddenElements());
		s.writeBoolean(e.internalLinksEnabled());
		s.writeBoolean(e.avoidImageBreak());
		writeStrings(s, e.avoidHtmlElementsBreakSelectors());
		writeStrings(s, e.pageBreakBeforeHtmlElementsSelectors());
		writeStrings(s, e.pageBreakAfterHtmlElementsSelectors());
		s.writeBoolean(e.showHeaderInOddPages());
		s.writeBoolean(e.showHeaderInEvenPages());
		s.writeBoolean(e.showFooterInOddPages());
		s.writeBoolean(e.showFooterInEvenPages());
		writeBookmarkOptions(s, e.pdfBookmarkOptions());
		writeStrings(s, e.htmlElementsMappingOptions().htmlElementSelectors());
	}

	////////////////////////////////////////////////////////////////
	/// document

	// the index of a page in the caller's page list, by which the server places what refers to it
	private int pageId(PdfPage page)
	{
		// A null page gives -1, and so does a page that is not in `document.pages`, since
		// `indexOf` returns -1 for it. A page listed twice is sent at its first position.
		return page == null ? -1 : document.pages.indexOf(page);
	}

	private void writeDocument(ByteStream s, Document d) throws Exception
	{
		// The data block is always present; without PDF data it is written as zero bytes so the
		// layout stays fixed.
		s.writeBoolean(hasPdfData);
		s.writeBytes(hasPdfData ? pdfData : new byte[0]);
		s.writeString(password);
		// the caller's pages loaded from the PDF data, in their order
		ArrayList<Integer> loadedPages = new ArrayList<Integer>();
		for (PdfPage page : d.pages)
		{
			if (page.isLoadedPage())
			{
				loadedPages.add(pageId(page));
			}
		}
		// Pages are sent as indexes into the caller's list. For example, pages loaded A, new B,
		// loaded C send the count 2 and the indexes 0 and 2.
		writeInts(s, loadedPages);
		// the caller's pages the server added in the last save, in the order it added them
		ArrayList<Integer> addedPages = new ArrayList<Integer>();
		// These objects come from `updateDocument`'s last run. Each is sent by its current index,
		// or -1 if it has left the caller's list.
		for (PdfPage page : d.addedPages)
		{
			addedPages.add(pageId(page));
		}
		writeInts(s, addedPages);
		writeEnum(s, d.subset);
		writeEnum(s, d.colorSpace);
		writeEnum(s, d.colorProfile);
		writeMargins(s, d.margins());
		s.writeBoolean(d.compressCrossReference());
		// The cross-reference flag and its changed marker travel together, ahead of the
		// compression level.
		s.writeBoolean(d.crossReferenceChanged);
		writeEnum(s, d.compressionLevel());
		s.writeBoolean(d.jpegCompressionEnabled());
		s.writeInt(d.jpegCompressionLevel());
		s.writeBoolean(d.transparencyEnabled());
		writeSecurity(s, d.security());
		writeDocumentInfo(s, d.documentInformation());
		writeViewerPreferences(s, d.viewerPreferences());
		// Templates go before operations, and the operations go in the order they were recorded,
		// each through `writeOperation`.
		s.writeInt(d.templates.size());
		for (Template template : d.templates)
		{
			writeTemplate(s, template);
		}
		s.writeInt(d.operations.size());
		for (DocumentOperation operation : d.operations)
		{
			writeOperation(s, d, operation);
		}
	}

	private void writeTemplate(ByteStream s, Template t) throws Exception
	{
		// Docking, anchoring, bring-to-front and send-to-background are each followed by their
		// matching Set field, read directly rather than through an accessor.
		s.writeFloat(t.x());
		s.writeFloat(t.y());
		s.writeFloat(t.width());
		s.writeFloat(t.height());
		writeEnum(s, t.docking());
		s.writeBoolean(t.dockingSet);
		writeEnum(s, t.anchoring());
		s.writeBoolean(t.anchoringSet);
		s.writeBoolean(t.drawOnOddPages());
		s.writeBoolean(t.drawOnEvenPages());
		s.writeBoolean(t.drawOnFirstPage());
		s.writeInt(t.pageNumberingStartIndex());
		s.writeInt(t.pageNumberingPageCountIncrement());
		s.writeBoolean(t.bringToFront());
		s.writeBoolean(t.bringToFrontSet);
		s.writeBoolean(t.sendToBackground());
		s.writeBoolean(t.sendToBackgroundSet);
		writeElements(s, t.elements);
	}

	private void writePage(ByteStream s, PdfPage page) throws Exception
	{
		// A page goes as its index in the caller's list, then two size floats, the orientation
		// value, four margins and the rotation value. A page not in `document.pages` sends -1 as
		// its index.
		s.writeInt(pageId(page));
		writePageSize(s, page.pageSize());
		s.writeInt(page.orientation().value());
		writeMargins(s, page.margins());
		s.writeInt(page.rotationAngle().value());
	}

	private void writeOperation(ByteStream s, Document d, DocumentOperation operation) throws Exception
	{
		// Each operation is its type name followed by a type-specific body. `FlattenFormFields`
		// and the default case have an empty body.
		writeEnum(s, operation.type());
		switch (operation.type())
		{
			case AddPage:
				writePage(s, ((AddPageOperation) operation).page);
				break;
			case InsertPage:
				InsertPageOperation insertPage = (InsertPageOperation) operation;
				s.writeInt(insertPage.index);
				writePage(s, insertPage.page);
				break;
			case AddElementToPage:
				AddElementToPageOperation toPage = (AddElementToPageOperation) operation;
				s.writeInt(pageId(toPage.page));
				writeElement(s, toPage.element);
				break;
			case AddElementToDocument:
				AddElementToDocumentOperation toDocument = (AddElementToDocumentOperation) operation;
				s.writeFloat(toDocument.left);
				s.writeBoolean(toDocument.adjustLeft);
				s.writeBoolean(toDocument.adjustWidth);
				s.writeFloat(toDocument.top);
				s.writeBoolean(toDocument.adjustTop);
				s.writeBoolean(toDocument.adjustHeight);
				writeElement(s, toDocument.element);
				break;
			case AddHeaderTemplate:
				s.writeFloat(((AddHeaderTemplateOperation) operation).height);
				// The header template's content comes from the document as it stands at write
				// time; the operation contributes only the height.
				writeTemplate(s, d.header());
				break;
			case AddFooterTemplate:
				s.writeFloat(((AddFooterTemplateOperation) operation).height);
				writeTemplate(s, d.footer());
				break;
			case SetShowHeader:
				SetShowHeaderOperation showHeader = (SetShowHeaderOperation) operation;
				s.writeInt(pageId(showHeader.page));
				s.writeBoolean(showHeader.flag);
				break;
			case SetShowFooter:
				SetShowFooterOperation showFooter = (SetShowFooterOperation) operation;
				s.writeInt(pageId(showFooter.page));
				s.writeBoolean(showFooter.flag);
				break;
			case AddFileAttachment:
				AddFileAttachmentOperation attachment = (AddFileAttachmentOperation) operation;
				s.writeBytes(attachment.fileData);
				s.writeString(attachment.fileName);
				s.writeString(attachment.description);
				break;
			case AppendDocument:
				AppendDocumentOperation append = (AppendDocumentOperation) operation;
				writeMergedDocument(s, append.pdfData, append.password, append.copyBookmarks, append.copyForms, append.copyAnnotations);
				break;
			case InsertDocument:
				InsertDocumentOperation insert = (InsertDocumentOperation) operation;
				// An inserted document is placed by the index of an existing caller page, followed
				// by the same merged-document layout as an append.
				s.writeInt(pageId(insert.page));
				writeMergedDocument(s, insert.pdfData, insert.password, insert.copyBookmarks, insert.copyForms, insert.copyAnnotations);
				break;
			case AddGoToAction:
				AddGoToActionOperation goTo = (AddGoToActionOperation) operation;
				s.writeBoolean(goTo.isOpenAction);
				s.writeInt(goTo.fieldIndex);
				// Only the action's destination is sent: its page index and point.
				writeDestination(s, goTo.action.destination());
				break;
			case AddJavaScriptAction:
				AddJavaScriptActionOperation javaScript = (AddJavaScriptActionOperation) operation;
				s.writeBoolean(javaScript.isOpenAction);
				s.writeInt(javaScript.fieldIndex);
				s.writeString(javaScript.javaScriptCode);
				break;
			case SetSubmitFormPdfAction:
				SubmitFormPdfOperation submit = (SubmitFormPdfOperation) operation;
				s.writeBoolean(submit.isOpenAction);
				s.writeInt(submit.fieldIndex);
				s.writeString(submit.submitAction.url());
				writeInts(s, submit.fieldIndexes);
				break;
			case SetResetFormPdfAction:
				SetResetFormActionOperation reset = (SetResetFormActionOperation) operation;
				s.writeBoolean(reset.isOpenAction);
				s.writeInt(reset.fieldIndex);
				writeInts(s, reset.fieldIndexes);
				break;
			case AddFormField:
				AddFormFieldOperation field = (AddFormFieldOperation) operation;
				s.writeInt(pageId(field.page));
				writeFormField(s, field.field);
				s.writeBoolean(field.flow);
				s.writeFloat(field.left);
				s.writeBoolean(field.adjustLeft);
				s.writeBoolean(field.adjustWidth);
				s.writeFloat(field.top);
				s.writeBoolean(field.adjustTop);
				s.writeBoolean(field.adjustHeight);
				break;
			case AddRadioButton:
				AddRadioButtonOperation radio = (AddRadioButtonOperation) operation;
				// The group goes by the index captured when the operation was made, then the
				// button's page index and its field layout, then the placement values.
				s.writeInt(radio.groupIndex);
				s.writeInt(pageId(radio.page));
				writeFormField(s, radio.radioButton);
				s.writeBoolean(radio.flow);
				s.writeFloat(radio.left);
				s.writeBoolean(radio.adjustLeft);
				s.writeBoolean(radio.adjustWidth);
				s.writeFloat(radio.top);
				s.writeBoolean(radio.adjustTop);
				s.writeBoolean(radio.adjustHeight);
				break;
			case SetCheckedRadioButton:
				SetCheckedRadioButtonOperation checked = (SetCheckedRadioButtonOperation) operation;
				// Both indexes are sent as recorded; no page is involved.
				s.writeInt(checked.groupIndex);
				s.writeInt(checked.radioButtonIndex);
				break;
			case FlattenFormFields:
				break;
			case AddBookmark:
				AddBookmarkOperation bookmark = (AddBookmarkOperation) operation;
				s.writeString(bookmark.bookmark.title());
				writeDestination(s, bookmark.bookmark.destination());
				// `hasParent` and `parentIndex` are both written whatever `hasParent` says,
				// keeping the layout fixed.
				s.writeBoolean(bookmark.hasParent);
				s.writeInt(bookmark.parentIndex);
				break;
			default:
				break;
		}
	}

	private void writeMergedDocument(ByteStream s, byte[] pdf, String pdfPassword, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		// Shared by append and insert, so both carry the same five values: bytes, password and the
		// three copy flags.
		s.writeBytes(pdf);
		s.writeString(pdfPassword);
		s.writeBoolean(copyBookmarks);
		s.writeBoolean(copyForms);
		s.writeBoolean(copyAnnotations);
	}

	private void writeDestination(ByteStream s, ExplicitDestination destination) throws Exception
	{
		// A destination is its page's index in the caller's list (-1 for none) followed by a
		// point. A null location sends 0, 0.
		s.writeInt(pageId(destination.destPage()));
		writePoint(s, destination.location());
	}

	private void writeFormField(ByteStream s, PdfFormField field) throws Exception
	{
		// The common part comes first: type name, name, default value as text, three flags,
		// tooltip, bounds and the flatten flag. Then come an optional style and an optional font,
		// each behind a presence flag, and finally a type-specific tail.
		writeEnum(s, field.fieldType);
		s.writeString(field.name());
		// The default value is turned to text with `String.valueOf`; for example, an Integer 5
		// goes as "5", while null stays null instead of becoming "null".
		s.writeString(field.defaultValue() == null ? null : String.valueOf(field.defaultValue()));
		s.writeBoolean(field.readOnly());
		s.writeBoolean(field.required());
		s.writeBoolean(field.export());
		s.writeString(field.toolTip());
		writeRectangle(s, field.boundingRectangle());
		s.writeBoolean(field.flatten());
		PdfFormFieldStyle style = field.fieldStyle;
		s.writeBoolean(style != null);
		if (style != null)
		{
			writeColor(s, style.foreColor());
			writeColor(s, style.backColor());
			writeColor(s, style.borderColor());
			s.writeFloat(style.borderWidth());
			PdfFont font = style.font();
			s.writeBoolean(font != null);
			if (font != null)
			{
				s.writeString(font.fontFamily());
				s.writeBoolean(font.embedFont());
				writeEnum(s, font.standardFamily());
				s.writeBoolean(font.standardFamilyUsed);
				writeEnum(s, font.standardCJK());
				s.writeBoolean(font.standardCJKUsed);
				// Missing font data goes as an empty block rather than null.
				s.writeBytes(font.fontData() == null ? new byte[0] : font.fontData());
				s.writeFloat(font.size());
				s.writeBoolean(font.bold());
				s.writeBoolean(font.italic());
				s.writeBoolean(font.underline());
				s.writeBoolean(font.strikeout());
			}
		}
		// Field types without a case here add nothing after the style.
		switch (field.fieldType)
		{
			case CheckBox:
				s.writeBoolean(((PdfFormCheckBox) field).checked());
				break;
			case ComboBox:
				writeStrings(s, ((PdfFormComboBox) field).items());
				s.writeInt(((PdfFormComboBox) field).selectedIndex());
				break;
			case ListBox:
				writeStrings(s, ((PdfFormListBox) field).items());
				s.writeInt(((PdfFormListBox) field).selectedIndex());
				break;
			case Button:
				s.writeString(((PdfFormButton) field).text());
				break;
			case RadioButton:
				s.writeString(((PdfFormRadioButton) field).value());
				break;
			default:
				break;
		}
	}

	////////////////////////////////////////////////////////////////
	/// values

	private void writeEnum(ByteStream s, Enum<?> value) throws Exception
	{
		// Enums go by their names, so renaming a constant changes what is sent. A null enum
		// becomes a null string.
		s.writeString(value == null ? null : value.name());
	}

	private void writeStrings(ByteStream s, String[] values) throws Exception
	{
		// A null array and an empty array produce the same bytes, a single count of 0.
		s.writeInt(values == null ? 0 : values.length);
		for (int i = 0; values != null && i < values.length; i++)
		{
			s.writeString(values[i]);
		}
	}

	private void writeInts(ByteStream s, int[] values) throws Exception
	{
		s.writeInt(values == null ? 0 : values.length);
		for (int i = 0; values != null && i < values.length; i++)
		{
			s.writeInt(values[i]);
		}
	}

	private void writeInts(ByteStream s, ArrayList<Integer> values) throws Exception
	{
		// Unlike the array overload, this one needs a non-null list. It also unboxes each entry,
		// so a null entry throws `NullPointerException`.
		s.writeInt(values.size());
		for (int value : values)
		{
			s.writeInt(value);
		}
	}

	private void writePairs(ByteStream s, NameValuePairsCollection pairs) throws Exception
	{
		// The pairs go name first, then value, in index order.
		s.writeInt(pairs.count());
		for (int i = 0; i < pairs.count(); i++)
		{
			s.writeString(pairs.getByIndex(i).name());
			s.writeString(pairs.getByIndex(i).value());
		}
	}

	// a color: whether it is set, then its red, green and blue
	private void writeColor(ByteStream s, RgbColor color) throws Exception
	{
		// `RgbColor.EMPTY` is compared by reference. Four values are always written; for example,
		// red 255, 0, 0 sends true, 255, 0, 0, and an unset color sends false and three zeros.
		boolean set = color != null && color != RgbColor.EMPTY;
		s.writeBoolean(set);
		s.writeInt(set ? color.r() : 0);
		s.writeInt(set ? color.g() : 0);
		s.writeInt(set ? color.b() : 0);
	}

	private void writeRectangle(ByteStream s, RectangleFloat rectangle) throws Exception
	{
		// Four floats in x, y, width, height order. Callers must pass a non-null rectangle, as the
		// signature case does by substituting `EMPTY`.
		s.writeFloat(rectangle.x());
		s.writeFloat(rectangle.y());
		s.writeFloat(rectangle.width());
		s.writeFloat(rectangle.height());
	}

	private void writePoint(ByteStream s, PointFloat point) throws Exception
	{
		// A null point goes as 0, 0, so it still takes two floats.
		s.writeFloat(point == null ? 0 : point.x());
		s.writeFloat(point == null ? 0 : point.y());
	}

	private void writeMargins(ByteStream s, PdfMargins margins) throws Exception
	{
		// Left, right, top, bottom, four floats shared by the document and page layouts.
		s.writeFloat(margins.left());
		s.writeFloat(margins.right());
		s.writeFloat(margins.top());
		s.writeFloat(margins.bottom());
	}

	private void writePageSize(ByteStream s, PdfPageSize size) throws Exception
	{
		// Width then height, shared by the converter options and each page's record.
		s.writeFloat(size.width());
		s.writeFloat(size.height());
	}
}
