/*
 * Implements the locking server as an in-memory tree: locking contexts hold entities, entities
 * hold items, and items hold action locks. Each public request records the call time, validates
 * the request, and finds or creates the context and entity. It then hands off to the
 * EntitySession, which does the item work under its own monitor. initialize must run first,
 * because it sets the config service that validateRequest and lock use. It can also start a daemon
 * thread that sweeps expired locks at a fixed interval, and terminate clears all locks and
 * interrupts that thread.
 */
package com.ellavel.locking.impl;

import com.ellavel.common.exceptions.ConfigException;
import com.ellavel.common.factory.Factory;
import com.ellavel.common.factory.FactoryInstance;
import com.ellavel.common.factory.config.FactoryInstanceConfig;
import com.ellavel.locking.ILockingConfigService;
import com.ellavel.locking.ILockingServer;
import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.dto.impl.LockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.exceptions.LockingTimedoutException;
import com.ellavel.locking.exceptions.LockingValidationException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LockingServerImpl implements ILockingServer, FactoryInstance {
    
    /**
     * Both parameters are read in initialize. When the enabled flag is absent or blank it counts
     * as false, and the timeout is read only when the thread is enabled.
     */
    private final static String EXPIRED_SESSIONS_CLEANER_THREAD_ENABLED_PARAM = "expiredSessionsCleanerThreadEnabled";
    private final static String EXPIRED_SESSIONS_CLEANER_THREAD_TIMEOUT_PARAM = "expiredSessionsCleanerThreadTimeout";
    private final static String INVALID_EXPIRED_SESSIONS_CLEANER_THREAD_ENABLED =
            "Locking server, invalid " + EXPIRED_SESSIONS_CLEANER_THREAD_ENABLED_PARAM + " '%s'";
    private final static String INVALID_EXPIRED_SESSIONS_CLEANER_THREAD_TIMEOUT =
            "Locking server, invalid " + EXPIRED_SESSIONS_CLEANER_THREAD_TIMEOUT_PARAM + " '%s'";
    /**
     * The value is in minutes, converted by the cleaner thread constructor: 60 becomes 3,600,000
     * ms.
     */
    private final static int DEF_EXPIRED_SESSIONS_CLEANER_THREAD_TIMEOUT = 60;
    
    /**
     * Keyed by locking context name. Every access happens inside synchronized ( contexts ), in
     * getContext, clearExpiredSessions and terminate.
     */
    private final Map<String, ContextSession> contexts = new HashMap<String, ContextSession>();
    private ILockingConfigService configService;
    private ExpiredSessionsCleanerThread expiredSessionsCleanerThread;
    
    public void initialize( FactoryInstanceConfig factoryInstanceConfig ) {
        System.out.println( "==========Initializing LockingServer==========" );
        // The config service supplies request validation, action conflict checks and per-action
        // timeouts.
        configService = (ILockingConfigService)Factory.getImplInstance(ILockingConfigService.class );
        boolean expiredSessionsCleanerThreadEnabled = false;
        // trimToNull turns missing, empty or whitespace-only values into null.
        // Boolean.parseBoolean yields true only for "true" in any letter case and false for any
        // other text.
        String  expiredSessionsCleanerThreadEnabledValue =
                StringUtils.trimToNull( factoryInstanceConfig.getParam( EXPIRED_SESSIONS_CLEANER_THREAD_ENABLED_PARAM ));
        if ( expiredSessionsCleanerThreadEnabledValue != null ) {
            try { expiredSessionsCleanerThreadEnabled = Boolean.parseBoolean( expiredSessionsCleanerThreadEnabledValue ); }
            catch ( Exception e ) {
                throw new ConfigException( String.format(
                        INVALID_EXPIRED_SESSIONS_CLEANER_THREAD_ENABLED, expiredSessionsCleanerThreadEnabledValue ));
            }
        }
        if ( expiredSessionsCleanerThreadEnabled ) {
            int expiredSessionsCleanerThreadTimeout;
            String  expiredSessionsCleanerThreadTimeoutValue =
                    StringUtils.trimToNull( factoryInstanceConfig.getParam( EXPIRED_SESSIONS_CLEANER_THREAD_TIMEOUT_PARAM ));
            if ( expiredSessionsCleanerThreadTimeoutValue == null ) expiredSessionsCleanerThreadTimeout = DEF_EXPIRED_SESSIONS_CLEANER_THREAD_TIMEOUT;
            else {
                // Integer.parseInt throws NumberFormatException for text such as "ten". That
                // exception is turned into a ConfigException that quotes the bad value.
                try { expiredSessionsCleanerThreadTimeout = Integer.parseInt( expiredSessionsCleanerThreadTimeoutValue ); }
                catch ( Exception e ) { throw new ConfigException( String.format(
                        INVALID_EXPIRED_SESSIONS_CLEANER_THREAD_TIMEOUT, expiredSessionsCleanerThreadTimeoutValue )); }
            }
            expiredSessionsCleanerThread = new ExpiredSessionsCleanerThread( expiredSessionsCleanerThreadTimeout );
            expiredSessionsCleanerThread.start();
        }
        System.out.println( "==========LockingServer Initialized==========" );
    }

    public void lock( ILockingRequestDTO request )
            throws LockingValidationException,
            LockingActionConflictException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException {
        // The time is taken before validation and passed down, so the expiry pruning along this
        // path uses the moment the request arrived.
        Date callTime = new Date();
        validateRequest( request );
        getEntity( request ).lock( request, callTime, configService );
    }
    
    public void insureLocked( ILockingRequestDTO request )
            throws LockingValidationException,
            LockingTimedoutException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException {
        Date callTime = new Date();
        validateRequest( request );
        getEntity( request ).insureLocked( request, callTime );
    }
    
    public void unlock( ILockingRequestDTO request )
            throws LockingValidationException {
        Date callTime = new Date();
        validateRequest( request );
        getEntity( request ).unlock( request, callTime );
    }
    
    /**
     * The contexts monitor is held for the whole sweep, so no context can be created while it
     * runs. Each context then locks its entity map, and each entity locks itself, in that order.
     */
    public void clearExpiredSessions() {
        Date callTime = new Date();
        synchronized ( contexts ) {
            for ( ContextSession context : contexts.values() ) context.clearExpiredSessions( callTime );
        }
    }
    
    /**
     * Clearing drops every lock at once. An interrupt while the thread sleeps raises
     * InterruptedException and ends its loop. An interrupt during a sweep makes the next sleep
     * throw at once.
     */
    public synchronized void terminate() {
        synchronized ( contexts ) { contexts.clear(); }
        if ( expiredSessionsCleanerThread != null ) expiredSessionsCleanerThread.interrupt();
    }
    
    private EntitySession getEntity( ILockingRequestDTO request ) {
        // Both levels are created on demand. So even insureLocked or unlock with unknown names
        // leaves an empty context and entity behind.
        ContextSession context = getContext( request.getLockingContext() );
        return context.getEntity( request.getEntity() );
    }
    
    private ContextSession getContext( String contextName ) {
        ContextSession contextSession = null;
        synchronized ( contexts ) {
            contextSession = contexts.get( contextName );
            if ( contextSession == null ) {
                contextSession = new ContextSession( contextName );
                contexts.put( contextName, contextSession );
            }
        }
        return contextSession;
    }
    
    private void validateRequest( ILockingRequestDTO request ) throws LockingValidationException {
        // Checks run in a fixed order, so only the first missing attribute is reported. For
        // example, with both Entity and User null the error is EntityRequired. The config
        // service's own checks run only after all six attributes are present.
        if ( request == null ) throw new LockingValidationException();
        else {
            if ( request.getLockingContext() == null ) throwAttrRequired( "LockingContext" );
            if ( request.getEntity() == null ) throwAttrRequired( "Entity" );
            if ( request.getItemId() == null ) throwAttrRequired( "ItemId" );
            if ( request.getAction() == null ) throwAttrRequired( "Action" );
            if ( request.getUser() == null ) throwAttrRequired( "User" );
            if ( request.getExecutionContext() == null ) throwAttrRequired( "ExecutionContext" );
            configService.validateRequest( request );
        }
    }
    
    private void throwAttrRequired( String attrName ) throws LockingValidationException {
        // For "ItemId", for example, this gives code "ItemIdRequired" and message "The ItemId
        // attribute is required".
        throw new LockingValidationException( attrName + "Required", "The " + attrName + " attribute is required" );
    }
    
    /**
     * Created and started only by initialize, and only when the enabled parameter is true.
     */
    private class ExpiredSessionsCleanerThread extends Thread {

        private long timeoutInMillis;
        
        public ExpiredSessionsCleanerThread( int timeoutInMinutes ) {
            super( "ExpiredSessionsCleanerThread" );
            super.setDaemon( true );
            // The long literals make the multiplication run in long, so large minute values cannot
            // overflow int. For example, 5 minutes gives 300,000 ms.
            this.timeoutInMillis = timeoutInMinutes * 60l * 1000l;
        }
        
        public void run() {
            System.out.println( "==========ExpiredSessionsCleanerThread Start==========" );
            try {
                while ( true ) {
                    // The thread sleeps before sweeping, so the first sweep happens one full
                    // interval after start.
                    sleep( timeoutInMillis );
                    System.out.println( "==========ExpiredSessionsCleanerThread clearExpiredSessions start==========" );
                    clearExpiredSessions();
                    System.out.println( "==========ExpiredSessionsCleanerThread clearExpiredSessions end==========" );
                }
            } catch ( InterruptedException e ) {
                System.out.println( "==========ExpiredSessionsCleanerThread Interrupted==========" );
                System.out.println( "==========ExpiredSessionsCleanerThread End==========" );
            }
        }
        
    }
    
    /**
     * Locks two actions, "edit" then "remove", on the same item for the same user and execution
     * context. The second lock succeeds only if the config service reports no conflict with the
     * already held "edit". Otherwise the stack trace is printed.
     */
    public static void main( String...args ) {
        ILockingServer server = (ILockingServer)Factory.getImplInstance( ILockingServer.class );
        ILockingRequestDTO request1 = new LockingRequestDTO( "CNT", "NL_ORG_WORK_CENTERS", "22930206", "edit", "21409", "CNT" );
        ILockingRequestDTO request2 = new LockingRequestDTO( "CNT", "NL_ORG_WORK_CENTERS", "22930206", "remove", "21409", "CNT" );
        try {
            server.lock( request1 );
            server.lock( request2 );
        } catch( Throwable e ) { e.printStackTrace(); }
    }
    
}
