/*
 * Stand-in for the HTML to PDF converter server (not the real server): reads every field of a
 * request, in the order ConversionJob writes them, into maps keyed by field name.
 */
package com.torletix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request read from the wire. Each object is a Map from field name to value, read by a schema:
 * a list of "type name" items. The types: s string, i int, f float, b boolean, y bytes,
 * e enum name, a string array (List of String), I int array (List of Integer), n name-value
 * pairs (List of String[2]), c color (int[3], null when not set), r rectangle (float[4] x, y,
 * width, height), p point (float[2]), m margins (float[4] left, right, top, bottom), z page size
 * (float[2] width, height), h level styles (Map of Integer to String), D start/end documents
 * (List of Map: url or data, autoSize, autoRotate, autoCrop), T transforms (List of Object[]
 * {name, float, float}), P path segments (List of List of float[2]), E elements (List of Map),
 * X one element (Map with "kind"), L templates (List of Map), O document operations (List of Map
 * with "type"), F form field (Map with "fieldType"), and o:NAME a nested object read by schema NAME.
 */
class StandInRequest
{
	static final Map<String, String> SCHEMAS = new HashMap<String, String>();

	static
	{
		SCHEMAS.put("Source", "b urlConversion, s url, s html, s baseUrl");
		SCHEMAS.put("Proxy", "e type, s hostName, i portNumber, s username, s password");
		SCHEMAS.put("Credentials", "s username, s password");
		SCHEMAS.put("DocumentInfo", "s title, s subject, s author, s keywords");
		SCHEMAS.put("ViewerPreferences", "b hideToolbar, b hideMenubar, b hideWindowUI, b fitWindow, b centerWindow, b displayDocTitle");
		SCHEMAS.put("Bookmarks", "b autoBookmarksEnabled, b hierarchicalBookmarks, a htmlElementSelectors, b allowDefaultTitle, s defaultTitle, i maxTitleLength");
		SCHEMAS.put("TableOfContents", "b autoTocItemsEnabled, i maxTocItemTitleLength, b pageNumbersEnabled, s title, s titleStyle, s globalStyle, "
				+ "h itemStyles, h pageNumberStyles, i width, b showHeader, b showFooter, b startPageNumbersAfterTOC, i pageNumberingStartIndex, c backColor");
		SCHEMAS.put("Security", "b canAssembleDocument, b canCopyContent, b canEditAnnotations, b canEditContent, b canFillFormFields, b canPrint, "
				+ "e keySize, s ownerPassword, s userPassword");
		SCHEMAS.put("HeaderFooter", "c backColor, f height, b showInFirstPage, b showInOddPages, b showInEvenPages, i pageNumberingStartIndex, "
				+ "i pageNumberingPageCountIncrement, E elements");
		SCHEMAS.put("DocumentOptions", "e pdfStandardSubset, e colorSpace, e colorProfile, z pdfPageSize, i pdfPageOrientation, "
				+ "f leftMargin, f rightMargin, f topMargin, f bottomMargin, f topSpacing, f bottomSpacing, f x, f y, f width, f height, "
				+ "e pdfCompressionLevel, b jpegCompressionEnabled, i jpegCompressionLevel, b compressCrossReference, b showHeader, b showFooter, "
				+ "b fitWidth, b fitHeight, b stretchToFit, b singlePage, b autoSizePdfPage, b avoidTextBreak, b avoidImageBreak, "
				+ "a avoidHtmlElementsBreakSelectors, a pageBreakBeforeHtmlElementsSelectors, a pageBreakAfterHtmlElementsSelectors, "
				+ "b liveUrlsEnabled, b interactiveHiddenElements, b internalLinksEnabled, b embedFonts, b tiledRenderingEnabled, "
				+ "b enhancedGraphicsQuality, b transparentImagesEnabled, b imagesScalingEnabled, b transparencyEnabled, b noSizeElementsEnabled, "
				+ "b tableHeaderRepeatEnabled, b tableFooterRepeatEnabled, b stackRepeatedTableHeaders, b stackRepeatedTableFooters, "
				+ "c backColor, D startDocuments, D endDocuments");
		// the settings of the HTML viewer shared by the converters
		String viewer = "i htmlViewerWidth, i htmlViewerHeight, i maxHtmlViewerHeight, i minHtmlViewerHeight, i initialHtmlViewerHeight, "
				+ "b clipHtmlView, s defaultHtmlEncoding, ";
		String browser = "b javaScriptEnabled, b extensionsEnabled, b interruptSlowJavaScript, b downloadAllResources, b prerenderEnabled, "
				+ "b enable3DTransformations, b enableWebGL, b enableAccelerated2DCanvas, b enablePersistentStorage, ";
		String triggering = "e triggeringMode, i conversionDelay, i manualTriggeringConversionDelay, i navigationTimeout, ";
		String http = "n httpRequestHeaders, b persistentHttpRequestHeaders, n httpRequestCookies, n httpPostFields, "
				+ "o:Proxy proxyOptions, o:Credentials authenticationOptions, o:Credentials impersonationOptions, "
				+ "s mediaType, b svgFontsEnabled, b webFontsEnabled";
		SCHEMAS.put("HtmlToPdf", viewer + "i imagePartSize, " + browser + "a hiddenHtmlElementsSelectors, s renderedHtmlElementSelector, "
				+ triggering + http + ", b postScriptFontsEnabled, b xpSupplementalLanguages, o:DocumentOptions pdfDocumentOptions, "
				+ "o:HeaderFooter pdfHeaderOptions, o:HeaderFooter pdfFooterOptions, o:DocumentInfo pdfDocumentInfo, "
				+ "o:ViewerPreferences pdfViewerPreferences, o:Bookmarks pdfBookmarkOptions, o:TableOfContents tableOfContentsOptions, "
				+ "o:Security pdfSecurityOptions, b pdfFormOptions, a htmlElementSelectors");
		SCHEMAS.put("HtmlToImage", "b singleImage, e imageType, " + viewer + "i imagePartSize, b tiledImageEnabled, b transparentBackground, "
				+ browser + "s renderedHtmlElementSelector, " + triggering + http);
		SCHEMAS.put("HtmlToSvg", viewer + "i outputResolution, b outputResolutionSet, b outputSize, " + browser
				+ "s renderedHtmlElementSelector, " + triggering + http);
		String element = "s url, s html, s baseUrl, f x, f y, f width, f height, f topSpacing, f bottomSpacing, " + viewer
				+ "i imagePartSize, s renderedHtmlElementSelector, ";
		String layout = "b fitWidth, b fitHeight, b stretchToFit, b paginate, b insertNewPagesEnabled, b liveUrlsEnabled, "
				+ "b interactiveHiddenElements, b internalLinksEnabled, ";
		String breaks = "a avoidHtmlElementsBreakSelectors, a pageBreakBeforeHtmlElementsSelectors, a pageBreakAfterHtmlElementsSelectors, ";
		String shown = "b showHeaderInOddPages, b showHeaderInEvenPages, b showFooterInOddPages, b showFooterInEvenPages, o:Bookmarks pdfBookmarkOptions";
		SCHEMAS.put("HtmlToPdfElement", "T transforms, " + element + "a hiddenHtmlElementsSelectors, " + browser + triggering + http
				+ ", b postScriptFontsEnabled, b xpSupplementalLanguages, " + layout + "b embedFonts, b tiledRenderingEnabled, "
				+ "b enhancedGraphicsQuality, b transparentImagesEnabled, b imagesScalingEnabled, b noSizeElementsEnabled, b avoidTextBreak, "
				+ "b avoidImageBreak, " + breaks + "b tableHeaderRepeatEnabled, b tableFooterRepeatEnabled, b stackRepeatedTableHeaders, "
				+ "b stackRepeatedTableFooters, " + shown + ", b pdfFormOptions, a htmlElementSelectors");
		SCHEMAS.put("HtmlToPdfVariableElement", SCHEMAS.get("HtmlToPdfElement"));
		SCHEMAS.put("HtmlToImageElement", "T transforms, " + element + browser + triggering + http + ", b xpSupplementalLanguages, " + layout
				+ "b avoidImageBreak, " + breaks + shown + ", a htmlElementSelectors");
		SCHEMAS.put("ImageElement", "T transforms, f xLocation, f yLocation, f destWidth, f destHeight, y imageData, b paginate, "
				+ "b insertNewPagesMode, b renderMultiFrame, b renderTransparentImage, b keepAspectRatio, b enlargeEnabled");
		SCHEMAS.put("PathElement", "T transforms, p origin, b closePath, P segments");
		SCHEMAS.put("InternalLinkElement", "r linkRectangle, i destPage, p location");
		SCHEMAS.put("FileAttachmentElement", "r linkRectangle, e iconType, c iconColor, s text, s attachmentName, y fileData");
		SCHEMAS.put("SoundLinkElement", "r linkRectangle, y soundData");
		SCHEMAS.put("DigitalSignatureElement", "y pfxData, r bounds, s pfxPassword, i certificateIndex, s reason, s location, s contactInfo");
		SCHEMAS.put("Template", "f x, f y, f width, f height, e docking, b dockingSet, e anchoring, b anchoringSet, b drawOnOddPages, "
				+ "b drawOnEvenPages, b drawOnFirstPage, i pageNumberingStartIndex, i pageNumberingPageCountIncrement, b bringToFront, "
				+ "b bringToFrontSet, b sendToBackground, b sendToBackgroundSet, E elements");
		SCHEMAS.put("Document", "b hasPdfData, y pdfData, s password, I loadedPages, I addedPages, e subset, e colorSpace, e colorProfile, "
				+ "m margins, b compressCrossReference, b crossReferenceChanged, e compressionLevel, b jpegCompressionEnabled, "
				+ "i jpegCompressionLevel, b transparencyEnabled, o:Security security, o:DocumentInfo documentInformation, "
				+ "o:ViewerPreferences viewerPreferences, L templates, O operations");
		// the document operations, by their type
		String page = "i page, z pageSize, i orientation, m margins, i rotation";
		String merged = "y pdfData, s password, b copyBookmarks, b copyForms, b copyAnnotations";
		String placement = "f left, b adjustLeft, b adjustWidth, f top, b adjustTop, b adjustHeight";
		SCHEMAS.put("AddPage", page);
		SCHEMAS.put("InsertPage", "i index, " + page);
		SCHEMAS.put("AddElementToPage", "i page, X element");
		SCHEMAS.put("AddElementToDocument", placement + ", X element");
		SCHEMAS.put("AddHeaderTemplate", "f height, o:Template template");
		SCHEMAS.put("AddFooterTemplate", "f height, o:Template template");
		SCHEMAS.put("SetShowHeader", "i page, b flag");
		SCHEMAS.put("SetShowFooter", "i page, b flag");
		SCHEMAS.put("AddFileAttachment", "y fileData, s fileName, s description");
		SCHEMAS.put("AppendDocument", merged);
		SCHEMAS.put("InsertDocument", "i page, " + merged);
		SCHEMAS.put("AddGoToAction", "b isOpenAction, i fieldIndex, i destPage, p location");
		SCHEMAS.put("AddJavaScriptAction", "b isOpenAction, i fieldIndex, s javaScriptCode");
		SCHEMAS.put("SetSubmitFormPdfAction", "b isOpenAction, i fieldIndex, s url, I fieldIndexes");
		SCHEMAS.put("SetResetFormPdfAction", "b isOpenAction, i fieldIndex, I fieldIndexes");
		SCHEMAS.put("AddFormField", "i page, F field, b flow, " + placement);
		SCHEMAS.put("AddRadioButton", "i groupIndex, i page, F radioButton, b flow, " + placement);
		SCHEMAS.put("SetCheckedRadioButton", "i groupIndex, i buttonIndex");
		SCHEMAS.put("FlattenFormFields", "");
		SCHEMAS.put("AddBookmark", "s title, i destPage, p location, b hasParent, i parentIndex");
		// the form fields: the common settings, then those of the field's type
		SCHEMAS.put("FormField", "s name, s defaultValue, b readOnly, b required, b export, s toolTip, r boundingRectangle, b flatten");
		SCHEMAS.put("FieldStyle", "c foreColor, c backColor, c borderColor, f borderWidth");
		SCHEMAS.put("Font", "s fontFamily, b embedFont, e standardFamily, b standardFamilyUsed, e standardCJK, b standardCJKUsed, "
				+ "y fontData, f size, b bold, b italic, b underline, b strikeout");
		SCHEMAS.put("CheckBox", "b checked");
		SCHEMAS.put("ComboBox", "a items, i selectedIndex");
		SCHEMAS.put("ListBox", "a items, i selectedIndex");
		SCHEMAS.put("Button", "s text");
		SCHEMAS.put("RadioButton", "s value");
	}

	private final ByteStream in;
	private final IntHolder at;

	StandInRequest(ByteStream in, IntHolder at)
	{
		this.in = in;
		this.at = at;
	}

	/** Reads the fields of a request kind (or of any object) by the schema of that name */
	Map<String, Object> read(String schemaName) throws Exception
	{
		Map<String, Object> fields = new HashMap<String, Object>();
		String schema = SCHEMAS.get(schemaName);
		if (schema == null)
		{
			return fields;
		}
		for (String item : schema.split(","))
		{
			item = item.trim();
			if (item.isEmpty())
			{
				continue;
			}
			String[] parts = item.split(" ");
			fields.put(parts[1], value(parts[0]));
		}
		return fields;
	}

	private Object value(String type) throws Exception
	{
		if (type.startsWith("o:"))
		{
			return read(type.substring(2));
		}
		switch (type.charAt(0))
		{
			case 's':
			case 'e':
				return in.readString(at);
			case 'i':
				return in.readInt(at);
			case 'f':
				return in.readFloat(at);
			case 'b':
				return in.readBoolean(at);
			case 'y':
				return in.readBytes(at);
			case 'a':
			{
				List<String> list = new ArrayList<String>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					list.add(in.readString(at));
				}
				return list;
			}
			case 'I':
			{
				List<Integer> list = new ArrayList<Integer>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					list.add(in.readInt(at));
				}
				return list;
			}
			case 'n':
			{
				List<String[]> list = new ArrayList<String[]>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					list.add(new String[] {in.readString(at), in.readString(at)});
				}
				return list;
			}
			case 'c':
			{
				boolean set = in.readBoolean(at);
				int[] rgb = {in.readInt(at), in.readInt(at), in.readInt(at)};
				return set ? rgb : null;
			}
			case 'r':
			case 'm':
				return floats(4);
			case 'p':
			case 'z':
				return floats(2);
			case 'h':
			{
				Map<Integer, String> styles = new HashMap<Integer, String>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					styles.put(in.readInt(at), in.readString(at));
				}
				return styles;
			}
			case 'D':
			{
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					Map<String, Object> document = new HashMap<String, Object>();
					if (in.readBoolean(at))
					{
						document.put("url", in.readString(at));
					}
					else
					{
						document.put("data", in.readBytes(at));
					}
					document.put("autoSize", in.readBoolean(at));
					document.put("autoRotate", in.readBoolean(at));
					document.put("autoCrop", in.readBoolean(at));
					list.add(document);
				}
				return list;
			}
			case 'T':
			{
				List<Object[]> list = new ArrayList<Object[]>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					list.add(new Object[] {in.readString(at), in.readFloat(at), in.readFloat(at)});
				}
				return list;
			}
			case 'P':
			{
				List<List<float[]>> segments = new ArrayList<List<float[]>>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					List<float[]> points = new ArrayList<float[]>();
					for (int k = in.readInt(at); k > 0; k--)
					{
						points.add(floats(2));
					}
					segments.add(points);
				}
				return segments;
			}
			case 'E':
			case 'L':
			case 'O':
			{
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (int n = in.readInt(at); n > 0; n--)
				{
					list.add((Map<String, Object>) value(type.equals("E") ? "X" : type.equals("L") ? "o:Template" : "Q"));
				}
				return list;
			}
			case 'X':
				return tagged("kind");
			case 'Q':
				return tagged("type");
			case 'F':
			{
				String fieldType = in.readString(at);
				Map<String, Object> field = read("FormField");
				field.put("fieldType", fieldType);
				if (in.readBoolean(at))
				{
					Map<String, Object> style = read("FieldStyle");
					style.put("font", in.readBoolean(at) ? read("Font") : null);
					field.put("style", style);
				}
				field.putAll(read(fieldType));
				return field;
			}
			default:
				throw new Exception("unknown field type " + type);
		}
	}

	// an object whose schema is named by its first string, kept under the given key
	private Map<String, Object> tagged(String key) throws Exception
	{
		String name = in.readString(at);
		Map<String, Object> fields = read(name);
		fields.put(key, name);
		return fields;
	}

	private float[] floats(int count) throws Exception
	{
		float[] values = new float[count];
		for (int i = 0; i < count; i++)
		{
			values[i] = in.readFloat(at);
		}
		return values;
	}
}
