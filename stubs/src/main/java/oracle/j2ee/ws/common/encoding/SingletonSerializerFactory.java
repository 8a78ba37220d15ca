/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.SerializerFactory;

/**
 * Gives out its one serializer.
 */
public class SingletonSerializerFactory implements SerializerFactory {

	private final Serializer serializer;

	public SingletonSerializerFactory(Serializer serializer) {
		this.serializer = serializer;
	}

	/**
	 * Ignores the mechanism type, unlike JAX-RPC, which throws JAXRPCException for an unsupported
	 * one.
	 */
	@Override
	public Serializer getSerializerAs(String mechanismType) {
		return serializer;
	}

	@Override
	public Iterator getSupportedMechanismTypes() {
		return Collections.singleton(serializer.getMechanismType()).iterator();
	}
}
