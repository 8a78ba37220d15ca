/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.soap.message;

import java.util.HashMap;
import java.util.Map;

/**
 * A request or a response: the operation it belongs to, its body block and its properties.
 */
public class InternalSOAPMessage {

	private final Map<String, Object> properties = new HashMap<String, Object>();
	private int operationCode = -1;
	private SOAPBlockInfo body;

	public int getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(int operationCode) {
		this.operationCode = operationCode;
	}

	public SOAPBlockInfo getBody() {
		return body;
	}

	public void setBody(SOAPBlockInfo body) {
		this.body = body;
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
