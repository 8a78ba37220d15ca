/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.util;

/**
 * A fault raised by a SOAP header block, which it carries.
 */
public class HeaderFaultException extends Exception {

	private final Object object;

	public HeaderFaultException(String message, Object object) {
		super(message);
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}
