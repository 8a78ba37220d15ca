/*
 * Serves SOAP lock, insureLocked and unlock requests over HTTP. It reads the body with StAX, calls
 * the matching method of the wrapped locking server, and answers with either an empty response
 * element or a SOAP fault. handle walks the envelope, an optional header and the body down to the
 * operation element, and readRequest fills a request object from that element's children. reply
 * builds the whole answer in memory before sending headers. start wires an instance to the server
 * the Factory provides and begins listening, and main only picks the port.
 */
package com.ellavel.locking.web.service;

import com.ellavel.common.factory.Factory;
import com.ellavel.locking.ILockingServer;
import com.ellavel.locking.dto.impl.LockingRequestDTO;
import com.ellavel.locking.exceptions.LockingException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The locking web service LockingWebService (port LockingWebServiceSoapHttpPort): SOAP 1.1, document/literal,
 * over the locking server. Its main plays the application server's part, on the JDK's HTTP server.
 */
public class LockingWebService implements HttpHandler {
    
    public final static String PATH = "/locking2_1/LockingWebServiceSoapHttpPort";
    private final static int DEF_PORT = 8988;
    private final static String ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private final static String TYPES_NS = "http://types/";
    private final static String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    
    private final ILockingServer server;
    
    public LockingWebService( ILockingServer server ) {
        this.server = server;
    }
    
    public void handle( HttpExchange exchange ) throws IOException {
        String operation = null;
        LockingRequestDTO request = null;
        try ( InputStream in = exchange.getRequestBody() ) {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // With DTDs off, a request that declares its own entities is not expanded; the test
            // expects such a body to end in a Client fault.
            factory.setProperty( XMLInputFactory.SUPPORT_DTD, false );
            XMLStreamReader reader = factory.createXMLStreamReader( in );
            QName element = nextElement( reader );
            // Envelope, Header and Body are each optional steps. If the first element is not
            // Envelope the checks fall through, so a bare lockElement as the document root is
            // accepted too.
            if ( element != null && element.equals( new QName( ENVELOPE_NS, "Envelope" ))) element = nextElement( reader );
            if ( element != null && element.equals( new QName( ENVELOPE_NS, "Header" ))) {
                // Header content is consumed whole, nested elements included, before looking for
                // Body.
                skipElement( reader );
                element = nextElement( reader );
            }
            if ( element != null && element.equals( new QName( ENVELOPE_NS, "Body" ))) element = nextElement( reader );
            if ( element != null && TYPES_NS.equals( element.getNamespaceURI() )
                    && ( element.getLocalPart().equals( "lockElement" ) || element.getLocalPart().equals( "insureLockedElement" )
                            || element.getLocalPart().equals( "unlockElement" ))) {
                // Strips the Element suffix: lockElement gives lock, insureLockedElement gives
                // insureLocked, unlockElement gives unlock. These names pick the server method
                // below and name the response element.
                operation = element.getLocalPart().substring( 0, element.getLocalPart().length() - "Element".length() );
                request = readRequest( reader );
            }
        } catch ( XMLStreamException e ) {
            // A malformed body is treated like an unknown operation and answered with a Client
            // fault.
            operation = null;
        }
        if ( operation == null ) {
            // Status 500 with faultcode Client and no detail, since no exception is passed to
            // reply.
            reply( exchange, 500, "Client", "The request is no lockElement, insureLockedElement or unlockElement SOAP message", null );
            return;
        }
        try {
            // Any operation other than lock and insureLocked is unlock; only those three names can
            // reach this point.
            if ( operation.equals( "lock" )) server.lock( request );
            else if ( operation.equals( "insureLocked" )) server.insureLocked( request );
            else server.unlock( request );
            reply( exchange, 200, operation, null, null );
        } catch ( LockingException e ) {
            // Only LockingException becomes a Server fault; other runtime exceptions from the
            // server propagate out of handle.
            reply( exchange, 500, "Server", e.getMessage(), e );
        }
    }
    
    // From the start of the operation's element: its request, each field null when absent or xsi:nil
    private LockingRequestDTO readRequest( XMLStreamReader reader ) throws XMLStreamException {
        LockingRequestDTO request = new LockingRequestDTO();
        QName element = nextElement( reader );
        // If the first child is not named request, a request with all fields null goes on to the
        // server. Child namespaces are not checked, only local names.
        if ( element == null || !element.getLocalPart().equals( "request" )) return request;
        while ( ( element = nextElement( reader )) != null ) {
            String nil = reader.getAttributeValue( XSI_NS, "nil" );
            // For a nil field, skipElement both consumes the element and yields null. Otherwise
            // getElementText reads the text and leaves the reader on the end tag, so the next
            // nextElement reaches the following sibling. A field holding child elements makes
            // getElementText throw, which ends in a Client fault.
            String value = ( "true".equals( nil ) || "1".equals( nil )) ? skipElement( reader ) : reader.getElementText();
            String field = element.getLocalPart();
            // Unknown field names are read and ignored; a repeated field keeps its last value.
            if ( field.equals( "lockingContext" )) request.setLockingContext( value );
            else if ( field.equals( "entity" )) request.setEntity( value );
            else if ( field.equals( "itemId" )) request.setItemId( value );
            else if ( field.equals( "action" )) request.setAction( value );
            else if ( field.equals( "user" )) request.setUser( value );
            else if ( field.equals( "executionContext" )) request.setExecutionContext( value );
        }
        return request;
    }
    
    // The name of the next child element, or null at the end of the current one
    private static QName nextElement( XMLStreamReader reader ) throws XMLStreamException {
        while ( reader.hasNext() ) {
            int event = reader.next();
            // Text, comments and other events between tags are passed over.
            if ( event == XMLStreamReader.START_ELEMENT ) return reader.getName();
            if ( event == XMLStreamReader.END_ELEMENT ) return null;
        }
        // Running out of input here means tags were left open; handle turns this into a Client
        // fault.
        throw new XMLStreamException( "The document ends inside an element" );
    }
    
    private static String skipElement( XMLStreamReader reader ) throws XMLStreamException {
        while ( nextElement( reader ) != null ) skipElement( reader );
        return null;
    }
    
    // 200 with the operation's empty response element, or 500 with a fault whose detail carries the exception's keys
    private static void reply( HttpExchange exchange, int status, String codeOrOperation, String faultString, LockingException e ) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // The body is built in a byte buffer first because sendResponseHeaders needs its
            // length up front.
            XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter( body, "UTF-8" );
            writer.writeStartDocument( "UTF-8", "1.0" );
            writer.writeStartElement( "env", "Envelope", ENVELOPE_NS );
            writer.writeNamespace( "env", ENVELOPE_NS );
            writer.writeNamespace( "ns0", TYPES_NS );
            writer.writeStartElement( "env", "Body", ENVELOPE_NS );
            // For 200, codeOrOperation is the operation name, so lock gives
            // ns0:lockResponseElement; for 500 it is the fault code, Client or Server.
            if ( status == 200 ) writer.writeEmptyElement( "ns0", codeOrOperation + "ResponseElement", TYPES_NS );
            else {
                writer.writeStartElement( "env", "Fault", ENVELOPE_NS );
                writeText( writer, "", "faultcode", "env:" + codeOrOperation );
                writeText( writer, "", "faultstring", faultString == null ? "" : faultString );
                if ( e != null ) {
                    // The detail element is named after the exception's class, so
                    // LockingItemLockedByAnotherUserException gives
                    // ns0:LockingItemLockedByAnotherUserExceptionElement holding its bundle and
                    // message keys.
                    writer.writeStartElement( "detail" );
                    writer.writeStartElement( "ns0", e.getClass().getSimpleName() + "Element", TYPES_NS );
                    writeText( writer, "ns0", "bundleKey", e.getBundleKey() );
                    writeText( writer, "ns0", "messageKey", e.getMessageKey() );
                    writer.writeEndElement();
                    writer.writeEndElement();
                }
                writer.writeEndElement();
            }
            writer.writeEndDocument();
            writer.close();
        } catch ( XMLStreamException xe ) {
            throw new IOException( xe );
        }
        exchange.getResponseHeaders().set( "Content-Type", "text/xml; charset=utf-8" );
        exchange.sendResponseHeaders( status, body.size() );
        try ( OutputStream out = exchange.getResponseBody() ) {
            body.writeTo( out );
        }
    }
    
    private static void writeText( XMLStreamWriter writer, String prefix, String name, String text ) throws XMLStreamException {
        // An empty prefix writes an unqualified element, as used for faultcode and faultstring;
        // any other prefix binds TYPES_NS.
        if ( prefix.length() == 0 ) writer.writeStartElement( name );
        else writer.writeStartElement( prefix, name, TYPES_NS );
        writer.writeCharacters( text );
        writer.writeEndElement();
    }
    
    // Serves the locking server given by the Factory at PATH on the port
    public static HttpServer start( int port ) throws IOException {
        // Port 0 lets the system choose a free port, which callers read back from getAddress; a
        // backlog of 0 means the system default.
        HttpServer httpServer = HttpServer.create( new InetSocketAddress( port ), 0 );
        // The server is fetched from the Factory once here, so the factory settings must be on the
        // classpath before start is called.
        httpServer.createContext( PATH, new LockingWebService( (ILockingServer)Factory.getImplInstance( ILockingServer.class )));
        httpServer.start();
        return httpServer;
    }
    
    public static void main( String...args ) throws IOException {
        // The first argument, if given, must parse as an integer port, otherwise main ends with
        // NumberFormatException; without arguments DEF_PORT is used.
        HttpServer httpServer = start( args.length > 0 ? Integer.parseInt( args[0] ) : DEF_PORT );
        System.out.println( "==========LockingWebService serving http://localhost:" + httpServer.getAddress().getPort() + PATH + "==========" );
    }
    
}
