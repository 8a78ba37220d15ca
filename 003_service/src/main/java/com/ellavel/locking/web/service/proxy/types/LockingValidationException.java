/*
 * Subtype of LockingException that adds no state and only forwards both keys to LockingException.
 */
package com.ellavel.locking.web.service.proxy.types;

public class LockingValidationException extends LockingException {

    public LockingValidationException() {
    }

    public LockingValidationException(String bundleKey, String messageKey) 
    {
        super(bundleKey, messageKey);
    }        
}
