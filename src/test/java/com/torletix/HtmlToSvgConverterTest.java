/*
 * Checks that HtmlToSvgConverter turns an HTML string and a URL into SVG, both as returned bytes
 * and as a written file. One conversion server is started for the whole class on a free port. The
 * URL case serves the same HTML from a loopback HttpServer. Every result must parse as XML with an
 * svg root whose text contains "Hello vector".
 */
package com.torletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpServer;

public class HtmlToSvgConverterTest
{
	private static final String HTML = "<p>Hello vector</p>";

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Port 0 lets the system pick a free port, which server.port() reports later; the same
		// password is given to the converter before any conversion.
		server = new StandInServer(0, "secret").start();
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		server.close();
	}

	// the SVG parsed as XML: a well-formed svg document holding the HTML's text
	private static void assertSvgWithText(byte[] svg) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// the SVG 1.0 DTD its doctype names is not fetched
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(svg));
		assertEquals("svg", document.getDocumentElement().getTagName());
		assertTrue(document.getDocumentElement().getTextContent().contains("Hello vector"));
	}

	@Test
	public void convertsHtmlAndUrlToSvgAndFiles() throws Exception
	{
		HtmlToSvgConverter converter = new HtmlToSvgConverter("localhost", server.port());
		converter.setServicePassword("secret");
		assertSvgWithText(converter.convertHtml(HTML, null));
		// One temp file is reused, so the URL conversion overwrites the HTML result and the check
		// at 77 reads only the new output.
		File file = File.createTempFile("converted", ".svg");
		file.deleteOnExit();
		converter.convertHtmlToFile(HTML, null, file.getPath());
		assertSvgWithText(Files.readAllBytes(file.toPath()));

		HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		web.createContext("/", exchange ->
		{
			byte[] page = HTML.getBytes(StandardCharsets.UTF_8);
			// The length is the exact byte count, and headers go before the body is written.
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		web.start();
		try
		{
			String url = "http://localhost:" + web.getAddress().getPort() + "/";
			assertSvgWithText(converter.convertUrl(url));
			converter.convertUrlToFile(url, file.getPath());
			assertSvgWithText(Files.readAllBytes(file.toPath()));
		}
		finally
		{
			// In finally, so the web server stops at once even when an assertion fails.
			web.stop(0);
		}
	}
}
