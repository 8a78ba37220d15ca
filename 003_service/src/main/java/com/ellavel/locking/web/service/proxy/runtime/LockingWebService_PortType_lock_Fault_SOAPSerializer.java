/*
 * Converts the detail of a SOAP fault raised by the lock operation between XML and one of four
 * locking exception objects. initialize must run first, because it looks up a serializer for each
 * exception type in the type mapping registry and stores both that serializer and its innermost
 * serializer in fields. deserializeDetail reads the first element inside the detail. It picks a
 * serializer by that element's local name and declared type and returns the resulting object. When
 * the detail is empty or nothing matches, it falls back to the inherited generic handling.
 * serializeDetail works the other way, choosing a serializer by the object's runtime class and
 * writing it inside a detail element.
 */
package com.ellavel.locking.web.service.proxy.runtime;

import com.ellavel.locking.web.service.proxy.types.LockingActionConflictException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.web.service.proxy.types.LockingValidationException;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.ArraySerializerBase;
import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationState;
import oracle.j2ee.ws.common.encoding.SOAPFaultInfoSerializer;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.SerializationException;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPFaultInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class LockingWebService_PortType_lock_Fault_SOAPSerializer extends SOAPFaultInfoSerializer
{
  private static final QName LOCKING_VALIDATION_EXCEPTION_ELEMENT_QNAME = 
                                                                          new QName("http://types/", 
                                                                                    "LockingValidationExceptionElement");
  private static final QName LOCKING_VALIDATION_EXCEPTION_TYPE_QNAME = 
                                                                       new QName("http://types/", 
                                                                                 "LockingValidationException");
  /**
   * The outer serializer reads detail content in deserializeDetail, and the innermost one, taken
   * from it in initialize, writes content in serializeDetail. The same split holds for the other
   * three pairs below, and all eight fields stay null until initialize runs.
   */
  private CombinedSerializer lockingValidationExceptionSerializer;
  private CombinedSerializer lockingValidationExceptionInnermostSerializer;
  private static final QName LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_ELEMENT_QNAME = 
                                                                                                         new QName("http://types/", 
                                                                                                                   "LockingItemLockedInAnotherExecutionContextExceptionElement");
  private static final QName LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_TYPE_QNAME = 
                                                                                                      new QName("http://types/", 
                                                                                                                "LockingItemLockedInAnotherExecutionContextException");
  private CombinedSerializer lockingItemLockedInAnotherExecutionContextExceptionSerializer;
  private CombinedSerializer lockingItemLockedInAnotherExecutionContextExceptionInnermostSerializer;
  private static final QName LOCKING_ACTION_CONFLICT_EXCEPTION_ELEMENT_QNAME = 
                                                                               new QName("http://types/", 
                                                                                         "LockingActionConflictExceptionElement");
  private static final QName LOCKING_ACTION_CONFLICT_EXCEPTION_TYPE_QNAME = 
                                                                            new QName("http://types/", 
                                                                                      "LockingActionConflictException");
  private CombinedSerializer lockingActionConflictExceptionSerializer;
  private CombinedSerializer lockingActionConflictExceptionInnermostSerializer;
  private static final QName LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_ELEMENT_QNAME = 
                                                                                            new QName("http://types/", 
                                                                                                      "LockingItemLockedByAnotherUserExceptionElement");
  private static final QName LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_TYPE_QNAME = 
                                                                                         new QName("http://types/", 
                                                                                                   "LockingItemLockedByAnotherUserException");
  private CombinedSerializer lockingItemLockedByAnotherUserExceptionSerializer;
  private CombinedSerializer lockingItemLockedByAnotherUserExceptionInnermostSerializer;
  private static final int LOCKING_VALIDATION_EXCEPTION_INDEX = 0;
  private static final int LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_INDEX = 
    1;
  private static final int LOCKING_ACTION_CONFLICT_EXCEPTION_INDEX = 
    2;
  private static final int LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_INDEX = 
    3;
  
  /**
   * The flags and SOAP version go straight to the base fault serializer, so a new instance cannot
   * serialize a detail until initialize has filled the serializer fields.
   */
  public LockingWebService_PortType_lock_Fault_SOAPSerializer(boolean encodeType, 
                                                              boolean isNullable, 
                                                              SOAPVersion soapVersion)
  {
    super(encodeType, isNullable, soapVersion);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    // The base registry setup runs before the four lookups below.
    super.initialize(registry);
    // Each serializer is looked up by its exception class and type QName, and the cast throws
    // ClassCastException if the registry returns something that is not a CombinedSerializer.
    lockingValidationExceptionSerializer = 
        (CombinedSerializer)registry.getSerializer("",com.ellavel.locking.web.service.proxy.types.LockingValidationException.class, LOCKING_VALIDATION_EXCEPTION_TYPE_QNAME);
    // Kept in its own field because serializeDetail writes through the innermost serializer rather
    // than the outer one.
    lockingValidationExceptionInnermostSerializer = 
    lockingValidationExceptionSerializer.getInnermostSerializer();
    lockingItemLockedInAnotherExecutionContextExceptionSerializer = 
        (CombinedSerializer)registry.getSerializer("",com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException.class, 
                                                   LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_TYPE_QNAME);
    lockingItemLockedInAnotherExecutionContextExceptionInnermostSerializer = 
    lockingItemLockedInAnotherExecutionContextExceptionSerializer.getInnermostSerializer();
    lockingActionConflictExceptionSerializer = 
        (CombinedSerializer)registry.getSerializer("",com.ellavel.locking.web.service.proxy.types.LockingActionConflictException.class, LOCKING_ACTION_CONFLICT_EXCEPTION_TYPE_QNAME);
    lockingActionConflictExceptionInnermostSerializer = 
    lockingActionConflictExceptionSerializer.getInnermostSerializer();
    lockingItemLockedByAnotherUserExceptionSerializer = 
        (CombinedSerializer)registry.getSerializer("",com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException.class, LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_TYPE_QNAME);
    lockingItemLockedByAnotherUserExceptionInnermostSerializer = 
    lockingItemLockedByAnotherUserExceptionSerializer.getInnermostSerializer();
  }
  
  protected Object deserializeDetail(SOAPDeserializationState state, 
                                     XMLReader reader, 
                                     SOAPDeserializationContext context, 
                                     SOAPFaultInfo instance) throws Exception
  {
    boolean isComplete = true;
    QName elementType = null;
    Object detail = null;
           
    // Moves from the detail start tag to its first child. An END state here means the detail holds
    // no child element, and the inherited two-argument deserializeDetail takes over.
    reader.nextElementContent();            
    if(reader.getState() == XMLReader.END)
      return deserializeDetail(reader, context);
    
    XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
    QName elementName = reader.getName();
    // A null declared type is accepted by every branch below, so an element without a type is
    // matched on its name alone.
    elementType = getType(reader);
    // Only the local part of the element name is compared, so the child's namespace is never
    // checked. If the name matches but the declared type conflicts, the inner if fails and control
    // drops to the generic handling at the end.
    if(elementName.getLocalPart().equals(LOCKING_ACTION_CONFLICT_EXCEPTION_ELEMENT_QNAME.getLocalPart()))
    {
      // The declared type passes when it is absent or equal to the serializer's own XML type. For
      // an array serializer only, it also passes when it is the SOAP 1.1 or the SOAP 1.2 encoding
      // array type.
      if(elementType == null || elementType.equals(lockingActionConflictExceptionSerializer.getXmlType()) || ((lockingActionConflictExceptionSerializer instanceof ArraySerializerBase) && (elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_11).getQNameEncodingArray()) || elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_12).getQNameEncodingArray()))))
      {
        // The element QName passed here is this class's constant, not the name read from the
        // reader, and the two can differ in namespace.
        detail = 
        lockingActionConflictExceptionSerializer.deserialize(LOCKING_ACTION_CONFLICT_EXCEPTION_ELEMENT_QNAME, reader, context);
        
        // After the fault element, one further sibling is skipped if present. The reader must then
        // sit on the detail end tag or verifyReaderState throws, so two or more trailing elements
        // make deserialization fail.
        reader.nextElementContent();
        if(reader.getState() != XMLReader.END)
          reader.skipElement();
        
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // isComplete is never set to false, so the deserialized object is returned rather than
        // state.
        return isComplete ? detail : state; 
      }
    } else if(elementName.getLocalPart().equals(LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_ELEMENT_QNAME.getLocalPart()))
    {
      // The locked-by-another-user element is tested second, after the action-conflict element.
      if(elementType == null || elementType.equals(lockingItemLockedByAnotherUserExceptionSerializer.getXmlType()) || ((lockingItemLockedByAnotherUserExceptionSerializer instanceof ArraySerializerBase) && (elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_11).getQNameEncodingArray()) || elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_12).getQNameEncodingArray()))))
      {
        detail = 
        lockingItemLockedByAnotherUserExceptionSerializer.deserialize(LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_ELEMENT_QNAME, reader, context);
        
        reader.nextElementContent();
        if(reader.getState() != XMLReader.END)
          reader.skipElement();
        
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? detail : state; 
      }
    } else if(elementName.getLocalPart().equals(LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_ELEMENT_QNAME.getLocalPart()))
    {
      // The locked-in-another-execution-context element is tested third.
      if(elementType == null || elementType.equals(lockingItemLockedInAnotherExecutionContextExceptionSerializer.getXmlType()) || ((lockingItemLockedInAnotherExecutionContextExceptionSerializer instanceof ArraySerializerBase) && (elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_11).getQNameEncodingArray()) || elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_12).getQNameEncodingArray()))))
      {
        detail = 
        lockingItemLockedInAnotherExecutionContextExceptionSerializer.deserialize(LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_ELEMENT_QNAME, reader, context);
        
        reader.nextElementContent();
        if(reader.getState() != XMLReader.END)
          reader.skipElement();
        
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? detail : state; 
      }
    } else if(elementName.getLocalPart().equals(LOCKING_VALIDATION_EXCEPTION_ELEMENT_QNAME.getLocalPart()))
      if(elementType == null || elementType.equals(lockingValidationExceptionSerializer.getXmlType()) || ((lockingValidationExceptionSerializer instanceof ArraySerializerBase) && (elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_11).getQNameEncodingArray()) || elementType.equals(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_12).getQNameEncodingArray()))))
      {
        // The validation fault is tested last. Its branch applies the same type check and the same
        // one-trailing-element rule as the three above.
        detail = 
        lockingValidationExceptionSerializer.deserialize(LOCKING_VALIDATION_EXCEPTION_ELEMENT_QNAME, reader, context);
        
        reader.nextElementContent();
        if(reader.getState() != XMLReader.END)
          reader.skipElement();
        
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? detail : state; 
      }
    // Unknown fault element: fall back to generic detail handling
    return deserializeDetail(reader, context);
  }
  
  protected void serializeDetail(Object detail, 
                                 XMLWriter writer, 
                                 SOAPSerializationContext context) throws Exception
  {
    // A null detail is rejected with the message key soap.unexpectedNull before anything is
    // written, so no detail element is left open.
    if(detail == null)
      throw new SerializationException("soap.unexpectedNull");
    
    // DETAIL_QNAME is used as the wrapper for SOAP 1.1, and DETAIL12_QNAME for any other version
    // the context reports.
    if(context.getSOAPVersion().equals(SOAPVersion.SOAP_11))
      writer.startElement(DETAIL_QNAME);
    else
      writer.startElement(DETAIL12_QNAME);
    
    // encodingStyle is inherited, and a style is pushed only when one is set. The push result is
    // kept so that the pop at the end happens only for a push that took effect.
    boolean pushedEncodingStyle = false;
    if(encodingStyle != null)
      pushedEncodingStyle = context.pushEncodingStyle(encodingStyle, writer);
    
    // Dispatch is by runtime class, in the listed order. An object of none of the four types
    // produces an empty detail element, not an error.
    if(detail instanceof LockingActionConflictException)
    {
      lockingActionConflictExceptionInnermostSerializer.serialize(detail, LOCKING_ACTION_CONFLICT_EXCEPTION_ELEMENT_QNAME, null, writer, context);
    } else if(detail instanceof LockingItemLockedByAnotherUserException)
    {
      lockingItemLockedByAnotherUserExceptionInnermostSerializer.serialize(detail, LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_ELEMENT_QNAME, null, writer, context);
    } else if(detail instanceof LockingItemLockedInAnotherExecutionContextException)
    {
      lockingItemLockedInAnotherExecutionContextExceptionInnermostSerializer.serialize(detail, LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_ELEMENT_QNAME, null, writer, context);
    } else if(detail instanceof LockingValidationException)
    {
      lockingValidationExceptionInnermostSerializer.serialize(detail, LOCKING_VALIDATION_EXCEPTION_ELEMENT_QNAME, null, writer, context);
    }
    
    // The detail element is closed while the pushed style is still on the context, and the pop
    // after it keeps the context's style stack as it was before this call.
    writer.endElement();
    if(pushedEncodingStyle)
      context.popEncodingStyle();
  }
}
