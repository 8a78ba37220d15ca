/*
 * Subclass of BaseException that adds nothing; its constructor passes both keys up unchanged.
 */
package com.ellavel.locking.web.service.proxy.types;

public class Base2Exception extends BaseException {

    public Base2Exception() {}

    public Base2Exception(String bundleKey, String messageKey) 
    {
        super(bundleKey, messageKey);
    }        
}
