/*
 * Holds one LockingRequestDTO as its request; the field stays null until setRequest is called.
 */
package com.ellavel.locking.web.service.proxy.types;

import java.io.Serializable;

public class UnlockElement implements Serializable {
    protected LockingRequestDTO request;

    public LockingRequestDTO getRequest() {
        return request;
    }

    public void setRequest(LockingRequestDTO request) {
        this.request = request;
    }
}
