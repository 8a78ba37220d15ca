/*
 * Defines the contract of a locking server that grants, confirms and releases locks on one action
 * of one item. Callers lock an action, may call insureLocked while they work to confirm they still
 * own it, and then unlock it. Each request names the locking context, entity, item, action, user
 * and execution context. clearExpiredSessions drops locks whose time has run out.
 */
package com.ellavel.locking;

import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.exceptions.LockingTimedoutException;
import com.ellavel.locking.exceptions.LockingValidationException;

public interface ILockingServer {
    
    void lock( ILockingRequestDTO request )
            throws LockingValidationException,
            LockingActionConflictException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException;
    
    /**
     * Unlike lock, this never creates a lock: a lock that is missing or has lapsed is reported as
     * LockingTimedoutException.
     */
    void insureLocked( ILockingRequestDTO request )
            throws LockingValidationException,
            LockingTimedoutException,
            LockingItemLockedByAnotherUserException,
            LockingItemLockedInAnotherExecutionContextException;
    
    void unlock( ILockingRequestDTO request )
            throws LockingValidationException;
    
    void clearExpiredSessions();   
    
}
