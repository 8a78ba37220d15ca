/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.wsdl.document.schema;

import javax.xml.namespace.QName;

public interface SchemaConstants {

	public static final String NS_XMLNS = "http://www.w3.org/2001/XMLSchema";
	public static final String NS_XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public static final QName QNAME_TYPE_STRING = new QName(NS_XMLNS, "string");
	public static final QName QNAME_ATTR_NIL = new QName(NS_XSI, "nil");
	public static final QName QNAME_ATTR_TYPE = new QName(NS_XSI, "type");
}
