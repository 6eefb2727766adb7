/*
 * Tests the interactive parts of a saved PDF: form fields, actions, bookmarks, links, attachments,
 * sound and digital signatures. Before any test runs, a local server is started with the password
 * that document() later sets on each Document. After all tests, the server is closed. Each test
 * builds a Document, adds pages and elements, calls save() and reloads the returned bytes with
 * PDFBox to read the result back. Elements are placed by a top measured from the page top, while
 * PDF rectangles count from the bottom, so the expected rectangles are worked out as 842 minus top
 * minus height, 842 being the height of PdfPageSize.A4.
 */
package com.torletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionResetForm;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionSubmitForm;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDListBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.apache.pdfbox.text.PDFTextStripper;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DocumentInteractiveTest
{
	/**
	 * Shared by every test in the class, so each Document built by document() connects to the same
	 * running server.
	 */
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// The password given here must match the one document() passes to setServicePassword; the
		// port is never fixed and is read back later through server.port().
		server = new StandInServer(0, "secret").start();
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		server.close();
	}

	/**
	 * Builds a fresh Document for the shared server, so no pages, fields or actions carry over
	 * from one test to another.
	 */
	private static Document document()
	{
		Document document = new Document("localhost", server.port());
		document.setServicePassword("secret");
		return document;
	}

	/**
	 * Gives a 100 by 20 rectangle at x 50 whose top is y, measured from the page top; in the saved
	 * PDF, at(50) lands with its lower left at (50, 842 - 50 - 20) = (50, 772).
	 */
	private static RectangleFloat at(float y)
	{
		return new RectangleFloat(50, y, 100, 20);
	}

	@Test
	public void formFieldsKeepTheirKindNameValueAndStyleAndFlatten() throws Exception
	{
		// Adds one field of each kind, saves and checks each field's kind, name, value and style,
		// then flattens the form and saves again.
		Document document = document();
		PdfPage page = document.addPage();
		PdfForm form = document.form();
		PdfFormTextBox text = new PdfFormTextBox(at(50), "hello");
		text.setName("text");
		// Read only, required and not exported come back as PDFBox's isReadOnly, isRequired and
		// isNoExport flags, which are asserted together below.
		text.setReadOnly(true);
		text.setRequired(true);
		text.setExport(false);
		text.setToolTip("tip");
		text.style().setFont(new PdfFont(StdFontBaseFamily.Courier, 9));
		// The font size 9 is expected as " 9.0 Tf" in the default appearance string, and the
		// yellow (255, 255, 0) as background components {1, 1, 0}, each divided by 255.
		text.style().setBackColor(new RgbColor(255, 255, 0));
		form.addTextBox(page, text);
		PdfFormCheckBox check = new PdfFormCheckBox(at(80), true);
		check.setName("check");
		form.addCheckBox(page, check);
		PdfFormComboBox combo = new PdfFormComboBox(at(110), new String[] {"a", "b"});
		combo.setName("combo");
		// Index 1 selects "b", the value the combo box check reads back below.
		combo.setSelectedIndex(1);
		form.addComboBox(page, combo);
		PdfFormListBox list = new PdfFormListBox(at(140), new String[] {"x", "y"});
		list.setName("list");
		form.addListBox(page, list);
		PdfFormButton button = new PdfFormButton(at(170), "Send");
		button.setName("button");
		button.style().setFont(new PdfFont(StdFontBaseFamily.TimesRoman, 14));
		form.addButton(page, button);
		PdfFormRadioButtonsGroup group = new PdfFormRadioButtonsGroup();
		group.setName("radio");
		form.addRadioButtonsGroup(page, group);
		group.addRadioButton(page, new PdfFormRadioButton(at(200), "one"));
		// This button starts at the origin with size 20 by 20; the left 300 and top 200 passed
		// next place it, keeping its size, so its rectangle comes out as (300, 842 - 220, 20, 20).
		PdfFormRadioButton two = new PdfFormRadioButton(new RectangleFloat(0, 0, 20, 20), "two");
		group.addRadioButton(two, 300, 200);
		// Checking "two" is what makes the group's exported value "two" in the assertion below.
		group.setCheckedRadioButton(two);
		PdfFormTextBox flowed = new PdfFormTextBox(new RectangleFloat(0, 0, 100, 20), "flowed");
		flowed.setName("flowed");
		// Added through the document, not a page, with left 30 and top 400; its 100 by 20 size is
		// kept, which gives the lower left (30, 842 - 420).
		document.addFormField(flowed, 30, 400);

		// save() returns the PDF as bytes, which PDFBox reloads; try-with-resources closes the
		// PDDocument before the form is changed.
		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			PDAcroForm acroForm = pdf.getDocumentCatalog().getAcroForm();
			PDTextField textField = (PDTextField) acroForm.getField("text");
			assertEquals("hello", textField.getValue());
			assertTrue(textField.isReadOnly() && textField.isRequired() && textField.isNoExport());
			assertEquals("tip", textField.getAlternateFieldName());
			assertTrue(textField.getDefaultAppearance().contains(" 9.0 Tf"));
			assertEquals(new PDRectangle(50, 842 - 70, 100, 20).toString(), textField.getWidgets().get(0).getRectangle().toString());
			assertArrayEquals(new float[] {1, 1, 0}, textField.getWidgets().get(0).getAppearanceCharacteristics().getBackground().getComponents(), 0);
			assertTrue(((PDCheckBox) acroForm.getField("check")).isChecked());
			assertEquals("b", ((PDComboBox) acroForm.getField("combo")).getValue().get(0));
			assertEquals("[x, y]", ((PDListBox) acroForm.getField("list")).getOptions().toString());
			assertTrue(acroForm.getField("button") instanceof PDPushButton);
			// the caption is drawn in the button's font and size
			PDAppearanceStream caption = acroForm.getField("button").getWidgets().get(0).getNormalAppearanceStream();
			PDResources resources = caption.getResources();
			// The first font resource of the caption's appearance is taken as its font, and its
			// name must be the Times Roman set in the button style.
			assertEquals("Times-Roman", resources.getFont(resources.getFontNames().iterator().next()).getName());
			assertTrue(new String(caption.getContents().readAllBytes()).contains(" 14 Tf"));
			assertEquals("two", acroForm.getField("radio").getValueAsString());
			// Widget 1 is the second button added to the group, "two", placed by the left and top
			// offsets.
			assertEquals(new PDRectangle(300, 842 - 220, 20, 20).toString(), acroForm.getField("radio").getWidgets().get(1).getRectangle().toString());
			assertEquals(new PDRectangle(30, 842 - 420, 100, 20).toString(), acroForm.getField("flowed").getWidgets().get(0).getRectangle().toString());
		}

		// Flattening removes every field from the form, yet "hello" is still found as page text,
		// so the text box's content stays drawn on the page.
		form.flattenFields();
		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			assertTrue(pdf.getDocumentCatalog().getAcroForm().getFields().isEmpty());
			assertTrue(new PDFTextStripper().getText(pdf).contains("hello"));
		}
	}

	@Test
	public void actionsGoToTheirDocumentAndFields() throws Exception
	{
		// Sets an open action and one button per action kind, then checks that each saved action
		// points at the right page, script, URL or field.
		Document document = document();
		PdfPage first = document.addPage();
		PdfPage second = document.addPage();
		// The open action goes to the second page at the point (0, 100); PDFBox page numbers start
		// at 0, so that page is read back as 1.
		document.setOpenAction(new PdfActionGoTo(new ExplicitDestination(second, new PointFloat(0, 100))));
		PdfFormTextBox text = new PdfFormTextBox(at(20), "a");
		text.setName("text");
		document.form().addTextBox(first, text);
		String[] names = {"goTo", "javaScript", "submit", "reset"};
		PdfFormButton[] buttons = new PdfFormButton[names.length];
		for (int i = 0; i < names.length; i++)
		{
			// Buttons are stacked 30 points apart from a top of 50, giving tops of 50, 80, 110 and
			// 140 below the text box at 20.
			buttons[i] = new PdfFormButton(at(50 + 30 * i), names[i]);
			buttons[i].setName(names[i]);
			document.form().addButton(first, buttons[i]);
		}
		buttons[0].setAction(new PdfActionGoTo(new ExplicitDestination(second)));
		buttons[1].setAction(new PdfActionJavaScript("app.alert(1)"));
		// The URL is read back through the action's file specification, and the listed field must
		// be the very COS object of the "text" field, not a copy.
		PdfSubmitFormAction submit = new PdfSubmitFormAction("http://localhost/submit");
		submit.setFields(new PdfFormField[] {text});
		buttons[2].setAction(submit);
		PdfResetFormAction reset = new PdfResetFormAction();
		reset.setFields(new PdfFormField[] {text});
		buttons[3].setAction(reset);

		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			PDPageDestination open = (PDPageDestination) ((PDActionGoTo) pdf.getDocumentCatalog().getOpenAction()).getDestination();
			assertEquals(1, open.retrievePageNumber());
			PDAcroForm form = pdf.getDocumentCatalog().getAcroForm();
			PDActionGoTo goTo = (PDActionGoTo) form.getField("goTo").getWidgets().get(0).getAction();
			assertEquals(1, ((PDPageDestination) goTo.getDestination()).retrievePageNumber());
			assertEquals("app.alert(1)", ((PDActionJavaScript) form.getField("javaScript").getWidgets().get(0).getAction()).getAction());
			PDActionSubmitForm submitted = (PDActionSubmitForm) form.getField("submit").getWidgets().get(0).getAction();
			assertEquals("http://localhost/submit", submitted.getFile().getFile());
			// Comparing COS objects checks that the action refers to the field itself in the saved
			// file.
			assertEquals(form.getField("text").getCOSObject(), submitted.getFields().getObject(0));
			PDActionResetForm resetting = (PDActionResetForm) form.getField("reset").getWidgets().get(0).getAction();
			assertEquals(form.getField("text").getCOSObject(), resetting.getFields().getObject(0));
		}
		// Replacing the open action on the same Document and saving again yields a JavaScript open
		// action, so a later save reflects changes made after an earlier one.
		document.setOpenAction(new PdfActionJavaScript("app.alert(2)"));
		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			assertEquals("app.alert(2)", ((PDActionJavaScript) pdf.getDocumentCatalog().getOpenAction()).getAction());
		}
	}

	@Test
	public void bookmarksAndInternalLinksPointToTheirPages() throws Exception
	{
		// Builds a two level outline and two internal links, then checks the page each one points
		// to.
		Document document = document();
		PdfPage first = document.addPage();
		PdfPage second = document.addPage();
		Bookmark chapter = new Bookmark("Chapter", new ExplicitDestination(first));
		document.addBookmark(chapter);
		// Adding with a parent makes "Section" the first child of "Chapter" in the saved outline.
		document.addBookmark(new Bookmark("Section", new ExplicitDestination(second)), chapter);
		first.addElement(new InternalLinkElement(at(50), new ExplicitDestination(second)));
		// added to the document: on the last page, moved by left and top
		document.addElement(new InternalLinkElement(new RectangleFloat(50, 100, 90, 16), new ExplicitDestination(first)), 30, 40);

		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			PDOutlineItem item = pdf.getDocumentCatalog().getDocumentOutline().getFirstChild();
			assertEquals("Chapter", item.getTitle());
			assertEquals(0, ((PDPageDestination) item.getDestination()).retrievePageNumber());
			assertEquals("Section", item.getFirstChild().getTitle());
			assertEquals(1, ((PDPageDestination) item.getFirstChild().getDestination()).retrievePageNumber());
			PDAnnotationLink link = (PDAnnotationLink) pdf.getPage(0).getAnnotations().get(0);
			assertEquals(1, ((PDPageDestination) link.getDestination()).retrievePageNumber());
			// Traced from the call above: x 50 + 30 = 80, top 100 + 40 = 140, bottom 842 - 140 -
			// 16 = 686, top edge 686 + 16 = 702, right 80 + 90 = 170; it sits on page 1, the last
			// page.
			assertEquals("[80.0,686.0,170.0,702.0]", pdf.getPage(1).getAnnotations().get(0).getRectangle().toString());
		}
	}

	@Test
	public void attachmentsAndSoundAreEmbedded() throws Exception
	{
		// Embeds two document level files and one page attachment, plus a sound link, then reads
		// the stored bytes, names and annotation settings back.
		Document document = document();
		PdfPage page = document.addPage();
		document.addFileAttachment("notes".getBytes(), "notes.txt", "Notes");
		File file = File.createTempFile("attached", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "from file".getBytes());
		// A file attachment is keyed in the embedded files tree by the file's own name, which is
		// why the lookup below uses file.getName().
		document.addFileAttachment(file.getPath(), "File");
		FileAttachmentElement attachment = new FileAttachmentElement(at(50), "data".getBytes(), "data.bin");
		attachment.setIconType(FileAttachmentIcon.PushPin);
		// PushPin comes back as the annotation's attachment name, and red (255, 0, 0) as color
		// components {1, 0, 0}.
		attachment.setIconColor(new RgbColor(255, 0, 0));
		attachment.setText("see");
		page.addElement(attachment);
		// At 8000 Hz, 16 bits and one channel, each frame takes 2 bytes, so 400 frames use all 800
		// zero bytes; the WAV header is written around them, but the Sound stream is expected to
		// hold exactly those 800 sample bytes at rate 8000.
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		ByteArrayOutputStream wav = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[800]), format, 400), AudioFileFormat.Type.WAVE, wav);
		page.addElement(new SoundLinkElement(at(100), wav.toByteArray()));

		try (PDDocument pdf = Loader.loadPDF(document.save()))
		{
			PDComplexFileSpecification notes = pdf.getDocumentCatalog().getNames().getEmbeddedFiles().getNames().get("notes.txt");
			assertEquals("Notes", notes.getFileDescription());
			assertArrayEquals("notes".getBytes(), notes.getEmbeddedFile().toByteArray());
			assertEquals("File", pdf.getDocumentCatalog().getNames().getEmbeddedFiles().getNames().get(file.getName()).getFileDescription());
			PDAnnotationFileAttachment annotation = (PDAnnotationFileAttachment) pdf.getPage(0).getAnnotations().get(0);
			assertEquals("PushPin", annotation.getAttachmentName());
			assertArrayEquals(new float[] {1, 0, 0}, annotation.getColor().getComponents(), 0);
			assertEquals("see", annotation.getContents());
			assertArrayEquals("data".getBytes(), ((PDComplexFileSpecification) annotation.getFile()).getEmbeddedFile().toByteArray());
			// Annotation 1 is the sound link, since the file attachment was added to the page
			// first and is annotation 0.
			PDAnnotation sound = pdf.getPage(0).getAnnotations().get(1);
			COSStream samples = (COSStream) sound.getCOSObject().getDictionaryObject("Sound");
			assertEquals(8000, samples.getFloat("R"), 0);
			assertEquals(800, samples.createInputStream().readAllBytes().length);
		}
	}

	@Test
	public void digitalSignatureSignsTheSavedDocument() throws Exception
	{
		// Builds a self-signed 2048 bit RSA certificate valid for one day (86400000 ms) and stores
		// it with its private key in a PKCS12 store under "pw", giving the PFX bytes the signature
		// element takes.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		X500Name name = new X500Name("CN=Signer");
		X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
				new Date(), new Date(System.currentTimeMillis() + 86400000L), name, keys.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
		KeyStore store = KeyStore.getInstance("PKCS12");
		// Loading with null initialises an empty key store, which must happen before setKeyEntry
		// can be called.
		store.load(null, null);
		store.setKeyEntry("signer", keys.getPrivate(), "pw".toCharArray(), new Certificate[] {certificate});
		ByteArrayOutputStream pfx = new ByteArrayOutputStream();
		store.store(pfx, "pw".toCharArray());

		Document document = document();
		PdfPage page = document.addPage();
		DigitalSignatureElement signature = new DigitalSignatureElement(at(50), pfx.toByteArray(), "pw", 0);
		signature.setReason("Approved");
		signature.setLocation("Here");
		signature.setContactInfo("signer@localhost");
		page.addElement(signature);
		// The saved bytes are kept, because getSignedContent cuts the signed byte ranges out of
		// these exact bytes for verification.
		byte[] signed = document.save();

		try (PDDocument pdf = Loader.loadPDF(signed))
		{
			PDSignature dictionary = pdf.getSignatureDictionaries().get(0);
			assertEquals("Approved", dictionary.getReason());
			assertEquals("Here", dictionary.getLocation());
			assertEquals("signer@localhost", dictionary.getContactInfo());
			assertEquals(new PDRectangle(50, 842 - 70, 100, 20).toString(), pdf.getSignatureFields().get(0).getWidgets().get(0).getRectangle().toString());
			// The signature contents are parsed as CMS data over the signed ranges; the signer's
			// certificate is then found by its identifier, and verify checks the signature with
			// that certificate's public key.
			CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(dictionary.getSignedContent(signed)),
					ContentInfo.getInstance(new ASN1InputStream(dictionary.getContents()).readObject()));
			SignerInformation signer = cms.getSignerInfos().getSigners().iterator().next();
			X509CertificateHolder holder = (X509CertificateHolder) cms.getCertificates().getMatches(signer.getSID()).iterator().next();
			assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder)));
		}

		// from a PFX file, without bounds, in a document opened by a password: an invisible signature
		File file = File.createTempFile("signer", ".pfx");
		file.deleteOnExit();
		Files.write(file.toPath(), pfx.toByteArray());
		Document invisible = document();
		// A signature made from a PFX file and given no bounds still gets a field and a widget,
		// and that widget's width is 0.
		invisible.addPage().addElement(new DigitalSignatureElement(file.getPath(), "pw", 0));
		// With a user password set, the saved PDF opens only when Loader is given "open".
		invisible.security().setUserPassword("open");
		try (PDDocument pdf = Loader.loadPDF(invisible.save(), "open"))
		{
			assertEquals(1, pdf.getSignatureDictionaries().size());
			assertEquals(0, pdf.getSignatureFields().get(0).getWidgets().get(0).getRectangle().getWidth(), 0);
		}
	}

	@Test
	public void incompleteActionsBookmarksAndFieldActionsFail() throws Exception
	{
		// Each call below gets null or incomplete input and is expected to throw rather than
		// produce a document.
		Document document = document();
		PdfPage page = document.addPage();
		assertThrows(Exception.class, () -> new PdfActionGoTo(null));
		assertThrows(Exception.class, () -> new PdfActionJavaScript(null));
		assertThrows(Exception.class, () -> document.addBookmark(null));
		Bookmark outside = new Bookmark("Outside", new ExplicitDestination(page));
		// "Outside" was never added to the document, so it is rejected as a parent bookmark.
		assertThrows(Exception.class, () -> document.addBookmark(new Bookmark("Child", new ExplicitDestination(page)), outside));
		PdfFormButton button = new PdfFormButton(at(50), "Go");
		// This button has not been added to any form, and setting an action on it is expected to
		// throw.
		assertThrows(Exception.class, () -> button.setAction(new PdfActionJavaScript("app.alert(3)")));
	}
}
