/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPFaultInfoSerializer;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPBlockInfo;
import oracle.j2ee.ws.common.soap.message.SOAPFaultInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;
import oracle.webservices.OracleStub;
import oracle.webservices.transport.ClientTransport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.Stub;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.stream.XMLStreamException;

/**
 * The base of the generated stubs: keeps the stub's properties, and for each call writes the SOAP 1.1 envelope
 * around the body block, POSTs it to the endpoint address and hands the answer's body to the generated stub.
 */
public abstract class StubBase implements Stub, OracleStub {

	private static final String ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final QName ENVELOPE_QNAME = new QName(ENVELOPE_NS, "Envelope", "env");
	private static final QName HEADER_QNAME = new QName(ENVELOPE_NS, "Header");
	private static final QName BODY_QNAME = new QName(ENVELOPE_NS, "Body");
	private static final String SOAP_ACTION_PROPERTY = "http.soap.action";

	protected final HandlerChain _handlerChain;
	protected SOAPVersion soapVersion = SOAPVersion.SOAP_11;
	private final Map<String, Object> properties = new HashMap<String, Object>();
	private final ClientTransport transport = new HttpClientTransport();
	private QName portName;

	protected StubBase(HandlerChain handlerChain) {
		_handlerChain = handlerChain;
		// With true no session is kept, unlike a JAX-RPC stub; the username and password
		// properties are ignored too.
		properties.put(SESSION_MAINTAIN_PROPERTY, Boolean.FALSE);
	}

	@Override
	public void _setProperty(String name, Object value) {
		properties.put(name, value);
	}

	@Override
	public Object _getProperty(String name) {
		return properties.get(name);
	}

	@Override
	public Iterator _getPropertyNames() {
		return properties.keySet().iterator();
	}

	protected void setSoapVersion(SOAPVersion soapVersion) {
		this.soapVersion = soapVersion;
	}

	/**
	 * The port alone names the stub in its messages.
	 */
	protected void setServiceName(QName serviceName) {
	}

	protected void setPortName(QName portName) {
		this.portName = portName;
	}

	/**
	 * The stub's configuration, an XML resource on the classpath: it must be there and well formed.
	 */
	protected void setupConfig(String resource) {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
			if (in == null)
				throw new JAXRPCException("stub configuration '" + resource + "' not found for port " + portName);
			new XMLReader(in.readAllBytes()).nextElementContent();
		} catch (IOException | XMLStreamException e) {
			throw new JAXRPCException("stub configuration '" + resource + "' couldn't be read", e);
		}
	}

	/**
	 * The generated stub takes its serializers from the registry itself.
	 */
	public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
	}

	protected ClientTransport _getTransport() {
		return transport;
	}

	/**
	 * The handler chain is never run on the request or the reply, unlike a JAX-RPC stub.
	 */
	protected StreamingSenderState _start(HandlerChain handlerChain) {
		return new StreamingSenderState();
	}

	/**
	 * Prefix and namespace pairs declared on the envelope.
	 */
	protected String[] _getNamespaceDeclarations() {
		return new String[0];
	}

	protected void _send(String endpointAddress, StreamingSenderState state) throws Exception {
		byte[] reply;
		try {
			reply = _getTransport().invoke(endpointAddress, (String) state.getMessageContext().getProperty(SOAP_ACTION_PROPERTY), writeEnvelope(state));
		} catch (IOException e) {
			throw new ClientTransportException("locking web service at " + endpointAddress + " not reached: " + e, e);
		}
		SOAPDeserializationContext context = new SOAPDeserializationContext();
		try {
			XMLReader reader = new XMLReader(reply);
			reader.nextElementContent();
			if (!isAt(reader, ENVELOPE_QNAME))
				throw new XMLStreamException("no SOAP envelope");
			reader.nextElementContent();
			if (isAt(reader, HEADER_QNAME)) {
				reader.skipElement();
				reader.nextElementContent();
			}
			if (!isAt(reader, BODY_QNAME))
				throw new XMLStreamException("no SOAP body");
			reader.nextElementContent();
			if (reader.getState() != XMLReader.START)
				_handleEmptyBody(reader, context, state);
			else if (isAt(reader, SOAPFaultInfoSerializer.FAULT_QNAME))
				throwFault(_readBodyFaultElement(reader, context, state));
			else
				_readFirstBodyElement(reader, context, state);
		} catch (XMLStreamException e) {
			throw new ClientTransportException("the reply of " + endpointAddress + " is no SOAP message: " + e.getMessage(), e);
		}
	}

	protected abstract void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception;

	/**
	 * A fault whose detail this stub doesn't know: it is read as a SOAPFaultInfo with no detail.
	 */
	protected Object _readBodyFaultElement(XMLReader faultReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
		return new SOAPFaultInfoSerializer(false, true, soapVersion).deserialize(null, faultReader, deserializationContext);
	}

	protected void _handleEmptyBody(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
	}

	private byte[] writeEnvelope(StreamingSenderState state) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLWriter writer = new XMLWriter(out);
		writer.startElement(ENVELOPE_QNAME);
		String[] declarations = _getNamespaceDeclarations();
		for (int i = 0; i + 1 < declarations.length; i += 2)
			writer.writeNamespaceDeclaration(declarations[i], declarations[i + 1]);
		writer.startElement(BODY_QNAME);
		SOAPBlockInfo body = state.getRequest().getBody();
		body.getSerializer().serialize(body.getValue(), body.getName(), null, writer, new SOAPSerializationContext(soapVersion));
		writer.endElement();
		writer.endElement();
		writer.close();
		return out.toByteArray();
	}

	private static boolean isAt(XMLReader reader, QName name) {
		return reader.getState() == XMLReader.START && name.equals(reader.getName());
	}

	/**
	 * The exception that the fault's detail holds, as the operation declares it; any other fault as a SOAPFaultException.
	 */
	private static void throwFault(Object fault) throws Exception {
		SOAPFaultInfo faultInfo = (SOAPFaultInfo) fault;
		if (faultInfo.getDetail() instanceof Exception)
			throw (Exception) faultInfo.getDetail();
		throw new SOAPFaultException(faultInfo.getCode(), faultInfo.getString(), faultInfo.getActor(), null);
	}
}
