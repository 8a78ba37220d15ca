/*
 * Answers configuration questions for locking: whether an entity is lockable, whether a request or
 * an action combination is allowed, and each action's timeout.
 */
package com.ellavel.locking;

import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingValidationException;

public interface ILockingConfigService {
	
	public boolean isLockingEnabled(String entity);
	
	public void validateRequest(ILockingRequestDTO requestDto) throws LockingValidationException;
	
	/**
	 * lockedActions holds the names of the actions already locked on the item.
	 */
	public void validateActionConflicts(String entityName, String toBeLockedAction, String[] lockedActions) throws LockingActionConflictException;

	public int getActionTimeout(String entityName, String action);
}
