/*
 * Exercises the locking server the Factory creates, over the test rows LockingTestData merges in.
 * It covers lock, insureLocked, unlock, request validation and expiry cleanup. All tests share one
 * server created before the class, so each test uses its own item ids to keep its locks apart from
 * the others'. Every request uses lockingContext CNT, and order fixes entity TEST_ORDERS and
 * execution context EC1.
 */
package com.ellavel.locking.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.ellavel.common.exceptions.ConfigException;
import com.ellavel.common.factory.Factory;
import com.ellavel.common.factory.config.FactoryInstanceConfig;
import com.ellavel.locking.ILockingServer;
import com.ellavel.locking.dto.impl.LockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.exceptions.LockingTimedoutException;
import com.ellavel.locking.exceptions.LockingValidationException;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class LockingServerImplTest {
    
    /**
     * Shared by all tests, so a lock taken in one test stays held for the rest of the run.
     */
    private static ILockingServer server;
    
    @BeforeClass
    public static void createServer() throws Exception {
        server = LockingTestData.server();
    }
    
    private static LockingRequestDTO request( String entity, String itemId, String action, String user, String executionContext ) {
        return new LockingRequestDTO( "CNT", entity, itemId, action, user, executionContext );
    }
    
    private static LockingRequestDTO order( String itemId, String action, String user ) {
        return request( "TEST_ORDERS", itemId, action, user, "EC1" );
    }
    
    @Test
    public void locksTheShippedEntityAndRelocksForItsOwner() throws Exception {
        // NL_ORG_WORK_CENTERS is not among LockingTestData's rows. The same user and execution
        // context may add another action and lock the first one again.
        server.lock( request( "NL_ORG_WORK_CENTERS", "lock-1", "edit", "21409", "CNT" ));
        server.lock( request( "NL_ORG_WORK_CENTERS", "lock-1", "remove", "21409", "CNT" ));
        server.lock( request( "NL_ORG_WORK_CENTERS", "lock-1", "edit", "21409", "CNT" ));
        server.insureLocked( request( "NL_ORG_WORK_CENTERS", "lock-1", "remove", "21409", "CNT" ));
    }
    
    @Test
    public void refusesConflictingAndExclusiveActions() throws Exception {
        // approve and edit coexist on one item, but cancel is refused while approve is held,
        // matching the approve/cancel conflict row.
        server.lock( order( "conflict-1", "approve", "u1" ));
        server.lock( order( "conflict-1", "edit", "u1" ));
        assertThrows( LockingActionConflictException.class, () -> server.lock( order( "conflict-1", "cancel", "u1" )));
        
        // archive is the action with 1 in the last column of its row; the refusal holds in both
        // orders, archive before edit and edit before archive.
        server.lock( order( "conflict-2", "archive", "u1" ));
        assertThrows( LockingActionConflictException.class, () -> server.lock( order( "conflict-2", "edit", "u1" )));
        server.lock( order( "conflict-3", "edit", "u1" ));
        assertThrows( LockingActionConflictException.class, () -> server.lock( order( "conflict-3", "archive", "u1" )));
    }
    
    @Test
    public void refusesAnotherUserAndAnotherExecutionContext() throws Exception {
        server.lock( order( "held-1", "edit", "u1" ));
        // u1 holds the lock in EC1. u2 gets the other-user exception, u1 coming from EC2 gets the
        // other-context exception, and u2's insureLocked is refused like its lock.
        assertThrows( LockingItemLockedByAnotherUserException.class, () -> server.lock( order( "held-1", "edit", "u2" )));
        assertThrows( LockingItemLockedInAnotherExecutionContextException.class,
                () -> server.lock( request( "TEST_ORDERS", "held-1", "edit", "u1", "EC2" )));
        assertThrows( LockingItemLockedByAnotherUserException.class, () -> server.insureLocked( order( "held-1", "edit", "u2" )));
    }
    
    @Test
    public void insuresAHeldLockAndTimesOutWithoutOne() throws Exception {
        server.lock( order( "insure-1", "edit", "u1" ));
        server.insureLocked( order( "insure-1", "edit", "u1" ));
        // insureLocked needs the exact action held: a held edit does not cover approve, and an
        // item never locked also times out.
        assertThrows( LockingTimedoutException.class, () -> server.insureLocked( order( "insure-1", "approve", "u1" )));
        assertThrows( LockingTimedoutException.class, () -> server.insureLocked( order( "insure-2", "edit", "u1" )));
    }
    
    @Test
    public void unlocksForTheOwnerOnly() throws Exception {
        server.lock( order( "unlock-1", "edit", "u1" ));
        // An unlock by a user other than the owner is ignored rather than refused, and the lock
        // stays in place.
        server.unlock( order( "unlock-1", "edit", "u2" ));
        server.insureLocked( order( "unlock-1", "edit", "u1" ));
        server.unlock( order( "unlock-1", "edit", "u1" ));
        assertThrows( LockingTimedoutException.class, () -> server.insureLocked( order( "unlock-1", "edit", "u1" )));
        // After the owner's unlock, another user can lock the item.
        server.lock( order( "unlock-1", "edit", "u2" ));
    }
    
    @Test
    public void validatesTheRequest() {
        // Each validation failure is told apart by its message key. The cases are a null user, an
        // entity whose row has 0 in its second column, and print, which TEST_ORDERS does not
        // define.
        assertEquals( "UserRequired", assertThrows( LockingValidationException.class,
                () -> server.lock( order( "valid-1", "edit", null ))).getMessageKey() );
        assertEquals( "EntityNotLockable", assertThrows( LockingValidationException.class,
                () -> server.lock( request( "TEST_DISABLED", "valid-1", "edit", "u1", "EC1" ))).getMessageKey() );
        assertEquals( "ActionNotDefined", assertThrows( LockingValidationException.class,
                () -> server.unlock( order( "valid-1", "print", "u1" ))).getMessageKey() );
    }
    
    @Test
    public void clearExpiredSessionsDropsExpiredLocksOnly() throws Exception {
        // touch is configured with 0 where edit has 10, and its lock is the one expected gone once
        // the 20 ms sleep has passed and cleanup has run.
        server.lock( order( "expired-1", "touch", "u1" ));
        server.lock( order( "live-1", "edit", "u1" ));
        Thread.sleep( 20 );
        server.clearExpiredSessions();
        // Reads the private contexts map by reflection to inspect the entity session directly,
        // without server calls that could change the locks.
        Field contexts = LockingServerImpl.class.getDeclaredField( "contexts" );
        contexts.setAccessible( true );
        EntitySession entity = ((Map<String, ContextSession>)contexts.get( server )).get( "CNT" ).getEntity( "TEST_ORDERS" );
        // a call time before any expiry: getItem drops nothing itself
        assertNull( entity.getItem( "expired-1", new Date( 0 )));
        assertNotNull( entity.getItem( "live-1", new Date( 0 )));
    }
    
    @Test
    public void refusesAMissingSetting() {
        // A config service with no connection parameter, or one naming an undefined connection,
        // fails in initialize. So does asking the Factory for an interface with no implementation
        // configured.
        LockingConfigServiceImpl configService = new LockingConfigServiceImpl();
        assertThrows( ConfigException.class, () -> configService.initialize( new FactoryInstanceConfig( Collections.emptyMap() )));
        assertThrows( ConfigException.class,
                () -> configService.initialize( new FactoryInstanceConfig( Collections.singletonMap( "connection", "none" ))));
        assertThrows( ConfigException.class, () -> Factory.getImplInstance( Runnable.class ));
    }
    
}
