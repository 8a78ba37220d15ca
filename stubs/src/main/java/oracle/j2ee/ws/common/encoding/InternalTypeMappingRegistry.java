/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * The serializers of a service's type mapping registry, each Initializable one initialized on first use, once.
 */
public class InternalTypeMappingRegistry {

	private final TypeMappingRegistry registry;
	private final Set<Serializer> initialized = Collections.newSetFromMap(new IdentityHashMap<Serializer, Boolean>());

	public InternalTypeMappingRegistry(TypeMappingRegistry registry) {
		this.registry = registry;
	}

	public synchronized Serializer getSerializer(String encoding, Class<?> javaType, QName xmlType) throws Exception {
		TypeMapping mapping = registry.getTypeMapping(encoding);
		SerializerFactory factory = mapping == null ? null : mapping.getSerializer(javaType, xmlType);
		if (factory == null)
			throw new SerializationException("typemapping.serializerNotRegistered: " + javaType.getName() + ", " + xmlType);
		Serializer serializer = factory.getSerializerAs(SerializerConstants.MECHANISM_TYPE);
		if (serializer instanceof Initializable && initialized.add(serializer))
			((Initializable) serializer).initialize(this);
		return serializer;
	}
}
