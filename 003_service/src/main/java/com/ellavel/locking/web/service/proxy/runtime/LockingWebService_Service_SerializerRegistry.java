package com.ellavel.locking.web.service.proxy.runtime;

import com.ellavel.locking.web.service.proxy.types.Base2Exception;
import com.ellavel.locking.web.service.proxy.types.BaseException;
import com.ellavel.locking.web.service.proxy.types.InsureLockedElement;
import com.ellavel.locking.web.service.proxy.types.InsureLockedResponseElement;
import com.ellavel.locking.web.service.proxy.types.LockElement;
import com.ellavel.locking.web.service.proxy.types.LockResponseElement;
import com.ellavel.locking.web.service.proxy.types.LockingActionConflictException;
import com.ellavel.locking.web.service.proxy.types.LockingException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.web.service.proxy.types.LockingRequestDTO;
import com.ellavel.locking.web.service.proxy.types.LockingTimedoutException;
import com.ellavel.locking.web.service.proxy.types.LockingValidationException;
import com.ellavel.locking.web.service.proxy.types.UnlockElement;
import com.ellavel.locking.web.service.proxy.types.UnlockResponseElement;
import com.ellavel.locking.web.service.proxy.types.runtime.Base2Exception_InterfaceSOAPSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.BaseException_InterfaceSOAPSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.InsureLockedElement_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.InsureLockedResponseElement_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockElement_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockResponseElement_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockingActionConflictException_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockingException_InterfaceSOAPSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockingItemLockedByAnotherUserException_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockingItemLockedInAnotherExecutionContextException_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockingRequestDTO_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockingTimedoutException_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.LockingValidationException_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.UnlockElement_LiteralSerializer;
import com.ellavel.locking.web.service.proxy.types.runtime.UnlockResponseElement_LiteralSerializer;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

import oracle.j2ee.ws.client.BasicService;
import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.SerializerConstants;
import oracle.j2ee.ws.common.encoding.SerializerRegistryBase;
import oracle.j2ee.ws.common.encoding.SingletonDeserializerFactory;
import oracle.j2ee.ws.common.encoding.SingletonSerializerFactory;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;

/**
 * Serializer source class which creates the type mapping registry.
 */
public class LockingWebService_Service_SerializerRegistry
  extends SerializerRegistryBase
  implements SerializerConstants
{
  public LockingWebService_Service_SerializerRegistry()
  {
  }

  /**
   * This class has no fields, so it keeps nothing between calls; every call creates new serializer
   * objects and registers them again.
   */
  public TypeMappingRegistry getRegistry()
  {

    // New mappings are added to the standard registry, so whatever mappings it already holds stay
    // in place beside them.
    TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
    TypeMapping mapping = registry.getTypeMapping( SOAPEncodingConstants.getSOAPEncodingConstants( SOAPVersion.SOAP_11 ).getURIEncoding() );

    // Every registration in this method goes into mapping_1. A new wrapper, DTO or exception class
    // must be registered here too, or it has no serializer in this mapping.
    TypeMapping mapping_1 = registry.getTypeMapping( "" );

    // The elementType and elementSerializer pair is used for the operation wrapper elements, and
    // the xmlType and xmlSer pair for the DTO and exception types. Both pairs feed the same
    // registerSerializer call and are overwritten before each use.
    QName elementType;
    Serializer elementSerializer;

    QName xmlType;
    Class javaType;
    CombinedSerializer xmlSer;

    // The local names keep the case written here: wrapper elements such as unlockElement start in
    // lower case, while the DTO and exception types start in upper case.
    elementType = new QName( "http://types/", "unlockElement");
    elementSerializer = new UnlockElement_LiteralSerializer ( elementType, false);
    registerSerializer(mapping_1, UnlockElement.class, elementType,
                       elementSerializer);
    // LockingRequestDTO is the type of the request field in UnlockElement, LockElement and
    // InsureLockedElement.
    xmlType = new QName( "http://types/", "LockingRequestDTO");
    xmlSer = new LockingRequestDTO_LiteralSerializer ( xmlType, false);
    registerSerializer(mapping_1, LockingRequestDTO.class, xmlType,
                       xmlSer);
    // BaseException, Base2Exception and LockingException use InterfaceSOAPSerializer classes and
    // set javaType explicitly. The concrete exception subclasses use literal serializers instead.
    xmlType = new QName( "http://types/", "BaseException");
    javaType = com.ellavel.locking.web.service.proxy.types.BaseException.class;
    xmlSer = new BaseException_InterfaceSOAPSerializer ( xmlType, false);
    registerSerializer(mapping_1, javaType, xmlType,
                       xmlSer);
    xmlType = new QName( "http://types/", "Base2Exception");
    javaType = com.ellavel.locking.web.service.proxy.types.Base2Exception.class;
    // The second constructor argument is false for the wrapper elements, the DTO and
    // BaseException. It is true for Base2Exception, LockingException and every concrete locking
    // exception registered here.
    xmlSer = new Base2Exception_InterfaceSOAPSerializer ( xmlType, true);
    registerSerializer(mapping_1, javaType, xmlType,
                       xmlSer);
    xmlType = new QName( "http://types/", "insureLockedResponseElement");
    xmlSer = new InsureLockedResponseElement_LiteralSerializer ( xmlType, false);
    registerSerializer(mapping_1, InsureLockedResponseElement.class, xmlType,
                       xmlSer);
    elementType = new QName( "http://types/", "insureLockedElement");
    elementSerializer = new InsureLockedElement_LiteralSerializer ( elementType, false);
    registerSerializer(mapping_1, InsureLockedElement.class, elementType,
                       elementSerializer);

    // Each concrete LockingException subclass gets its own QName and serializer, kept separate
    // from the LockingException entry registered further down.
    xmlType = new QName( "http://types/", "LockingItemLockedByAnotherUserException");
    xmlSer = new LockingItemLockedByAnotherUserException_LiteralSerializer ( xmlType, true);
    registerSerializer(mapping_1, LockingItemLockedByAnotherUserException.class, xmlType,
                       xmlSer);
    xmlType = new QName( "http://types/", "LockingItemLockedInAnotherExecutionContextException");
    xmlSer = new LockingItemLockedInAnotherExecutionContextException_LiteralSerializer ( xmlType, true);
    registerSerializer(mapping_1, LockingItemLockedInAnotherExecutionContextException.class, xmlType,
                       xmlSer);
    xmlType = new QName( "http://types/", "LockingTimedoutException");
    xmlSer = new LockingTimedoutException_LiteralSerializer ( xmlType, true);
    registerSerializer(mapping_1, LockingTimedoutException.class, xmlType,
                       xmlSer);
    elementType = new QName( "http://types/", "lockElement");
    elementSerializer = new LockElement_LiteralSerializer ( elementType, false);
    registerSerializer(mapping_1, LockElement.class, elementType,
                       elementSerializer);
    elementType = new QName( "http://types/", "unlockResponseElement");
    elementSerializer = new UnlockResponseElement_LiteralSerializer ( elementType, false);
    registerSerializer(mapping_1, UnlockResponseElement.class, elementType,
                       elementSerializer);
    elementType = new QName( "http://types/", "lockResponseElement");
    elementSerializer = new LockResponseElement_LiteralSerializer ( elementType, false);
    registerSerializer(mapping_1, LockResponseElement.class, elementType,
                       elementSerializer);
    xmlType = new QName( "http://types/", "LockingValidationException");
    xmlSer = new LockingValidationException_LiteralSerializer ( xmlType, true);
    registerSerializer(mapping_1, LockingValidationException.class, xmlType,
                       xmlSer);
    xmlType = new QName( "http://types/", "LockingException");
    javaType = com.ellavel.locking.web.service.proxy.types.LockingException.class;
    xmlSer = new LockingException_InterfaceSOAPSerializer ( xmlType, true);
    registerSerializer(mapping_1, javaType, xmlType,
                       xmlSer);
    xmlType = new QName( "http://types/", "LockingActionConflictException");
    xmlSer = new LockingActionConflictException_LiteralSerializer ( xmlType, true);
    registerSerializer(mapping_1, LockingActionConflictException.class, xmlType,
                       xmlSer);

    // Add serializer to handler (auto-generated) method for SOAP encoded types
    LockingWebService_Service_SerializerRegistry12 registry12 =
       new LockingWebService_Service_SerializerRegistry12();
    // The registry now holds the literal mappings and is passed to the second registry class.
    // Whatever that call returns, which need not be this same object, is the result of
    // getRegistry.
    return registry12.getRegistry( registry );
  }

  /**
   * The same object is wrapped in both singleton factories, so every Serializer passed in must
   * also implement Deserializer. If it does not, the cast throws ClassCastException at
   * registration.
   */
  private static void registerSerializer( TypeMapping mapping, Class javaType, QName xmlType, Serializer ser ) {
    mapping.register(javaType, xmlType, new SingletonSerializerFactory(ser),
                                      new SingletonDeserializerFactory((Deserializer) ser));
  }


}
