/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPFaultInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * Reads a SOAP 1.1 Fault into a SOAPFaultInfo. A subclass reads the detail of the faults that its operation declares;
 * this one knows none, and passes over any detail.
 */
public class SOAPFaultInfoSerializer extends SerializerBase implements Initializable {

	public static final QName FAULT_QNAME = new QName("http://schemas.xmlsoap.org/soap/envelope/", "Fault");
	protected static final QName DETAIL_QNAME = new QName("", "detail");
	protected static final QName DETAIL12_QNAME = new QName("http://www.w3.org/2003/05/soap-envelope", "Detail");

	public SOAPFaultInfoSerializer(boolean encodeType, boolean isNullable, SOAPVersion soapVersion) {
		super(FAULT_QNAME, encodeType, isNullable, soapVersion);
	}

	@Override
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
	}

	/**
	 * From the start of a Fault to its end.
	 */
	@Override
	protected Object deserializeValue(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		QName code = null;
		String string = null;
		String actor = null;
		Object detail = null;
		reader.nextElementContent();
		while (reader.getState() == XMLReader.START) {
			String part = reader.getName().getLocalPart();
			if (part.equals("faultcode"))
				code = reader.toQName(reader.getElementText());
			else if (part.equals("faultstring"))
				string = reader.getElementText();
			else if (part.equals("faultactor"))
				actor = reader.getElementText();
			else if (part.equals(DETAIL_QNAME.getLocalPart()))
				detail = deserializeDetail(null, reader, context, null);
			else
				reader.skipElement();
			reader.nextElementContent();
		}
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return new SOAPFaultInfo(code, string, actor, detail);
	}

	/**
	 * From the start of the detail to its end: the object it holds.
	 */
	protected Object deserializeDetail(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context, SOAPFaultInfo instance) throws Exception {
		reader.nextElementContent();
		return deserializeDetail(reader, context);
	}

	/**
	 * Passes over the rest of a detail whose content is not known, to its end.
	 */
	protected Object deserializeDetail(XMLReader reader, SOAPDeserializationContext context) throws Exception {
		while (reader.getState() == XMLReader.START) {
			reader.skipElement();
			reader.nextElementContent();
		}
		return null;
	}

	/**
	 * A client only reads faults.
	 */
	@Override
	protected void serializeValue(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		throw new SerializationException("soap.faultNotWrittenByClient");
	}
}
