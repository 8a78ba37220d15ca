package com.ellavel.locking.web.service.proxy.types;

/**
 * The request of the web service's operations: the API's bean under the proxy's name.
 */
public class LockingRequestDTO extends com.ellavel.locking.dto.impl.LockingRequestDTO {

    /**
     * Has its own version number, being a serializable class separate from the API bean.
     */
    private static final long serialVersionUID = 2L;

    public LockingRequestDTO() {
    }
}
