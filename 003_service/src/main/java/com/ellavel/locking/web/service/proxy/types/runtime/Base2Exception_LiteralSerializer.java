package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.Base2Exception;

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

public class Base2Exception_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
   private static final QName BUNDLE_KEY_QNAME;
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   private static final QName MESSAGE_KEY_QNAME;

   /**
    * Defaults encodeType to false.
    */
   public Base2Exception_LiteralSerializer(QName type) {
      this(type, false);
   }

   /**
    * Always nullable and fixed to SOAP 1.1.
    */
   public Base2Exception_LiteralSerializer(QName type, boolean encodeType) {
      super(type, true, encodeType);
      this.setSOAPVersion(SOAPVersion.SOAP_11);
   }

   /**
    * The string serializer is shared by both fields and by reads and writes.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
      Base2Exception instance = null;
      String bundleKey = null;
      String messageKey = null;
      reader.nextElementContent();
      // Names still unseen; each is removed when its element is read, so a leftover name means
      // that child was absent.
      HashSet expectedElementNames = new HashSet();
      expectedElementNames.add("bundleKey");
      expectedElementNames.add("messageKey");

      // Two passes let the children arrive in either order. elementQName is captured once per
      // pass, so after bundleKey is read the messageKey check in that pass fails and waits for the
      // next pass. For example, the order messageKey then bundleKey reads messageKey in the first
      // pass and bundleKey in the second.
      for(int i = 0; i < 2; ++i) {
         QName elementQName = reader.getName();
         if (reader.getState() == XMLReader.START && this.matchQName(elementQName, BUNDLE_KEY_QNAME)) {
            // Nullability and nillability are reset before each string read because the serializer
            // and context are shared across fields.
            this.stringSerializer.setNullable(false);
            context.setNillable(true);
            bundleKey = (String)this.stringSerializer.deserialize(BUNDLE_KEY_QNAME, reader, context);
            expectedElementNames.remove("bundleKey");
            // Clears the wrapper name so it does not carry over to the next field.
            context.setXmlFragmentWrapperName(null);
            reader.nextElementContent();
         }

         if (reader.getState() == XMLReader.START && this.matchQName(elementQName, MESSAGE_KEY_QNAME)) {
            this.stringSerializer.setNullable(false);
            context.setNillable(true);
            messageKey = (String)this.stringSerializer.deserialize(MESSAGE_KEY_QNAME, reader, context);
            expectedElementNames.remove("messageKey");
            context.setXmlFragmentWrapperName(null);
            reader.nextElementContent();
         }
      }

      if (!expectedElementNames.isEmpty()) {
         // Reports only one missing name; which one comes first when both are absent depends on
         // HashSet iteration order. A duplicated bundleKey overwrites the first value and leaves
         // messageKey missing, which also ends here.
         throw new DeserializationException("literal.expectedElementName", expectedElementNames.iterator().next().toString(), 1);
      } else {
         instance = new Base2Exception(bundleKey, messageKey);
         // Skips one leftover element; verifyReaderState then checks that the reader has reached
         // the end tag.
         if (reader.getState() != XMLReader.END) {
            reader.skipElement();
         }

         XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
         return instance;
      }
   }

   /**
    * No attributes are written for this type.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
   }

   public void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
   }

   /**
    * The cast assumes obj is a Base2Exception; doSerialize writes bundleKey before messageKey with
    * the same nullability reset as reading.
    */
   public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      Base2Exception instance = (Base2Exception)obj;
      this.stringSerializer.setNullable(false);
      context.setNillable(true);
      this.stringSerializer.serialize(instance.getBundleKey(), BUNDLE_KEY_QNAME, null, writer, context);
      this.stringSerializer.setNullable(false);
      context.setNillable(true);
      this.stringSerializer.serialize(instance.getMessageKey(), MESSAGE_KEY_QNAME, null, writer, context);
   }

   static {
      BUNDLE_KEY_QNAME = new QName("http://types/", "bundleKey");
      // Field values use the XML Schema string type.
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
      MESSAGE_KEY_QNAME = new QName("http://types/", "messageKey");
   }
}
