/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.DeserializerFactory;

/**
 * Gives out its one deserializer.
 */
public class SingletonDeserializerFactory implements DeserializerFactory {

	private final Deserializer deserializer;

	public SingletonDeserializerFactory(Deserializer deserializer) {
		this.deserializer = deserializer;
	}

	/**
	 * Ignores the mechanism type, unlike JAX-RPC, which throws JAXRPCException for an unsupported
	 * one.
	 */
	@Override
	public Deserializer getDeserializerAs(String mechanismType) {
		return deserializer;
	}

	@Override
	public Iterator getSupportedMechanismTypes() {
		return Collections.singleton(deserializer.getMechanismType()).iterator();
	}
}
