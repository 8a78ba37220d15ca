/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

/**
 * What the serializers share: their XML type, xsi:type and xsi:nil.
 */
public abstract class SerializerBase implements CombinedSerializer, SerializerConstants {

	protected final QName type;
	protected final boolean encodeType;
	protected boolean isNullable;
	protected String encodingStyle;
	protected SOAPVersion soapVersion;

	protected SerializerBase(QName type, boolean encodeType, boolean isNullable, SOAPVersion soapVersion) {
		this.type = type;
		this.encodeType = encodeType;
		this.isNullable = isNullable;
		this.soapVersion = soapVersion;
	}

	@Override
	public QName getXmlType() {
		return type;
	}

	@Override
	public void setNullable(boolean isNullable) {
		this.isNullable = isNullable;
	}

	@Override
	public CombinedSerializer getInnermostSerializer() {
		return this;
	}

	@Override
	public String getMechanismType() {
		return MECHANISM_TYPE;
	}

	public void setSOAPVersion(SOAPVersion soapVersion) {
		this.soapVersion = soapVersion;
	}

	protected boolean matchQName(QName name, QName expected) {
		return name != null && name.equals(expected);
	}

	/**
	 * The xsi:type of the element the reader stands at, or null.
	 */
	protected QName getType(XMLReader reader) {
		String value = reader.getAttributeValue(SchemaConstants.QNAME_ATTR_TYPE);
		return value == null ? null : reader.toQName(value);
	}

	protected boolean isNil(XMLReader reader) {
		String value = reader.getAttributeValue(SchemaConstants.QNAME_ATTR_NIL);
		return value != null && (value.trim().equals("true") || value.trim().equals("1"));
	}

	/**
	 * A null as an xsi:nil element, where the serializer or the context allows it; any other value by the subclass.
	 */
	@Override
	public void serialize(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		if (obj != null) {
			serializeValue(obj, name, callback, writer, context);
			return;
		}
		if (!isNullable && !context.isNillable())
			throw new SerializationException("soap.unexpectedNull");
		writer.startElement(name);
		writer.writeAttribute(SchemaConstants.QNAME_ATTR_NIL, "true");
		writer.endElement();
	}

	/**
	 * An xsi:nil element as null; any other by the subclass.
	 */
	@Override
	public Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		if (isNil(reader)) {
			reader.skipElement();
			return null;
		}
		return deserializeValue(name, reader, context);
	}

	protected abstract void serializeValue(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception;

	protected abstract Object deserializeValue(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception;
}
