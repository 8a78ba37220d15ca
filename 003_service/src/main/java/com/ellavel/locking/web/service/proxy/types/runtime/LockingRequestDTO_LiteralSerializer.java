package com.ellavel.locking.web.service.proxy.types.runtime;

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
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

// Base Serializer for com.ellavel.locking.web.service.proxy.types.LockingRequestDTO type.
public class LockingRequestDTO_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    
    private final static javax.xml.namespace.QName USER_QNAME = new javax.xml.namespace.QName("http://types/","user");
    private final static javax.xml.namespace.QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by all six members. It remains null until initialize runs, so doSerialize, or
     * doDeserialize on its first matching child, throws NullPointerException before then.
     */
    private CombinedSerializer stringSerializer;
    private final static javax.xml.namespace.QName ACTION_QNAME = new javax.xml.namespace.QName("http://types/","action");
    private final static javax.xml.namespace.QName ITEM_ID_QNAME = new javax.xml.namespace.QName("http://types/","itemId");
    private final static javax.xml.namespace.QName ENTITY_QNAME = new javax.xml.namespace.QName("http://types/","entity");
    private final static javax.xml.namespace.QName LOCKING_CONTEXT_QNAME = new javax.xml.namespace.QName("http://types/","lockingContext");
    private final static javax.xml.namespace.QName EXECUTION_CONTEXT_QNAME = new javax.xml.namespace.QName("http://types/","executionContext");
    
    public LockingRequestDTO_LiteralSerializer(QName elementQName) { 
        // Defaults encodeType to false.
        this(elementQName, false);
    }
    
    public LockingRequestDTO_LiteralSerializer(QName elementQName, boolean encodeType) { 
        super(elementQName, true, encodeType);
        
        setSOAPVersion(SOAPVersion.SOAP_11);
        
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Resolves the serializer for java.lang.String and the XML Schema string type; the cast
        // expects a CombinedSerializer back from the registry.
        stringSerializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
        
    }
    
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        // Built with the no-argument constructor because values arrive one at a time and go in
        // through setters, unlike the exception serializers, which wait for all values.
        LockingRequestDTO instance = new LockingRequestDTO();
        // Carries each deserialized value only until it is handed to the matching setter.
        java.lang.Object member = null;
        // Moves from the wrapper's start tag onto the first child.
        reader.nextElementContent();
        int memberIndex = 0;
        // Every expected child name is listed here; a name still present after the loop means that
        // child never matched.
        HashSet memberNames = new HashSet();
        memberNames.add("user");
        memberNames.add("action");
        memberNames.add("itemId");
        memberNames.add("entity");
        memberNames.add("lockingContext");
        memberNames.add("executionContext");
        // The pass count must equal the number of members, because each pass reads at most one
        // child: all six tests compare the name captured at the top of the pass. Example: children
        // action, user, itemId, entity, lockingContext, executionContext, so pass 1 fails the user
        // test and reads action, pass 2 reads user, and passes 3 to 6 read the rest. An unknown
        // child stays under the reader for every later pass, which leaves names in memberNames.
        while (memberIndex < 6) {
            javax.xml.namespace.QName elementQName = reader.getName();
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, USER_QNAME)) {
                // The shared serializer's nullable flag and the context's nillable flag are reset
                // before each member, since any earlier read may have changed them.
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(USER_QNAME, reader, context);
                memberNames.remove("user");
                // Values go into the DTO as they arrive. A repeated child overwrites the earlier
                // value and also uses up a pass, which leaves another member unread.
                instance.setUser((java.lang.String) member);
                // Clears element-specific context state before the next member is examined.
                context.setXmlFragmentWrapperName(null);
                // Advances to the next sibling, or to the wrapper's end tag after the last child,
                // so the next pass sees a new name.
                reader.nextElementContent();
            }
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, ACTION_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(ACTION_QNAME, reader, context);
                memberNames.remove("action");
                instance.setAction((java.lang.String) member);
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            // Each remaining block follows the same check, read, record, set and advance pattern.
            // Adding a member needs a QName constant, a memberNames entry, a block here, a higher
            // pass count and a matching write in doSerialize.
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, ITEM_ID_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(ITEM_ID_QNAME, reader, context);
                memberNames.remove("itemId");
                instance.setItemId((java.lang.String) member);
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, ENTITY_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(ENTITY_QNAME, reader, context);
                memberNames.remove("entity");
                instance.setEntity((java.lang.String) member);
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, LOCKING_CONTEXT_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(LOCKING_CONTEXT_QNAME, reader, context);
                memberNames.remove("lockingContext");
                instance.setLockingContext((java.lang.String) member);
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            if (reader.getState() == XMLReader.START &&
                    matchQName(elementQName, EXECUTION_CONTEXT_QNAME)) {
                stringSerializer.setNullable(false);
                context.setNillable(true);
                member = stringSerializer.deserialize(EXECUTION_CONTEXT_QNAME, reader, context);
                memberNames.remove("executionContext");
                instance.setExecutionContext((java.lang.String) member);
                context.setXmlFragmentWrapperName(null);
                reader.nextElementContent();
            }
            memberIndex++;
        }
        // Thrown if any of the six was missing, repeated or stuck behind an unknown element. When
        // several are missing, HashSet iteration order picks which one is named.
        if (!memberNames.isEmpty()) {
            throw new DeserializationException("literal.expectedElementName",
                memberNames.iterator().next().toString(), 1);
        }
        // If the reader is not on an end tag, skipElement steps past the current element;
        // verifyReaderState then throws unless the reader is on END.
        if (reader.getState() != XMLReader.END) {
            reader.skipElement();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }
    
    /**
     * Writes nothing, since all six values are child elements.
     */
    public void doSerializeAttributes(Object instance,
        XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
    }
    
    /**
     * Also empty; no extra attributes are emitted.
     */
    public void doSerializeAnyAttributes(Object instance,
        XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
    }
    
    public void doSerialize(Object instance, XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        // Anything that is not a LockingRequestDTO raises ClassCastException here.
        LockingRequestDTO instanceType = (LockingRequestDTO) instance;
        
        // Flags are set again before each write because the serializer and context are shared from
        // member to member.
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        // Getter results, null included, pass unchanged to the string serializer, which writes
        // null according to the nillable flag set just above.
        stringSerializer.serialize(instanceType.getUser(),
            USER_QNAME, null, writer, context);
        
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        stringSerializer.serialize(instanceType.getAction(),
            ACTION_QNAME, null, writer, context);
        
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        // The write order user, action, itemId, entity, lockingContext, executionContext is fixed
        // here, whereas doDeserialize accepts the children in any order.
        stringSerializer.serialize(instanceType.getItemId(),
            ITEM_ID_QNAME, null, writer, context);
        
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        stringSerializer.serialize(instanceType.getEntity(),
            ENTITY_QNAME, null, writer, context);
        
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        stringSerializer.serialize(instanceType.getLockingContext(),
            LOCKING_CONTEXT_QNAME, null, writer, context);
        
        stringSerializer.setNullable(false);
        context.setNillable(true);
        
        // Last child written; the element then closes with no trailing content.
        stringSerializer.serialize(instanceType.getExecutionContext(),
            EXECUTION_CONTEXT_QNAME, null, writer, context);
        
    }
}
