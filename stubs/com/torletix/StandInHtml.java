/*
 * Stand-in for the HTML to PDF converter server (not the real server): gets the HTML of a request,
 * the string or the fetched URL, and applies the hidden-elements and rendered-element selectors.
 */
package com.torletix;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import com.openhtmltopdf.extend.FSStream;
import com.openhtmltopdf.extend.FSStreamFactory;

/**
 * The HTML of a request, shared by the PDF, image and SVG handlers
 */
class StandInHtml
{
	/** The parsed HTML of the Source map, with the converter settings' selectors applied */
	static Document load(Map<String, Object> source, Map<String, Object> settings) throws Exception
	{
		String url = (String) source.get("url");
		String baseUrl = (String) source.get("baseUrl");
		Document html;
		if ((Boolean) source.get("urlConversion"))
		{
			HttpURLConnection connection = open(url, settings);
			byte[] body = connection.getInputStream().readAllBytes();
			html = Jsoup.parse(new ByteArrayInputStream(body), charset(connection.getContentType()), baseUrl.isEmpty() ? url : baseUrl);
		}
		else
		{
			html = Jsoup.parse((String) source.get("html"), baseUrl);
		}
		List<String> hidden = list(settings, "hiddenHtmlElementsSelectors");
		for (String selector : hidden)
		{
			html.select(selector).remove();
		}
		String rendered = (String) settings.get("renderedHtmlElementSelector");
		if (rendered != null && !rendered.isEmpty())
		{
			Element element = html.selectFirst(rendered);
			if (element == null)
			{
				throw new Exception("No HTML element matches " + rendered);
			}
			element.remove();
			html.body().empty().appendChild(element);
		}
		return html;
	}

	/** The HTML document info: its title, description and keywords */
	static String[] info(Document html)
	{
		return new String[] {html.title(), html.select("meta[name=description]").attr("content"), html.select("meta[name=keywords]").attr("content")};
	}

	// the URL requested with the settings' headers, cookies, POST fields, credentials, proxy and timeout
	private static HttpURLConnection open(String url, Map<String, Object> settings) throws Exception
	{
		Map<String, Object> proxyOptions = map(settings, "proxyOptions");
		HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection(proxy(proxyOptions));
		int timeout = (Integer) settings.get("navigationTimeout") * 1000;
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		headers(connection, settings);
		String authorization = basic(map(settings, "authenticationOptions"));
		if (authorization != null)
		{
			connection.setRequestProperty("Authorization", authorization);
		}
		String proxyAuthorization = basic(proxyOptions);
		if (proxyAuthorization != null && "Http".equals(proxyOptions.get("type")))
		{
			connection.setRequestProperty("Proxy-Authorization", proxyAuthorization);
		}
		String postFields = pairs(list(settings, "httpPostFields"), "&", true);
		if (!postFields.isEmpty())
		{
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(postFields.getBytes(StandardCharsets.UTF_8));
			}
		}
		return connection;
	}

	// the settings' custom headers and cookies
	private static void headers(URLConnection connection, Map<String, Object> settings)
	{
		for (String[] header : StandInHtml.<String[]>list(settings, "httpRequestHeaders"))
		{
			connection.addRequestProperty(header[0], header[1]);
		}
		String cookies = pairs(list(settings, "httpRequestCookies"), "; ", false);
		if (!cookies.isEmpty())
		{
			connection.setRequestProperty("Cookie", cookies);
		}
	}

	/** The renderer's requests for the page's stylesheets and images, with the custom headers and cookies when they persist */
	static FSStreamFactory resources(Map<String, Object> settings)
	{
		return url -> new FSStream()
		{
			public InputStream getStream()
			{
				try
				{
					URLConnection connection = URI.create(url).toURL().openConnection();
					if ((Boolean) settings.get("persistentHttpRequestHeaders"))
					{
						headers(connection, settings);
					}
					return connection.getInputStream();
				}
				catch (Exception e)
				{
					return null;
				}
			}

			public Reader getReader()
			{
				InputStream stream = getStream();
				return stream == null ? null : new InputStreamReader(stream, StandardCharsets.UTF_8);
			}
		};
	}

	private static Proxy proxy(Map<String, Object> options)
	{
		String type = (String) options.get("type");
		String host = (String) options.get("hostName");
		if (host == null || host.isEmpty() || type == null || type.isEmpty() || type.equals("None"))
		{
			return Proxy.NO_PROXY;
		}
		Proxy.Type proxyType = type.startsWith("Socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
		return new Proxy(proxyType, new InetSocketAddress(host, (Integer) options.get("portNumber")));
	}

	// a Basic authorization header from a username and a password, null without a username
	private static String basic(Map<String, Object> credentials)
	{
		String username = (String) credentials.get("username");
		if (username == null || username.isEmpty())
		{
			return null;
		}
		String token = username + ":" + credentials.get("password");
		return "Basic " + Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
	}

	private static String pairs(List<String[]> pairs, String separator, boolean encode)
	{
		StringBuilder text = new StringBuilder();
		for (String[] pair : pairs)
		{
			if (text.length() > 0)
			{
				text.append(separator);
			}
			text.append(encode ? URLEncoder.encode(pair[0], StandardCharsets.UTF_8) : pair[0]).append('=');
			text.append(encode ? URLEncoder.encode(pair[1], StandardCharsets.UTF_8) : pair[1]);
		}
		return text.toString();
	}

	// the charset named by a Content-Type header, or null for jsoup to detect it
	private static String charset(String contentType)
	{
		int at = contentType == null ? -1 : contentType.toLowerCase().indexOf("charset=");
		return at < 0 ? null : contentType.substring(at + 8).replace("\"", "").split(";")[0].trim();
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> list(Map<String, Object> fields, String name)
	{
		Object value = fields.get(name);
		return value == null ? List.of() : (List<T>) value;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Map<String, Object> fields, String name)
	{
		Object value = fields.get(name);
		return value == null ? Map.of() : (Map<String, Object>) value;
	}
}
