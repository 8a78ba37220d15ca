/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

import javax.xml.namespace.QName;

/**
 * What one message's reading goes by. A literal reader takes xsi:nil wherever it stands and reads no XML fragments,
 * so the hints that the generated serializers give it change nothing.
 */
public class SOAPDeserializationContext {

	public void setNillable(boolean nillable) {
	}

	public void setXmlFragmentWrapperName(QName xmlFragmentWrapperName) {
	}
}
