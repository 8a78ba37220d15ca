/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.webservices;

import oracle.webservices.transport.ClientTransport;

/**
 * A stub that says how it reaches its endpoint.
 */
public interface OracleStub {

	public ClientTransport getClientTransport();
}
