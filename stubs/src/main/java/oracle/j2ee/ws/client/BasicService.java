/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SingletonDeserializerFactory;
import oracle.j2ee.ws.common.encoding.SingletonSerializerFactory;
import oracle.j2ee.ws.common.encoding.literal.LiteralStringSerializer;
import oracle.j2ee.ws.common.encoding.TypeMappingRegistryImpl;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

import java.net.URL;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

/**
 * The base of the generated services: its ports, its type mapping registry and the handlers of each port.
 */
public class BasicService implements Service {

	private static final String NO_DYNAMIC_CALLS = "dynamic calls are not supported: use the generated ports";

	private final QName serviceName;
	private final QName[] ports;
	private final TypeMappingRegistry typeRegistry;
	protected final InternalTypeMappingRegistry internalTypeRegistry;
	private final Map<QName, List> handlerChains = new HashMap<QName, List>();
	private final HandlerRegistry handlerRegistry = new HandlerRegistry() {
		@Override
		public List getHandlerChain(QName portName) {
			synchronized (handlerChains) {
				return handlerChains.computeIfAbsent(portName, name -> new ArrayList());
			}
		}

		@Override
		public void setHandlerChain(QName portName, List chain) {
			synchronized (handlerChains) {
				handlerChains.put(portName, chain);
			}
		}
	};

	public BasicService(QName serviceName, QName[] ports, TypeMappingRegistry typeRegistry) {
		this.serviceName = serviceName;
		this.ports = ports;
		this.typeRegistry = typeRegistry;
		this.internalTypeRegistry = new InternalTypeMappingRegistry(typeRegistry);
	}

	/**
	 * A registry with a literal ("") mapping that holds xsd:string, and an empty SOAP-encoded one.
	 */
	public static TypeMappingRegistry createStandardTypeMappingRegistry() {
		TypeMappingRegistry registry = new TypeMappingRegistryImpl();
		TypeMapping literal = registry.createTypeMapping();
		LiteralStringSerializer stringSerializer = new LiteralStringSerializer();
		literal.register(String.class, SchemaConstants.QNAME_TYPE_STRING, new SingletonSerializerFactory(stringSerializer),
				new SingletonDeserializerFactory(stringSerializer));
		registry.register("", literal);
		registry.register(SOAPEncodingConstants.getSOAPEncodingConstants(SOAPVersion.SOAP_11).getURIEncoding(), registry.createTypeMapping());
		return registry;
	}

	@Override
	public Remote getPort(QName portName, Class serviceDefInterface) throws ServiceException {
		throw new ServiceException("no port " + portName + " for " + serviceDefInterface.getName() + " in " + serviceName);
	}

	@Override
	public Remote getPort(Class serviceDefInterface) throws ServiceException {
		throw new ServiceException("no port for " + serviceDefInterface.getName() + " in " + serviceName);
	}

	/**
	 * Every dynamic-call method throws ServiceException in this stub, while the JAX-RPC Service
	 * contract has them build Call objects for dynamic invocation.
	 */
	@Override
	public Call[] getCalls(QName portName) throws ServiceException {
		throw new ServiceException(NO_DYNAMIC_CALLS);
	}

	@Override
	public Call createCall(QName portName) throws ServiceException {
		throw new ServiceException(NO_DYNAMIC_CALLS);
	}

	@Override
	public Call createCall(QName portName, QName operationName) throws ServiceException {
		throw new ServiceException(NO_DYNAMIC_CALLS);
	}

	@Override
	public Call createCall(QName portName, String operationName) throws ServiceException {
		throw new ServiceException(NO_DYNAMIC_CALLS);
	}

	@Override
	public Call createCall() throws ServiceException {
		throw new ServiceException(NO_DYNAMIC_CALLS);
	}

	@Override
	public QName getServiceName() {
		return serviceName;
	}

	@Override
	public Iterator getPorts() {
		return Arrays.asList(ports).iterator();
	}

	@Override
	public URL getWSDLDocumentLocation() {
		return null;
	}

	@Override
	public TypeMappingRegistry getTypeMappingRegistry() {
		return typeRegistry;
	}

	@Override
	public HandlerRegistry getHandlerRegistry() {
		return handlerRegistry;
	}
}
