/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import java.util.HashMap;
import java.util.Map;

import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * The type mappings of a service, by encoding style ("" for literal).
 */
public class TypeMappingRegistryImpl implements TypeMappingRegistry {

	private final Map<String, TypeMapping> mappings = new HashMap<String, TypeMapping>();
	private TypeMapping defaultMapping;

	@Override
	public TypeMapping register(String encodingStyle, TypeMapping mapping) {
		return mappings.put(encodingStyle, mapping);
	}

	@Override
	public void registerDefault(TypeMapping mapping) {
		defaultMapping = mapping;
	}

	@Override
	public TypeMapping getDefaultTypeMapping() {
		return defaultMapping;
	}

	@Override
	public String[] getRegisteredEncodingStyleURIs() {
		return mappings.keySet().toArray(new String[0]);
	}

	@Override
	public TypeMapping getTypeMapping(String encodingStyle) {
		TypeMapping mapping = mappings.get(encodingStyle);
		return mapping == null ? defaultMapping : mapping;
	}

	@Override
	public TypeMapping createTypeMapping() {
		return new TypeMappingImpl();
	}

	@Override
	public TypeMapping unregisterTypeMapping(String encodingStyle) {
		return mappings.remove(encodingStyle);
	}

	/**
	 * Removes the mapping under one style only; JAX-RPC removes it under every style it is
	 * registered for.
	 */
	@Override
	public boolean removeTypeMapping(TypeMapping mapping) {
		return mappings.values().remove(mapping);
	}

	@Override
	public void clear() {
		mappings.clear();
		defaultMapping = null;
	}
}
