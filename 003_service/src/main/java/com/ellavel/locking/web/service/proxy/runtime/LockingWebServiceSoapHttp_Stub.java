/*
 * Client stub that sends SOAP 1.1 requests for three locking operations, insureLocked, unlock and
 * lock, over Oracle's StubBase runtime. Each public operation starts a fresh StreamingSenderState,
 * tags the request with its opcode, wraps the LockingRequestDTO in an operation element with that
 * element's serializer, sets the SOAPAction and sends to whatever endpoint address property is
 * current. On the read side, _readFirstBodyElement and _readBodyFaultElement read the opcode back
 * from the request to choose the matching response or fault serializer. The element serializers
 * are only filled in by _initialize, so it has to run before any operation sends or reads a body.
 */
package com.ellavel.locking.web.service.proxy.runtime;

import com.ellavel.locking.web.service.proxy.LockingWebService_PortType;
import com.ellavel.locking.web.service.proxy.types.InsureLockedElement;
import com.ellavel.locking.web.service.proxy.types.InsureLockedResponseElement;
import com.ellavel.locking.web.service.proxy.types.LockElement;
import com.ellavel.locking.web.service.proxy.types.LockResponseElement;
import com.ellavel.locking.web.service.proxy.types.LockingActionConflictException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.web.service.proxy.types.LockingRequestDTO;
import com.ellavel.locking.web.service.proxy.types.LockingTimedoutException;
import com.ellavel.locking.web.service.proxy.types.LockingValidationException;
import com.ellavel.locking.web.service.proxy.types.UnlockElement;
import com.ellavel.locking.web.service.proxy.types.UnlockResponseElement;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

import oracle.j2ee.ws.client.ClientTransportException;
import oracle.j2ee.ws.client.SenderException;
import oracle.j2ee.ws.client.StreamingSenderState;
import oracle.j2ee.ws.client.StubBase;
import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.Initializable;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.ReferenceableSerializerImpl;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.InternalSOAPMessage;
import oracle.j2ee.ws.common.soap.message.SOAPBlockInfo;
import oracle.j2ee.ws.common.soap.message.SOAPHeaderBlockInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.util.HeaderFaultException;
import oracle.webservices.transport.ClientTransport;

public class LockingWebServiceSoapHttp_Stub extends StubBase implements LockingWebService_PortType
{
    
    
    /**
     * Opcodes 0, 1 and 2 are written onto each outgoing request and read back by both read-side
     * switches, so they must stay distinct compile-time constants to work as case labels.
     */
    private static final int insureLockedOpcode = 0;
    
    
    /**
     * Derived from the previous opcode: unlockOpcode is 0 + 1 = 1, and lockOpcode below is 1 + 1 =
     * 2.
     */
    private static final int unlockOpcode = insureLockedOpcode+1;
    
    
    private static final int lockOpcode = unlockOpcode+1;
    
    
    /**
     * Built per stub instance, but each fault serializer still needs its initialize(registry) call
     * at the end of _initialize before _readBodyFaultElement can use it.
     */
    private final CombinedSerializer insureLockedFaultSerializer =
        new ReferenceableSerializerImpl(
            false, new LockingWebService_PortType_insureLocked_Fault_SOAPSerializer(
                true, false, SOAPVersion.SOAP_11),
            SOAPVersion.SOAP_11);
    
    
    private final CombinedSerializer unlockFaultSerializer =
        new ReferenceableSerializerImpl(
            false, new LockingWebService_PortType_unlock_Fault_SOAPSerializer(
                true, false, SOAPVersion.SOAP_11),
            SOAPVersion.SOAP_11);
    
    
    private final CombinedSerializer lockFaultSerializer =
        new ReferenceableSerializerImpl(
            false, new LockingWebService_PortType_lock_Fault_SOAPSerializer(
                true, false, SOAPVersion.SOAP_11),
            SOAPVersion.SOAP_11);
    
    
    /**
     * The body QName names the outgoing SOAP body element, while the type QName of the same value
     * is the key passed to registry.getSerializer in _initialize.
     */
    private static final QName insureLockedBodyQName = new QName("http://types/", "insureLockedElement");
    
    
    private static final QName insureLockedElementTypeQName = new QName("http://types/", "insureLockedElement");
    
    
    /**
     * Null until _initialize assigns it from the registry; insureLocked attaches whatever value
     * this field holds at send time.
     */
    private CombinedSerializer insureLockedElementSerializer;
    
    
    private static final QName insureLockedResponseBodyQName = new QName("http://types/", "insureLockedResponseElement");
    
    
    private static final QName insureLockedResponseElementTypeQName = new QName("http://types/", "insureLockedResponseElement");
    
    
    private CombinedSerializer insureLockedResponseElementSerializer;
    
    
    private static final QName unlockBodyQName = new QName("http://types/", "unlockElement");
    
    
    private static final QName unlockElementTypeQName = new QName("http://types/", "unlockElement");
    
    
    private CombinedSerializer unlockElementSerializer;
    
    
    private static final QName unlockResponseBodyQName = new QName("http://types/", "unlockResponseElement");
    
    
    private static final QName unlockResponseElementTypeQName = new QName("http://types/", "unlockResponseElement");
    
    
    private CombinedSerializer unlockResponseElementSerializer;
    
    
    private static final QName lockBodyQName = new QName("http://types/", "lockElement");
    
    
    private static final QName lockElementTypeQName = new QName("http://types/", "lockElement");
    
    
    private CombinedSerializer lockElementSerializer;
    
    
    private static final QName lockResponseBodyQName = new QName("http://types/", "lockResponseElement");
    
    
    private static final QName lockResponseElementTypeQName = new QName("http://types/", "lockResponseElement");
    
    
    private CombinedSerializer lockResponseElementSerializer;
    
    
    /**
     * One prefix followed by its namespace URI, handed to the runtime through
     * _getNamespaceDeclarations.
     */
    private static final String[] namespaceDeclarations = new String[] {"ns0", "http://types/"};
    
    
    /**
     * Empty, so _getUnderstoodHeaders reports that this stub understands no SOAP header names.
     */
    private static final QName[] understoodHeaderNames = new QName[] {};
    
    /**
     * Sets the defaults before setupConfig loads the classpath XML configuration. The endpoint set
     * here is only a starting value, because each operation reads ENDPOINT_ADDRESS_PROPERTY again
     * when it sends, so a later _setProperty redirects later calls.
     */
    public LockingWebServiceSoapHttp_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        _setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, "http://locking-host.example:8988/locking2_1/LockingWebServiceSoapHttpPort");
        setSoapVersion(SOAPVersion.SOAP_11);
        setServiceName(new QName("http://locking/", "LockingWebService"));
        setPortName(new QName("http://locking/", "LockingWebServiceSoapHttpPort"));
        setupConfig("com/ellavel/locking/web/service/proxy/runtime/LockingWebServiceSoapHttp_Stub.xml");
    }
    
    /**
     * One-way from the caller's view: builds and sends the insureLocked request, and returns
     * nothing once _send completes. Its four declared faults reach the caller unchanged, transport
     * failures become RemoteException, and other checked exceptions are wrapped.
     */
    @Override
    public void insureLocked(LockingRequestDTO request) 
        throws LockingItemLockedByAnotherUserException, LockingItemLockedInAnotherExecutionContextException,
            LockingTimedoutException, LockingValidationException, java.rmi.RemoteException
    {

try {
StreamingSenderState _state = null;
        // Each call gets its own sender state through the stub's handler chain, so request,
        // message context and response belong to this call only.
        _state = _start(_handlerChain);
        // The DIME setting is copied onto the message only when the stub property is set;
        // otherwise the message is left untouched.
        if (_getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments") != null) {
            _state.getMessageContext().getMessage().setProperty("DimeEncode",
                 _getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments"));
        }
        InternalSOAPMessage _request = _state.getRequest();
        // Must be set before _send, because the response hooks recover the operation from this
        // opcode; here 0 routes the reply to _deserialize_insureLocked.
        _request.setOperationCode(insureLockedOpcode);
        _state.getMessageContext().setProperty(
            "oracle.j2ee.ws.mgmt.interceptor.operation-qname",
            new javax.xml.namespace.QName("", "insureLocked"));
        


InsureLockedElement _myInsureLockedElement = null;
        _myInsureLockedElement = new InsureLockedElement();
            
        
                
        
        // The DTO is not written directly: it is wrapped in the operation element, which is what
        // insureLockedElementSerializer knows how to write.
        _myInsureLockedElement.setRequest(request);
            
        SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(insureLockedBodyQName);
        _bodyBlock.setValue(_myInsureLockedElement );
        _bodyBlock.setSerializer(insureLockedElementSerializer);
        _request.setBody(_bodyBlock);

        // SOAPAction value placed in the message context for the HTTP request of this operation.
        _state.getMessageContext().setProperty("http.soap.action",
           "http://locking//insureLocked");
        // The endpoint address is read at call time, so changes to the property after construction
        // take effect on the next call.
        _send(
            (String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY),
            _state);

        
        
        // Any response body is deserialized into the state by _readFirstBodyElement, but no value
        // is passed back to the caller.
        return;

}

catch(com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}

catch(com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}

catch(com.ellavel.locking.web.service.proxy.types.LockingTimedoutException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}

catch(com.ellavel.locking.web.service.proxy.types.LockingValidationException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}
        catch(java.rmi.RemoteException e) {
            // For a header fault, the offending header block's value is read and discarded; the
            // original RemoteException is then rethrown unchanged.
            if (e.detail instanceof HeaderFaultException) {
                HeaderFaultException hfe = (HeaderFaultException)e.detail;
                SOAPHeaderBlockInfo headerBlock = (SOAPHeaderBlockInfo) hfe.getObject();
                headerBlock.getValue();
            }
            throw e;
        }
        catch (ClientTransportException te)
        {
            // Transport failures are wrapped in a RemoteException with an empty message, keeping
            // the transport exception as its cause.
            throw new java.rmi.RemoteException("", te);
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            // Unchecked exceptions pass through as they are, while any remaining checked exception
            // becomes a RemoteException carrying its message and cause.
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            else
                throw new java.rmi.RemoteException(e.getMessage(), e);
        }
    
}
    
    /**
     * Same send sequence as insureLocked but with opcode 1 and the unlock element;
     * LockingValidationException is the only operation fault passed through unchanged.
     */
    @Override
    public void unlock(LockingRequestDTO request) 
        throws LockingValidationException, java.rmi.RemoteException
    {

try {
StreamingSenderState _state = null;
        _state = _start(_handlerChain);
        if (_getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments") != null) {
            _state.getMessageContext().getMessage().setProperty("DimeEncode",
                 _getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments"));
        }
        InternalSOAPMessage _request = _state.getRequest();
        // Opcode 1 makes the read-side switches use the unlock response and fault serializers.
        _request.setOperationCode(unlockOpcode);
        _state.getMessageContext().setProperty(
            "oracle.j2ee.ws.mgmt.interceptor.operation-qname",
            new javax.xml.namespace.QName("", "unlock"));
        


UnlockElement _myUnlockElement = null;
        _myUnlockElement = new UnlockElement();
            
        
                
        
        _myUnlockElement.setRequest(request);
            
        SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(unlockBodyQName);
        _bodyBlock.setValue(_myUnlockElement );
        _bodyBlock.setSerializer(unlockElementSerializer);
        _request.setBody(_bodyBlock);

        _state.getMessageContext().setProperty("http.soap.action",
           "http://locking//unlock");
        _send(
            (String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY),
            _state);

        
        
        return;

}

catch(com.ellavel.locking.web.service.proxy.types.LockingValidationException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}
        catch(java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                HeaderFaultException hfe = (HeaderFaultException)e.detail;
                SOAPHeaderBlockInfo headerBlock = (SOAPHeaderBlockInfo) hfe.getObject();
                headerBlock.getValue();
            }
            throw e;
        }
        catch (ClientTransportException te)
        {
            throw new java.rmi.RemoteException("", te);
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            else
                throw new java.rmi.RemoteException(e.getMessage(), e);
        }
    
}
    
    /**
     * Same send sequence with opcode 2 and the lock element; it passes through four operation
     * faults, including LockingActionConflictException, which only this operation declares.
     */
    @Override
    public void lock(LockingRequestDTO request) 
        throws LockingValidationException, LockingItemLockedInAnotherExecutionContextException,
            LockingActionConflictException, LockingItemLockedByAnotherUserException, java.rmi.RemoteException
    {

try {
StreamingSenderState _state = null;
        _state = _start(_handlerChain);
        if (_getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments") != null) {
            _state.getMessageContext().getMessage().setProperty("DimeEncode",
                 _getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments"));
        }
        InternalSOAPMessage _request = _state.getRequest();
        // Opcode 2 routes the reply to _deserialize_lock and faults to lockFaultSerializer.
        _request.setOperationCode(lockOpcode);
        _state.getMessageContext().setProperty(
            "oracle.j2ee.ws.mgmt.interceptor.operation-qname",
            new javax.xml.namespace.QName("", "lock"));
        


LockElement _myLockElement = null;
        _myLockElement = new LockElement();
            
        
                
        
        _myLockElement.setRequest(request);
            
        SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(lockBodyQName);
        _bodyBlock.setValue(_myLockElement );
        _bodyBlock.setSerializer(lockElementSerializer);
        _request.setBody(_bodyBlock);

        _state.getMessageContext().setProperty("http.soap.action",
           "http://locking//lock");
        _send(
            (String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY),
            _state);

        
        
        return;

}

catch(com.ellavel.locking.web.service.proxy.types.LockingActionConflictException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}

catch(com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}

catch(com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}

catch(com.ellavel.locking.web.service.proxy.types.LockingValidationException e) {
    // This exception has been declared on the wsdl operation and must be propagated.
    throw e;
}
        catch(java.rmi.RemoteException e) {
            if (e.detail instanceof HeaderFaultException) {
                HeaderFaultException hfe = (HeaderFaultException)e.detail;
                SOAPHeaderBlockInfo headerBlock = (SOAPHeaderBlockInfo) hfe.getObject();
                headerBlock.getValue();
            }
            throw e;
        }
        catch (ClientTransportException te)
        {
            throw new java.rmi.RemoteException("", te);
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            else
                throw new java.rmi.RemoteException(e.getMessage(), e);
        }
    
}
    
    
    // Handle Body elements
    
    protected void _readFirstBodyElement (
        XMLReader bodyReader, 
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state) 
            throws Exception
       {
        // Recovers which operation this response belongs to from the request in the same state;
        // for example, a lock call stored 2, so the body goes to _deserialize_lock.
        int opcode = state.getRequest().getOperationCode();
        switch(opcode) {
            
            case insureLockedOpcode:
                _deserialize_insureLocked(bodyReader, deserializationContext, state);
            
            break;
           
            case unlockOpcode:
                _deserialize_unlock(bodyReader, deserializationContext, state);
            
            break;
           
            case lockOpcode:
                _deserialize_lock(bodyReader, deserializationContext, state);
            
            break;
           
            default:
               // An opcode outside 0 to 2 cannot be matched to a response serializer, so the reply
               // is rejected with the opcode as text.
               throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
        }
   }
        
    
    
    /**
     * Reads the insureLocked response element with its registry serializer and stores the result
     * as the response body under the response QName.
     */
    private void _deserialize_insureLocked(
        XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state)
            throws Exception
    {
        
        try {
            
               // execute the deserializer
               Object insureLockedResponseElementObj = insureLockedResponseElementSerializer.deserialize(insureLockedResponseBodyQName,
                   bodyReader, deserializationContext);

               // normalize the output
               SOAPBlockInfo bodyBlock;
               bodyBlock = new SOAPBlockInfo(insureLockedResponseBodyQName);
               bodyBlock.setValue(insureLockedResponseElementObj);
               // Replaces the response body on the state, where the StubBase runtime can reach it
               // after the read completes.
               state.getResponse().setBody(bodyBlock);


            
        } catch (DeserializationException e) {
            // Deserialization errors are rethrown as they are, so callers see the original
            // exception type.
            throw e;
        }
    }
    
    /**
     * Same steps as _deserialize_insureLocked, using the unlock response serializer and QName.
     */
    private void _deserialize_unlock(
        XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state)
            throws Exception
    {
        
        try {
            
               // execute the deserializer
               Object unlockResponseElementObj = unlockResponseElementSerializer.deserialize(unlockResponseBodyQName,
                   bodyReader, deserializationContext);

               // normalize the output
               SOAPBlockInfo bodyBlock;
               bodyBlock = new SOAPBlockInfo(unlockResponseBodyQName);
               bodyBlock.setValue(unlockResponseElementObj);
               state.getResponse().setBody(bodyBlock);


            
        } catch (DeserializationException e) {
            throw e;
        }
    }
    
    /**
     * Same steps as _deserialize_insureLocked, using the lock response serializer and QName.
     */
    private void _deserialize_lock(
        XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state)
            throws Exception
    {
        
        try {
            
               // execute the deserializer
               Object lockResponseElementObj = lockResponseElementSerializer.deserialize(lockResponseBodyQName,
                   bodyReader, deserializationContext);

               // normalize the output
               SOAPBlockInfo bodyBlock;
               bodyBlock = new SOAPBlockInfo(lockResponseBodyQName);
               bodyBlock.setValue(lockResponseElementObj);
               state.getResponse().setBody(bodyBlock);


            
        } catch (DeserializationException e) {
            throw e;
        }
    }
    
    
    // Handle Body faults
    
    @Override
    protected java.lang.Object  _readBodyFaultElement (
        XMLReader faultReader, 
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state) 
            throws Exception
       {
        // Stays null only if a case leaves it unset; each known opcode assigns the result of its
        // own fault serializer.
        Object faultInfo = null;

        // Uses the same opcode-to-operation routing as _readFirstBodyElement, so a fault is
        // decoded by the serializer for the operation that was sent.
        int opcode = state.getRequest().getOperationCode();
        switch(opcode) {
            
            case insureLockedOpcode:
                // Called with a null name; the operation's fault serializer reads the fault detail
                // from the reader on its own.
                faultInfo = insureLockedFaultSerializer.deserialize(
                               null, faultReader, deserializationContext);
                
            break;
           
            case unlockOpcode:
                faultInfo = unlockFaultSerializer.deserialize(
                               null, faultReader, deserializationContext);
                
            break;
           
            case lockOpcode:
                faultInfo = lockFaultSerializer.deserialize(
                               null, faultReader, deserializationContext);
                
            break;
           
            default:
               // Unknown opcodes fall back to the base class's fault handling instead of failing
               // here.
               return super._readBodyFaultElement(faultReader, deserializationContext, state);
        }
        return faultInfo; 
   }
        
    /**
     * An empty response body is accepted without error and sets no response body, which fits
     * operations that return void.
     */
    protected void _handleEmptyBody(
        XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state)
            throws Exception
    {
    }

    /**
     * Derived from the current soapVersion, which the constructor sets to SOAP 1.1.
     */
    public String _getEncodingStyle() {
      return SOAPEncodingConstants.getSOAPEncodingConstants(soapVersion).getURIEncoding();
    }

    public void _setEncodingStyle(String encodingStyle) {
        // The encoding style is fixed by the SOAP version, so every attempt to change it throws.
        throw new UnsupportedOperationException("cannot set encoding style");
    }
    
    /**
     * Exposes the transport held by StubBase without adding anything of its own.
     */
    public ClientTransport getClientTransport() {
        return super._getTransport();
    }
    
    /**
     * Returns the shared static array, so a caller that changes it changes it for every instance.
     */
    protected String[] _getNamespaceDeclarations() {
        return namespaceDeclarations;
    }

    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }
    
    @Override
    public void _initialize(InternalTypeMappingRegistry registry) throws Exception
    {
        // The base class is initialized with the registry first; then the six element serializers
        // are looked up by Java class and type QName with an empty encoding string, and the three
        // fault serializers are initialized against the same registry.
        super._initialize(registry);
        
         
        // Lookup order among these assignments does not matter, since each one sets a separate
        // field.
        lockResponseElementSerializer = (CombinedSerializer) registry.getSerializer("",
            LockResponseElement.class, lockResponseElementTypeQName);
        
         
        insureLockedElementSerializer = (CombinedSerializer) registry.getSerializer("",
            InsureLockedElement.class, insureLockedElementTypeQName);
        
         
        unlockElementSerializer = (CombinedSerializer) registry.getSerializer("",
            UnlockElement.class, unlockElementTypeQName);
        
         
        lockElementSerializer = (CombinedSerializer) registry.getSerializer("",
            LockElement.class, lockElementTypeQName);
        
         
        unlockResponseElementSerializer = (CombinedSerializer) registry.getSerializer("",
            UnlockResponseElement.class, unlockResponseElementTypeQName);
        
         
        insureLockedResponseElementSerializer = (CombinedSerializer) registry.getSerializer("",
            InsureLockedResponseElement.class, insureLockedResponseElementTypeQName);
        
            
        ((Initializable) insureLockedFaultSerializer).initialize(registry);
        ((Initializable) unlockFaultSerializer).initialize(registry);
        ((Initializable) lockFaultSerializer).initialize(registry);
    }
    /**
     * Same port QName that the constructor passes to setPortName.
     */
    private final static javax.xml.namespace.QName _portName 
        = new QName("http://locking/", "LockingWebServiceSoapHttpPort");
}
