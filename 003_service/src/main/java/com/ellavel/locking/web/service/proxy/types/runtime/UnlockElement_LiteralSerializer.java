/*
 * Converts UnlockElement to and from document-literal SOAP 1.1 XML with one required child
 * element, request, whose content is handled by the serializer registered for the
 * LockingRequestDTO schema type. initialize must run before either direction, because it supplies
 * that serializer. Reading creates an empty UnlockElement first and sets its request only when the
 * first child is a request element. Otherwise the read fails.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.LockingRequestDTO;
import com.ellavel.locking.web.service.proxy.types.UnlockElement;

import java.util.HashSet;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.Initializable;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.literal.LiteralObjectSerializerBase;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class UnlockElement_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable {
    private static final QName REQUEST_QNAME =
        new QName("http://types/", "request");
    private static final QName LOCKING_REQUEST_DTO_TYPE_QNAME =
        new QName("http://types/", "LockingRequestDTO");
    /**
     * Null until initialize assigns it. Both doDeserialize and doSerialize depend on it.
     */
    private CombinedSerializer lockingRequestDTOSerializer;

    public UnlockElement_LiteralSerializer(QName type) {
        this(type, false);
    }

    public UnlockElement_LiteralSerializer(QName type,
                                              boolean encodeType) {
        super(type, true, encodeType);
        setSOAPVersion(SOAPVersion.SOAP_11);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        lockingRequestDTOSerializer =
                (CombinedSerializer)registry.getSerializer("", LockingRequestDTO.class,
                                                           LOCKING_REQUEST_DTO_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        UnlockElement instance = new UnlockElement();
        Object member = null;
        reader.nextElementContent();
        HashSet requiredElements = new HashSet();
        requiredElements.add("request");
        // Only the first child is examined. If it is anything other than request, the required set
        // stays non-empty and the exception below is thrown.
        QName elementName = reader.getName();
        if (reader.getState() ==
            XMLReader.START && matchQName(elementName, REQUEST_QNAME)) {
            lockingRequestDTOSerializer.setNullable(false);
            context.setNillable(true);
            member =
                    lockingRequestDTOSerializer.deserialize(REQUEST_QNAME, reader,
                                                            context);
            requiredElements.remove("request");
            instance.setRequest((LockingRequestDTO)member);
            context.setXmlFragmentWrapperName(null);
            // Moves past the request content, normally onto the wrapper's end tag.
            reader.nextElementContent();
        }
        if (!requiredElements.isEmpty()) {
            throw new DeserializationException("literal.expectedElementName",
                                               requiredElements.iterator().next().toString(), 1);
        }
        // Skips the element the reader is positioned on, if it is not yet at the end tag, before
        // the end tag is required.
        if (reader.getState() != XMLReader.END) {
            reader.skipElement();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                      SOAPSerializationContext context) throws Exception {
    }

    public void doSerializeAnyAttributes(Object obj, XMLWriter writer,
                                         SOAPSerializationContext context) throws Exception {
    }

    /**
     * Writes the request member as a single child element with no explicit type name. The
     * attribute methods above write nothing.
     */
    public void doSerialize(Object obj, XMLWriter writer,
                            SOAPSerializationContext context) throws Exception {
        UnlockElement instance = (UnlockElement)obj;
        lockingRequestDTOSerializer.setNullable(false);
        context.setNillable(true);
        lockingRequestDTOSerializer.serialize(instance.getRequest(),
                                              REQUEST_QNAME, null, writer,
                                              context);
    }
}
