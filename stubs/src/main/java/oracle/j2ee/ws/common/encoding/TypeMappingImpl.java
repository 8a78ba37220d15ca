/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * The serializer and deserializer factories of (Java class, XML type) pairs.
 */
public class TypeMappingImpl implements TypeMapping {

	private final Map<List<Object>, SerializerFactory> serializers = new HashMap<List<Object>, SerializerFactory>();
	private final Map<List<Object>, DeserializerFactory> deserializers = new HashMap<List<Object>, DeserializerFactory>();
	private String[] encodings = new String[0];

	private static List<Object> key(Class javaType, QName xmlType) {
		return Arrays.<Object>asList(javaType, xmlType);
	}

	@Override
	public String[] getSupportedEncodings() {
		return encodings;
	}

	@Override
	public void setSupportedEncodings(String[] encodings) {
		this.encodings = encodings;
	}

	@Override
	public boolean isRegistered(Class javaType, QName xmlType) {
		return serializers.containsKey(key(javaType, xmlType)) || deserializers.containsKey(key(javaType, xmlType));
	}

	@Override
	public void register(Class javaType, QName xmlType, SerializerFactory serializerFactory, DeserializerFactory deserializerFactory) {
		serializers.put(key(javaType, xmlType), serializerFactory);
		deserializers.put(key(javaType, xmlType), deserializerFactory);
	}

	@Override
	public SerializerFactory getSerializer(Class javaType, QName xmlType) {
		return serializers.get(key(javaType, xmlType));
	}

	@Override
	public DeserializerFactory getDeserializer(Class javaType, QName xmlType) {
		return deserializers.get(key(javaType, xmlType));
	}

	@Override
	public void removeSerializer(Class javaType, QName xmlType) {
		serializers.remove(key(javaType, xmlType));
	}

	@Override
	public void removeDeserializer(Class javaType, QName xmlType) {
		deserializers.remove(key(javaType, xmlType));
	}
}
