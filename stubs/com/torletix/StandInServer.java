/*
 * Stand-in for the HTML to PDF converter server (not the real server): listens on the loopback
 * address, reads each request framed by its length and answers it the same way.
 */
package com.torletix;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server: {@code main} takes the port (default 40001) and an optional service
 * password; tests start it in-process with the constructor (port 0 for a free port) and start()
 */
public class StandInServer
{
	private final ServerSocket serverSocket;
	private final String servicePassword;

	public StandInServer(int port, String servicePassword) throws IOException
	{
		this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.servicePassword = servicePassword;
	}

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 40001;
		StandInServer server = new StandInServer(port, args.length > 1 ? args[1] : null);
		System.out.println("Stand-in converter server listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port());
		server.acceptLoop();
	}

	/** Runs the accept loop on a daemon thread */
	public StandInServer start()
	{
		Thread thread = new Thread(this::acceptLoop, "stand-in-server");
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	public int port()
	{
		return serverSocket.getLocalPort();
	}

	public void close() throws IOException
	{
		serverSocket.close();
	}

	private void acceptLoop()
	{
		while (!serverSocket.isClosed())
		{
			try
			{
				Socket socket = serverSocket.accept();
				Thread thread = new Thread(() -> serve(socket), "stand-in-connection");
				thread.setDaemon(true);
				thread.start();
			}
			catch (IOException e)
			{
				// closed, or a failed accept: the loop's condition decides
			}
		}
	}

	private void serve(Socket socket)
	{
		try (socket)
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] length = new byte[4];
			in.readFully(length);
			byte[] request = new byte[ByteCodec.readInt(length, 0)];
			in.readFully(request);
			byte[] answer = answer(request).toByteArray();
			OutputStream out = socket.getOutputStream();
			out.write(ByteCodec.intToBytes(answer.length));
			out.write(answer);
			out.flush();
		}
		catch (Exception e)
		{
			// the client went away: nothing to answer
		}
	}

	// the answer: true then the kind's fields, or false then the failure message
	private ByteStream answer(byte[] request)
	{
		ByteStream answer = new ByteStream();
		try
		{
			ByteStream stream = new ByteStream(request);
			IntHolder at = new IntHolder(0);
			String password = stream.readString(at);
			// no licence key is valid at the stand-in: it converts as the unlicensed server does
			stream.readString(at);
			int kind = stream.readInt(at);
			if (servicePassword != null && !servicePassword.isEmpty() && !servicePassword.equals(password))
			{
				throw new Exception("Invalid service password");
			}
			StandInRequest req = new StandInRequest(stream, at);
			// every field is read before the work, in the order the job writes them
			Map<String, Object> source = kind <= ConversionJob.HTML_TO_SVG ? req.read("Source") : null;
			Map<String, Object> settings;
			switch (kind)
			{
				case ConversionJob.HTML_TO_PDF:
					settings = req.read("HtmlToPdf");
					break;
				case ConversionJob.HTML_TO_IMAGE:
					settings = req.read("HtmlToImage");
					break;
				case ConversionJob.HTML_TO_SVG:
					settings = req.read("HtmlToSvg");
					break;
				case ConversionJob.READ_PAGES:
					settings = new HashMap<String, Object>();
					settings.put("pdfData", stream.readBytes(at));
					settings.put("password", stream.readString(at));
					break;
				case ConversionJob.SAVE_DOCUMENT:
					settings = req.read("Document");
					break;
				default:
					throw new Exception("Unknown request kind " + kind);
			}
			if (at.getValue() != request.length)
			{
				throw new Exception("The request was not read wholly");
			}
			answer.writeBoolean(true);
			switch (kind)
			{
				case ConversionJob.HTML_TO_PDF:
					StandInPdf.convert(source, settings, answer);
					break;
				case ConversionJob.HTML_TO_IMAGE:
					StandInImage.convert(source, settings, answer);
					break;
				case ConversionJob.HTML_TO_SVG:
					StandInImage.convertSvg(source, settings, answer);
					break;
				case ConversionJob.READ_PAGES:
					StandInDocument.readPages(settings, answer);
					break;
				default:
					StandInDocument.save(settings, answer);
					break;
			}
		}
		catch (Exception e)
		{
			answer = new ByteStream();
			answer.writeBoolean(false);
			try
			{
				answer.writeString(e.getMessage() != null ? e.getMessage() : e.toString());
			}
			catch (Exception encoding)
			{
				answer.writeInt(0);
			}
		}
		return answer;
	}
}
