/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.soap.message;

import oracle.j2ee.ws.common.encoding.CombinedSerializer;

import javax.xml.namespace.QName;

/**
 * A block of a SOAP message: its element name, its value and the serializer that writes it.
 */
public class SOAPBlockInfo {

	private final QName name;
	private Object value;
	private CombinedSerializer serializer;

	public SOAPBlockInfo(QName name) {
		this.name = name;
	}

	public QName getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public CombinedSerializer getSerializer() {
		return serializer;
	}

	public void setSerializer(CombinedSerializer serializer) {
		this.serializer = serializer;
	}
}
