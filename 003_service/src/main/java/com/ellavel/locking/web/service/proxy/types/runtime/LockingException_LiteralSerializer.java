package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.LockingException;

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

// Base Serializer for com.ellavel.locking.web.service.proxy.types.LockingException type.
public class LockingException_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    
    private final static javax.xml.namespace.QName BUNDLE_KEY_QNAME = new javax.xml.namespace.QName("http://types/","bundleKey");
    private final static javax.xml.namespace.QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by both members and by both directions. It stays null until initialize runs, so a
     * serialize call made before then, or a deserialize call that meets a member element, throws
     * NullPointerException.
     */
    private CombinedSerializer stringSerializer;
    private final static javax.xml.namespace.QName MESSAGE_KEY_QNAME = new javax.xml.namespace.QName("http://types/","messageKey");
    
    public LockingException_LiteralSerializer(QName elementQName) { 
        // Defaults encodeType to false.
        this(elementQName, false);
    }
    
    public LockingException_LiteralSerializer(QName elementQName, boolean encodeType) { 
        super(elementQName, true, encodeType);
        
        setSOAPVersion(SOAPVersion.SOAP_11);
        
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looks up the serializer registered for java.lang.String against the XML Schema string
        // type; the cast assumes the registry hands back a CombinedSerializer.
        stringSerializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
        
    }
    
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        LockingException instance = null;
        java.lang.String bundleKey = null;
        java.lang.String messageKey = null;
        // Steps from the wrapper's start tag onto its first child, which is where the loop expects
        // the reader to be.
        reader.nextElementContent();
        int memberIndex = 0;
        // Holds the names not yet read; anything left in it after the loop is reported as missing.
        HashSet memberNames = new HashSet();
        memberNames.add("bundleKey");
        memberNames.add("messageKey");
        // Each pass consumes at most one child, because elementQName is read once at the top and
        // both tests compare against it. Example: children messageKey then bundleKey, so pass 1
        // fails the bundleKey test and reads messageKey, and pass 2 reads bundleKey. Order
        // therefore does not matter, but an unrecognised child is never stepped over and blocks
        // every remaining pass.
        while (memberIndex < 2) {
            javax.xml.namespace.QName elementQName = reader.getName();
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, BUNDLE_KEY_QNAME)) {
                // The one string serializer is shared, so its nullable flag and the context's
                // nillable flag are set again before every member.
                stringSerializer.setNullable(false);
                context.setNillable(true);
                bundleKey = (java.lang.String) stringSerializer.deserialize(BUNDLE_KEY_QNAME, reader, context);
                memberNames.remove("bundleKey");
                // Clears element-specific context state so it does not leak into the next member.
                context.setXmlFragmentWrapperName(null);
                // Advances to the next sibling or to the wrapper's end tag, so the next pass reads
                // a fresh name.
                reader.nextElementContent();
            }
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, MESSAGE_KEY_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                messageKey = (java.lang.String) stringSerializer.deserialize(MESSAGE_KEY_QNAME, reader, context);
                memberNames.remove("messageKey");
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            memberIndex++;
        }
        // Raised when a member was absent, repeated in place of the other, or blocked by an
        // unknown element. If both are missing, the HashSet's iteration order decides which name
        // is reported.
        if (!memberNames.isEmpty()) {
            throw new DeserializationException("literal.expectedElementName",
                memberNames.iterator().next().toString(), 1);
        }
        
        // Create instance
        instance = new LockingException(bundleKey, messageKey);
        // If the reader is not on an end tag, skipElement moves past the current element;
        // verifyReaderState then throws unless the reader ends on END.
        if (reader.getState() != XMLReader.END) {
            reader.skipElement();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }
    
    /**
     * Writes no attributes, since both members travel as child elements.
     */
    public void doSerializeAttributes(Object instance,
        XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
    }
    
    public void doSerializeAnyAttributes(Object instance,
        XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
    }
    
    public void doSerialize(Object instance, XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        // Anything that is not a LockingException fails here with ClassCastException.
        LockingException instanceType = (LockingException) instance;
        
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        // A null getter value is passed straight to the string serializer with nillable set, and
        // that serializer decides how null is written.
        stringSerializer.serialize(instanceType.getBundleKey(),
            BUNDLE_KEY_QNAME, null, writer, context);
        
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        // Written after bundleKey; doDeserialize accepts the two children in either order.
        stringSerializer.serialize(instanceType.getMessageKey(),
            MESSAGE_KEY_QNAME, null, writer, context);
        
    }
}
