/*
 * Reads and writes the detail of unlock's SOAP faults, for the single fault type
 * LockingValidationException. initialize must run before either direction: it gets from the
 * registry the serializer used for reading, and its innermost serializer, used for writing. A
 * detail element is deserialized only when its local name matches and its type is absent, the
 * expected type, or a SOAP array type for an array serializer. Any other detail falls back to the
 * base class. On writing, a null detail is refused, and any other object yields an empty detail
 * element.
 */
package com.ellavel.locking.web.service.proxy.runtime;

import com.ellavel.locking.web.service.proxy.types.LockingValidationException;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.ArraySerializerBase;
import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationState;
import oracle.j2ee.ws.common.encoding.SOAPFaultInfoSerializer;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.SerializationException;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPFaultInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class LockingWebService_PortType_unlock_Fault_SOAPSerializer extends SOAPFaultInfoSerializer {

    /**
     * Only the local part is compared when reading, so an incoming element's namespace is not
     * checked.
     */
    private static final QName validationElementQName =
        new QName("http://types/", "LockingValidationExceptionElement");
    private static final QName validationTypeQName =
        new QName("http://types/", "LockingValidationException");
    private CombinedSerializer validationSerializer;
    private CombinedSerializer validationInnermostSerializer;

    private final static int com_ellavel_locking_web_service_proxy_types_LockingValidationException_INDEX = 0;

    public LockingWebService_PortType_unlock_Fault_SOAPSerializer(boolean encodeType, boolean isNullable, SOAPVersion soapVersion) {
        super(encodeType, isNullable, soapVersion);
    }

    @Override
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        super.initialize(registry);

        validationSerializer =
            (CombinedSerializer)registry.getSerializer("",
                                                       LockingValidationException.class,
                                                       validationTypeQName
            );
        validationInnermostSerializer = validationSerializer.getInnermostSerializer();

    }

    protected Object deserializeDetail(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context,
                                       SOAPFaultInfo instance) throws Exception {
        boolean ret = true;
        QName type = null;
        Object detail = null;
        // Moves to the detail's first child; an empty detail goes straight to the base handling.
        reader.nextElementContent();
        if (reader.getState() == XMLReader.END) {
            return deserializeDetail(reader, context);
        }
            XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
        QName elementName = reader.getName();
            type = getType(reader);
        if (elementName.getLocalPart().equals(validationElementQName.getLocalPart())) {
            if (((type == null) ||
                            type.equals(validationSerializer.getXmlType()) ||
                            ((validationSerializer instanceof ArraySerializerBase) &&
                                    (type.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_11).getQNameEncodingArray()) ||
                                     type.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_12).getQNameEncodingArray()))))) {
                detail = validationSerializer.deserialize(validationElementQName, reader, context);
                // After the known child, one further sibling element is skipped, and the reader
                // must then stand on the detail's end tag.
                reader.nextElementContent();
                if (reader.getState() != XMLReader.END) {
                    reader.skipElement();
                }
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return ret ? detail : state;
            }
        }
        return deserializeDetail(reader, context);
    }

    protected void serializeDetail(Object detail, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        if (detail == null) {
            throw new SerializationException(
                "soap.unexpectedNull"
            );
        }
        // SOAP 1.1 and 1.2 name the detail element differently, so the name follows the context's
        // version.
        if (context.getSOAPVersion().equals(SOAPVersion.SOAP_11)) {
            writer.startElement(DETAIL_QNAME);
        } else {
            writer.startElement(DETAIL12_QNAME);
        }
        boolean pushedEncodingStyle = false;
        // An encoding style pushed here is popped only after the detail element is closed.
        if (encodingStyle != null) {
            pushedEncodingStyle = context.pushEncodingStyle(encodingStyle, writer);
        }
        if (detail instanceof LockingValidationException) {
            validationInnermostSerializer.serialize(detail, validationElementQName, null, writer, context);
        }
        writer.endElement();
        if (pushedEncodingStyle) {
            context.popEncodingStyle();
        }
    }
}
