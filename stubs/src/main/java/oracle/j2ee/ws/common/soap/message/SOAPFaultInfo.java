/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.soap.message;

import javax.xml.namespace.QName;

/**
 * A SOAP fault as read: code, string, actor and the object its detail holds (null when none is known).
 */
public class SOAPFaultInfo {

	private final QName code;
	private final String string;
	private final String actor;
	private final Object detail;

	public SOAPFaultInfo(QName code, String string, String actor, Object detail) {
		this.code = code;
		this.string = string;
		this.actor = actor;
		this.detail = detail;
	}

	public QName getCode() {
		return code;
	}

	public String getString() {
		return string;
	}

	public String getActor() {
		return actor;
	}

	public Object getDetail() {
		return detail;
	}
}
