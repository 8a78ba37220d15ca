/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.encoding;

/**
 * The base of the serializers of SOAP-encoded arrays: these proxies have none.
 */
public abstract class ArraySerializerBase extends SerializerBase {

	protected ArraySerializerBase(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, oracle.j2ee.ws.common.soap.SOAPVersion soapVersion) {
		super(type, encodeType, isNullable, soapVersion);
	}
}
