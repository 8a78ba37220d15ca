/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.soap.message;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of one call (the SOAP action among them) and its request message.
 */
public class SOAPMessageContext {

	private final Map<String, Object> properties = new HashMap<String, Object>();
	private final InternalSOAPMessage message;

	public SOAPMessageContext(InternalSOAPMessage message) {
		this.message = message;
	}

	public InternalSOAPMessage getMessage() {
		return message;
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
