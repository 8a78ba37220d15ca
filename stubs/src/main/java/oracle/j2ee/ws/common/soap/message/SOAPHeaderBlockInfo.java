/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.soap.message;

import javax.xml.namespace.QName;

public class SOAPHeaderBlockInfo extends SOAPBlockInfo {

	public SOAPHeaderBlockInfo(QName name) {
		super(name);
	}
}
