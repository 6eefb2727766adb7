import com.torletix.HtmlToPdfConverter;

/**
 * Converts an HTML string to a PDF file through a running converter server (or the stand-in).
 * Arguments: the output file, the server (default "": the loopback address), the port (default 40001).
 */
public class ConvertHtmlToPdf
{
	public static void main(String[] args) throws Exception
	{
		// Arguments are positional, so a port can only be given together with a server.
		String outFile = args.length > 0 ? args[0] : "example.pdf";
		String server = args.length > 1 ? args[1] : "";
		// A non-numeric port argument makes parseInt throw NumberFormatException before any
		// connection is made.
		int port = args.length > 2 ? Integer.parseInt(args[2]) : 40001;

		HtmlToPdfConverter converter = new HtmlToPdfConverter(server, port);
		String html = "<html><head><title>Example</title></head>"
				+ "<body><h1>Hello from the HTML to PDF converter</h1><p>Converted from an HTML string.</p></body></html>";
		converter.convertHtmlToFile(html, null, outFile);
		System.out.println("Wrote " + outFile + ", " + converter.conversionSummary().pageCount() + " page(s)");
	}
}
