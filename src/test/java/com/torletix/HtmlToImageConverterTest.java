/*
 * Checks HtmlToImageConverter against the class's shared StandInServer by decoding its output with
 * ImageIO and sampling pixels. It covers HTML and URLs converted to PNG, BMP and TIFF bytes or
 * files, custom request headers reaching subresource requests, and tall pages split into tiles
 * that stack back into the whole image.
 */
package com.torletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HtmlToImageConverterTest
{
	/**
	 * Margin 0 puts the 100 by 100 red block at the top-left, so pixel 50, 50 is red and pixel
	 * 200, 50 is the white page beyond it.
	 */
	private static final String HTML = "<body style='margin: 0'><div style='background: #ff0000; width: 100px; height: 100px'></div></body>";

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

	private static HtmlToImageConverter converter()
	{
		HtmlToImageConverter converter = new HtmlToImageConverter("localhost", server.port());
		converter.setServicePassword("secret");
		// The viewer width of 400 becomes the image width that assertRedBlock checks.
		converter.setHtmlViewerWidth(400);
		return converter;
	}

	private static BufferedImage image(byte[] data) throws Exception
	{
		return ImageIO.read(new ByteArrayInputStream(data));
	}

	// an image of the viewer width with the red block drawn at its top-left
	private static void assertRedBlock(BufferedImage image)
	{
		assertEquals(400, image.getWidth());
		assertEquals(Color.RED.getRGB(), image.getRGB(50, 50));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(200, 50));
	}

	@Test
	public void convertsHtmlAndUrlToImagesAndFiles() throws Exception
	{
		HtmlToImageConverter converter = converter();
		assertRedBlock(image(converter.convertHtml(HTML, null, ImageType.Png)));
		File file = File.createTempFile("converted", ".bmp");
		file.deleteOnExit();
		converter.convertHtmlToFile(HTML, null, ImageType.Bmp, file.getPath());
		assertRedBlock(ImageIO.read(file));

		HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// the custom header the renderer's stylesheet request carried
		String[] styleHeader = new String[1];
		web.createContext("/style.css", exchange ->
		{
			styleHeader[0] = exchange.getRequestHeaders().getFirst("X-Greeting");
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		web.createContext("/", exchange ->
		{
			byte[] page = HTML.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		web.start();
		try
		{
			String url = "http://localhost:" + web.getAddress().getPort() + "/";
			assertRedBlock(image(converter.convertUrl(url, ImageType.Tiff)));
			converter.convertUrlToFile(url, ImageType.Png, file.getPath());
			assertRedBlock(ImageIO.read(file));
			converter.httpRequestHeaders().add("X-Greeting", "hello");
			// The base URL resolves style.css to the local server, whose handler records the
			// header the converter was told to add.
			converter.convertHtml("<link rel='stylesheet' href='style.css'>", url, ImageType.Png);
			assertEquals("hello", styleHeader[0]);
		}
		finally
		{
			web.stop(0);
		}
	}

	@Test
	public void splitsTallPageIntoTilesThatStackToTheWholeImage() throws Exception
	{
		HtmlToImageConverter converter = converter();
		// Each tile is at most 300 rows high, so the 1000-pixel div needs several; the loop checks
		// column 10 of every tile row against the whole image at a running offset y, and the tile
		// heights must add up to the whole height.
		converter.setImagePartSize(300);
		String tall = "<body style='margin: 0'><div style='background: #0000ff; height: 1000px'></div></body>";
		byte[][] tiles = converter.convertHtmlToImageTiles(tall, null, ImageType.Png);
		BufferedImage whole = image(converter.convertHtml(tall, null, ImageType.Png));
		assertTrue(tiles.length > 1);
		int y = 0;
		for (byte[] data : tiles)
		{
			BufferedImage tile = image(data);
			assertTrue(tile.getHeight() <= 300);
			for (int row = 0; row < tile.getHeight(); row++)
			{
				assertEquals(whole.getRGB(10, y + row), tile.getRGB(10, row));
			}
			y += tile.getHeight();
		}
		assertEquals(whole.getHeight(), y);
		// Blue at row 500 shows that the div was drawn past the first tile.
		assertEquals(Color.BLUE.getRGB(), whole.getRGB(200, 500));
	}
}
