/*
 * Converts a LockingActionConflictException to and from literal SOAP 1.1 XML with two string
 * children, bundleKey and messageKey. initialize must run first to fetch the xsd:string serializer
 * that both fields share. Reading collects both strings in either order, requires each one to be
 * present, and only then builds the exception through its two-argument constructor. Writing always
 * emits bundleKey before messageKey and no attributes.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.LockingActionConflictException;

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
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

public class LockingActionConflictException_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private final static QName BUNDLE_KEY_QNAME = new QName("http://types/", "bundleKey");
    private final static QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by both fields and null until initialize runs.
     */
    private CombinedSerializer stringSerializer;

    private final static QName MESSAGE_KEY_QNAME = new QName("http://types/", "messageKey");

    public LockingActionConflictException_LiteralSerializer(QName xmlType) {
        this(xmlType, false);
    }

    public LockingActionConflictException_LiteralSerializer(QName xmlType, boolean encodeType) {
        super(xmlType, true, encodeType);
        setSOAPVersion(SOAPVersion.SOAP_11);
    }

    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        stringSerializer = (CombinedSerializer) registry.getSerializer(
                "", String.class, STRING_TYPE_QNAME);
    }

    @Override
    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        // Creation is deferred until both strings are known, because the constructor takes them as
        // arguments.
        LockingActionConflictException instance = null;
        Object bundleKeyValue = null;
        Object messageKeyValue = null;

        Object member=null;
        QName elementName;
        reader.nextElementContent();
        HashSet expectedElements = new HashSet();
        expectedElements.add("bundleKey");
        expectedElements.add("messageKey");

        // Two passes accept either order, because elementName is read once per pass. With
        // bundleKey then messageKey, pass 1 reads bundleKey and its second check still sees the
        // old name, so pass 2 reads messageKey. With messageKey then bundleKey, pass 1 reads
        // messageKey and pass 2 reads bundleKey. An unknown or repeated element uses up a pass,
        // which leaves a field missing.
        for( int i = 0; i < 2; ) {

            elementName = reader.getName();
            if (reader.getState() == XMLReader.START
                    && matchQName(elementName, BUNDLE_KEY_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(
                        BUNDLE_KEY_QNAME, reader, context);
                expectedElements.remove("bundleKey");
                bundleKeyValue = member;
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            // This check runs in the same pass after a bundleKey read, but it tests the name
            // captured before that read, so it only matches when this pass began on messageKey.
            if (reader.getState() == XMLReader.START
                    && matchQName(elementName, MESSAGE_KEY_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(
                        MESSAGE_KEY_QNAME, reader, context);
                expectedElements.remove("messageKey");
                messageKeyValue = member;
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            i++;
        }
        // When both fields are missing, which name gets reported depends on HashSet iteration
        // order and is not fixed.
        if (!expectedElements.isEmpty()) {
            throw new DeserializationException(
                    "literal.expectedElementName",
                    expectedElements.iterator().next().toString(), 1);
        }
        // The casts hold because both values come from the String serializer; neither is null at
        // this point, since a missing element throws above.
        instance = new LockingActionConflictException((String)bundleKeyValue, (String)messageKeyValue);
        // Skips one trailing element and then requires the reader to be on an end tag, as in the
        // other literal serializers.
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
        LockingActionConflictException instance = (LockingActionConflictException) obj;

        // The same flags are set again before each field because the one string serializer is
        // reused for both writes.
        stringSerializer.setNullable(false);

        context.setNillable(true);
        // The written order matches the first order the reader accepts, although the reader takes
        // either order.
        stringSerializer.serialize(instance.getBundleKey(), BUNDLE_KEY_QNAME, null, writer, context);
        stringSerializer.setNullable(false);

        context.setNillable(true);
        stringSerializer.serialize(instance.getMessageKey(), MESSAGE_KEY_QNAME, null, writer, context);
    }
}
