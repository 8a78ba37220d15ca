/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import oracle.webservices.transport.ClientTransport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * SOAP 1.1 over HTTP: POSTs the message and reads the reply, a fault's (HTTP 500) included.
 */
public class HttpClientTransport implements ClientTransport {

	@Override
	public byte[] invoke(String endpointAddress, String soapAction, byte[] request) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(endpointAddress).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		if (in == null)
			throw new IOException("HTTP " + connection.getResponseCode() + " with no reply");
		try (InputStream reply = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			reply.transferTo(bytes);
			return bytes.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
