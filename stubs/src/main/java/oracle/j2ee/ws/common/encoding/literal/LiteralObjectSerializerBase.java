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

import javax.xml.namespace.QName;

/**
 * The base of the document/literal serializers of a bean: the subclass writes and reads its members.
 */
public abstract class LiteralObjectSerializerBase extends SerializerBase {

	protected LiteralObjectSerializerBase(QName type, boolean isNullable, boolean encodeType) {
		super(type, encodeType, isNullable, SOAPVersion.SOAP_11);
	}

	@Override
	protected void serializeValue(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		writer.startElement(name);
		doSerializeAttributes(obj, writer, context);
		doSerializeAnyAttributes(obj, writer, context);
		doSerialize(obj, writer, context);
		writer.endElement();
	}

	@Override
	protected Object deserializeValue(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		return doDeserialize(reader, context);
	}

	protected abstract Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception;

	protected abstract void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception;

	protected abstract void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception;

	protected abstract void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception;
}
