/*
 * Stand-in for the HTML to PDF converter server (not the real server): the HTML to image and HTML
 * to SVG requests, drawn by openhtmltopdf's Java2D renderer into an image or Batik's SVG generator.
 */
package com.torletix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.batik.svggen.SVGGraphics2D;
import org.jsoup.helper.W3CDom;
import org.jsoup.nodes.Document;

import com.openhtmltopdf.java2d.api.FSPage;
import com.openhtmltopdf.java2d.api.FSPageProcessor;
import com.openhtmltopdf.java2d.api.Java2DRendererBuilder;
import com.openhtmltopdf.util.XRLog;

/**
 * Draws the HTML of an image or SVG request and writes the answer's fields
 */
class StandInImage
{
	static
	{
		XRLog.setLoggingEnabled(false);
	}

	/** Writes the image parts: their count, then each an encoded image of the requested type */
	static void convert(Map<String, Object> source, Map<String, Object> settings, ByteStream answer) throws Exception
	{
		String type = (String) settings.get("imageType");
		// JPEG and BMP have no alpha channel: their background stays white
		BufferedImage image = image(StandInHtml.load(source, settings), settings,
				(Boolean) settings.get("transparentBackground") && !type.equals("Jpeg") && !type.equals("Bmp"));
		int width = image.getWidth();
		int height = image.getHeight();
		// one part for a single image or when tiling is off, else parts of at most imagePartSize pixels high
		boolean tiles = !(Boolean) settings.get("singleImage") && (Boolean) settings.get("tiledImageEnabled");
		int partHeight = tiles ? Math.max(1, (Integer) settings.get("imagePartSize")) : height;
		answer.writeInt((height + partHeight - 1) / partHeight);
		for (int y = 0; y < height; y += partHeight)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (!ImageIO.write(image.getSubimage(0, y, width, Math.min(partHeight, height - y)), type.toLowerCase(), out))
			{
				throw new Exception("Cannot write an image of type " + type);
			}
			answer.writeBytes(out.toByteArray());
		}
	}

	/** The HTML drawn at the viewer width with the evaluation notice, its background transparent when alpha is set */
	static BufferedImage image(Document html, Map<String, Object> settings, boolean alpha) throws Exception
	{
		BufferedImage[] image = new BufferedImage[1];
		draw(html, settings, (width, height) ->
		{
			image[0] = new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image[0].createGraphics();
			if (!alpha)
			{
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, width, height);
			}
			return g;
		});
		Graphics2D g = image[0].createGraphics();
		markEvaluation(g, image[0].getHeight());
		g.dispose();
		return image[0];
	}

	/** Writes the SVG document drawn by Batik's SVG generator */
	static void convertSvg(Map<String, Object> source, Map<String, Object> settings, ByteStream answer) throws Exception
	{
		org.w3c.dom.Document svg = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		SVGGraphics2D[] g = new SVGGraphics2D[1];
		draw(StandInHtml.load(source, settings), settings, (width, height) ->
		{
			g[0] = new SVGGraphics2D(svg);
			g[0].setSVGCanvasSize(new Dimension(width, height));
			// the renderer puts back the text hints it finds, which Batik leaves unset
			g[0].setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
			g[0].setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT);
			return g[0];
		});
		markEvaluation(g[0], g[0].getSVGCanvasSize().height);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8))
		{
			g[0].stream(writer, true);
		}
		answer.writeBytes(out.toByteArray());
	}

	// lays the HTML out at the viewer width and draws it on the graphics the canvas makes for the drawn size
	private static void draw(Document html, Map<String, Object> settings, BiFunction<Integer, Integer, Graphics2D> canvas) throws Exception
	{
		int width = (Integer) settings.get("htmlViewerWidth");
		int viewerHeight = (Integer) settings.get("htmlViewerHeight");
		boolean clip = (Boolean) settings.get("clipHtmlView") && viewerHeight > 0;
		// the page height sizes only what is relative to the viewer: the viewer height, else the width
		html.head().appendElement("style").text("@page { size: " + width + "px " + (viewerHeight > 0 ? viewerHeight : width) + "px; margin: 0 }");
		Java2DRendererBuilder builder = new Java2DRendererBuilder();
		builder.useEnvironmentFonts(true);
		builder.withW3cDocument(new W3CDom().fromJsoup(html), html.location().isEmpty() ? null : html.location());
		builder.useHttpStreamImplementation(StandInHtml.resources(settings));
		builder.toSinglePage(new FSPageProcessor()
		{
			public FSPage createPage(int zoom, int pageWidth, int pageHeight)
			{
				// the whole content, at least the viewer height, or the viewer height when clipped
				Graphics2D g = canvas.apply(pageWidth, clip ? viewerHeight : Math.max(pageHeight, viewerHeight));
				return () -> g;
			}

			public void finishPage(FSPage page)
			{
			}
		});
		builder.runFirstPage();
	}

	/** Marks the image or SVG with the evaluation notice: no licence key is valid at the stand-in */
	private static void markEvaluation(Graphics2D g, int height)
	{
		g.setColor(Color.GRAY);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
		g.drawString("Evaluation", 4, height - 4);
	}
}
