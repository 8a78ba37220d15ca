/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import javax.xml.namespace.QName;

/**
 * What one message's reading goes by.
 */
public class SOAPDeserializationContext {

	private boolean nillable;
	private QName xmlFragmentWrapperName;

	public void setNillable(boolean nillable) {
		this.nillable = nillable;
	}

	public void setXmlFragmentWrapperName(QName xmlFragmentWrapperName) {
		this.xmlFragmentWrapperName = xmlFragmentWrapperName;
	}
}
