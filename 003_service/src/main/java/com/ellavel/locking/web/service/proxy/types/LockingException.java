/*
 * Parent of the concrete locking exceptions; it adds no state and only forwards both keys.
 */
package com.ellavel.locking.web.service.proxy.types;

public class LockingException extends Base2Exception {

    public LockingException() {
    }

    public LockingException(String bundleKey, String messageKey) 
    {
        super(bundleKey, messageKey);
    }        
}
