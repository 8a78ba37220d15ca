/*
 * Merges test entities, their actions and one action conflict into the locking tables over the
 * locking connection, then returns the Factory's server. MERGE with KEY columns updates rows that
 * already exist, so both test classes can call server in one run.
 */
package com.ellavel.locking.impl;

import com.ellavel.common.factory.Factory;
import com.ellavel.common.shared.SharedUtils;
import com.ellavel.locking.ILockingServer;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

// The tests' configuration, beside the shipped one, loaded before the Factory creates the server
public final class LockingTestData {
    
    /**
     * TEST_DISABLED has 0 in its second column and touch has 0 in its third; the tests rely on
     * these for the not-lockable and expired cases.
     */
    private final static String[] ROWS = {
        "MERGE INTO GN_LCK_ENTITIES KEY (ENT_NAME) VALUES ('TEST_ORDERS', 1), ('TEST_DISABLED', 0)",
        "MERGE INTO GN_LCK_ENT_ACTIONS KEY (ENT_NAME, ACT_NAME) VALUES ('TEST_ORDERS', 'edit', 10, 0), "
                + "('TEST_ORDERS', 'approve', 10, 0), ('TEST_ORDERS', 'cancel', 10, 0), ('TEST_ORDERS', 'archive', 10, 1), "
                + "('TEST_ORDERS', 'touch', 0, 0), ('TEST_DISABLED', 'edit', 10, 0)",
        "MERGE INTO GN_LCK_ENT_ACT_CONFLICTS KEY (ENT_NAME, ACT1_NAME, ACT2_NAME) VALUES ('TEST_ORDERS', 'approve', 'cancel')" };
    
    /**
     * Synchronized so that two callers do not merge the rows at the same time.
     */
    public static synchronized ILockingServer server() throws SQLException {
        try ( Connection con = SharedUtils.getConnectionManager().getNewConnection( "locking" );
                Statement stm = con.createStatement() ) {
            for ( String row : ROWS ) stm.execute( row );
        }
        // The first call creates the server after the rows are written; later calls get the cached
        // instance.
        return (ILockingServer)Factory.getImplInstance( ILockingServer.class );
    }
    
}
