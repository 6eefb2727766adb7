/*
 * Exercises Document end to end against a StandInServer shared by the whole class. Most tests
 * build pages, elements, templates and merged PDFs, save them through the service, and reopen the
 * bytes with PDFBox to check page count, sizes, rotation, text, pixels, encryption and metadata.
 * The helpers connect every Document and HtmlToPdfConverter to that server with the same service
 * password, make password-locked PDFs, write temp files, extract text by page or by area, and test
 * pixels for red. Several tests also check that the PdfPage objects a Document hands out keep
 * their identity and order across saves, including pages the service produced.
 */
package com.torletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.PDFTextStripperByArea;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class DocumentTest
{
	/**
	 * Shared by every test in the class: started once before the first test and closed after the
	 * last, so no test may stop or reconfigure it.
	 */
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Port 0 is passed and the port actually used is read later through port(); "secret" must
		// match the service password each client sets in document() and converted().
		server = new StandInServer(0, "secret").start();
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		server.close();
	}

	/**
	 * Returns a new Document per call, bound to the running server and its password, so no test
	 * shares page state with another.
	 */
	private static Document document()
	{
		Document document = new Document("localhost", server.port());
		document.setServicePassword("secret");
		return document;
	}

	// a one-page PDF with the text, opened only with the password
	private static byte[] locked(String text, String password) throws Exception
	{
		Document document = document();
		// A 420 by 595 size with Landscape and a 90 degree rotation;
		// opensPdfFromBytesAndFileWithAndWithoutPassword reads these back as the page's
		// orientation, rotation and a width of 420, so changing them breaks that test.
		document.addPage(new PdfPageSize(420, 595), new PdfMargins(), PdfPageOrientation.Landscape, RotationAngle.Rotate_90)
				.addElement(new HtmlToPdfElement("<p>" + text + "</p>", null));
		// Only a user password is set, so the saved PDF can't be opened without it; callers pass
		// the same string back when opening or inserting it.
		document.security().setUserPassword(password);
		return document.save();
	}

	private static File file(byte[] data) throws Exception
	{
		// Deleted when the JVM exits; savesAddedAndInsertedPagesInOrder passes an empty array only
		// to get a path that save then writes over.
		File file = File.createTempFile("document", ".pdf");
		file.deleteOnExit();
		Files.write(file.toPath(), data);
		return file;
	}

	// the page's text without white space
	private static String text(PDDocument pdf, int page) throws Exception
	{
		PDFTextStripper stripper = new PDFTextStripper();
		// PDFTextStripper counts pages from 1 while callers pass 0-based indexes, so page 0
		// becomes start and end page 1.
		stripper.setStartPage(page + 1);
		stripper.setEndPage(page + 1);
		return stripper.getText(pdf).replaceAll("\\s", "");
	}

	// a 20 by 10 PNG of one color
	private static byte[] png(int type, Color color) throws Exception
	{
		// Only TYPE_INT_RGB and TYPE_INT_ARGB are passed in; with ARGB and an alpha of 128 the PNG
		// keeps a partly transparent alpha channel, which appliesSaveSettings expects to be gone
		// after saving.
		BufferedImage image = new BufferedImage(20, 10, type);
		Graphics graphics = image.getGraphics();
		graphics.setColor(color);
		graphics.fillRect(0, 0, 20, 10);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static byte[] converted(String html) throws Exception
	{
		// A separate converter on the same server, used to make plain PDFs to open from a file or
		// to merge; with a wrong password it would be refused, as HtmlToPdfConverterTest shows.
		HtmlToPdfConverter converter = new HtmlToPdfConverter("localhost", server.port());
		converter.setServicePassword("secret");
		return converter.convertHtml(html, null);
	}

	// the text in an area of the page, given from its top-left
	private static String text(PDDocument pdf, int page, float x, float y, float width, float height) throws Exception
	{
		PDFTextStripperByArea stripper = new PDFTextStripperByArea();
		stripper.addRegion("area", new Rectangle2D.Float(x, y, width, height));
		// Only the one 0-based page is read, and unlike text(pdf, page) the result keeps its white
		// space, so callers look for single words.
		stripper.extractRegions(pdf.getPage(page));
		return stripper.getTextForRegion("area");
	}

	private static boolean red(BufferedImage image, int x, int y)
	{
		Color color = new Color(image.getRGB(x, y));
		// A red channel over 200 and a green under 60 let anti-aliased or compressed pixels pass;
		// blue is not checked. Pure red (255, 0, 0) passes, while white fails on its green of 255.
		return color.getRed() > 200 && color.getGreen() < 60;
	}

	@Test
	public void savesAddedAndInsertedPagesInOrder() throws Exception
	{
		Document document = document();
		PdfPage first = document.addPage(PdfPageSize.A4, new PdfMargins(10, 10, 10, 10), PdfPageOrientation.Portrait);
		PdfPage last = document.addPage(new PdfPageSize(420, 595), new PdfMargins(), PdfPageOrientation.Landscape, RotationAngle.Rotate_90);
		// Inserting at 1 puts this letter-size page between the A4 and the landscape page, so the
		// saved order is A4, letter, landscape.
		PdfPage inserted = document.insertPage(1, new PdfPageSize(612, 792), new PdfMargins(), PdfPageOrientation.Portrait);
		File file = file(new byte[0]);
		// save(path) overwrites the empty temp file; the loop below checks that file and the bytes
		// from save() in the same way and closes each.
		document.save(file.getPath());
		for (PDDocument pdf : new PDDocument[] {Loader.loadPDF(file), Loader.loadPDF(document.save())})
		{
			try (pdf)
			{
				assertEquals(3, pdf.getNumberOfPages());
				// A4 portrait is 595 by 842 points; the tolerance of 1 absorbs rounding of the
				// page size.
				assertEquals(842, pdf.getPage(0).getMediaBox().getHeight(), 1);
				assertEquals(612, pdf.getPage(1).getMediaBox().getWidth(), 1);
				PDPage landscape = pdf.getPage(2);
				// The 420 by 595 page given as Landscape has width and height swapped in its media
				// box, so the width is 595, and its rotation is stored on the page as 90.
				assertEquals(595, landscape.getMediaBox().getWidth(), 1);
				assertEquals(90, landscape.getRotation());
			}
		}
		// Saving does not replace the PdfPage objects: the same instances come back in saved
		// order, and an index past the end gives null rather than throwing.
		assertSame(first, document.getPage(0));
		assertSame(inserted, document.getPage(1));
		assertSame(last, document.getPage(2));
		assertNull(document.getPage(3));
	}

	@Test
	public void opensPdfFromBytesAndFileWithAndWithoutPassword() throws Exception
	{
		// Opens the locked bytes with the PDF's own password next to the service password; the
		// page keeps the width 420 as given, while its orientation is reported separately.
		Document fromBytes = new Document("localhost", server.port(), "secret", locked("Opened page", "open"), "open");
		PdfPage page = fromBytes.getPage(0);
		assertEquals(PdfPageOrientation.Landscape, page.orientation());
		assertEquals(RotationAngle.Rotate_90, page.rotationAngle());
		assertEquals(420, page.pageSize().width(), 1);
		try (PDDocument pdf = Loader.loadPDF(fromBytes.save()))
		{
			assertTrue(text(pdf, 0).contains("Openedpage"));
		}
		// page-break-before on the second paragraph yields a two-page PDF; it isn't encrypted, so
		// the password passed is null.
		File file = file(converted("<p>one</p><p style='page-break-before: always'>two</p>"));
		Document fromFile = new Document("localhost", server.port(), "secret", file.getPath(), null);
		// The converter's default page is 842 points high, as for A4 portrait, and index 2 is past
		// the two pages.
		assertEquals(842, fromFile.getPage(1).pageSize().height(), 1);
		assertNull(fromFile.getPage(2));
		// a page merged in by one save is added again by the next, which sends the same PDF and operations
		fromFile.appendDocument(file.getPath());
		fromFile.save();
		PdfPage added = fromFile.addPage();
		try (PDDocument pdf = Loader.loadPDF(fromFile.save()))
		{
			// 2 opened + 2 appended + 1 added makes 5, so the appended file's pages are counted
			// once across both saves, and the page added after the first save lands at index 4.
			assertEquals(5, pdf.getNumberOfPages());
			assertSame(added, fromFile.getPage(4));
		}
	}

	@Test
	public void drawsElementsOnPagesAndOnTheDocument() throws Exception
	{
		// A loopback HTTP server on a free port that returns the same page, titled Served, for
		// every path; the URL element below loads it.
		HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		web.createContext("/", exchange ->
		{
			byte[] page = "<html><head><title>Served</title></head><body>from url</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		web.start();
		byte[] png = png(BufferedImage.TYPE_INT_RGB, Color.RED);
		try
		{
			Document document = document();
			// The document margins of 20 apply to the element added to the document itself; the
			// page added below sets its own margins of 36.
			document.setMargins(new PdfMargins(20, 20, 20, 20));
			// No page exists yet, so the image lands on a page ahead of the one added next, which
			// becomes index 1. With the margins of 20 it sits at 30, 50 and covers 100 by 100
			// points, so the pixel checked at 80, 75 falls inside it.
			document.addElement(new ImageElement(0, 0, 100, 100, file(png).getPath()), 10, 30);
			PdfPage page = document.addPage(PdfPageSize.A4, new PdfMargins(36, 36, 36, 36), PdfPageOrientation.Portrait);
			// The title and keywords meta are read back through htmlDocumentInfo; eighty
			// paragraphs are more than one page holds, so the element runs on over further pages.
			StringBuilder paragraphs = new StringBuilder("<title>Long</title><meta name='keywords' content='many'>");
			for (int i = 0; i < 80; i++)
			{
				paragraphs.append("<p>paragraph ").append(i).append("</p>");
			}
			HtmlToPdfElement html = new HtmlToPdfElement(0, 400, 300, paragraphs.toString(), null);
			page.addElement(html);
			// setFitWidth(false) keeps the rendered rectangle at the 200 points given, which is
			// checked below.
			HtmlToPdfElement url = new HtmlToPdfElement(0, 0, 200, 50, "http://localhost:" + web.getAddress().getPort() + "/");
			url.setFitWidth(false);
			page.addElement(url);
			// At 400, 0 plus the page margin of 36 the image's corner is at 436, 36; turned 90
			// degrees about that corner, the 40 by 10 image ends up left of x 436 and below y 36,
			// so the pixel at 431, 56 is red and the one at 441 is not.
			ImageElement image = new ImageElement(400, 0, 40, 10, false, png);
			image.rotate(90);
			page.addElement(image);
			PathElement path = new PathElement(new PointFloat(0, 300));
			path.addLineSegment(new PointFloat(200, 300));
			path.addBezierCurveSegment(new PointFloat(200, 350), new PointFloat(0, 350), new PointFloat(0, 320));
			path.setClosePath(true);
			// The first segment runs from 0, 300 to 200, 300; moved down by 10 and offset by the
			// margin of 36, it is drawn at y 346 from x 36 to 236, where the pixel at 136, 346
			// must have a blue value under 128, so it can't be white.
			path.translate(0, 10);
			page.addElement(path);
			HtmlToImageElement picture = new HtmlToImageElement(0, 0, 200,
					"<title>Picture</title><body style='margin: 0'><div style='height: 100px; background: red'></div></body>", null);
			// Added to the document after the paragraphs, it lands on the last page they reached
			// rather than on a new page, as the page count below confirms.
			document.addElement(picture, 0, 100);
			byte[] saved = document.save();

			PdfRectangle[] rectangles = html.renderedPagesRectangles();
			assertTrue(rectangles.length > 1);
			assertEquals(1, rectangles[0].pageIndex());
			// The paragraphs start at the top of 400 plus the page margin of 36, which gives y 436
			// on page 1, and they continue on page 2.
			assertEquals(436, rectangles[0].rectangle().y(), 1);
			assertEquals(2, rectangles[1].pageIndex());
			assertEquals("many", html.htmlDocumentInfo().keywords());
			assertEquals("Served", url.htmlDocumentInfo().title());
			assertEquals(200, url.renderedPagesRectangles()[0].rectangle().width(), 1);
			assertEquals("Picture", picture.htmlDocumentInfo().title());
			int last = rectangles[rectangles.length - 1].pageIndex();
			assertEquals(last, picture.renderedPagesRectangles()[0].pageIndex());
			assertSame(page, document.getPage(1));
			assertNull(document.getPage(last + 1));
			try (PDDocument pdf = Loader.loadPDF(saved))
			{
				assertEquals(last + 1, pdf.getNumberOfPages());
				assertTrue(text(pdf, 1).contains("paragraph0") && text(pdf, 1).contains("fromurl"));
				assertTrue(text(pdf, last).contains("paragraph79"));
				// renderImage at its default scale draws at 72 dots per inch, so pixel coordinates
				// equal points measured from the top-left.
				PDFRenderer renderer = new PDFRenderer(pdf);
				// the image from the file at the document's margins plus the left and top given
				assertTrue(red(renderer.renderImage(0), 80, 75));
				// the image turned about its corner, and the translated path's first line
				BufferedImage second = renderer.renderImage(1);
				assertTrue(red(second, 431, 56) && !red(second, 436 + 5, 56));
				assertTrue((second.getRGB(136, 346) & 0xff) < 128);
				// the HTML drawn as an image, at the left and top given on the last page
				assertTrue(red(renderer.renderImage(last), 56, 145));
			}
		}
		finally
		{
			web.stop(0);
		}
	}

	@Test
	public void drawsHeaderFooterAndTemplatesByTheirSettings() throws Exception
	{
		Document document = document();
		document.addPage();
		// The second page turns its footer off, so Foot is missing only there; the third page is
		// A4 landscape, 842 by 595.
		document.addPage().setShowFooter(false);
		document.addPage(PdfPageSize.A4, new PdfMargins(), PdfPageOrientation.Landscape);
		// Header and footer templates of height 40 are drawn on every page unless that page turns
		// one of them off.
		document.addHeaderTemplate(40).addElement(new HtmlToPdfElement(0, 0, "<p>Head</p>", null));
		document.addFooterTemplate(40).addElement(new HtmlToPdfElement(0, 0, "<p>Foot</p>", null));
		// At 100, 700 with a size of 200 by 50, the template ends 295 points from the right and 92
		// from the bottom of the 595 by 842 page; it is left off the even page at index 1.
		Template mark = document.addTemplate(100, 700, 200, 50);
		mark.addElement(new HtmlToPdfElement(0, 0, 200, "<p>Mark</p>", null, 266));
		mark.setAnchoring(TemplateAnchoring.BottomRight);
		mark.setDrawOnEvenPages(false);
		// Docked to the right, the 60-wide template sits at x 535 on the portrait page (595 minus
		// 60) and at 782 on the landscape page (842 minus 60).
		Template side = document.addTemplate(60, 100);
		side.addElement(new HtmlToPdfElement(0, 0, 60, "<p>Side</p>", null, 80));
		side.setDocking(TemplateDocking.Right);
		side.setDrawOnEvePages(false);
		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			assertTrue(text(pdf, 0).contains("Head") && text(pdf, 0).contains("Foot") && !text(pdf, 0).contains("Side"));
			assertTrue(text(pdf, 0, 100, 700, 200, 50).contains("Mark"));
			assertTrue(text(pdf, 1).contains("Head") && !text(pdf, 1).contains("Foot") && !text(pdf, 1).contains("Mark"));
			assertTrue(text(pdf, 1, 535, 0, 60, 842).contains("Side"));
			assertTrue(text(pdf, 2).contains("Head") && text(pdf, 2).contains("Foot"));
			// the landscape page keeps the template at its distance from the bottom right corner
			assertTrue(text(pdf, 2, 347, 453, 200, 50).contains("Mark"));
			assertTrue(text(pdf, 2, 782, 0, 60, 595).contains("Side"));
		}
	}

	@Test
	public void appendsAndInsertsOtherDocuments() throws Exception
	{
		File two = file(converted("<p>merged one</p><p style='page-break-before: always'>merged two</p>"));
		Document document = document();
		PdfPage first = document.addPage();
		first.addElement(new HtmlToPdfElement("<p>own one</p>", null));
		PdfPage second = document.addPage();
		second.addElement(new HtmlToPdfElement("<p>own two</p>", null));
		// The file's two pages go after own two.
		document.appendDocument(two.getPath(), null, true, false, false);
		// Inserts the locked one-page PDF, opened with its password, before index 1, giving own
		// one, locked, own two, merged one, merged two.
		document.insertDocument(1, locked("locked", "pw"), "pw");
		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			String[] texts = {"ownone", "locked", "owntwo", "mergedone", "mergedtwo"};
			assertEquals(texts.length, pdf.getNumberOfPages());
			for (int i = 0; i < texts.length; i++)
			{
				assertTrue(text(pdf, i).contains(texts[i]));
			}
		}
		// The document's own PdfPage objects keep their identity; the second one moves to index 2,
		// and with five pages index 5 is empty.
		assertSame(first, document.getPage(0));
		assertSame(second, document.getPage(2));
		assertTrue(document.getPage(4) != null && document.getPage(5) == null);
	}

	@Test
	public void usesPagesTheServerAddedInTheNextSave() throws Exception
	{
		Document document = document();
		// The page break splits this one page into two when it is saved, so after the save below
		// the document holds own one, own two, merged one and merged two at indexes 0 to 3.
		document.addPage().addElement(new HtmlToPdfElement("<p>own one</p><p style='page-break-before: always'>own two</p>", null));
		document.appendDocument(converted("<p>merged one</p><p style='page-break-before: always'>merged two</p>"));
		document.save();
		// Index 3 exists only because the save added the pages the service produced; the stamp
		// goes on merged two.
		document.getPage(3).addElement(new HtmlToPdfElement(10, 300, "<p>stamp</p>", null));
		// Inserting at 3 first and then at 1 keeps the earlier index valid; after both inserts,
		// merged two with its stamp ends up at index 5.
		document.insertPage(3, PdfPageSize.A4, new PdfMargins(), PdfPageOrientation.Portrait)
				.addElement(new HtmlToPdfElement("<p>before merged</p>", null));
		document.insertPage(1, PdfPageSize.A4, new PdfMargins(), PdfPageOrientation.Portrait)
				.addElement(new HtmlToPdfElement("<p>before own</p>", null));
		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			String[] texts = {"ownone", "beforeown", "owntwo", "mergedone", "beforemerged", "mergedtwo"};
			assertEquals(texts.length, pdf.getNumberOfPages());
			for (int i = 0; i < texts.length; i++)
			{
				// startsWith checks that each page's own text comes first; the stamp drawn lower
				// on merged two is checked separately below.
				assertTrue(text(pdf, i).startsWith(texts[i]));
			}
			assertTrue(text(pdf, 5).contains("stamp"));
		}
	}

	@Test
	public void appliesSaveSettings() throws Exception
	{
		Document document = document();
		// A half-transparent red image as the page's only element; it is the one XObject read back
		// below.
		document.addPage().addElement(new ImageElement(0, 0, png(BufferedImage.TYPE_INT_ARGB, new Color(255, 0, 0, 128))));
		document.security().setOwnerPassword("owner");
		document.security().setUserPassword("user");
		document.security().setCanPrint(false);
		document.security().setCanAssembleDocument(false);
		document.security().setKeySize(EncryptionKeySize.EncryptKey256Bit);
		document.documentInformation().setTitle("Settings");
		document.viewerPreferences().setHideToolbar(true);
		// A compressed cross reference shows up as an XRef stream, which isXRefStream checks.
		document.setCompressCrossReference(true);
		document.setTransparencyEnabled(false);
		byte[] saved = document.save();
		// A user password is set, so loading without any password throws InvalidPasswordException.
		assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(saved));
		try (PDDocument pdf = Loader.loadPDF(saved, "user"))
		{
			assertFalse(pdf.getCurrentAccessPermission().canPrint());
			assertFalse(pdf.getCurrentAccessPermission().canAssembleDocument());
			// getLength reports the encryption key size in bits.
			assertEquals(256, pdf.getEncryption().getLength());
			assertEquals("Settings", pdf.getDocumentInformation().getTitle());
			assertTrue(pdf.getDocumentCatalog().getViewerPreferences().hideToolbar());
			assertTrue(pdf.getDocument().isXRefStream());
			// compressed as JPEG, without its transparency
			PDResources resources = pdf.getPage(0).getResources();
			// Takes the first XObject name, which belongs to the one image drawn on the page.
			PDImageXObject image = (PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next());
			assertEquals("jpg", image.getSuffix());
			assertNull(image.getSoftMask());
		}
	}

	@Test
	public void failsOnNullPdfNullFileAndWrongPassword() throws Exception
	{
		byte[] pdf = locked("x", "right");
		// The casts choose between the bytes constructor and the file-path constructor, so each
		// null reaches a different path; both must throw, and so must a wrong PDF password.
		assertThrows(Exception.class, () -> new Document("localhost", server.port(), "secret", (byte[]) null, null));
		assertThrows(Exception.class, () -> new Document("localhost", server.port(), "secret", (String) null, null));
		assertThrows(Exception.class, () -> new Document("localhost", server.port(), "secret", pdf, "wrong"));
	}
}
