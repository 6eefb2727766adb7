package com.torletix;

import java.util.ArrayList;

public class Document
{
	private static final String marker;

	private static int defaultPort;

	private String server = null;

	private int port = 0;

	private String licenseKey = null;

	private String servicePassword = null;

	private PdfMargins margins = null;

	PdfStandardSubset subset = PdfStandardSubset.Full;

	ColorSpace colorSpace = ColorSpace.RGB;

	ColorProfile colorProfile = ColorProfile.Custom;

	byte[] pdfData = null;

	String password = null;

	ArrayList<PdfPage> pages = null;

	// the pages the server added in the last save, in the order it added them
	ArrayList<PdfPage> addedPages = new ArrayList<PdfPage>();

	ArrayList<Template> templates = null;

	ArrayList<Bookmark> bookmarks = null;

	private Template headerTemplate = null;

	private Template footerTemplate = null;

	private boolean compressCrossReference = false;

	boolean crossReferenceChanged = false;

	private PdfCompressionLevel compressionLevel = PdfCompressionLevel.Normal;

	private boolean jpegCompressionEnabled = true;

	private int jpegCompressionLevel = 10;

	private boolean transparencyEnabled = true;

	private PdfSecurityOptions securityOptions;

	private PdfDocumentInfo documentInformation;

	private ViewerPreferences viewerPreferences;

	private PdfForm form;

	ArrayList<DocumentOperation> operations = new ArrayList<DocumentOperation>();

	ArrayList<PageElement> htmlToPdfElements = new ArrayList<PageElement>();

	ArrayList<PageElement> htmlToImageElements = new ArrayList<PageElement>();

	private PdfAction openAction = null;

	private static final String[] strings;

	static
	{
		marker = decode("");
		strings = new String[]
				{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
						decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
						decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
						decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
		defaultPort = 40001;
	}

	// XOR-decodes a string constant with a five-character repeating key
	private static String decode(String text)
	{
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 100;
					break;
				case 1:
					key = 14;
					break;
				case 2:
					key = 122;
					break;
				case 3:
					key = 88;
					break;
				default:
					key = 107;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Create a new PDF document
	 */
	public Document()
	{
		this(strings[23], defaultPort);
	}

	/**
	 * Create a new PDF document
	 * @param port The port of the PDF service
	 */
	public Document(int port)
	{
		this(strings[21], port);
	}

	/**
	 * Create a new PDF document
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 */
	public Document(String server, int port)
	{
		this(server, port, PdfStandardSubset.Full, ColorSpace.RGB, ColorProfile.Custom);
	}

	/**
	 * Create a new PDF document with standard compliance
	 * @param subset - The standard compliance of document
	 */
	public Document(PdfStandardSubset subset)
	{
		this(strings[13], defaultPort, subset);
	}

	/**
	 * Create a new PDF document with standard compliance
	 * @param server - The server address or name of machine where the PDF service is running
	 * @param subset - The document standard compliance
	 */
	public Document(String server, PdfStandardSubset subset)
	{
		this(server, defaultPort, subset);
	}

	/**
	 * Create a new PDF document with standard compliance
	 * @param port The port of the PDF service
	 * @param subset The document standard compliance
	 */
	public Document(int port, PdfStandardSubset subset)
	{
		this(strings[10], port, subset);
	}

	/**
	 * Create a new PDF document with standard compliance
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param subset The document standard compliance
	 */
	public Document(String server, int port, PdfStandardSubset subset)
	{
		this(server, port, subset, ColorSpace.RGB, ColorProfile.Custom);
	}

	/**
	 * Create a new PDF document on specified color space
	 * @param colorSpace The document color space
	 */
	public Document(ColorSpace colorSpace)
	{
		this(strings[19], defaultPort, colorSpace);
	}

	/**
	 * Create a new PDF document on specified color space
	 * @param server The server address or name of machine where the PDF service is running
	 * @param colorSpace The document color space
	 */
	public Document(String server, ColorSpace colorSpace)
	{
		this(server, defaultPort, colorSpace);
	}

	/**
	 * Create a new PDF document on specified color space
	 * @param port The port of the PDF service
	 * @param colorSpace The document color space
	 */
	public Document(int port, ColorSpace colorSpace)
	{
		this(strings[31], port, colorSpace);
	}

	/**
	 * Create a new PDF document on specified color space
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param colorSpace The document color space
	 */
	public Document(String server, int port, ColorSpace colorSpace)
	{
		this(server, port, PdfStandardSubset.Full, colorSpace, ColorProfile.Custom);
	}

	/**
	 * Create a PDF document with color profile
	 * @param colorProfile The color profile specifies the target color space that will be used for the generated document
	 */
	public Document(ColorProfile colorProfile)
	{
		this(strings[18], defaultPort, colorProfile);
	}

	/**
	 * Create a PDF document with color profile
	 * @param server The server address or name of machine where the PDF service is running
	 * @param colorProfile The color profile specifies the target color space that will be used for the generated document
	 */
	public Document(String server, ColorProfile colorProfile)
	{
		this(server, defaultPort, colorProfile);
	}

	/**
	 * Create a PDF document with color profile
	 * @param port The port of the PDF service
	 * @param colorProfile The color profile specifies the target color space that will be used for the generated document
	 */
	public Document(int port, ColorProfile colorProfile)
	{
		this(strings[9], port, colorProfile);
	}

	/**
	 * Create a PDF document with color profile
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param colorProfile The color profile specifies the target color space that will be used for the generated document
	 */
	public Document(String server, int port, ColorProfile colorProfile)
	{
		this(server, port, PdfStandardSubset.Full, ColorSpace.RGB, colorProfile);
	}

	/**
	 * Create a new PDF document on specified color space with standard compliance
	 * @param subset The document standard compliance
	 * @param colorSpace The document color space
	 */
	public Document(PdfStandardSubset subset, ColorSpace colorSpace)
	{
		this(strings[28], defaultPort, subset, colorSpace);
	}

	/**
	 * Create a new PDF document on specified color space with standard compliance
	 * @param server The server address or name of machine where the PDF service is running
	 * @param subset The document standard compliance
	 * @param colorSpace The document color space
	 */
	public Document(String server, PdfStandardSubset subset, ColorSpace colorSpace)
	{
		this(server, defaultPort, subset, colorSpace);
	}

	/**
	 * Create a new PDF document on specified color space with standard compliance
	 * @param port The port of the PDF service
	 * @param subset The document standard compliance
	 * @param colorSpace The document color space
	 */
	public Document(int port, PdfStandardSubset subset, ColorSpace colorSpace)
	{
		this(strings[1], port, subset, colorSpace);
	}

	/**
	 * Create a new PDF document on specified color space with standard compliance
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param subset The document standard compliance
	 * @param colorSpace The document color space
	 */
	public Document(String server, int port, PdfStandardSubset subset, ColorSpace colorSpace)
	{
		this(server, port, subset, colorSpace, ColorProfile.Custom);
	}

	/**
	 * Create a new PDF document
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param subset The document standard compliance
	 * @param colorSpace The document color space
	 * @param colorProfile The color profile specifies the target color space that will be used for the generated document
	 */
	public Document(String server, int port, PdfStandardSubset subset, ColorSpace colorSpace, ColorProfile colorProfile)
	{
		this(server, port, "", subset, colorSpace, colorProfile);
	}

	/**
	 * Create a new PDF document
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param servicePassword The PDF service password
	 * @param subset The document standard compliance
	 * @param colorSpace The document color space
	 * @param colorProfile The color profile specifies the target color space that will be used for the generated document
	 */
	public Document(String server, int port, String servicePassword, PdfStandardSubset subset, ColorSpace colorSpace, ColorProfile colorProfile)
	{
		this.subset = subset;
		this.colorSpace = colorSpace;
		this.colorProfile = colorProfile;
		initialize(server, port, servicePassword);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param pdfData The array of PDF document
	 * @throws java.lang.Exception 
	 */
	public Document(byte[] pdfData) throws Exception
	{
		this(strings[26], defaultPort, pdfData);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param server The server address or name of machine where the PDF service is running
	 * @param pdfData The array of PDF document
	 * @throws java.lang.Exception 
	 */
	public Document(String server, byte[] pdfData) throws Exception
	{
		this(server, defaultPort, pdfData);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param port The port of the PDF service
	 * @param pdfData The array of PDF document
	 * @throws java.lang.Exception 
	 */
	public Document(int port, byte[] pdfData) throws Exception
	{
		this(strings[6], port, pdfData);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param pdfData The array of PDF document
	 * @throws java.lang.Exception 
	 */
	public Document(String server, int port, byte[] pdfData) throws Exception
	{
		this(server, port, pdfData, null);
	}

	/**
	 * Open an existing PDF document from a file
	 * @param file The path of file to load
	 * @throws java.lang.Exception 
	 */
	public Document(String file) throws Exception
	{
		this(strings[3], defaultPort, file, null);
	}

	/**
	 * Open an existing PDF document from a file
	 * @param port The port of the PDF service
	 * @param file The path of file to load
	 * @throws java.lang.Exception 
	 */
	public Document(int port, String file) throws Exception
	{
		this(strings[11], port, file, null);
	}

	/**
	 * Open an existing PDF document from a file
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param file The path of file to load
	 * @throws java.lang.Exception 
	 */
	public Document(String server, int port, String file) throws Exception
	{
		this(server, port, file, null);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param pdfData The array of PDF document
	 * @param password The password if the PDF document is protected
	 * @throws java.lang.Exception 
	 */
	public Document(byte[] pdfData, String password) throws Exception
	{
		this(strings[17], defaultPort, pdfData, password);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param server The server address or name of machine where the PDF service is running
	 * @param pdfData The array of PDF document
	 * @param password The password if the PDF document is protected
	 * @throws java.lang.Exception 
	 */
	public Document(String server, byte[] pdfData, String password) throws Exception
	{
		this(server, defaultPort, pdfData, password);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param port The port of the PDF service
	 * @param pdfData The array of PDF document
	 * @param password The password if the PDF document is protected
	 * @throws java.lang.Exception 
	 */
	public Document(int port, byte[] pdfData, String password) throws Exception
	{
		this(strings[2], port, pdfData, password);
	}

	private PdfMargins readMargins(ByteStream byteStream, IntHolder index) throws Exception
	{
		return new PdfMargins(byteStream.readFloat(index), byteStream.readFloat(index), byteStream.readFloat(index), byteStream.readFloat(index));
	}

	private PdfPageSize readPageSize(ByteStream byteStream, IntHolder index) throws Exception
	{
		return new PdfPageSize(byteStream.readFloat(index), byteStream.readFloat(index));
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param pdfData The array of PDF document
	 * @param password The password if the PDF document is protected
	 * @throws java.lang.Exception 
	 */
	public Document(String server, int port, byte[] pdfData, String password) throws Exception
	{
		this(server, port, "", pdfData, password);
	}

	/**
	 * Open an existing PDF document from memory buffer
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param servicePassword The PDF service password
	 * @param pdfData The array of PDF document
	 * @param password The password if the PDF document is protected
	 */
	public Document(String server, int port, String servicePassword, byte[] pdfData, String password) throws Exception
	{
		if (!PageElement.bypass)
		{
			if (pdfData == null)
			{
				throw new Exception(strings[14]);
			}
			try
			{   // initialize pdf
				initialize(server, port, servicePassword);
				// read already added pages
				readPages(pdfData, password);
			}
			catch (Exception ex)
			{
				String msg = String.format(strings[15], ex.getMessage());
				throw new Exception(msg);
			}
		}
	}

	private void readPages(byte[] pdfData, String password) throws Exception
	{
		this.pdfData = pdfData;
		this.password = password;
		ConversionJob job = new ConversionJob(this);
		job.setReadPagesOnly(true);
		job.setPdfData(pdfData);
		job.setPassword(password);
		job.convert();
		ByteStream byteStream = new ByteStream(job.getResult());
		IntHolder index = new IntHolder(0);
		int pagesCount = byteStream.readInt(index);
		for (int i = 0; i < pagesCount; i++)
		{
			PdfPageSize pageSize = readPageSize(byteStream, index);
			PdfPageOrientation orientation = PdfPageOrientation.getByValue(byteStream.readInt(index));
			PdfMargins margins = readMargins(byteStream, index);
			RotationAngle standardPageRotationAngle = RotationAngle.getByValue(byteStream.readInt(index));
			PdfPage pdfPage = new PdfPage(this, true, pageSize, orientation, margins, standardPageRotationAngle);
			pages.add(pdfPage);
		}
	}

	/**
	 * Open an existing PDF document from a file path
	 * @param file The path of file to load
	 * @param password The password if required to open the PDF file
	 */
	public Document(String file, String password) throws Exception
	{
		this(strings[24], defaultPort, file, password);
	}

	/**
	 * Open an existing PDF document using the service location and file path
	 * @param server The server address or name of machine where the PDF service is running
	 * @param file The path of file to load
	 * @param password The password if required to open the PDF file
	 */
	public Document(String server, String file, String password) throws Exception
	{
		this(server, defaultPort, file, password);
	}

	/**
	 * Open an existing PDF document using the service port and file path
	 * @param port The port of the PDF service
	 * @param file The path of file to load
	 * @param password The password if required to open the PDF file
	 */
	public Document(int port, String file, String password) throws Exception
	{
		this(strings[29], port, file, password);
	}

	/**
	 * Open an existing PDF document using the service location and file path
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param file The path of file to load
	 * @param password The password if required to open the PDF file
	 */
	public Document(String server, int port, String file, String password) throws Exception
	{
		this(server, port, "", file, password);
	}

	/**
	 * Open an existing PDF document using the service location and file path
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param servicePassword The PDF service password
	 * @param file The path of file to load
	 * @param password The password if required to open the PDF file
	 */
	public Document(String server, int port, String servicePassword, String file, String password) throws Exception
	{
		final byte[] pdfData = FileUtil.readFile(file);
		try
		{   // initialize pdf object
			initialize(server, port, servicePassword);
			// read already added pages
			readPages(pdfData, password);
		}
		catch (Exception ex)
		{
			String msg = String.format(strings[25], ex.getMessage());
			throw new Exception(msg);
		}
	}

	/**
	 * Initialize the document
	 * @param server The server address or name of machine where the PDF service is running
	 * @param port The port of the PDF service
	 * @param servicePassword The PDF service password
	 */
	void initialize(String server, int port, String servicePassword)
	{
		this.server = server;
		this.port = port;
		this.servicePassword = servicePassword;
		margins = new PdfMargins();
		pages = new ArrayList<PdfPage>();
		templates = new ArrayList<Template>();
		bookmarks = new ArrayList<Bookmark>();
		// initialize secondary objects
		securityOptions = new PdfSecurityOptions();
		documentInformation = new PdfDocumentInfo();
		viewerPreferences = new ViewerPreferences();
		form = new PdfForm(this);
	}

	/**
	 * Get the server address or name of machine where the PDF service is running
	 * @return Value of server address
	 */
	public String server()
	{
		return server;
	}

	/**
	 * Set the server address or name of machine where the PDF service is running
	 * @param server The server address or name of machine where the PDF service is running
	 */
	public void setServer(String server)
	{
		this.server = server;
	}

	/**
	 * Get the port of the PDF service (default is 40001)
	 * @return Value of port
	 */
	public int port()
	{
		return port;
	}

	/**
	 * Set the port of the PDF service (default is 40001)
	 * @param port The port of the PDF service
	 */
	public void setPort(int port)
	{
		this.port = port;
	}

	/**
	 * Get the license key
	 * @return Value of license key string
	 */
	public String licenseKey()
	{
		return licenseKey;
	}

	/**
	 * Set the license key
	 * @param licenseKey The license key string
	 */
	public void setLicenseKey(String licenseKey)
	{
		this.licenseKey = licenseKey;
	}

	/**
	 * Get the service password
	 * @return Value of service password
	 */
	public String servicePassword()
	{
		return servicePassword;
	}

	/**
	 * Set the service password
	 * @param servicePassword Value of service password
	 */
	public void setServicePassword(String servicePassword)
	{
		this.servicePassword = servicePassword;
	}

	/**
	 * Save PDF document to a file path
	 * @param filePath The path of file where to save PDF document
	 */
	public void save(String filePath) throws Exception
	{
		byte[] bytes = null;
		try
		{
			bytes = save();
		}
		catch (Exception ex)
		{
			String msg = String.format(strings[0], ex.getMessage());
			throw (new Exception(msg));
		}
		FileUtil.writeFile(bytes, filePath);
	}

	/**
	 * Save PDF document to an array
	 * @return The PDF document array
	 */
	public byte[] save() throws Exception
	{
		ConversionJob job = new ConversionJob(this);
		job.setHasPdfData(pdfData != null);
		job.setPdfData(pdfData);
		job.setPassword(password);
		job.convert();
		job.updatePdfElements(job.getPdfElementsResult(), this);
		job.updateImageElements(job.getImageElementsResult(), this);
		job.updateDocument(job.getDocumentResult(), this);

		return job.getResult();
	}

	/**
	 * Get the document margins definition
	 * @return Value of PDF margins
	 */
	public PdfMargins margins()
	{
		return margins;
	}

	/**
	 * Set the document margins definition
	 * @param margins The container of PDF margins
	 */
	public void setMargins(PdfMargins margins)
	{
		this.margins = margins;
	}

	/**
	 * Get the header template
	 */
	public Template header()
	{
		return headerTemplate;
	}

	/**
	 * Get the footer template
	 */
	public Template footer()
	{
		return footerTemplate;
	}

	/**
	 * Adds a header template to the document
	 * @param height The template height
	 * @return The header template object
	 */
	public Template addHeaderTemplate(float height)
	{
		headerTemplate = new Template(this, 0, 0, 0, height, true, false);
		operations.add(new AddHeaderTemplateOperation(height));
		return headerTemplate;
	}

	/**
	 * Adds a footer template to document
	 * @param height The template height
	 * @return The footer template object
	 */
	public Template addFooterTemplate(float height)
	{
		footerTemplate = new Template(this, 0, 0, 0, height, false, true);
		operations.add(new AddFooterTemplateOperation(height));
		return footerTemplate;
	}

	/**
	 * Adds a standard template to the document
	 * When using this method the template is placed at the upper left corner
	 * @param width The template width
	 * @param height The template height
	 * @return The template object
	 */
	public Template addTemplate(float width, float height)
	{
		Template template = new Template(this, 0, 0, width, height, false, false);
		templates.add(template);
		return template;
	}

	/**
	 * Adds a template to the document
	 * @param left The template left position
	 * @param top The template top position
	 * @param width The template width
	 * @param height The template height
	 * @return The template object
	 */
	public Template addTemplate(float left, float top, float width, float height)
	{
		Template template = new Template(this, left, top, width, height, false, false);
		templates.add(template);
		return template;
	}

	/**
	 * Adds a file attachment to documents
	 * @param filePath The full path of file to be added
	 */
	public void addFileAttachment(String filePath) throws Exception
	{
		addFileAttachment(filePath, null);
	}

	/**
	 * Adds a file attachment to documents
	 * @param filePath The full path of file to be added
	 * @param description The attached file description
	 */
	public void addFileAttachment(String filePath, String description) throws Exception
	{
		byte[] fileData = FileUtil.readFile(filePath);
		String fileName = FileUtil.getFileName(filePath);
		addFileAttachment(fileData, fileName, description);
	}

	/**
	 * Adds a file attachment to documents
	 * @param fileData The attached file data
	 * @param fileName The attached file name
	 */
	public void addFileAttachment(byte[] fileData, String fileName)
	{
		addFileAttachment(fileData, fileName, null);
	}

	/**
	 * Adds a file attachment to documents
	 * @param fileData The attached file data
	 * @param fileName The attached file name
	 * @param description The attached file description
	 */
	public void addFileAttachment(byte[] fileData, String fileName, String description)
	{
		operations.add(new AddFileAttachmentOperation(fileData, fileName, description));
	}

	/**
	 * Adds a page with default margins
	 * @return The PDF page object
	 */
	public PdfPage addPage()
	{
		return addPage(new PdfMargins());
	}

	/**
	 * Adds a page to document
	 * @param margins The new page margins
	 * @return The PDF page object
	 */
	public PdfPage addPage(PdfMargins margins)
	{
		return addPage(PdfPageSize.A4, margins);
	}

	/**
	 * Adds a page to document
	 * @param size The page size
	 * @param margins The page margins
	 * @return The PDF page object
	 */
	public PdfPage addPage(PdfPageSize size, PdfMargins margins)
	{
		return addPage(size, margins, PdfPageOrientation.Portrait);
	}

	/**
	 * Adds a page to document
	 * @param size The page size
	 * @param margins The page margins
	 * @param orientation The page orientation 
	 * @return The PDF page object
	 */
	public PdfPage addPage(PdfPageSize size, PdfMargins margins, PdfPageOrientation orientation)
	{
		return addPage(size, margins, orientation, RotationAngle.Rotate_0);
	}

	/**
	 * Adds a page to document
	 * @param size The page size
	 * @param margins The page margins
	 * @param orientation The page orientation
	 * @param standardPageRotationAngle The page rotation angle
	 * @return The PDF page object
	 */
	public PdfPage addPage(PdfPageSize size, PdfMargins margins, PdfPageOrientation orientation, RotationAngle standardPageRotationAngle)
	{
		PdfPage page = new PdfPage(this, false, size, orientation, margins, standardPageRotationAngle);
		pages.add(page);
		operations.add(new AddPageOperation(page));
		return page;
	}

	/**
	 * Inserts a page at a specific position of document's page collection
	 * @param index The page index
	 * @param pageSize The PDF page size
	 * @param margins The PDF page margins
	 * @param pageOrientation The PDF page orientation
	 * @return The PDF page object
	 */
	public PdfPage insertPage(int index, PdfPageSize pageSize, PdfMargins margins, PdfPageOrientation pageOrientation)
	{
		return insertPage(index, pageSize, margins, pageOrientation, RotationAngle.Rotate_0);
	}

	/**
	 * Inserts a page at a specific position of document's page collection
	 * @param index The page index
	 * @param pageSize The PDF page size
	 * @param margins The PDF page margins
	 * @param pageOrientation The PDF page orientation
	 * @param standardPageRotationAngle The PDF page rotation
	 * @return The PDF page object
	 */
	public PdfPage insertPage(int index, PdfPageSize pageSize, PdfMargins margins, PdfPageOrientation pageOrientation, RotationAngle standardPageRotationAngle)
	{
		PdfPage page = new PdfPage(this, false, pageSize, pageOrientation, margins, standardPageRotationAngle);
		pages.add(index, page);
		operations.add(new InsertPageOperation(index, page));
		return page;
	}

	/**
	 * Gets the page at the specified index in document's page collection
	 * @param index The page index
	 * @return The PDF page
	 */
	public PdfPage getPage(int index)
	{
		boolean bypass = PageElement.bypass;
		if (!bypass)
		{
			if (index < 0)
			{
				return null;
			}
		}
		if (index < pages.size())
		{
			return pages.get(index);
		}
		return null;
	}

	/**
	 * Gets the index of specified page in document's page collection
	 * @param page The page
	 * @return The index of page or -1 if the page wasn't found
	 */
	public int indexOfPage(PdfPage page)
	{
		return pages.indexOf(page);
	}

	/**
	 * Adds a PDF page element
	 * @param element The PDF element to be added
	 */
	public void addElement(PageElement element)
	{
		addElement(element, 0, 0);
	}

	/**
	 * Adds a PDF page element
	 * @param element The PDF element to be added
	 * @param top The top position of element
	 */
	public void addElement(PageElement element, float top)
	{
		addElement(element, 0, top);
	}

	/**
	 * Adds a PDF page element
	 * @param element The PDF element to be added
	 * @param left The left position of element
	 * @param top The top position of element
	 */
	public void addElement(PageElement element, float left, float top)
	{
		addElement(element, left, true, top, true);
	}

	/**
	 * Adds a PDF page element
	 * @param element The PDF element to be added
	 * @param left The left position of element
	 * @param adjustLeft If the element left will be adjusted when is added to document
	 * @param top The top position of element
	 * @param adjustTop If the element top will be adjusted when is added to document
	 */
	public void addElement(PageElement element, float left, boolean adjustLeft, float top, boolean adjustTop)
	{
		addElement(element, left, adjustLeft, true, top, adjustTop, true);
	}

	/**
	 * Add a PDF page element
	 * @param element The PDF element to be added
	 * @param left The left position of element
	 * @param adjustLeft If the element left will be adjusted when is added to document
	 * @param adjustWidth If the element width will be adjusted when is added to document
	 * @param top The top position of element
	 * @param adjustTop If the element top will be adjusted when is added to document
	 * @param adjustHeight If the element height will be adjusted when is added to document
	 */
	public void addElement(PageElement element, float left, boolean adjustLeft, boolean adjustWidth, float top, boolean adjustTop, boolean adjustHeight)
	{
		final AddElementToDocumentOperation operation = new AddElementToDocumentOperation(element, left, adjustLeft, adjustWidth, top, adjustTop, adjustHeight);
		boolean bypass = PageElement.bypass;
		operations.add(operation);
		if (!bypass)
		{
			if (element.kind == ElementType.HtmlToPdfElement)
			{
				htmlToPdfElements.add(element);
			}
		}
		if (element.kind == ElementType.HtmlToImageElement)
		{
			htmlToImageElements.add(element);
		}
	}

	/**
	 * Adds a form field
	 * @param fieldObject The form field
	 */
	public void addFormField(PdfFormField fieldObject)
	{
		addFormField(fieldObject, 0, 0);
	}

	/**
	 * Adds a form field
	 * @param fieldObject The form field
	 * @param top The top position of element
	 */
	public void addFormField(PdfFormField fieldObject, float top)
	{
		addFormField(fieldObject, 0, top);
	}

	/**
	 * Adds a form field
	 * @param fieldObject The form field
	 * @param left The left position of element
	 * @param top The top position of element
	 */
	public void addFormField(PdfFormField fieldObject, float left, float top)
	{
		addFormField(fieldObject, left, true, top, true);
	}

	/**
	 * Adds a form field
	 * @param fieldObject The form field
	 * @param left The left position of element
	 * @param adjustLeft If the element left will be adjusted when is added to document
	 * @param top The top position of element
	 * @param adjustTop If the element top will be adjusted when is added to document
	 */
	public void addFormField(PdfFormField fieldObject, float left, boolean adjustLeft, float top, boolean adjustTop)
	{
		addFormField(fieldObject, left, adjustLeft, true, top, adjustTop, true);
	}

	/**
	 * Adds a form field
	 * @param fieldObject The form field
	 * @param left The left position of element
	 * @param adjustLeft If the element left will be adjusted when is added to document
	 * @param adjustWidth If the element width will be adjusted when is added to document
	 * @param top The top position of element
	 * @param adjustTop If the element top will be adjusted when is added to document
	 * @param adjustHeight If the element height will be adjusted when is added to document
	 */
	public void addFormField(PdfFormField fieldObject, float left, boolean adjustLeft, boolean adjustWidth, float top, boolean adjustTop, boolean adjustHeight)
	{
		boolean bypass = PageElement.bypass;
		fieldObject.parentForm = form();
		form().formFields.add(fieldObject);
		if (!bypass)
		{
			if (fieldObject.fieldType == FormFieldType.RadioButtonsGroup)
			{
				form().radioButtonsGroups.add((PdfFormRadioButtonsGroup)fieldObject);
			}
			operations.add(new AddFormFieldOperation(null, fieldObject, true, left, adjustLeft, adjustWidth, top, adjustTop, adjustHeight));
		}
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param filePath The full path of file to be added
	 */
	public void appendDocument(String filePath) throws Exception
	{
		appendDocument(filePath, null);
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param filePath The full path of file to be added
	 * @param password The password is required only if file is protected and the password is not already added to document
	 */
	public void appendDocument(String filePath, String password) throws Exception
	{
		if (PageElement.bypass)
		{
			return;
		}
		if (filePath == null)
		{
			throw new Exception(strings[30]);
		}
		appendDocument(filePath, password, false, true, true);
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param filePath The full path of file to be added
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void appendDocument(String filePath, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		appendDocument(filePath, null, copyBookmarks, copyForms, copyAnnotations);
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param filePath The full path of file to be added
	 * @param password The password is required only if file is protected and the password is not already added to document
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void appendDocument(String filePath, String password, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		if (!PageElement.bypass)
		{
			if (filePath == null)
			{
				throw new Exception(strings[20]);
			}
		}
		byte[] inputPdfBytes = FileUtil.readFile(filePath);
		appendDocument(inputPdfBytes, password, copyBookmarks, copyForms, copyAnnotations);
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param filePath The full path of file to be added
	 */
	public void insertDocument(int index, String filePath) throws Exception
	{
		insertDocument(index, filePath, null);
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param filePath The full path of file to be added
	 * @param password The password is required only if file is protected and the password is not already added to document
	 */
	public void insertDocument(int index, String filePath, String password) throws Exception
	{
		if (PageElement.bypass)
		{
			return;
		}
		if (filePath == null)
		{
			throw new Exception(strings[27]);
		}
		insertDocument(index, filePath, password, false, true, true);
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param filePath The full path of file to be added
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void insertDocument(int index, String filePath, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		insertDocument(index, filePath, null, copyBookmarks, copyForms, copyAnnotations);
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param filePath The full path of file to be added
	 * @param password The password is required only if file is protected and the password is not already added to document
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void insertDocument(int index, String filePath, String password, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		if (!PageElement.bypass)
		{
			if (filePath == null)
			{
				throw new Exception(strings[7]);
			}
		}
		byte[] inputPdfBytes = FileUtil.readFile(filePath);
		insertDocument(index, inputPdfBytes, password, copyBookmarks, copyForms, copyAnnotations);
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param pdfData The array of PDF document
	 */
	public void appendDocument(byte[] pdfData) throws Exception
	{
		appendDocument(pdfData, null);
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param pdfData The array of PDF document
	 * @param password The password is required only if file is protected and the password is not already added to document
	 */
	public void appendDocument(byte[] pdfData, String password) throws Exception
	{
		appendDocument(pdfData, password, false, true, true);
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param pdfData The array of PDF document
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void appendDocument(byte[] pdfData, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		appendDocument(pdfData, null, copyBookmarks, copyForms, copyAnnotations);
	}

	/**
	 * Adds all pages of another file at the end of document
	 * @param pdfData The array of PDF document
	 * @param password The password is required only if file is protected and the password is not already added to document
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void appendDocument(byte[] pdfData, String password, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		if (PageElement.bypass)
		{
			return;
		}
		if (pdfData == null)
		{
			throw new Exception(strings[8]);
		}
		operations.add(new AppendDocumentOperation(pdfData, password, copyBookmarks, copyForms, copyAnnotations));
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param pdfData The array of PDF document
	 */
	public void insertDocument(int index, byte[] pdfData) throws Exception
	{
		insertDocument(index, pdfData, null);
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param pdfData The array of PDF document
	 * @param password The password is required only if file is protected and the password is not already added to document
	 */
	public void insertDocument(int index, byte[] pdfData, String password) throws Exception
	{
		insertDocument(index, pdfData, password, false, true, true);
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param pdfData The array of PDF document
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void insertDocument(int index, byte[] pdfData, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		insertDocument(index, pdfData, null, copyBookmarks, copyForms, copyAnnotations);
	}

	/**
	 * Adds all pages of another file at a specified position in document's pages collection
	 * @param index The index where document's pages are inserted
	 * @param pdfData The array of PDF document
	 * @param password The password is required only if file is protected and the password is not already added to document
	 * @param copyBookmarks If document bookmarks are copied
	 * @param copyForms If document forms are copied
	 * @param copyAnnotations If document annotations are copied
	 */
	public void insertDocument(int index, byte[] pdfData, String password, boolean copyBookmarks, boolean copyForms, boolean copyAnnotations) throws Exception
	{
		if (PageElement.bypass)
		{
			return;
		}
		if (pdfData == null)
		{
			throw new Exception(strings[22]);
		}
		InsertDocumentOperation operation = new InsertDocumentOperation(index, pdfData, password, copyBookmarks, copyForms, copyAnnotations);
		operation.page = getPage(index);
		operations.add(operation);
	}

	/**
	 * Get the document security options
	 * @return Value of security options
	 */
	public PdfSecurityOptions security()
	{
		return securityOptions;
	}

	/**
	 * Gets the form object with all form fields added to document
	 * @return Value of form object
	 */
	public PdfForm form()
	{
		return form;
	}

	/**
	 * Get the document information
	 * @return Value of document information object
	 */
	public PdfDocumentInfo documentInformation()
	{
		return documentInformation;
	}

	/**
	 * Get the viewer preferences
	 * @return Value of viewer preferences options
	 */
	public ViewerPreferences viewerPreferences()
	{
		return viewerPreferences;
	}

	/**
	 * Gets the document open action
	 * @return Value of PDF action
	 */
	public PdfAction openAction()
	{
		return openAction;
	}

	/**
	 * Set the document open action
	 * @param openAction The PDF action
	 */
	public void setOpenAction(PdfAction openAction) throws Exception
	{
		this.openAction = openAction;
		addActionOperation(openAction, true, 0);
	}

	void addActionOperation(PdfAction action, boolean isOpenAction, int fieldIndex) throws Exception
	{
		if (!PageElement.bypass)
		{
			if (action == null)
			{
				return;
			}
			if (action.actionType == ActionType.GoTo)
			{
				PdfActionGoTo gotoAction = (PdfActionGoTo)action;
				operations.add(new AddGoToActionOperation(isOpenAction, gotoAction, fieldIndex));
				return;
			}
			if (action.actionType == ActionType.JavaScript)
			{
				PdfActionJavaScript jsAction = (PdfActionJavaScript)action;
				operations.add(new AddJavaScriptActionOperation(isOpenAction, jsAction.javaScriptCode(), fieldIndex));
				return;
			}
			if (action.actionType == ActionType.SubmitForm)
			{
				PdfSubmitFormAction submitFormAction = (PdfSubmitFormAction)action;
				operations.add(new SubmitFormPdfOperation(isOpenAction, submitFormAction, fieldIndex, this));
				return;
			}
			if (action.actionType == ActionType.ResetForm)
			{
				PdfResetFormAction resetFormAction = (PdfResetFormAction)action;
				operations.add(new SetResetFormActionOperation(isOpenAction, resetFormAction, fieldIndex, this));
				return;
			}
		}
		throw new Exception(strings[16]);
	}

	/**
	 * Adds a new bookmark to document
	 * @param bookmark The bookmark to be added to document
	 */
	public void addBookmark(Bookmark bookmark) throws Exception
	{
		addBookmark(bookmark, null);
	}

	/**
	 * Adds a new bookmark as child of another bookmark
	 * @param bookmark The bookmark to be added to document
	 * @param parentBookmark The parent bookmark
	 */
	public void addBookmark(Bookmark bookmark, Bookmark parentBookmark) throws Exception
	{
		if (bookmark == null)
		{
			throw new Exception(strings[5]);
		}
		if (parentBookmark != null)
		{
			int index = bookmarks.indexOf(parentBookmark);
			if (index < 0)
			{
				throw new Exception(strings[4]);
			}
			bookmark.parent = parentBookmark;
		}
		bookmarks.add(bookmark);
		operations.add(new AddBookmarkOperation(bookmark));
	}

	/**
	 * Get the cross reference compression mode
	 * @return Value of cross reference compress mode
	 */
	public boolean compressCrossReference()
	{
		return compressCrossReference;
	}

	/**
	 * Set the cross reference compression mode
	 * @param compressCrossReference The cross reference compress mode
	 */
	public void setCompressCrossReference(boolean compressCrossReference)
	{
		this.compressCrossReference = compressCrossReference;
		crossReferenceChanged = true;
	}

	/**
	 * Get the transparency enabled mode
	 * @return Value of transparency enabled mode
	 */
	public boolean transparencyEnabled()
	{
		return transparencyEnabled;
	}

	/**
	 * Set the transparency enabled mode
	 * @param transparencyEnabled The transparency enabled mode
	 */
	public void setTransparencyEnabled(boolean transparencyEnabled)
	{
		this.transparencyEnabled = transparencyEnabled;
	}

	/**
	 * Get the PDF compression level
	 * @return Value of document compression level
	 */
	public PdfCompressionLevel compressionLevel()
	{
		return compressionLevel;
	}

	/**
	 * Set the PDF compression level
	 * @param compressionLevel The document compression level
	 */
	public void setCompressionLevel(PdfCompressionLevel compressionLevel)
	{
		this.compressionLevel = compressionLevel;
	}

	/**
	 * Get the JPEG compression mode
	 * @return Value of JPEG compression
	 */
	public boolean jpegCompressionEnabled()
	{
		return jpegCompressionEnabled;
	}

	/**
	 * Set the JPEG compression mode for PDF generation
	 * @param jpegCompressionEnabled The JPEG compression mode
	 */
	public void setJpegCompressionEnabled(boolean jpegCompressionEnabled)
	{
		this.jpegCompressionEnabled = jpegCompressionEnabled;
	}

	/**
	 * Get the JPG compression quality for PDF generation
	 * @return Value of JPEG compression level
	 */
	public int jpegCompressionLevel()
	{
		return jpegCompressionLevel;
	}

	/**
	 * Set the JPEG compression level for PDF generation, limited to the range 0 to 100
	 * @param jpegCompressionLevel The JPEG compression level
	 */
	public void setJpegCompressionLevel(int jpegCompressionLevel)
	{
		if (!PageElement.bypass)
		{
			if (jpegCompressionLevel < 0)
			{
				jpegCompressionLevel = 0;
			}
			if (jpegCompressionLevel > 100)
			{
				jpegCompressionLevel = 100;
			}
		}
		this.jpegCompressionLevel = jpegCompressionLevel;
	}
}
