/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import oracle.j2ee.ws.common.soap.message.InternalSOAPMessage;
import oracle.j2ee.ws.common.soap.message.SOAPMessageContext;

/**
 * The state of one call: its request, its response and its message context.
 */
public class StreamingSenderState {

	private final InternalSOAPMessage request = new InternalSOAPMessage();
	private final InternalSOAPMessage response = new InternalSOAPMessage();
	private final SOAPMessageContext messageContext = new SOAPMessageContext(request);

	public InternalSOAPMessage getRequest() {
		return request;
	}

	public InternalSOAPMessage getResponse() {
		return response;
	}

	public SOAPMessageContext getMessageContext() {
		return messageContext;
	}
}
