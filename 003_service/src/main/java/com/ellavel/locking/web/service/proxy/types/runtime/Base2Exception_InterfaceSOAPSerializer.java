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
   private static final QName impClassQName_0 = new QName("http://types/", "LockingActionConflictException");
   private CombinedSerializer impClassSerializer_0;
   private static final QName impClassQName_1 = new QName("http://types/", "LockingItemLockedByAnotherUserException");
   private CombinedSerializer impClassSerializer_1;
   private static final QName impClassQName_2 = new QName("http://types/", "LockingItemLockedInAnotherExecutionContextException");
   private CombinedSerializer impClassSerializer_2;
   private static final QName impClassQName_3 = new QName("http://types/", "LockingTimedoutException");
   private CombinedSerializer impClassSerializer_3;
   private static final QName impClassQName_4 = new QName("http://types/", "LockingValidationException");
   private CombinedSerializer impClassSerializer_4;
   private static final QName impClassQName_5 = new QName("http://types/", "LockingException");
   private CombinedSerializer impClassSerializer_5;
   private CombinedSerializer intfClassSerializer;

   public Base2Exception_InterfaceSOAPSerializer(QName type, boolean encodeType, boolean isNullable, SOAPVersion soapVersion) {
      super(type, encodeType, isNullable, soapVersion);
   }

   public Base2Exception_InterfaceSOAPSerializer(QName type, boolean encodeType) {
      super(type, encodeType, true, (SOAPVersion)null);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.impClassSerializer_0 = (CombinedSerializer)registry.getSerializer("", LockingActionConflictException.class, impClassQName_0);
      this.impClassSerializer_0 = this.impClassSerializer_0.getInnermostSerializer();
      this.impClassSerializer_1 = (CombinedSerializer)registry.getSerializer("", LockingItemLockedByAnotherUserException.class, impClassQName_1);
      this.impClassSerializer_1 = this.impClassSerializer_1.getInnermostSerializer();
      this.impClassSerializer_2 = (CombinedSerializer)registry.getSerializer("", LockingItemLockedInAnotherExecutionContextException.class, impClassQName_2);
      this.impClassSerializer_2 = this.impClassSerializer_2.getInnermostSerializer();
      this.impClassSerializer_3 = (CombinedSerializer)registry.getSerializer("", LockingTimedoutException.class, impClassQName_3);
      this.impClassSerializer_3 = this.impClassSerializer_3.getInnermostSerializer();
      this.impClassSerializer_4 = (CombinedSerializer)registry.getSerializer("", LockingValidationException.class, impClassQName_4);
      this.impClassSerializer_4 = this.impClassSerializer_4.getInnermostSerializer();
      this.impClassSerializer_5 = (CombinedSerializer)registry.getSerializer("", LockingException.class, impClassQName_5);
      this.impClassSerializer_5 = this.impClassSerializer_5.getInnermostSerializer();
      QName type = new QName("http://types/", "Base2Exception");
      CombinedSerializer interfaceSerializer = new Base2Exception_LiteralSerializer(type, true);
      this.intfClassSerializer = interfaceSerializer.getInnermostSerializer();
      if (this.intfClassSerializer instanceof Initializable) {
         ((Initializable)this.intfClassSerializer).initialize(registry);
      }

   }

   public Object doDeserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      QName type = this.getType(reader);
      if (type != null && type.equals(this.impClassSerializer_0.getXmlType())) {
         return this.impClassSerializer_0.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.impClassSerializer_1.getXmlType())) {
         return this.impClassSerializer_1.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.impClassSerializer_2.getXmlType())) {
         return this.impClassSerializer_2.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.impClassSerializer_3.getXmlType())) {
         return this.impClassSerializer_3.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.impClassSerializer_4.getXmlType())) {
         return this.impClassSerializer_4.deserialize(name, reader, context);
      } else if (type != null && type.equals(this.impClassSerializer_5.getXmlType())) {
         return this.impClassSerializer_5.deserialize(name, reader, context);
      } else {
         if (type != null && !type.equals(this.intfClassSerializer.getXmlType())) {
            throw new DeserializationException("soap.unexpectedElementType", new Object[]{"", type.toString()}, 1);
         } else {
            Object obj = this.intfClassSerializer.deserialize(name, reader, context);

            while(reader.getState() == 1) {
               reader.skipElement();
               reader.nextElementContent();
            }

            return obj;
         }
      }
   }

   public void doSerializeInstance(Object obj, QName name, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      Base2Exception instance = (Base2Exception)obj;
      if (obj instanceof LockingActionConflictException) {
         this.impClassSerializer_0.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingItemLockedByAnotherUserException) {
         this.impClassSerializer_1.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingItemLockedInAnotherExecutionContextException) {
         this.impClassSerializer_2.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingTimedoutException) {
         this.impClassSerializer_3.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingValidationException) {
         this.impClassSerializer_4.serialize(obj, name, callback, writer, context);
      } else if (obj instanceof LockingException) {
         this.impClassSerializer_5.serialize(obj, name, callback, writer, context);
      } else {
         this.intfClassSerializer.serialize(obj, name, callback, writer, context);
      }

   }
}
