/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.webservices.transport;

import java.io.IOException;

/**
 * Carries a request message to an endpoint and gives back the reply.
 */
public interface ClientTransport {

	public byte[] invoke(String endpointAddress, String soapAction, byte[] request) throws IOException;
}
