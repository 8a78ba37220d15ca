/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import javax.xml.rpc.ServiceException;

public class ServiceExceptionImpl extends ServiceException {

	public ServiceExceptionImpl(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
