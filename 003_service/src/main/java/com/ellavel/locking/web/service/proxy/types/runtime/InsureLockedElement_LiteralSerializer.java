/*
 * Converts the InsureLockedElement wrapper to and from a single request child element that holds a
 * LockingRequestDTO. The DTO's own content is read and written by the registry's serializer for
 * that type, which initialize must fetch before first use. Reading requires the request element to
 * be the first child and stores it through setRequest; writing emits it from getRequest.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.InsureLockedElement;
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

public class InsureLockedElement_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * REQUEST_QNAME is the child element's name; LOCKING_REQUEST_DTO_TYPE_QNAME is the XML type used
   * only for the registry lookup.
   */
  private static final QName REQUEST_QNAME = new QName("http://types/", "request");
  private static final QName LOCKING_REQUEST_DTO_TYPE_QNAME = new QName("http://types/", "LockingRequestDTO");
  private CombinedSerializer lockingRequestDTOSerializer;
  
  public InsureLockedElement_LiteralSerializer(QName type)
  {
    this(type, false);
  }
  
  public InsureLockedElement_LiteralSerializer(QName type, boolean encodeType)
  {
    super(type, true, encodeType);
    // Fixed to SOAP 1.1.
    setSOAPVersion(SOAPVersion.SOAP_11);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.lockingRequestDTOSerializer = ((CombinedSerializer)registry.getSerializer("", LockingRequestDTO.class, LOCKING_REQUEST_DTO_TYPE_QNAME));
  }
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    // The wrapper is created empty before reading and filled through its setter once the request
    // has been read.
    InsureLockedElement instance = new InsureLockedElement();
    
    Object value = null;
    
    reader.nextElementContent();
    
    HashSet expectedElements = new HashSet();
    expectedElements.add("request");
    QName elementName = reader.getName();
    // Only the first child is checked. If it is anything other than request, for example an empty
    // wrapper, "request" stays expected and the check below throws.
    if ((reader.getState() == XMLReader.START) && (matchQName(elementName, REQUEST_QNAME)))
    {
      this.lockingRequestDTOSerializer.setNullable(false);
      
      context.setNillable(true);
      
      value = this.lockingRequestDTOSerializer.deserialize(REQUEST_QNAME, reader, context);
      
      expectedElements.remove("request");
      instance.setRequest((LockingRequestDTO)value);
      
      // Clears the fragment wrapper name so that it does not carry over past this field.
      context.setXmlFragmentWrapperName(null);
      
      reader.nextElementContent();
    }
    if (!expectedElements.isEmpty()) {
      throw new DeserializationException("literal.expectedElementName", expectedElements.iterator().next().toString(), 1);
    }
    // Any single element left after request is skipped, and the reader must then be at this
    // element's END.
    if (reader.getState() != XMLReader.END) {
      reader.skipElement();
    }
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }
  
  public void doSerializeAttributes(Object inst, XMLWriter writer, SOAPSerializationContext ctx)
    throws Exception
  {
  }
  
  public void doSerializeAnyAttributes(Object inst, XMLWriter writer, SOAPSerializationContext ctx)
    throws Exception
  {
  }
  
  /**
   * Sets the same nullable and nillable flags as the read path, then writes the request element
   * through the DTO serializer with no callback.
   */
  public void doSerialize(Object inst, XMLWriter writer, SOAPSerializationContext ctx)
    throws Exception
  {
    InsureLockedElement instance = (InsureLockedElement)inst;
    
    this.lockingRequestDTOSerializer.setNullable(false);
    ctx.setNillable(true);
    this.lockingRequestDTOSerializer.serialize(instance.getRequest(), REQUEST_QNAME, null, writer, ctx);
  }
}
