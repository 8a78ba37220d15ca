/*
 * Wraps the JAX-RPC port of the locking web service. The constructor loads the service through
 * ServiceFactory.loadService and takes its SOAP HTTP port. lock, insureLocked and unlock delegate
 * straight to that port and pass its exceptions through unchanged. The other accessors read or
 * write standard JAX-RPC stub properties for endpoint address, credentials and session by casting
 * the port to Stub, and getClientTransport casts it to OracleStub. All of them therefore rely on
 * the port object implementing those types.
 */
package com.ellavel.locking.web.service.proxy;

import com.ellavel.locking.web.service.proxy.types.LockingActionConflictException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.web.service.proxy.types.LockingRequestDTO;
import com.ellavel.locking.web.service.proxy.types.LockingTimedoutException;
import com.ellavel.locking.web.service.proxy.types.LockingValidationException;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceFactory;
import javax.xml.rpc.Stub;

import oracle.webservices.OracleStub;
import oracle.webservices.transport.ClientTransport;

public class LockingWebServiceSoapHttpPortClient {
	/**
	 * Set once in the constructor; every operation and property accessor goes through it.
	 */
	private LockingWebService_PortType _port;

	/**
	 * Any failure to load the service or obtain its port propagates as the declared Exception.
	 */
	public LockingWebServiceSoapHttpPortClient() throws Exception {
		ServiceFactory serviceFactory = ServiceFactory.newInstance();
		LockingWebService_Service _service = (LockingWebService_Service)serviceFactory.loadService(LockingWebService_Service.class);
		_port = _service.getLockingWebServiceSoapHttpPort();
	}

	/**
	 * Prints the endpoint the stub holds right after construction, before any setEndpoint call.
	 */
	public static void main(String args[]) {
		try {
			LockingWebServiceSoapHttpPortClient myPort = new LockingWebServiceSoapHttpPortClient();
			System.out.println("calling " + myPort.getEndpoint());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Direct pass-through; the port's remote and locking exceptions reach the caller as they are.
	 */
	public void insureLocked(LockingRequestDTO lockingRequestDTO) throws RemoteException, LockingItemLockedByAnotherUserException, LockingItemLockedInAnotherExecutionContextException, LockingTimedoutException, LockingValidationException {
		_port.insureLocked(lockingRequestDTO);
	}

  public void lock(LockingRequestDTO lockingRequestDTO) throws RemoteException, LockingValidationException, LockingItemLockedInAnotherExecutionContextException, LockingActionConflictException, LockingItemLockedByAnotherUserException {
  	_port.lock(lockingRequestDTO);
  }

  public void unlock(LockingRequestDTO lockingRequestDTO) throws RemoteException, LockingValidationException {
  	_port.unlock(lockingRequestDTO);
  }

	public LockingWebService_PortType getPort() {
		return _port;
	}

	
	/**
	 * Gets the JAXRPC SOAPElement endpoint.
	 */
	public String getEndpoint() {
		// Reads the same property key that setEndpoint writes; LockingClientImpl sets it right
		// after constructing this wrapper.
		return (String)((Stub)_port)._getProperty("javax.xml.rpc.service.endpoint.address");
	}
	
	/**
	 * Set the JAXRPC SOAPElement endpoint.
	 */
	public void setEndpoint(String s) {
		((Stub)_port)._setProperty("javax.xml.rpc.service.endpoint.address", s);
	}

	/**
	 * Standard JAX-RPC authentication properties on the stub, paired with the username accessors
	 * below.
	 */
	public String getPassword(){
		return (String)((Stub)_port)._getProperty("javax.xml.rpc.security.auth.password");
	}
	
	public void setPassword(String s){
		((Stub)_port)._setProperty("javax.xml.rpc.security.auth.password", s);
	}

	public String getUsername(){
		return (String)((Stub)_port)._getProperty("javax.xml.rpc.security.auth.username");
	}
	
	public void setUsername(String s){
		((Stub)_port)._setProperty("javax.xml.rpc.security.auth.username", s);
	}
	
	/**
	 * The boolean is autoboxed into a Boolean property value.
	 */
	public void setMaintainSession(boolean maintainSession){
		((Stub)_port)._setProperty("javax.xml.rpc.session.maintain", maintainSession);
	}
	
	public boolean getMaintainSession(){
		// The property is cast to Boolean and unboxed to the primitive return type.
		return (Boolean)((Stub)_port)._getProperty("javax.xml.rpc.session.maintain");
	}

	public ClientTransport getClientTransport() {
		// Works only when the port is an OracleStub; any other stub type throws
		// ClassCastException.
		return ((OracleStub)_port).getClientTransport();
	}


}
