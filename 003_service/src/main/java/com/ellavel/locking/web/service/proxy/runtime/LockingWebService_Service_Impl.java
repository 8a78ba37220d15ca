/*
 * Client-side JAX-RPC service for a single SOAP over HTTP port. The constructor gives the base
 * service its name, that one port and the type registry built by
 * LockingWebService_Service_SerializerRegistry. The getPort overloads return a newly built stub
 * when the locking port type is requested and defer to BasicService for anything else.
 */
package com.ellavel.locking.web.service.proxy.runtime;

import com.ellavel.locking.web.service.proxy.LockingWebService_PortType;
import com.ellavel.locking.web.service.proxy.LockingWebService_Service;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

import oracle.j2ee.ws.client.BasicService;
import oracle.j2ee.ws.client.HandlerChainImpl;
import oracle.j2ee.ws.client.ServiceExceptionImpl;
import oracle.j2ee.ws.common.util.exception.LocalizableExceptionAdapter;

public class LockingWebService_Service_Impl extends BasicService implements LockingWebService_Service
{
  private static final QName serviceName = 
                                           new QName("http://locking/", "LockingWebService");
  private static final QName LOCKING_WEB_SERVICE_SOAP_HTTP_PORT_QNAME = 
                                                                         new QName("http://locking/", 
                                                                                   "LockingWebServiceSoapHttpPort");
  private static final Class LOCKING_WEB_SERVICE_PORT_TYPE_CLASS = 
                                                                       LockingWebService_PortType.class;
  
  public LockingWebService_Service_Impl()
  {
    super (serviceName, new QName[] 
                                   { LOCKING_WEB_SERVICE_SOAP_HTTP_PORT_QNAME }, 
    new LockingWebService_Service_SerializerRegistry().getRegistry());
  } 
  
  /**
   * Both the port name and the interface must match. For example, the right interface with a
   * different port name falls through to BasicService.getPort.
   */
  public Remote getPort(QName portName, Class serviceDefInterface) throws 
                                                                  ServiceException
  {
    try
    {
      if (
        (portName.equals(LOCKING_WEB_SERVICE_SOAP_HTTP_PORT_QNAME) && serviceDefInterface.equals(LOCKING_WEB_SERVICE_PORT_TYPE_CLASS)))
      {
        return getLockingWebServiceSoapHttpPort();
      }
    }
    catch (Exception e)
    {
      // A failure while building the stub is wrapped in a ServiceException, including the
      // JAXRPCException that getLockingWebServiceSoapHttpPort itself can throw.
      throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
    }
    return super.getPort(portName, serviceDefInterface);
  }
  
  public Remote getPort(Class serviceDefInterface) throws ServiceException
  {
    try
    {
      // Matches on the interface alone, so any port name is irrelevant on this path.
      if (serviceDefInterface.equals(LOCKING_WEB_SERVICE_PORT_TYPE_CLASS))
      {
        return getLockingWebServiceSoapHttpPort();
      }
    }
    catch (Exception e)
    {
      throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
    }
    return super.getPort(serviceDefInterface);
  }
  

  
  /**
   * Each call builds a new stub around a new HandlerChainImpl made from the chain registered for
   * this port, and nothing is cached between calls. The chain is given an empty role array.
   */
  public LockingWebService_PortType getLockingWebServiceSoapHttpPort()
  {
    String[] roles = new String[0];
    HandlerChainImpl handlerChain = 
      new HandlerChainImpl(getHandlerRegistry().getHandlerChain(LOCKING_WEB_SERVICE_SOAP_HTTP_PORT_QNAME));
    handlerChain.setRoles(roles);
    LockingWebServiceSoapHttp_Stub stub = 
      new LockingWebServiceSoapHttp_Stub(handlerChain);
    try
    {
      // The stub must be initialized against the service's internal type registry before it is
      // returned. A JAXRPCException passes through unchanged, and any other exception is wrapped
      // in one with the same message and cause.
      stub._initialize(internalTypeRegistry);
      return stub;
    }
    catch (JAXRPCException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new JAXRPCException(e.getMessage(), e);
    }
  }
}
