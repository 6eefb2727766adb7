package com.torletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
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

	private static String text(byte[] pdf) throws Exception
	{
		try (PDDocument document = Loader.loadPDF(pdf))
		{
			return new PDFTextStripper().getText(document);
		}
	}

	@Test
	public void convertsHtmlOnPagesOfTheSetSizeAndOrientation() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		converter.pdfDocumentOptions().setPdfPageSize(new PdfPageSize(420, 595));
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
	public void convertsHtmlToFileAndReadsTheSummary() throws Exception
	{
		HtmlToPdfConverter converter = converter();
		File file = File.createTempFile("converted", ".pdf");
		file.deleteOnExit();
		converter.convertHtmlToFile("<html><head><title>Two pages</title></head><body>"
				+ "<p style='page-break-after: always'>first</p><p>second</p></body></html>", null, file.getPath());
		try (PDDocument document = Loader.loadPDF(file))
		{
			assertEquals(2, document.getNumberOfPages());
		}
		assertEquals(2, converter.conversionSummary().pageCount());
		assertEquals("Two pages", converter.htmlDocumentInfo().title());
	}

	@Test
	public void convertsUrlServedOnLoopback() throws Exception
	{
		HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		web.createContext("/", exchange ->
		{
			byte[] page = ("<p>Served " + exchange.getRequestHeaders().getFirst("X-Greeting") + "</p>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		web.start();
		try
		{
			HtmlToPdfConverter converter = converter();
			converter.httpRequestHeaders().add("X-Greeting", "page");
			byte[] pdf = converter.convertUrl("http://localhost:" + web.getAddress().getPort() + "/");
			assertTrue(text(pdf).contains("Served page"));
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
		assertTrue(refused.getMessage().contains("password"));

		int closedPort;
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			closedPort = socket.getLocalPort();
		}
		HtmlToPdfConverter unreachable = new HtmlToPdfConverter("localhost", closedPort);
		assertThrows(Exception.class, () -> unreachable.convertHtml("<p>x</p>", null));
	}
}
