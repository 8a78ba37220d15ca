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
 * Wraps a serializer; document/literal messages carry no references, so each call goes to the wrapped one.
 */
public class ReferenceableSerializerImpl implements CombinedSerializer, Initializable {

	private final CombinedSerializer serializer;

	public ReferenceableSerializerImpl(boolean serializeAsRef, CombinedSerializer serializer, SOAPVersion soapVersion) {
		this.serializer = serializer;
	}

	@Override
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		if (serializer instanceof Initializable)
			((Initializable) serializer).initialize(registry);
	}

	@Override
	public QName getXmlType() {
		return serializer.getXmlType();
	}

	@Override
	public void setNullable(boolean isNullable) {
		serializer.setNullable(isNullable);
	}

	@Override
	public CombinedSerializer getInnermostSerializer() {
		return serializer.getInnermostSerializer();
	}

	@Override
	public String getMechanismType() {
		return serializer.getMechanismType();
	}

	@Override
	public void serialize(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		serializer.serialize(obj, name, callback, writer, context);
	}

	@Override
	public Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		return serializer.deserialize(name, reader, context);
	}
}
