/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.handler.MessageContext;

/**
 * The handler chain of a port. No handler is registered for any port, so each message goes through.
 */
public class HandlerChainImpl extends ArrayList implements HandlerChain {

	private String[] roles = new String[0];

	public HandlerChainImpl(List handlerInfos) {
		if (handlerInfos != null)
			addAll(handlerInfos);
	}

	/**
	 * Added handlers never run; a JAX-RPC chain calls each in turn.
	 */
	@Override
	public boolean handleRequest(MessageContext context) {
		return true;
	}

	@Override
	public boolean handleResponse(MessageContext context) {
		return true;
	}

	@Override
	public boolean handleFault(MessageContext context) {
		return true;
	}

	@Override
	public void init(Map config) {
	}

	@Override
	public void destroy() {
		clear();
	}

	@Override
	public void setRoles(String[] roles) {
		this.roles = roles;
	}

	@Override
	public String[] getRoles() {
		return roles;
	}
}
