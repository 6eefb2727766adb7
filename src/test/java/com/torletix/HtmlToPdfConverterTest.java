/*
 * Checks HtmlToPdfConverter against the class's shared StandInServer by loading its PDF output
 * with PDFBox. It covers headers and footers with page variables, document info, security and
 * viewer settings, bookmarks and a table of contents, start and end documents, forms, page breaks,
 * hidden elements and back color, and page size and orientation. It also covers the conversion
 * summary, element mappings, and URL requests that carry headers, cookies, post fields and
 * credentials. Each test gets a fresh converter from converter(), set to the server's port and
 * password; the last test checks the errors for a wrong password and a closed port.
 */
package com.torletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HtmlToPdfConverterTest
{
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception
	{
		server = new StandInServer(0, "secret").start();
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		server.close();
	}

	private static HtmlToPdfConverter converter()
	{
		HtmlToPdfConverter converter = new HtmlToPdfConverter("localhost", server.port());
		converter.setServicePassword("secret");
		return converter;
	}

	/**
	 * Text of every page together, with its white space kept.
	 */
	private static String text(byte[] pdf) throws Exception
	{
		try (PDDocument document = Loader.loadPDF(pdf))
		{
			return new PDFTextStripper().getText(document);
		}
	}

	// the text of one page, 1-based
	private static String pageText(PDDocument document, int page) throws Exception
	{
		PDFTextStripper stripper = new PDFTextStripper();
		// Unlike DocumentTest's helper, this one takes the page number as it is and keeps white
		// space, so callers compare whole phrases such as Page 1 of 2.
		stripper.setStartPage(page);
		stripper.setEndPage(page);
		return stripper.getText(document);
	}

	@Test
	public void drawsHeaderAndFooterWithPageNumbers() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		converter.pdfDocumentOptions().setShowHeader(true);
		converter.pdfDocumentOptions().setShowFooter(true);
		converter.pdfHeaderOptions().addElement(new HtmlToPdfElement("<b>Report header</b>", null));
		// &p; and &P; are replaced on each page by the page number and the page count, so the
		// two-page result reads Page 1 of 2 and Page 2 of 2.
		converter.pdfFooterOptions().addElement(new HtmlToPdfVariableElement("<p>Page &p; of &P;</p>", null));
		byte[] pdf = converter.convertHtml("<p style='page-break-after: always'>one</p><p>two</p>", null);
		try (PDDocument document = Loader.loadPDF(pdf))
		{
			assertTrue(pageText(document, 1).contains("Report header"));
			assertTrue(pageText(document, 1).contains("Page 1 of 2"));
			assertTrue(pageText(document, 2).contains("Page 2 of 2"));
		}
		// a variable element switched to a URL has no HTML, as the other elements
		HtmlToPdfVariableElement switched = new HtmlToPdfVariableElement("<p>Page &p;</p>", null);
		switched.setUrl("http://localhost/");
		assertNull(switched.html());
	}

	@Test
	public void setsDocumentInfoSecurityAndViewerPreferences() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		converter.pdfDocumentInfo().setTitle("Secured");
		converter.pdfSecurityOptions().setUserPassword("user");
		converter.pdfSecurityOptions().setCanPrint(false);
		converter.pdfViewerPreferences().setHideToolbar(true);
		byte[] pdf = converter.convertHtml("<p>secret</p>", null);
		// Loading without the user password throws; close() would release the document only if it
		// had loaded.
		assertThrows(Exception.class, () -> Loader.loadPDF(pdf).close());
		try (PDDocument document = Loader.loadPDF(pdf, "user"))
		{
			assertEquals("Secured", document.getDocumentInformation().getTitle());
			assertFalse(document.getCurrentAccessPermission().canPrint());
			assertTrue(document.getDocumentCatalog().getViewerPreferences().hideToolbar());
		}
		Document opened = converter.convertHtmlToPdfDocumentObject("<p>secret</p>", null);
		// pages is read directly from the returned Document; a single paragraph fits on one page.
		assertEquals(1, opened.pages.size());
	}

	@Test
	public void buildsBookmarksAndTableOfContents() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		converter.pdfBookmarkOptions().setAutoBookmarksEnabled(true);
		converter.pdfBookmarkOptions().setHtmlElementSelectors(new String[] {"h1", "h2"});
		// With automatic table of contents items on, a contents page goes in front of the content:
		// it starts at index 0 and takes one page, so the two content pages become indexes 1 and
		// 2.
		converter.tableOfContentsOptions().setAutoTocItemsEnabled(true);
		byte[] pdf = converter.convertHtml("<h1>First</h1><h2>Inner</h2><h1 style='page-break-before: always'>Second</h1>", null);
		assertEquals(0, converter.tableOfContentsOptions().startPageIndex());
		assertEquals(1, converter.tableOfContentsOptions().pageCount());
		try (PDDocument document = Loader.loadPDF(pdf))
		{
			assertEquals(3, document.getNumberOfPages());
			PDOutlineItem first = document.getDocumentCatalog().getDocumentOutline().getFirstChild();
			// The h2 Inner nests under the h1 before it, and the next h1 is a sibling that points
			// at page index 2.
			assertEquals("First", first.getTitle());
			assertEquals("Inner", first.getFirstChild().getTitle());
			assertEquals("Second", first.getNextSibling().getTitle());
			assertEquals(2, document.getPages().indexOf(first.getNextSibling().findDestinationPage(document)));
			assertTrue(pageText(document, 1).contains("Second"));
			Set<Integer> targets = new HashSet<Integer>();
			for (PDAnnotation link : document.getPage(0).getAnnotations())
			{
				// Each link on the contents page leads to a page destination whose
				// retrievePageNumber is 0-based, so the two headings give 1 and 2.
				targets.add(((PDPageDestination) ((PDActionGoTo) ((PDAnnotationLink) link).getAction()).getDestination()).retrievePageNumber());
			}
			assertEquals(Set.of(1, 2), targets);
		}
	}

	@Test
	public void addsStartAndEndDocuments() throws Exception
	{
		File end = File.createTempFile("end", ".pdf");
		end.deleteOnExit();
		// The end document is a file given by its file URI, while the start document below is
		// passed as a stream.
		Files.write(end.toPath(), converter().convertHtml("<p>closing</p>", null));
		HtmlToPdfConverter converter = converter();
		converter.pdfDocumentOptions().addStartDocument(new ByteArrayInputStream(converter().convertHtml("<p>opening</p>", null)));
		converter.pdfDocumentOptions().addEndDocument(end.toURI().toString());
		// Pages come out as start document, converted body, end document.
		try (PDDocument document = Loader.loadPDF(converter.convertHtml("<p>body</p>", null)))
		{
			assertEquals(3, document.getNumberOfPages());
			assertTrue(pageText(document, 1).contains("opening"));
			assertTrue(pageText(document, 2).contains("body"));
			assertTrue(pageText(document, 3).contains("closing"));
		}
		// the start document given as a stream goes with the converter's next conversion too
		try (PDDocument document = Loader.loadPDF(converter.convertHtml("<p>again</p>", null)))
		{
			assertTrue(pageText(document, 1).contains("opening"));
		}
	}

	@Test
	public void turnsHtmlFormIntoPdfForm() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		// With forms on, the text input becomes an AcroForm field named by its name attribute and
		// holding its value.
		converter.pdfFormOptions().setEnabled(true);
		try (PDDocument document = Loader.loadPDF(converter.convertHtml("<form><input type='text' name='city' value='Paris'/></form>", null)))
		{
			assertEquals("Paris", document.getDocumentCatalog().getAcroForm().getField("city").getValueAsString());
		}
	}

	@Test
	public void appliesPageBreaksHiddenElementsAndBackColor() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		// The .chapter paragraph starts a new page, giving two pages; the .draft paragraph is
		// hidden, which the separate conversion below checks.
		converter.pdfDocumentOptions().setPageBreakBeforeHtmlElementsSelectors(new String[] {".chapter"});
		converter.setHiddenHtmlElementsSelectors(new String[] {".draft"});
		converter.pdfDocumentOptions().setBackColor(new RgbColor(0, 0, 255));
		try (PDDocument document = Loader.loadPDF(converter.convertHtml("<p>intro</p><p class='draft'>draft</p><p class='chapter'>next</p>", null)))
		{
			assertEquals(2, document.getNumberOfPages());
			assertFalse(text(converter.convertHtml("<p class='draft'>draft</p>", null)).contains("draft"));
			// At scale 0.2, pixel 50, 50 is point 250, 250, an empty spot in the middle of the
			// page, so it shows the back color as opaque blue in ARGB.
			assertEquals(0xFF0000FF, new PDFRenderer(document).renderImage(0, 0.2f).getRGB(50, 50));
		}
	}

	@Test
	public void convertsHtmlOnPagesOfTheSetSizeAndOrientation() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		converter.pdfDocumentOptions().setPdfPageSize(new PdfPageSize(420, 595));
		// Landscape swaps the 420 by 595 size, so the media box is 595 wide and 420 high.
		converter.pdfDocumentOptions().setPdfPageOrientation(PdfPageOrientation.Landscape);
		byte[] pdf = converter.convertHtml("<p>Hello converter</p>", null);
		assertTrue(text(pdf).contains("Hello converter"));
		try (PDDocument document = Loader.loadPDF(pdf))
		{
			PDRectangle box = document.getPage(0).getMediaBox();
			assertEquals(595, box.getWidth(), 1);
			assertEquals(420, box.getHeight(), 1);
		}
	}

	@Test
	public void convertsHtmlToFileAndReportsSummaryAndMappings() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		// A top margin of 30 sets where content starts on each page, so the second page's rendered
		// rectangle begins at y 30.
		converter.pdfDocumentOptions().setTopMargin(30);
		// The mapping for #second reports where that paragraph landed: tag p, on page index 1, not
		// above the top margin.
		converter.htmlElementsMappingOptions().setHtmlElementSelectors(new String[] {"#second"});
		File file = File.createTempFile("converted", ".pdf");
		file.deleteOnExit();
		converter.convertHtmlToFile("<html><head><title>Two pages</title></head><body>"
				+ "<p style='page-break-after: always'>first</p><p id='second'>second</p></body></html>", null, file.getPath());
		try (PDDocument document = Loader.loadPDF(file))
		{
			assertEquals(2, document.getNumberOfPages());
		}
		assertEquals(2, converter.conversionSummary().pageCount());
		// the first page is full down to its bottom margin, the last holds one line
		PdfRectangle[] rendered = converter.conversionSummary().renderedPagesRectangles();
		assertEquals(30, rendered[1].rectangle().y(), 0.1);
		assertTrue(rendered[0].rectangle().height() > 700 && rendered[1].rectangle().height() < 100);
		assertEquals("Two pages", converter.htmlDocumentInfo().title());
		HtmlElementMapping mapping = converter.htmlElementsMappingOptions().htmlElementsMappingsResult().getElementByHtmlId("second");
		assertEquals("p", mapping.htmlElementTagName());
		assertEquals(1, mapping.pdfRectangles()[0].pageIndex());
		assertTrue(mapping.pdfRectangles()[0].rectangle().y() >= 30);
	}

	@Test
	public void requestsUrlWithHeadersCookiesPostFieldsAndCredentials() throws Exception
	{
		HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// the custom headers and cookies the renderer's last stylesheet request carried
		String[] styleHeaders = new String[1];
		web.createContext("/style.css", exchange ->
		{
			styleHeaders[0] = exchange.getRequestHeaders().getFirst("X-Greeting") + " " + exchange.getRequestHeaders().getFirst("Cookie");
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		// Echoes the method, X-Greeting, Cookie, body and Authorization into the page, so the PDF
		// text shows what the converter sent; getFirst gives null for a missing header.
		web.createContext("/", exchange ->
		{
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] page = ("<link rel='stylesheet' href='/style.css'><p>" + exchange.getRequestMethod() + " "
					+ exchange.getRequestHeaders().getFirst("X-Greeting") + " "
					+ exchange.getRequestHeaders().getFirst("Cookie") + " " + body + " "
					+ exchange.getRequestHeaders().getFirst("Authorization") + "</p>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		web.start();
		try
		{
			HtmlToPdfConverter converter = converter();
			converter.httpRequestHeaders().add("X-Greeting", "hello");
			converter.httpRequestCookies().add("flavour", "mint");
			// Post fields make the request a POST with the body city=Oslo, and the cookie is sent
			// as flavour=mint.
			converter.httpPostFields().add("city", "Oslo");
			converter.authenticationOptions().setUsername("ann");
			converter.authenticationOptions().setPassword("pw");
			converter.setNavigationTimeout(20);
			String url = "http://localhost:" + web.getAddress().getPort() + "/";
			String text = text(converter.convertUrl(url));
			// The text is passed as the failure message so a mismatch shows what arrived; the last
			// part is the Authorization value in the Basic scheme.
			assertTrue(text, text.contains("POST hello flavour=mint city=Oslo Basic YW5uOnB3"));
			// The stylesheet request carries the custom header and the cookie as well.
			assertEquals("hello flavour=mint", styleHeaders[0]);
			// With persistent headers off, subresource requests carry neither the header nor the
			// cookie, so both getFirst calls give null and the string reads null null.
			converter.setPersistentHttpRequestHeaders(false);
			converter.convertUrl(url);
			assertEquals("null null", styleHeaders[0]);
		}
		finally
		{
			web.stop(0);
		}
	}

	@Test
	public void failsOnWrongServicePasswordAndUnreachableServer() throws Exception
	{
		HtmlToPdfConverter wrongPassword = converter();
		wrongPassword.setServicePassword("wrong");
		Exception refused = assertThrows(Exception.class, () -> wrongPassword.convertHtml("<p>x</p>", null));
		// The refusal's message names the password.
		assertTrue(refused.getMessage().contains("password"));

		int closedPort;
		// Port 0 with a backlog of 1 takes a free loopback port; the socket closes on leaving the
		// block, leaving a port with no listener.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			closedPort = socket.getLocalPort();
		}
		// No service password is set; the call is expected to fail on connecting.
		HtmlToPdfConverter unreachable = new HtmlToPdfConverter("localhost", closedPort);
		assertThrows(Exception.class, () -> unreachable.convertHtml("<p>x</p>", null));
	}
}
