package com.torletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DocumentTest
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
		document.addPage(new PdfPageSize(420, 595), new PdfMargins(), PdfPageOrientation.Landscape, RotationAngle.Rotate_90)
				.addElement(new HtmlToPdfElement("<p>" + text + "</p>", null));
		document.security().setUserPassword(password);
		return document.save();
	}

	private static File file(byte[] data) throws Exception
	{
		File file = File.createTempFile("document", ".pdf");
		file.deleteOnExit();
		Files.write(file.toPath(), data);
		return file;
	}

	// the page's text without white space
	private static String text(PDDocument pdf, int page) throws Exception
	{
		PDFTextStripper stripper = new PDFTextStripper();
		stripper.setStartPage(page + 1);
		stripper.setEndPage(page + 1);
		return stripper.getText(pdf).replaceAll("\\s", "");
	}

	@Test
	public void savesAddedAndInsertedPagesInOrder() throws Exception
	{
		Document document = document();
		PdfPage first = document.addPage(PdfPageSize.A4, new PdfMargins(10, 10, 10, 10), PdfPageOrientation.Portrait);
		PdfPage last = document.addPage(new PdfPageSize(420, 595), new PdfMargins(), PdfPageOrientation.Landscape, RotationAngle.Rotate_90);
		PdfPage inserted = document.insertPage(1, new PdfPageSize(612, 792), new PdfMargins(), PdfPageOrientation.Portrait);
		File file = file(new byte[0]);
		document.save(file.getPath());
		for (PDDocument pdf : new PDDocument[] {Loader.loadPDF(file), Loader.loadPDF(document.save())})
		{
			try (pdf)
			{
				assertEquals(3, pdf.getNumberOfPages());
				assertEquals(842, pdf.getPage(0).getMediaBox().getHeight(), 1);
				assertEquals(612, pdf.getPage(1).getMediaBox().getWidth(), 1);
				PDPage landscape = pdf.getPage(2);
				assertEquals(595, landscape.getMediaBox().getWidth(), 1);
				assertEquals(90, landscape.getRotation());
			}
		}
		assertSame(first, document.getPage(0));
		assertSame(inserted, document.getPage(1));
		assertSame(last, document.getPage(2));
		assertNull(document.getPage(3));
	}

	@Test
	public void opensPdfFromBytesAndFileWithAndWithoutPassword() throws Exception
	{
		Document fromBytes = new Document("localhost", server.port(), "secret", locked("Opened page", "open"), "open");
		PdfPage page = fromBytes.getPage(0);
		assertEquals(PdfPageOrientation.Landscape, page.orientation());
		assertEquals(RotationAngle.Rotate_90, page.rotationAngle());
		assertEquals(420, page.pageSize().width(), 1);
		try (PDDocument pdf = Loader.loadPDF(fromBytes.save()))
		{
			assertTrue(text(pdf, 0).contains("Openedpage"));
		}
		HtmlToPdfConverter converter = new HtmlToPdfConverter("localhost", server.port());
		converter.setServicePassword("secret");
		File file = file(converter.convertHtml("<p>one</p><p style='page-break-before: always'>two</p>", null));
		Document fromFile = new Document("localhost", server.port(), "secret", file.getPath(), null);
		assertEquals(842, fromFile.getPage(1).pageSize().height(), 1);
		assertNull(fromFile.getPage(2));
	}

	@Test
	public void failsOnNullPdfNullFileAndWrongPassword() throws Exception
	{
		byte[] pdf = locked("x", "right");
		assertThrows(Exception.class, () -> new Document("localhost", server.port(), "secret", (byte[]) null, null));
		assertThrows(Exception.class, () -> new Document("localhost", server.port(), "secret", (String) null, null));
		assertThrows(Exception.class, () -> new Document("localhost", server.port(), "secret", pdf, "wrong"));
	}
}
