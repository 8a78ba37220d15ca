/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * What one message's writing goes by: its SOAP version, whether a null is written as xsi:nil, its encoding style.
 */
public class SOAPSerializationContext {

	private static final QName ENCODING_STYLE = new QName("http://schemas.xmlsoap.org/soap/envelope/", "encodingStyle");

	private final SOAPVersion soapVersion;
	private boolean nillable;

	public SOAPSerializationContext(SOAPVersion soapVersion) {
		this.soapVersion = soapVersion;
	}

	public SOAPVersion getSOAPVersion() {
		return soapVersion;
	}

	public boolean isNillable() {
		return nillable;
	}

	public void setNillable(boolean nillable) {
		this.nillable = nillable;
	}

	/**
	 * Writes the style on the writer's element; it always does, so it answers true: the style was pushed.
	 */
	public boolean pushEncodingStyle(String encodingStyle, XMLWriter writer) throws Exception {
		writer.writeAttribute(ENCODING_STYLE, encodingStyle);
		return true;
	}

	/**
	 * The attribute that pushEncodingStyle wrote ends with its element.
	 */
	public void popEncodingStyle() {
	}
}
