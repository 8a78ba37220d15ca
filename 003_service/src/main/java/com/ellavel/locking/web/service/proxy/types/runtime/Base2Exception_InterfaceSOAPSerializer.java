/*
 * Reads and writes SOAP values declared as Base2Exception by handing each one to a serializer for
 * its concrete fault type. initialize must run before any read or write: it fetches the six
 * fault-type serializers from the registry and builds a literal serializer for Base2Exception
 * itself, initializing that against the same registry. On reading, the XML type reported for the
 * element picks the serializer; on writing, the object's runtime class picks it. A value matching
 * none of the specific fault types goes to the Base2Exception serializer.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.Base2Exception;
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

public class Base2Exception_InterfaceSOAPSerializer extends InterfaceSerializerBase implements Initializable {
   private static final QName LOCKING_ACTION_CONFLICT_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingActionConflictException");
   /**
    * Each serializer field stays null until initialize runs, so a read or write before that fails
    * with a NullPointerException on the first dispatch check.
    */
   private CombinedSerializer lockingActionConflictExceptionSerializer;
   private static final QName LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingItemLockedByAnotherUserException");
   private CombinedSerializer lockingItemLockedByAnotherUserExceptionSerializer;
   private static final QName LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingItemLockedInAnotherExecutionContextException");
   private CombinedSerializer lockingItemLockedInAnotherExecutionContextExceptionSerializer;
   private static final QName LOCKING_TIMEDOUT_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingTimedoutException");
   private CombinedSerializer lockingTimedoutExceptionSerializer;
   private static final QName LOCKING_VALIDATION_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingValidationException");
   private CombinedSerializer lockingValidationExceptionSerializer;
   private static final QName LOCKING_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingException");
   private CombinedSerializer lockingExceptionSerializer;
   /**
    * Built directly in initialize rather than looked up in the registry, and used as the fallback
    * for both reading and writing.
    */
   private CombinedSerializer base2ExceptionSerializer;

   /**
    * Passes every setting to the base class unchanged.
    */
   public Base2Exception_InterfaceSOAPSerializer(QName type, boolean encodeType, boolean isNullable, SOAPVersion soapVersion) {
      super(type, encodeType, isNullable, soapVersion);
   }

   /**
    * Treats values as nullable and passes a null SOAP version to the base class.
    */
   public Base2Exception_InterfaceSOAPSerializer(QName type, boolean encodeType) {
      super(type, encodeType, true, null);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      // Each lookup uses an empty encoding style plus the Java class and XML type; the cast
      // assumes the registry returns a CombinedSerializer.
      this.lockingActionConflictExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingActionConflictException.class, LOCKING_ACTION_CONFLICT_EXCEPTION_TYPE_QNAME);
      // Keeps the innermost serializer from any wrapper chain, so later dispatch compares against
      // and delegates to the serializer that handles the type itself.
      this.lockingActionConflictExceptionSerializer = this.lockingActionConflictExceptionSerializer.getInnermostSerializer();
      this.lockingItemLockedByAnotherUserExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingItemLockedByAnotherUserException.class, LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_TYPE_QNAME);
      this.lockingItemLockedByAnotherUserExceptionSerializer = this.lockingItemLockedByAnotherUserExceptionSerializer.getInnermostSerializer();
      this.lockingItemLockedInAnotherExecutionContextExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingItemLockedInAnotherExecutionContextException.class, LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_TYPE_QNAME);
      this.lockingItemLockedInAnotherExecutionContextExceptionSerializer = this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.getInnermostSerializer();
      this.lockingTimedoutExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingTimedoutException.class, LOCKING_TIMEDOUT_EXCEPTION_TYPE_QNAME);
      this.lockingTimedoutExceptionSerializer = this.lockingTimedoutExceptionSerializer.getInnermostSerializer();
      this.lockingValidationExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingValidationException.class, LOCKING_VALIDATION_EXCEPTION_TYPE_QNAME);
      this.lockingValidationExceptionSerializer = this.lockingValidationExceptionSerializer.getInnermostSerializer();
      this.lockingExceptionSerializer = (CombinedSerializer)registry.getSerializer("", LockingException.class, LOCKING_EXCEPTION_TYPE_QNAME);
      this.lockingExceptionSerializer = this.lockingExceptionSerializer.getInnermostSerializer();
      QName type = new QName("http://types/", "Base2Exception");
      // The literal serializer is created with encodeType true and then unwrapped the same way as
      // the registry serializers.
      this.base2ExceptionSerializer = new Base2Exception_LiteralSerializer(type, true).getInnermostSerializer();
      // Passing the registry on lets the literal serializer fetch its string serializer; skipping
      // this would leave that serializer without one.
      if (this.base2ExceptionSerializer instanceof Initializable) {
         ((Initializable)this.base2ExceptionSerializer).initialize(registry);
      }

   }

   /**
    * Dispatch on the element's XML type; with no type information the element is read as a plain
    * Base2Exception.
    */
   public Object doDeserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      QName type = this.getType(reader);
      // Each check guards against a null type and compares it to the delegate's own XML type, so
      // the delegates must be initialized before this runs.
      if (type != null && type.equals(this.lockingActionConflictExceptionSerializer.getXmlType())) {
         return this.lockingActionConflictExceptionSerializer.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.lockingItemLockedByAnotherUserExceptionSerializer.getXmlType())) {
         return this.lockingItemLockedByAnotherUserExceptionSerializer.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.getXmlType())) {
         return this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.lockingTimedoutExceptionSerializer.getXmlType())) {
         return this.lockingTimedoutExceptionSerializer.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.lockingValidationExceptionSerializer.getXmlType())) {
         return this.lockingValidationExceptionSerializer.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.lockingExceptionSerializer.getXmlType())) {
         return this.lockingExceptionSerializer.deserialize(name, reader, context);
      } else {
         // A type that is present but matches neither a fault type nor Base2Exception is rejected,
         // reporting an empty first argument and the offending type.
         if (type != null && !type.equals(this.base2ExceptionSerializer.getXmlType())) {
            throw new DeserializationException("soap.unexpectedElementType", new Object[]{"", type.toString()}, 1);
         } else {
            // Reached when the type is null or equals the Base2Exception type.
            Object obj = this.base2ExceptionSerializer.deserialize(name, reader, context);

            // Skips any sibling elements still open after the base fields are read, so the reader
            // ends past content the base serializer did not consume.
            while(reader.getState() == XMLReader.START) {
               reader.skipElement();
               reader.nextElementContent();
            }

            return obj;
         }
      }
   }

   /**
    * Dispatch on the runtime class rather than on XML type, mirroring doDeserialize.
    */
   public void doSerializeInstance(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      // The first matching instanceof wins, so if one of these types extends another, the more
      // specific check must stay earlier in the chain.
      if (obj instanceof LockingActionConflictException) {
         this.lockingActionConflictExceptionSerializer.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingItemLockedByAnotherUserException) {
         this.lockingItemLockedByAnotherUserExceptionSerializer.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingItemLockedInAnotherExecutionContextException) {
         this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingTimedoutException) {
         this.lockingTimedoutExceptionSerializer.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingValidationException) {
         this.lockingValidationExceptionSerializer.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingException) {
         this.lockingExceptionSerializer.serialize(obj, name, callback, writer, context);
      } else {
         // Any other object, including a plain Base2Exception, is written with the literal
         // Base2Exception serializer.
         this.base2ExceptionSerializer.serialize(obj, name, callback, writer, context);
      }

   }
}
