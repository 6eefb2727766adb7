/*
 * Stand-in for the HTML to PDF converter server (not the real server): the interactive parts of a
 * saved document, done with PDFBox and BouncyCastle.
 */
package com.torletix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionResetForm;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionSubmitForm;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSound;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceCharacteristicsDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.SignatureOptions;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDListBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Form fields, actions, bookmarks, links, attachments, sound and the digital signature
 */
class StandInInteractive
{
	/** What a document's later operations refer to by index, and its signatures for sign() */
	private static final class State
	{
		/** The fields in the order the caller added them to its form: a field index is a place here */
		final List<PDField> fields = new ArrayList<PDField>();
		final List<PDOutlineItem> bookmarks = new ArrayList<PDOutlineItem>();
		/** Each signature element with the page it was added to */
		final List<Object[]> signatures = new ArrayList<Object[]>();
	}

	private static final Map<String, Function<PDAcroForm, PDField>> KINDS = Map.of("TextBox", PDTextField::new, "CheckBox", PDCheckBox::new,
			"ComboBox", PDComboBox::new, "ListBox", PDListBox::new, "Button", PDPushButton::new, "RadioButtonsGroup", PDRadioButton::new);

	private static final Map<StandInDocument, State> STATES = Collections.synchronizedMap(new WeakHashMap<StandInDocument, State>());

	private static State state(StandInDocument document)
	{
		return STATES.computeIfAbsent(document, key -> new State());
	}

	/** Applies a document operation that StandInDocument leaves to this class */
	static void apply(StandInDocument document, Map<String, Object> operation) throws Exception
	{
		State state = state(document);
		PDDocument pdf = document.pdf;
		String type = (String) operation.get("type");
		switch (type)
		{
			case "AddFormField":
				// a field added to the document (page -1) goes on the last page at its left and top
				int page = (Integer) operation.get("page");
				boolean flowed = page < 0;
				addField(pdf, state, StandInHtml.map(operation, "field"), flowed ? pdf.getPage(pdf.getNumberOfPages() - 1) : document.page(page),
						flowed ? (Float) operation.get("left") : 0, flowed ? (Float) operation.get("top") : 0);
				break;
			case "AddRadioButton":
				addRadioButton(document, state, operation);
				break;
			case "SetCheckedRadioButton":
				PDRadioButton group = (PDRadioButton) state.fields.get((Integer) operation.get("groupIndex"));
				group.setValue(onState(group.getWidgets().get((Integer) operation.get("buttonIndex"))));
				break;
			case "FlattenFormFields":
				form(pdf).flatten();
				break;
			case "AddGoToAction":
				PDActionGoTo goTo = new PDActionGoTo();
				goTo.setDestination(destination(document, operation));
				attach(pdf, state, goTo, operation);
				break;
			case "AddJavaScriptAction":
				attach(pdf, state, new PDActionJavaScript((String) operation.get("javaScriptCode")), operation);
				break;
			case "SetSubmitFormPdfAction":
				PDActionSubmitForm submit = new PDActionSubmitForm();
				PDComplexFileSpecification url = new PDComplexFileSpecification();
				url.setFile((String) operation.get("url"));
				url.getCOSObject().setName(COSName.FS, "URL");
				submit.setFile(url);
				submit.setFields(fields(state, operation));
				attach(pdf, state, submit, operation);
				break;
			case "SetResetFormPdfAction":
				PDActionResetForm reset = new PDActionResetForm();
				reset.setFields(fields(state, operation));
				attach(pdf, state, reset, operation);
				break;
			case "AddBookmark":
				addBookmark(document, state, operation);
				break;
			case "AddFileAttachment":
				addFileAttachment(pdf, operation);
				break;
			default:
				throw new Exception("The operation " + type + " is not done by the stand-in server yet");
		}
	}

	/** Draws an element that StandInDocument leaves to this class */
	static void drawElement(StandInDocument document, Map<String, Object> element, PDPage page) throws Exception
	{
		String kind = (String) element.get("kind");
		// its rectangle, moved into the frame of an element added to the document or drawn in a template
		float[] own = (float[]) element.getOrDefault("linkRectangle", element.get("bounds"));
		float[] frame = document.frame == null ? new float[2] : document.frame;
		float[] bounds = {frame[0] + own[0], frame[1] + own[1], own[2], own[3]};
		switch (kind)
		{
			case "InternalLinkElement":
				PDAnnotationLink link = new PDAnnotationLink();
				link.setDestination(destination(document, element));
				PDBorderStyleDictionary noBorder = new PDBorderStyleDictionary();
				noBorder.setWidth(0);
				link.setBorderStyle(noBorder);
				annotate(page, link, bounds);
				break;
			case "FileAttachmentElement":
				PDAnnotationFileAttachment attachment = new PDAnnotationFileAttachment();
				attachment.setAttachmentName((String) element.get("iconType"));
				if (element.get("iconColor") != null)
				{
					attachment.setColor(color((int[]) element.get("iconColor")));
				}
				attachment.setContents((String) element.get("text"));
				attachment.setFile(file(document.pdf, (byte[]) element.get("fileData"), (String) element.get("attachmentName"), null));
				annotate(page, attachment, bounds);
				break;
			case "SoundLinkElement":
				PDAnnotationSound sound = new PDAnnotationSound();
				sound.getCOSObject().setItem("Sound", sound(document.pdf, (byte[]) element.get("soundData")));
				annotate(page, sound, bounds);
				break;
			case "DigitalSignatureElement":
				// signed in sign(), after the document is saved
				state(document).signatures.add(new Object[] {element, page, bounds});
				break;
			default:
				throw new Exception("The element " + kind + " is not done by the stand-in server yet");
		}
	}

	/** The saved PDF, signed when the document holds a digital signature element */
	static byte[] sign(StandInDocument document, byte[] pdf) throws Exception
	{
		State state = STATES.remove(document);
		// the saved PDF opens with its owner password, else its user password
		Map<String, Object> security = StandInHtml.map(document.settings, "security");
		String password = ((String) security.get("ownerPassword")).isEmpty() ? (String) security.get("userPassword") : (String) security.get("ownerPassword");
		for (Object[] signature : state == null ? Collections.<Object[]>emptyList() : state.signatures)
		{
			pdf = sign(pdf, password, (Map<String, Object>) signature[0], document.pdf.getPages().indexOf((PDPage) signature[1]),
					(float[]) signature[2]);
		}
		return pdf;
	}

	// signs the PDF with the element's certificate, in an incremental update, its widget at the bounds
	private static byte[] sign(byte[] pdf, String pdfPassword, Map<String, Object> element, int pageIndex, float[] bounds) throws Exception
	{
		String password = (String) element.get("pfxPassword");
		char[] secret = password == null ? new char[0] : password.toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(new ByteArrayInputStream((byte[]) element.get("pfxData")), secret);
		String alias = Collections.list(store.aliases()).get((Integer) element.get("certificateIndex"));
		PrivateKey key = (PrivateKey) store.getKey(alias, secret);
		List<java.security.cert.Certificate> chain = Arrays.asList(store.getCertificateChain(alias));
		X509Certificate certificate = (X509Certificate) chain.get(0);
		try (PDDocument document = Loader.loadPDF(pdf, pdfPassword); SignatureOptions options = new SignatureOptions())
		{
			PDSignature signature = new PDSignature();
			signature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
			signature.setSubFilter(PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED);
			signature.setName(certificate.getSubjectX500Principal().getName());
			signature.setReason((String) element.get("reason"));
			signature.setLocation((String) element.get("location"));
			signature.setContactInfo((String) element.get("contactInfo"));
			signature.setSignDate(Calendar.getInstance());
			options.setPage(pageIndex);
			String algorithm = "SHA256with" + (key.getAlgorithm().equals("EC") ? "ECDSA" : key.getAlgorithm());
			document.addSignature(signature, content ->
			{
				try
				{
					CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
					generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
							.build(new JcaContentSignerBuilder(algorithm).build(key), certificate));
					generator.addCertificates(new JcaCertStore(chain));
					return generator.generate(new CMSProcessableByteArray(content.readAllBytes()), false).getEncoded();
				}
				catch (Exception e)
				{
					throw new IOException(e);
				}
			}, options);
			// a visible signature: its widget at the bounds
			List<PDSignatureField> fields = document.getSignatureFields();
			PDAnnotationWidget widget = fields.get(fields.size() - 1).getWidgets().get(0);
			widget.setRectangle(rectangle(document.getPage(Math.max(pageIndex, 0)), bounds[0], bounds[1], bounds[2], bounds[3]));
			widget.getAppearance().getNormalAppearance().getAppearanceStream().setBBox(new PDRectangle(bounds[2], bounds[3]));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			document.saveIncremental(out);
			return out.toByteArray();
		}
	}

	////////////////////////////////////////////////////////////////
	/// form fields

	private static void addField(PDDocument pdf, State state, Map<String, Object> settings, PDPage page, float left, float top) throws Exception
	{
		PDAcroForm form = form(pdf);
		String type = (String) settings.get("fieldType");
		Function<PDAcroForm, PDField> kind = KINDS.get(type);
		if (kind == null)
		{
			throw new Exception("A form field of type " + type + " cannot be added");
		}
		PDField field = kind.apply(form);
		field.setPartialName((String) settings.get("name"));
		field.setReadOnly((Boolean) settings.get("readOnly"));
		field.setRequired((Boolean) settings.get("required"));
		field.setNoExport(!(Boolean) settings.get("export"));
		field.setAlternateFieldName((String) settings.get("toolTip"));
		String value = (String) settings.get("defaultValue");
		if (value != null)
		{
			field.getCOSObject().setString(COSName.DV, value);
		}
		Map<String, Object> style = StandInHtml.map(settings, "style");
		field.getCOSObject().setString(COSName.DA, defaultAppearance(form, style));
		List<PDField> fields = new ArrayList<PDField>(form.getFields());
		fields.add(field);
		form.setFields(fields);
		state.fields.add(field);
		if (field instanceof PDRadioButton)
		{
			// its radio buttons bring the widgets
			return;
		}
		PDAnnotationWidget widget = widget(((PDTerminalField) field).getWidgets().get(0), settings, page, left, top);
		switch (type)
		{
			case "TextBox":
				((PDTextField) field).setValue(value == null ? "" : value);
				break;
			case "CheckBox":
				states(pdf, widget, "Yes");
				((PDCheckBox) field).setValue((Boolean) settings.get("checked") ? "Yes" : "Off");
				break;
			case "ComboBox":
			case "ListBox":
				List<String> items = StandInHtml.list(settings, "items");
				int selected = (Integer) settings.get("selectedIndex");
				((PDChoice) field).setOptions(items);
				if (selected >= 0)
				{
					((PDChoice) field).setValue(items.get(selected));
				}
				break;
			default:
				String text = (String) settings.get("text");
				widget.getAppearanceCharacteristics().setNormalCaption(text);
				PDAppearanceDictionary appearance = new PDAppearanceDictionary();
				appearance.setNormalAppearance(box(pdf, widget.getRectangle(), false, text, StandInHtml.map(style, "font")));
				widget.setAppearance(appearance);
				break;
		}
		if ((Boolean) settings.get("flatten"))
		{
			form.flatten(Collections.singletonList(field), false);
		}
	}

	private static void addRadioButton(StandInDocument document, State state, Map<String, Object> operation) throws Exception
	{
		PDRadioButton group = (PDRadioButton) state.fields.get((Integer) operation.get("groupIndex"));
		Map<String, Object> button = StandInHtml.map(operation, "radioButton");
		int page = (Integer) operation.get("page");
		PDDocument pdf = document.pdf;
		PDAnnotationWidget widget = page < 0
				? widget(new PDAnnotationWidget(), button, pdf.getPage(pdf.getNumberOfPages() - 1), (Float) operation.get("left"), (Float) operation.get("top"))
				: widget(new PDAnnotationWidget(), button, document.page(page), 0, 0);
		states(pdf, widget, (String) button.get("value"));
		List<PDAnnotationWidget> widgets = new ArrayList<PDAnnotationWidget>();
		if (group.getCOSObject().containsKey(COSName.KIDS))
		{
			widgets.addAll(group.getWidgets());
		}
		widgets.add(widget);
		group.setWidgets(widgets);
	}

	// places a field's widget on the page at its bounding rectangle moved by left and top, in its style
	private static PDAnnotationWidget widget(PDAnnotationWidget widget, Map<String, Object> settings, PDPage page, float left, float top) throws IOException
	{
		float[] bounds = (float[]) settings.get("boundingRectangle");
		annotate(page, widget, new float[] {left + bounds[0], top + bounds[1], bounds[2], bounds[3]});
		widget.setPrinted(true);
		PDAppearanceCharacteristicsDictionary characteristics = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
		widget.setAppearanceCharacteristics(characteristics);
		Map<String, Object> style = StandInHtml.map(settings, "style");
		if (!style.isEmpty())
		{
			if (style.get("backColor") != null)
			{
				characteristics.setBackground(color((int[]) style.get("backColor")));
			}
			if (style.get("borderColor") != null)
			{
				characteristics.setBorderColour(color((int[]) style.get("borderColor")));
			}
			PDBorderStyleDictionary border = new PDBorderStyleDictionary();
			border.setWidth((Float) style.get("borderWidth"));
			widget.setBorderStyle(border);
		}
		return widget;
	}

	// the default appearance: the style's font, size and text colour
	private static String defaultAppearance(PDAcroForm form, Map<String, Object> style)
	{
		Map<String, Object> font = StandInHtml.map(style, "font");
		if (form.getDefaultResources() == null)
		{
			form.setDefaultResources(new PDResources());
		}
		COSName resource = form.getDefaultResources().add(standardFont(font));
		int[] rgb = style.get("foreColor") == null ? new int[3] : (int[]) style.get("foreColor");
		return String.format(Locale.ROOT, "/%s %s Tf %s %s %s rg", resource.getName(), font.getOrDefault("size", 0),
				rgb[0] / 255f, rgb[1] / 255f, rgb[2] / 255f);
	}

	// a font of the request: its standard 14 font, else Helvetica
	private static PDType1Font standardFont(Map<String, Object> font)
	{
		String family = Boolean.TRUE.equals(font.get("standardFamilyUsed")) ? (String) font.get("standardFamily") : "Helvetica";
		boolean times = family.equals("TimesRoman");
		String variant = (Boolean.TRUE.equals(font.get("bold")) ? "Bold" : "") + (Boolean.TRUE.equals(font.get("italic")) ? times ? "Italic" : "Oblique" : "");
		String name = times ? "Times-" + (variant.isEmpty() ? "Roman" : variant)
				: family.equals("Symbol") || family.equals("ZapfDingbats") || variant.isEmpty() ? family : family + "-" + variant;
		return new PDType1Font(Standard14Fonts.getMappedFontName(name));
	}

	// the on and off appearances of a check box or radio button
	private static void states(PDDocument pdf, PDAnnotationWidget widget, String on) throws IOException
	{
		COSDictionary normal = new COSDictionary();
		normal.setItem(COSName.getPDFName(on), box(pdf, widget.getRectangle(), true, null, null));
		normal.setItem(COSName.Off, box(pdf, widget.getRectangle(), false, null, null));
		PDAppearanceDictionary appearance = new PDAppearanceDictionary();
		appearance.getCOSObject().setItem(COSName.N, normal);
		widget.setAppearance(appearance);
		widget.setAppearanceState("Off");
	}

	private static String onState(PDAnnotationWidget widget)
	{
		for (COSName name : widget.getAppearance().getNormalAppearance().getSubDictionary().keySet())
		{
			if (!name.equals(COSName.Off))
			{
				return name.getName();
			}
		}
		return null;
	}

	// a bordered box, marked or with a caption in the font, at its size (10 when it has none)
	private static PDAppearanceStream box(PDDocument pdf, PDRectangle rectangle, boolean marked, String caption, Map<String, Object> font)
			throws IOException
	{
		float width = rectangle.getWidth();
		float height = rectangle.getHeight();
		PDAppearanceStream stream = new PDAppearanceStream(pdf);
		stream.setBBox(new PDRectangle(width, height));
		stream.setResources(new PDResources());
		try (PDPageContentStream out = new PDPageContentStream(pdf, stream))
		{
			out.addRect(0.5f, 0.5f, width - 1, height - 1);
			out.stroke();
			if (marked)
			{
				out.addRect(width / 4, height / 4, width / 2, height / 2);
				out.fill();
			}
			if (caption != null)
			{
				out.beginText();
				float size = (Float) font.getOrDefault("size", 0f);
				out.setFont(standardFont(font), size > 0 ? size : 10);
				out.newLineAtOffset(2, height / 2 - 3);
				out.showText(caption);
				out.endText();
			}
		}
		return stream;
	}

	private static PDAcroForm form(PDDocument pdf)
	{
		PDDocumentCatalog catalog = pdf.getDocumentCatalog();
		if (catalog.getAcroForm() == null)
		{
			catalog.setAcroForm(new PDAcroForm(pdf));
		}
		return catalog.getAcroForm();
	}

	////////////////////////////////////////////////////////////////
	/// actions, bookmarks, attachments

	// the document's open action, or the action of the owning field's widgets
	private static void attach(PDDocument pdf, State state, PDAction action, Map<String, Object> operation)
	{
		if ((Boolean) operation.get("isOpenAction"))
		{
			pdf.getDocumentCatalog().setOpenAction(action);
			return;
		}
		for (PDAnnotationWidget widget : ((PDTerminalField) state.fields.get((Integer) operation.get("fieldIndex"))).getWidgets())
		{
			widget.setAction(action);
		}
	}

	private static COSArray fields(State state, Map<String, Object> operation)
	{
		COSArray fields = new COSArray();
		for (int index : StandInHtml.<Integer>list(operation, "fieldIndexes"))
		{
			fields.add(state.fields.get(index));
		}
		return fields;
	}

	// the destination page and location (from the top-left) of an operation or element
	private static PDPageXYZDestination destination(StandInDocument document, Map<String, Object> settings) throws Exception
	{
		PDPage page = document.page((Integer) settings.get("destPage"));
		float[] location = (float[]) settings.get("location");
		PDPageXYZDestination destination = new PDPageXYZDestination();
		destination.setPage(page);
		destination.setLeft((int) location[0]);
		destination.setTop((int) (page.getCropBox().getUpperRightY() - location[1]));
		return destination;
	}

	private static void addBookmark(StandInDocument document, State state, Map<String, Object> operation) throws Exception
	{
		PDDocumentCatalog catalog = document.pdf.getDocumentCatalog();
		if (catalog.getDocumentOutline() == null)
		{
			catalog.setDocumentOutline(new PDDocumentOutline());
		}
		PDOutlineItem item = new PDOutlineItem();
		item.setTitle((String) operation.get("title"));
		item.setDestination(destination(document, operation));
		PDOutlineNode parent = (Boolean) operation.get("hasParent") ? state.bookmarks.get((Integer) operation.get("parentIndex")) : catalog.getDocumentOutline();
		parent.addLast(item);
		state.bookmarks.add(item);
	}

	private static void addFileAttachment(PDDocument pdf, Map<String, Object> operation) throws IOException
	{
		PDDocumentCatalog catalog = pdf.getDocumentCatalog();
		if (catalog.getNames() == null)
		{
			catalog.setNames(new PDDocumentNameDictionary(catalog));
		}
		PDEmbeddedFilesNameTreeNode tree = catalog.getNames().getEmbeddedFiles();
		if (tree == null)
		{
			tree = new PDEmbeddedFilesNameTreeNode();
		}
		Map<String, PDComplexFileSpecification> files = new HashMap<String, PDComplexFileSpecification>(tree.getNames() == null ? Map.of() : tree.getNames());
		String name = (String) operation.get("fileName");
		files.put(name, file(pdf, (byte[]) operation.get("fileData"), name, (String) operation.get("description")));
		tree.setNames(files);
		catalog.getNames().setEmbeddedFiles(tree);
	}

	private static PDComplexFileSpecification file(PDDocument pdf, byte[] data, String name, String description) throws IOException
	{
		PDEmbeddedFile embedded = new PDEmbeddedFile(pdf, new ByteArrayInputStream(data));
		embedded.setSize(data.length);
		PDComplexFileSpecification file = new PDComplexFileSpecification();
		file.setFile(name);
		file.setFileUnicode(name);
		file.setEmbeddedFile(embedded);
		file.setEmbeddedFileUnicode(embedded);
		file.setFileDescription(description);
		return file;
	}

	// a sound object: the audio's samples as signed big-endian PCM with their rate, channels and bits
	private static COSStream sound(PDDocument pdf, byte[] data) throws Exception
	{
		AudioInputStream audio = AudioSystem.getAudioInputStream(new ByteArrayInputStream(data));
		AudioFormat format = audio.getFormat();
		AudioFormat pcm = new AudioFormat(format.getSampleRate(), format.getSampleSizeInBits(), format.getChannels(), true, true);
		COSStream sound = pdf.getDocument().createCOSStream();
		try (OutputStream out = sound.createOutputStream())
		{
			out.write(AudioSystem.getAudioInputStream(pcm, audio).readAllBytes());
		}
		sound.setName(COSName.TYPE, "Sound");
		sound.setFloat("R", format.getSampleRate());
		sound.setInt("C", format.getChannels());
		sound.setInt("B", format.getSampleSizeInBits());
		sound.setName("E", "Signed");
		return sound;
	}

	////////////////////////////////////////////////////////////////
	/// places and colours

	// adds an annotation to the page at x, y, width, height from the page's top-left
	private static void annotate(PDPage page, PDAnnotation annotation, float[] bounds) throws IOException
	{
		annotation.setRectangle(rectangle(page, bounds[0], bounds[1], bounds[2], bounds[3]));
		annotation.setPage(page);
		page.getAnnotations().add(annotation);
	}

	private static PDRectangle rectangle(PDPage page, float x, float y, float width, float height)
	{
		PDRectangle box = page.getCropBox();
		return new PDRectangle(box.getLowerLeftX() + x, box.getUpperRightY() - y - height, width, height);
	}

	private static PDColor color(int[] rgb)
	{
		return new PDColor(new float[] {rgb[0] / 255f, rgb[1] / 255f, rgb[2] / 255f}, PDDeviceRGB.INSTANCE);
	}
}
