/*
 * Reads and writes a BaseException-typed value that may really be one of seven more specific
 * exception types, by handing each value to the serializer for its actual type. initialize must
 * run before either direction, because it fills every serializer field; until then they are null.
 * On reading, the type name that getType takes from the reader picks the matching subtype
 * serializer, and a missing type or the base type itself falls through to the BaseException
 * literal serializer. On writing, instanceof checks run in a fixed order and the first match wins,
 * so the order of the branches decides which serializer handles a value that matches several of
 * them.
 */
package com.ellavel.locking.web.service.proxy.types.runtime;

import com.ellavel.locking.web.service.proxy.types.Base2Exception;
import com.ellavel.locking.web.service.proxy.types.BaseException;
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

public class BaseException_InterfaceSOAPSerializer
  extends InterfaceSerializerBase
  implements Initializable
{
  private static final QName LOCKING_ACTION_CONFLICT_EXCEPTION_TYPE_QNAME = new QName("http://types/", "LockingActionConflictException");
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
  private static final QName BASE2_EXCEPTION_TYPE_QNAME = new QName("http://types/", "Base2Exception");
  private CombinedSerializer base2ExceptionSerializer;
  /**
   * Unlike the other seven fields, this one is not looked up in the registry but built directly in
   * initialize from BaseException_LiteralSerializer.
   */
  private CombinedSerializer baseExceptionSerializer;
  
  /**
   * Passes every setting straight to the base class.
   */
  public BaseException_InterfaceSOAPSerializer(QName type, boolean encodeType, boolean isNullable, SOAPVersion soapVersion)
  {
    super(type, encodeType, isNullable, soapVersion);
  }
  
  /**
   * Shorthand that makes the value nullable and passes a null SOAP version to the base class.
   */
  public BaseException_InterfaceSOAPSerializer(QName type, boolean encodeType)
  {
    super(type, encodeType, true, null);
  }
  
  /**
   * Each lookup asks the registry for the serializer of one Java class and its XML type name,
   * casts it to CombinedSerializer, and keeps its innermost serializer; doDeserialize later
   * compares against that inner serializer's getXmlType. A failed cast throws ClassCastException,
   * and a null lookup result throws NullPointerException on the unwrap line.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    this.lockingActionConflictExceptionSerializer = ((CombinedSerializer)registry.getSerializer("", LockingActionConflictException.class, LOCKING_ACTION_CONFLICT_EXCEPTION_TYPE_QNAME));
    this.lockingActionConflictExceptionSerializer = this.lockingActionConflictExceptionSerializer.getInnermostSerializer();
    this.lockingItemLockedByAnotherUserExceptionSerializer = ((CombinedSerializer)registry.getSerializer("", LockingItemLockedByAnotherUserException.class, LOCKING_ITEM_LOCKED_BY_ANOTHER_USER_EXCEPTION_TYPE_QNAME));
    this.lockingItemLockedByAnotherUserExceptionSerializer = this.lockingItemLockedByAnotherUserExceptionSerializer.getInnermostSerializer();
    this.lockingItemLockedInAnotherExecutionContextExceptionSerializer = ((CombinedSerializer)registry.getSerializer("", LockingItemLockedInAnotherExecutionContextException.class, LOCKING_ITEM_LOCKED_IN_ANOTHER_EXECUTION_CONTEXT_EXCEPTION_TYPE_QNAME));
    this.lockingItemLockedInAnotherExecutionContextExceptionSerializer = this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.getInnermostSerializer();
    this.lockingTimedoutExceptionSerializer = ((CombinedSerializer)registry.getSerializer("", LockingTimedoutException.class, LOCKING_TIMEDOUT_EXCEPTION_TYPE_QNAME));
    this.lockingTimedoutExceptionSerializer = this.lockingTimedoutExceptionSerializer.getInnermostSerializer();
    this.lockingValidationExceptionSerializer = ((CombinedSerializer)registry.getSerializer("", LockingValidationException.class, LOCKING_VALIDATION_EXCEPTION_TYPE_QNAME));
    this.lockingValidationExceptionSerializer = this.lockingValidationExceptionSerializer.getInnermostSerializer();
    this.lockingExceptionSerializer = ((CombinedSerializer)registry.getSerializer("", LockingException.class, LOCKING_EXCEPTION_TYPE_QNAME));
    this.lockingExceptionSerializer = this.lockingExceptionSerializer.getInnermostSerializer();
    this.base2ExceptionSerializer = ((CombinedSerializer)registry.getSerializer("", Base2Exception.class, BASE2_EXCEPTION_TYPE_QNAME));
    this.base2ExceptionSerializer = this.base2ExceptionSerializer.getInnermostSerializer();
    
    // The base type's serializer is created here with encodeType false; if its innermost
    // serializer is Initializable, it gets the same registry so that its own lookup of the string
    // serializer runs before first use.
    QName baseExceptionQName = new QName("http://types/", "BaseException");
    this.baseExceptionSerializer = new BaseException_LiteralSerializer(baseExceptionQName, false).getInnermostSerializer();
    if ((this.baseExceptionSerializer instanceof Initializable)) {
      ((Initializable)this.baseExceptionSerializer).initialize(registry);
    }
  }
  
  /**
   * Each check compares the read type with one subtype serializer's XML type, and the first match
   * deserializes the element and returns. For example, a type equal to the
   * LockingTimedoutException serializer's XML type skips the first three checks and is handled by
   * the fourth.
   */
  public Object doDeserialize(QName elementName, XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    QName type = getType(reader);
    if ((type != null) && (type.equals(this.lockingActionConflictExceptionSerializer.getXmlType()))) {
      return this.lockingActionConflictExceptionSerializer.deserialize(elementName, reader, context);
    }
    if ((type != null) && (type.equals(this.lockingItemLockedByAnotherUserExceptionSerializer.getXmlType()))) {
      return this.lockingItemLockedByAnotherUserExceptionSerializer.deserialize(elementName, reader, context);
    }
    if ((type != null) && (type.equals(this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.getXmlType()))) {
      return this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.deserialize(elementName, reader, context);
    }
    if ((type != null) && (type.equals(this.lockingTimedoutExceptionSerializer.getXmlType()))) {
      return this.lockingTimedoutExceptionSerializer.deserialize(elementName, reader, context);
    }
    if ((type != null) && (type.equals(this.lockingValidationExceptionSerializer.getXmlType()))) {
      return this.lockingValidationExceptionSerializer.deserialize(elementName, reader, context);
    }
    if ((type != null) && (type.equals(this.lockingExceptionSerializer.getXmlType()))) {
      return this.lockingExceptionSerializer.deserialize(elementName, reader, context);
    }
    if ((type != null) && (type.equals(this.base2ExceptionSerializer.getXmlType()))) {
      return this.base2ExceptionSerializer.deserialize(elementName, reader, context);
    }
    // A non-null type that matches no subtype and is not the base type fails with
    // "soap.unexpectedElementType", which carries the type's string form; a null type goes on to
    // the base serializer.
    if ((type != null) && (!type.equals(this.baseExceptionSerializer.getXmlType()))) {
      throw new DeserializationException("soap.unexpectedElementType", new Object[] { "", type.toString() }, 1);
    }
    Object value = this.baseExceptionSerializer.deserialize(elementName, reader, context);
    // After the base serializer returns, any elements still at START are skipped one at a time, so
    // child elements it did not consume are dropped instead of being left for the caller to read.
    while (reader.getState() == XMLReader.START)
    {
      reader.skipElement();
      reader.nextElementContent();
    }
    return value;
  }
  
  /**
   * Picks the serializer by instanceof in the order below and passes the element name, callback,
   * writer and context through unchanged.
   */
  public void doSerializeInstance(Object instance, QName elementName, SerializerCallback callback, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    if ((instance instanceof LockingActionConflictException))
    {
      this.lockingActionConflictExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
    else if ((instance instanceof LockingItemLockedByAnotherUserException))
    {
      this.lockingItemLockedByAnotherUserExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
    else if ((instance instanceof LockingItemLockedInAnotherExecutionContextException))
    {
      this.lockingItemLockedInAnotherExecutionContextExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
    else if ((instance instanceof LockingTimedoutException))
    {
      this.lockingTimedoutExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
    else if ((instance instanceof LockingValidationException))
    {
      this.lockingValidationExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
    else if ((instance instanceof LockingException))
    {
      this.lockingExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
    else if ((instance instanceof Base2Exception))
    {
      this.base2ExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
    else
    {
      // Anything that matches none of the seven types, including a plain BaseException, is written
      // by the base literal serializer.
      this.baseExceptionSerializer.serialize(instance, elementName, callback, writer, context);
    }
  }
}
