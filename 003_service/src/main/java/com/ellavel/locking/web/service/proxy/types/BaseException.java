/*
 * Checked exception that carries a bundle key and a message key in place of message text. Neither
 * constructor passes a message to Exception, so getMessage() returns null. The no-argument
 * constructor leaves both keys null until the setters are called.
 */
package com.ellavel.locking.web.service.proxy.types;

public class BaseException extends Exception {

    private String bundleKey;
    private String messageKey;
    
    public BaseException() {}
    
    public BaseException(String bundleKey, String messageKey) 
    {
        this.bundleKey = bundleKey;
        this.messageKey = messageKey;
    }
    
    public void setBundleKey( String bundleKey )
    {
        this.bundleKey = bundleKey;      
    }
    
    public void setMessageKey( String messageKey )
    {
        this.messageKey = messageKey;        
    }

    public String getBundleKey() {
        return bundleKey;
    }

    public String getMessageKey() {
        return messageKey;
    }
}
