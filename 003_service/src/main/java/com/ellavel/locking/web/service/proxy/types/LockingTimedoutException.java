/*
 * Subtype of LockingException that adds no state and only forwards both keys to LockingException.
 */
package com.ellavel.locking.web.service.proxy.types;

    public class LockingTimedoutException extends LockingException {

    public LockingTimedoutException()
    {
    }

    public LockingTimedoutException(String bundleKey, String messageKey)
    {
        super(bundleKey, messageKey);
    }
}
