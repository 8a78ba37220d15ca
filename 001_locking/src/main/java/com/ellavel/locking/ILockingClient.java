/*
 * Declares the client that sends locking requests: each operation takes one request DTO and
 * reports every failure through the checked exceptions listed on it. All of these exceptions
 * extend LockingException, so callers can catch them one by one or together.
 */
package com.ellavel.locking;

import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.exceptions.LockingServerNotAvailableException;
import com.ellavel.locking.exceptions.LockingTimedoutException;
import com.ellavel.locking.exceptions.LockingValidationException;

/**
 * The service which sends locking requests to the locking server
 */
public interface ILockingClient {
	/**
	 * Of the three operations, only lock declares LockingActionConflictException.
	 */
	public void lock(ILockingRequestDTO request) throws LockingServerNotAvailableException, LockingValidationException, LockingActionConflictException, LockingItemLockedByAnotherUserException, LockingItemLockedInAnotherExecutionContextException;
	/**
	 * Unlike lock, this one declares LockingTimedoutException in place of the action conflict
	 * exception.
	 */
	public void insureLocked(ILockingRequestDTO request) throws LockingServerNotAvailableException, LockingValidationException, LockingTimedoutException, LockingItemLockedByAnotherUserException, LockingItemLockedInAnotherExecutionContextException;
	/**
	 * Declares only server availability and validation failures, with none of the lock ownership
	 * ones.
	 */
	public void unlock(ILockingRequestDTO request) throws LockingServerNotAvailableException, LockingValidationException;
}
