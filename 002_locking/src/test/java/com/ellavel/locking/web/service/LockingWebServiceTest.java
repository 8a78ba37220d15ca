/*
 * Starts the web service on a free port over the test server and posts SOAP messages to it,
 * checking the status and reply text. alice's lock succeeds, and bob's lock of the same item comes
 * back as a Server fault carrying the exception's keys. Unreadable or unsupported bodies come back
 * as Client faults with no detail.
 */
package com.ellavel.locking.web.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellavel.locking.impl.LockingTestData;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LockingWebServiceTest {
    
    private static HttpServer httpServer;
    
    @BeforeClass
    public static void startService() throws Exception {
        // Called first so the test rows exist and the Factory's server is created before start
        // looks it up.
        LockingTestData.server();
        // Port 0 picks a free port, which post reads back from the server's address.
        httpServer = LockingWebService.start( 0 );
    }
    
    @AfterClass
    public static void stopService() {
        // Stops without waiting for exchanges still in progress.
        httpServer.stop( 0 );
    }
    
    private static String lockElement( String user ) {
        return "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/' xmlns:t='http://types/'><soap:Body>"
                + "<t:lockElement><t:request><t:lockingContext>CNT</t:lockingContext><t:entity>NL_ORG_WORK_CENTERS</t:entity>"
                + "<t:itemId>ws-1</t:itemId><t:action>edit</t:action><t:user>" + user + "</t:user>"
                + "<t:executionContext>CNT</t:executionContext></t:request></t:lockElement></soap:Body></soap:Envelope>";
    }
    
    // The HTTP status, then the reply
    private static String post( String body ) throws Exception {
        URL url = new URL( "http://localhost:" + httpServer.getAddress().getPort() + LockingWebService.PATH );
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod( "POST" );
        connection.setDoOutput( true );
        try ( OutputStream out = connection.getOutputStream() ) {
            out.write( body.getBytes( StandardCharsets.UTF_8 ));
        }
        int status = connection.getResponseCode();
        // HttpURLConnection throws from getInputStream on error statuses, so a 500 reply is read
        // from the error stream.
        try ( InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream() ) {
            return status + " " + new String( in.readAllBytes(), StandardCharsets.UTF_8 );
        }
    }
    
    @Test
    public void answersALockAndItsRefusal() throws Exception {
        // alice's lock on ws-1 stays held for the run, which is why bob's lock of the same item is
        // refused next.
        String reply = post( lockElement( "alice" ));
        assertTrue( reply, reply.startsWith( "200 " ) && reply.contains( "lockResponseElement" ));
        
        reply = post( lockElement( "bob" ));
        assertTrue( reply, reply.startsWith( "500 " ) && reply.contains( "<faultcode>env:Server</faultcode>" ));
        assertTrue( reply, reply.contains( "<ns0:LockingItemLockedByAnotherUserExceptionElement>"
                + "<ns0:bundleKey>LockingExceptions</ns0:bundleKey><ns0:messageKey>ItemLockedByAnotherUser</ns0:messageKey>" ));
    }
    
    @Test
    public void answersAnUnreadableBodyWithAClientFault() throws Exception {
        // dropElement is in the right namespace but is not one of the three operations.
        for ( String body : new String[] { "not xml", "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'>"
                + "<soap:Body><t:dropElement xmlns:t='http://types/'/></soap:Body></soap:Envelope>",
                "<!DOCTYPE soap:Envelope [<!ENTITY user 'alice'>]>" + lockElement( "&user;" ) } ) {
            String reply = post( body );
            assertTrue( reply, reply.startsWith( "500 " ) && reply.contains( "<faultcode>env:Client</faultcode>" ));
            assertFalse( reply, reply.contains( "<detail>" ));
        }
    }
    
}
