/*
 * Subtype of LockingException with no state of its own; its constructor passes both keys to
 * LockingException unchanged.
 */
package com.ellavel.locking.web.service.proxy.types;

public class LockingItemLockedByAnotherUserException extends LockingException {

    public LockingItemLockedByAnotherUserException() {
    }

    public LockingItemLockedByAnotherUserException(String bundleKey, String messageKey) 
    {
        super(bundleKey, messageKey);
    }        
}
