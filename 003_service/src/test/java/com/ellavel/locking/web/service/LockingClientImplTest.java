/*
 * Tests the locking client against a live web service over HTTP, checking that each server answer
 * reaches the caller as the matching locking exception. Before any test runs, one extra entity
 * action is written to the locking database, and then the service is started on a free port. All
 * tests share one static client pointed at that service. Lock state lives in the server between
 * tests and JUnit fixes no test order, so each test works on its own item ids ("client-1" to
 * "client-5").
 */
package com.ellavel.locking.web.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ellavel.common.exceptions.ConfigException;
import com.ellavel.common.factory.config.FactoryInstanceConfig;
import com.ellavel.common.shared.SharedUtils;
import com.ellavel.locking.ILockingClient;
import com.ellavel.locking.dto.impl.LockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.exceptions.LockingServerNotAvailableException;
import com.ellavel.locking.exceptions.LockingTimedoutException;
import com.ellavel.locking.exceptions.LockingValidationException;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LockingClientImplTest {

	private static HttpServer httpServer;
	private static ILockingClient client;

	@BeforeClass
	public static void startService() throws Exception {
		// an exclusive action beside the shipped ones, before the web service's server loads them
		try (Connection con = SharedUtils.getConnectionManager().getNewConnection("locking"); Statement stm = con.createStatement()) {
			// MERGE with KEY updates the row when it already exists, so a second run against the
			// same database does not fail on a duplicate key.
			stm.execute("MERGE INTO GN_LCK_ENT_ACTIONS KEY (ENT_NAME, ACT_NAME) VALUES ('NL_ORG_WORK_CENTERS', 'archive', 10, 1)");
		}
		// Port 0 lets the system choose a free port, and the next line reads back the port that
		// was actually bound.
		httpServer = LockingWebService.start(0);
		client = new LockingClientImpl("http://localhost:" + httpServer.getAddress().getPort() + LockingWebService.PATH);
	}

	@AfterClass
	public static void stopService() {
		httpServer.stop(0);
	}

	/**
	 * The first argument and the entity are the same for every request, so only item, action, user
	 * and execution context vary between cases.
	 */
	private static LockingRequestDTO request(String itemId, String action, String user, String executionContext) {
		return new LockingRequestDTO("CNT", "NL_ORG_WORK_CENTERS", itemId, action, user, executionContext);
	}

	@Test
	public void locksInsuresAndUnlocksOverHttp() throws Exception {
		client.lock(request("client-1", "edit", "21409", "CNT"));
		client.insureLocked(request("client-1", "edit", "21409", "CNT"));
		client.unlock(request("client-1", "edit", "21409", "CNT"));
		// Once the lock is released, insureLocked on that item fails the same way as on an item
		// that was never locked (see "client-3" below).
		assertThrows(LockingTimedoutException.class, () -> client.insureLocked(request("client-1", "edit", "21409", "CNT")));
	}

	@Test
	public void mapsEachRefusalOfTheServer() throws Exception {
		// User u1 keeps the edit lock on "client-2" for the rest of this test; each refusal below
		// differs from it in exactly one field: action, user or execution context.
		client.lock(request("client-2", "edit", "u1", "CNT"));
		// The "archive" action is the one added in startService, so this refusal depends on that
		// row being present.
		assertThrows(LockingActionConflictException.class, () -> client.lock(request("client-2", "archive", "u1", "CNT")));
		assertThrows(LockingItemLockedByAnotherUserException.class, () -> client.lock(request("client-2", "edit", "u2", "CNT")));
		assertThrows(LockingItemLockedInAnotherExecutionContextException.class, () -> client.lock(request("client-2", "edit", "u1", "EC2")));
		assertThrows(LockingItemLockedByAnotherUserException.class, () -> client.insureLocked(request("client-2", "edit", "u2", "CNT")));
		assertThrows(LockingItemLockedInAnotherExecutionContextException.class, () -> client.insureLocked(request("client-2", "edit", "u1", "EC2")));
		assertThrows(LockingTimedoutException.class, () -> client.insureLocked(request("client-3", "edit", "u1", "CNT")));
	}

	@Test
	public void mapsAValidationRefusalOfEachOperation() {
		// Each operation is sent one missing field, and the test checks the message key the server
		// returns, not just the exception type.
		assertEquals("UserRequired", assertThrows(LockingValidationException.class, () -> client.lock(request("client-4", "edit", null, "CNT"))).getMessageKey());
		assertEquals("ExecutionContextRequired", assertThrows(LockingValidationException.class, () -> client.insureLocked(request("client-4", "edit", "u1", null))).getMessageKey());
		assertEquals("ItemIdRequired", assertThrows(LockingValidationException.class, () -> client.unlock(request(null, "edit", "u1", "CNT"))).getMessageKey());
	}

	@Test
	public void reportsAServerThatIsNotRunningAndAMissingUrl() throws Exception {
		int closedPort;
		// The socket binds a free port and is closed when the try block ends, so no process is
		// listening on closedPort when the client connects.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		ILockingClient unreachable = new LockingClientImpl("http://localhost:" + closedPort + LockingWebService.PATH);
		assertThrows(LockingServerNotAvailableException.class, () -> unreachable.lock(request("client-5", "edit", "u1", "CNT")));
		// The no-argument constructor takes its URL from the factory configuration, and an empty
		// map supplies none.
		assertThrows(ConfigException.class, () -> new LockingClientImpl().initialize(new FactoryInstanceConfig(Collections.emptyMap())));
	}

}
