/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import java.util.Arrays;

import javax.xml.rpc.JAXRPCException;

public class DeserializationException extends JAXRPCException {

	public DeserializationException(String key, Object arguments, int kind) {
		super(key + ": " + (arguments instanceof Object[] ? Arrays.toString((Object[]) arguments) : String.valueOf(arguments)));
	}
}
