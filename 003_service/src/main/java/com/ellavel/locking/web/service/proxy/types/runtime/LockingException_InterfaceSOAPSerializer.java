/*
 * Serializes the LockingException family by choosing, for each value, the serializer for its
 * concrete type. Five subtypes use serializers taken from the registry, and plain LockingException
 * uses a LockingException_LiteralSerializer built inside initialize, so initialize has to run
 * before any call. Reading picks the serializer whose XML type equals the one getType reports for
 * the element, and writing picks it with instanceof checks. Any value or element that matches no
 * subtype goes to the LockingException serializer, except a reported type that matches nothing,
 * which is rejected.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.LockingActionConflictException;
import com.ellavel.locking.web.service.proxy.types.LockingException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.web.service.proxy.types.LockingTimedoutException;
import com.ellavel.locking.web.service.proxy.types.LockingValidationException;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.Initializable;
import oracle.j2ee.ws.common.encoding.InterfaceSerializerBase;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.SerializerCallback;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class LockingException_InterfaceSOAPSerializer extends InterfaceSerializerBase implements Initializable {

    private final static QName ACTION_CONFLICT_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingActionConflictException");
    private CombinedSerializer actionConflictExceptionSerializer;

    private final static QName ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingItemLockedByAnotherUserException");
    private CombinedSerializer itemLockedByAnotherUserExceptionSerializer;

    private final static QName ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingItemLockedInAnotherExecutionContextException");
    private CombinedSerializer itemLockedInAnotherExecutionContextExceptionSerializer;

    private final static QName TIMEDOUT_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingTimedoutException");
    private CombinedSerializer timedoutExceptionSerializer;

    private final static QName VALIDATION_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingValidationException");
    private CombinedSerializer validationExceptionSerializer;

    /**
     * Built directly in initialize instead of being fetched from the registry like the five
     * subtype serializers.
     */
    private CombinedSerializer lockingExceptionSerializer;

    public LockingException_InterfaceSOAPSerializer(QName xmlType, boolean encodeType, boolean isNullAllowed, SOAPVersion soapVersion) {
        super(xmlType, encodeType, isNullAllowed, soapVersion);
    }

    public LockingException_InterfaceSOAPSerializer(QName xmlType, boolean encodeType) {
        // Always allows null and passes null as the SOAP version.
        super(xmlType, encodeType, true, null);
    }

    @Override
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        actionConflictExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingActionConflictException.class, ACTION_CONFLICT_EXCEPTION_TYPE_QNAME);
        // Each registry result is replaced by its innermost serializer; doDeserialize also
        // compares element types against that serializer's getXmlType.
        actionConflictExceptionSerializer = actionConflictExceptionSerializer.getInnermostSerializer();

        itemLockedByAnotherUserExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingItemLockedByAnotherUserException.class, ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_TYPE_QNAME);
        itemLockedByAnotherUserExceptionSerializer = itemLockedByAnotherUserExceptionSerializer.getInnermostSerializer();

        itemLockedInAnotherExecutionContextExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingItemLockedInAnotherExecutionContextException.class, ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_TYPE_QNAME);
        itemLockedInAnotherExecutionContextExceptionSerializer = itemLockedInAnotherExecutionContextExceptionSerializer.getInnermostSerializer();

        timedoutExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingTimedoutException.class, TIMEDOUT_EXCEPTION_TYPE_QNAME);
        timedoutExceptionSerializer = timedoutExceptionSerializer.getInnermostSerializer();

        validationExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingValidationException.class, VALIDATION_EXCEPTION_TYPE_QNAME);
        validationExceptionSerializer = validationExceptionSerializer.getInnermostSerializer();

        QName type = new QName("http://types/", "LockingException");
        // Because this serializer is created here and not taken from the registry, it has to be
        // initialized by hand with the same registry when it implements Initializable.
        lockingExceptionSerializer = new LockingException_LiteralSerializer(type,true).getInnermostSerializer();
        if (lockingExceptionSerializer instanceof Initializable) {
            ((Initializable)lockingExceptionSerializer).initialize(registry);
        }
    }
    @Override
    public Object doDeserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        // A null type reaches only the LockingException branch; each subtype branch requires a
        // non-null match.
        QName elemType = getType(reader);
        if (elemType != null && elemType.equals(actionConflictExceptionSerializer.getXmlType())) {
            return actionConflictExceptionSerializer.deserialize(name, reader, context);
        } else if (elemType != null && elemType.equals(itemLockedByAnotherUserExceptionSerializer.getXmlType())) {
            return itemLockedByAnotherUserExceptionSerializer.deserialize(name, reader, context);
        } else if (elemType != null && elemType.equals(itemLockedInAnotherExecutionContextExceptionSerializer.getXmlType())) {
            return itemLockedInAnotherExecutionContextExceptionSerializer.deserialize(name, reader, context);
        } else if (elemType != null && elemType.equals(timedoutExceptionSerializer.getXmlType())) {
            return timedoutExceptionSerializer.deserialize(name, reader, context);
        } else if (elemType != null && elemType.equals(validationExceptionSerializer.getXmlType())) {
            return validationExceptionSerializer.deserialize(name, reader, context);
        } else if ((elemType == null) || elemType.equals(lockingExceptionSerializer.getXmlType())) {
            Object o = lockingExceptionSerializer.deserialize(name, reader, context);
            // After the base read, any further sibling start elements are skipped one at a time,
            // so extra content does not stop the caller at a start tag.
            while (reader.getState() == XMLReader.START) {
                reader.skipElement();
                reader.nextElementContent();
            }
            return o;
        }
        // Reached only for a non-null type that matches none of the six, so calling
        // elemType.toString() here cannot meet null.
        throw new DeserializationException("soap.unexpectedElementType", new Object[] {"", elemType.toString()}, 1);
    }
    @Override
    public void doSerializeInstance(Object ob, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // The subtypes are checked before the fallback; if one listed subtype extends another, the
        // first match in this order wins.
        if (ob instanceof LockingActionConflictException) {
            actionConflictExceptionSerializer.serialize(ob, name, callback, writer, context);
        } else if (ob instanceof LockingItemLockedByAnotherUserException) {
            itemLockedByAnotherUserExceptionSerializer.serialize(ob, name, callback, writer, context);
        } else if (ob instanceof LockingItemLockedInAnotherExecutionContextException) {
            itemLockedInAnotherExecutionContextExceptionSerializer.serialize(ob, name, callback, writer, context);
        } else if (ob instanceof LockingTimedoutException) {
            timedoutExceptionSerializer.serialize(ob, name, callback, writer, context);
        } else if (ob instanceof LockingValidationException) {
            validationExceptionSerializer.serialize(ob, name, callback, writer, context);
        } else {
            // Handles plain LockingException and anything else, including null, because instanceof
            // is false for null.
            lockingExceptionSerializer.serialize(ob, name, callback, writer, context);
        }
    }
}
