/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * The base of the serializers of a type with subtypes: the subclass picks the subtype's serializer.
 */
public abstract class InterfaceSerializerBase extends SerializerBase {

	protected InterfaceSerializerBase(QName type, boolean encodeType, boolean isNullable, SOAPVersion soapVersion) {
		super(type, encodeType, isNullable, soapVersion);
	}

	@Override
	protected void serializeValue(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		doSerializeInstance(obj, name, callback, writer, context);
	}

	@Override
	protected Object deserializeValue(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		return doDeserialize(name, reader, context);
	}

	protected abstract Object doDeserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception;

	protected abstract void doSerializeInstance(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception;
}
