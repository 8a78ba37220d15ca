package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.BaseException;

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

public class BaseException_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Element names of the two fields; STRING_TYPE_QNAME is the XML Schema string type used to look
   * up the string serializer.
   */
  private static final QName BUNDLE_KEY_QNAME = new QName("http://types/", "bundleKey");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer stringSerializer;
  private static final QName MESSAGE_KEY_QNAME = new QName("http://types/", "messageKey");
  
  public BaseException_LiteralSerializer(QName type)
  {
    this(type, false);
  }
  
  public BaseException_LiteralSerializer(QName type, boolean encodeType)
  {
    super(type, true, encodeType);
    // This serializer is fixed to SOAP 1.1 whatever the caller passes.
    setSOAPVersion(SOAPVersion.SOAP_11);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("", String.class, STRING_TYPE_QNAME));
  }
  
  /**
   * Steps into the element's content, then reads the two fields in either order, failing if either
   * is missing.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    BaseException instance = null;
    
    Object bundleKeyTmp = null;
    Object messageKeyTmp = null;
    
    reader.nextElementContent();
    
    HashSet expectedElements = new HashSet();
    expectedElements.add("bundleKey");
    expectedElements.add("messageKey");
    // Each of the two passes reads the current element name once and tests it against both fields.
    // After bundleKey is consumed, the second test still sees the old name, so each pass takes at
    // most one field. For bundleKey then messageKey, pass 1 takes bundleKey and pass 2 takes
    // messageKey. If an unknown element comes first, neither test matches and the reader does not
    // move, so both passes see it and the missing-element check below fails.
    for (int i = 0; i < 2; i++)
    {
      QName elementName = reader.getName();
      if ((reader.getState() == XMLReader.START) && (matchQName(elementName, BUNDLE_KEY_QNAME)))
      {
        // The flags on the shared string serializer and on the context are set again before every
        // field read, because the same instances are used for both fields.
        this.stringSerializer.setNullable(false);
        
        context.setNillable(true);
        
        bundleKeyTmp = this.stringSerializer.deserialize(BUNDLE_KEY_QNAME, reader, context);
        
        expectedElements.remove("bundleKey");
        
        // The fragment wrapper name is cleared after each field so that it does not carry over to
        // the next read.
        context.setXmlFragmentWrapperName(null);
        
        reader.nextElementContent();
      }
      if ((reader.getState() == XMLReader.START) && (matchQName(elementName, MESSAGE_KEY_QNAME)))
      {
        this.stringSerializer.setNullable(false);
        
        context.setNillable(true);
        
        messageKeyTmp = this.stringSerializer.deserialize(MESSAGE_KEY_QNAME, reader, context);
        
        expectedElements.remove("messageKey");
        
        context.setXmlFragmentWrapperName(null);
        
        reader.nextElementContent();
      }
    }
    // With one field missing, its name is reported. With both missing, HashSet iteration order
    // decides which name is reported. A duplicate bundleKey overwrites the first value and leaves
    // messageKey expected, so it also fails here.
    if (!expectedElements.isEmpty()) {
      throw new DeserializationException("literal.expectedElementName", expectedElements.iterator().next().toString(), 1);
    }
    instance = new BaseException((String)bundleKeyTmp, (String)messageKeyTmp);
    // If anything is left before END, one skipElement call skips it; the reader must then be at
    // the END of this element.
    if (reader.getState() != XMLReader.END) {
      reader.skipElement();
    }
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }
  
  /**
   * BaseException has no XML attributes, so nothing is written here or in the method below.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
  }
  
  public void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
  }
  
  /**
   * Writes bundleKey and then messageKey as child elements, passing no callback to the string
   * serializer.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    BaseException instance = (BaseException)obj;
    
    this.stringSerializer.setNullable(false);
    context.setNillable(true);
    this.stringSerializer.serialize(instance.getBundleKey(), BUNDLE_KEY_QNAME, null, writer, context);
    
    this.stringSerializer.setNullable(false);
    context.setNillable(true);
    this.stringSerializer.serialize(instance.getMessageKey(), MESSAGE_KEY_QNAME, null, writer, context);
  }
}
