/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding.literal;

import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.SerializerBase;
import oracle.j2ee.ws.common.encoding.SerializerCallback;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

/**
 * xsd:string as the text of its element; a null as xsi:nil.
 */
public class LiteralStringSerializer extends SerializerBase {

	public LiteralStringSerializer() {
		super(SchemaConstants.QNAME_TYPE_STRING, false, true, SOAPVersion.SOAP_11);
	}

	@Override
	protected void serializeValue(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		writer.startElement(name);
		writer.writeChars((String) obj);
		writer.endElement();
	}

	@Override
	protected Object deserializeValue(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		return reader.getElementText();
	}
}
