/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;

/**
 * Writes a value of its XML type as the named element, and reads it back from the element the reader stands at,
 * leaving the reader at that element's end.
 */
public interface CombinedSerializer extends Serializer, Deserializer {

	public QName getXmlType();

	public void setNullable(boolean isNullable);

	public CombinedSerializer getInnermostSerializer();

	public void serialize(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception;

	public Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception;
}
