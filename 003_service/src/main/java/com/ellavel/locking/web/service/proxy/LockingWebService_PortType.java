/*
 * Declares the three remote locking operations of the port, each taking the proxy-side request
 * DTO. Extending Remote makes every method declare RemoteException for transport failures
 * alongside the service's own exceptions.
 */
package com.ellavel.locking.web.service.proxy;

import com.ellavel.locking.web.service.proxy.types.LockingRequestDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LockingWebService_PortType extends Remote {
	/**
	 * insureLocked can time out, lock can report an action conflict, and unlock reports only
	 * validation failures.
	 */
	public void insureLocked(LockingRequestDTO request) throws com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException, com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException, com.ellavel.locking.web.service.proxy.types.LockingTimedoutException, com.ellavel.locking.web.service.proxy.types.LockingValidationException, RemoteException;

	public void lock(LockingRequestDTO request) throws com.ellavel.locking.web.service.proxy.types.LockingValidationException, com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException, com.ellavel.locking.web.service.proxy.types.LockingActionConflictException, com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException, RemoteException;

	public void unlock(LockingRequestDTO request) throws com.ellavel.locking.web.service.proxy.types.LockingValidationException, RemoteException;

}
