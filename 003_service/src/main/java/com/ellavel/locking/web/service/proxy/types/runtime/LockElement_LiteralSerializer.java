package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.LockElement;
import com.ellavel.locking.web.service.proxy.types.LockingRequestDTO;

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

public class LockElement_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private final static QName REQUEST_QNAME = new QName("http://types/", "request");

    private final static QName LOCKING_REQUEST_DTO_TYPE_QNAME = new QName("http://types/", "LockingRequestDTO");
    /**
     * Set only by initialize and null until then, so doDeserialize or doSerialize called earlier
     * would throw NullPointerException.
     */
    private CombinedSerializer lockingRequestDTOSerializer;

    /**
     * Defaults encodeType to false.
     */
    public LockElement_LiteralSerializer(QName xmlType) {
        this(xmlType, false);
    }

    public LockElement_LiteralSerializer(QName xmlType, boolean encodeType) {
        super(xmlType, true, encodeType);
        setSOAPVersion(SOAPVersion.SOAP_11);
    }

    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        // The lookup uses an empty encoding string, the Java class and the XML type; the cast
        // throws ClassCastException if the registry returns anything else.
        lockingRequestDTOSerializer = (CombinedSerializer) registry.getSerializer(
                "", LockingRequestDTO.class, LOCKING_REQUEST_DTO_TYPE_QNAME);
    }

    @Override
    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        LockElement instance = new LockElement();
        Object member=null;
        QName elementName;
        // Moves from the LockElement start tag to its first child, or to its end tag when the
        // element is empty.
        reader.nextElementContent();
        // Holds the required children not yet read; whatever is left after parsing is reported as
        // missing.
        HashSet expectedElements = new HashSet();
        expectedElements.add("request");
        elementName = reader.getName();

        // Only a start tag named request is consumed, so an empty element or any other first child
        // leaves "request" in the set.
        if (reader.getState() == XMLReader.START
                && matchQName(elementName, REQUEST_QNAME)) {
            // Both flags are set right before each delegated call, the same way doSerialize does
            // it.
            lockingRequestDTOSerializer.setNullable(false);
            context.setNillable(true);
            member = lockingRequestDTOSerializer.deserialize(
                    REQUEST_QNAME, reader, context);
            expectedElements.remove("request");
            instance.setRequest((LockingRequestDTO) member);
            context.setXmlFragmentWrapperName(null);
            reader.nextElementContent();
        }
        // Example: <LockElement><foo/></LockElement> fails here, reporting request as the expected
        // element name.
        if (!expectedElements.isEmpty()) {
            throw new DeserializationException(
                    "literal.expectedElementName",
                    expectedElements.iterator().next().toString(), 1);
        }
        // One unexpected trailing element is skipped; verifyReaderState then throws unless the
        // reader sits on an end tag.
        if (reader.getState() != XMLReader.END) {
            reader.skipElement();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    @Override
    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                      SOAPSerializationContext context) throws Exception {
    }

    @Override
    public void doSerializeAnyAttributes(Object obj, XMLWriter writer,
                                         SOAPSerializationContext context) throws Exception {
    }

    @Override
    public void doSerialize(Object obj, XMLWriter writer,
                            SOAPSerializationContext context) throws Exception {
        LockElement instance = (LockElement) obj;


        lockingRequestDTOSerializer.setNullable(false);

        context.setNillable(true);
        lockingRequestDTOSerializer.serialize(instance.getRequest(), REQUEST_QNAME, null, writer, context);

    }
}
