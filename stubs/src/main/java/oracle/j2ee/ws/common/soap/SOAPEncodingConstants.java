/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.soap;

import javax.xml.namespace.QName;

/**
 * The SOAP encoding names of a SOAP version.
 */
public class SOAPEncodingConstants {

	private static final SOAPEncodingConstants SOAP_11 = new SOAPEncodingConstants("http://schemas.xmlsoap.org/soap/encoding/");
	private static final SOAPEncodingConstants SOAP_12 = new SOAPEncodingConstants("http://www.w3.org/2003/05/soap-encoding");

	private final String uriEncoding;

	private SOAPEncodingConstants(String uriEncoding) {
		this.uriEncoding = uriEncoding;
	}

	public static SOAPEncodingConstants getSOAPEncodingConstants(SOAPVersion version) {
		return version == SOAPVersion.SOAP_12 ? SOAP_12 : SOAP_11;
	}

	public String getURIEncoding() {
		return uriEncoding;
	}

	public QName getQNameEncodingArray() {
		return new QName(uriEncoding, "Array");
	}
}
