/*
 * Handles the InsureLockedResponseElement wrapper, which has no fields. Reading returns a new
 * empty instance after moving past the element's content, and writing emits no child content.
 * initialize does nothing, since there is no child serializer to look up.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.InsureLockedResponseElement;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.Initializable;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.literal.LiteralObjectSerializerBase;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class InsureLockedResponseElement_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  public InsureLockedResponseElement_LiteralSerializer(QName type)
  {
    this(type, false);
  }
  
  public InsureLockedResponseElement_LiteralSerializer(QName type, boolean encodeType)
  {
    super(type, true, encodeType);
    // Fixed to SOAP 1.1, as for the other literal serializers.
    setSOAPVersion(SOAPVersion.SOAP_11);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {}
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    // The result is always a new empty instance; no data is taken from the XML.
    InsureLockedResponseElement instance = new InsureLockedResponseElement();
    
    // Steps into the content. If a child element is present instead of END, it is skipped, and the
    // reader must then be at this element's END.
    reader.nextElementContent();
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
   * There are no fields, so no child elements are written.
   */
  public void doSerialize(Object inst, XMLWriter writer, SOAPSerializationContext ctx)
    throws Exception
  {
  }
}
