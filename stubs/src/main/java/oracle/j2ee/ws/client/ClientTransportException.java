/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import javax.xml.rpc.JAXRPCException;

/**
 * The endpoint couldn't be reached, or its reply is no SOAP message.
 */
public class ClientTransportException extends JAXRPCException {

	public ClientTransportException(String message, Throwable cause) {
		super(message, cause);
	}
}
