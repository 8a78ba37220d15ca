package com.ellavel.locking.web.service.proxy.runtime;

import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Adds the SOAP-encoded types of the service to its registry: it has none.
 */
public class LockingWebService_Service_SerializerRegistry12 {

    public LockingWebService_Service_SerializerRegistry12() {
    }

    /**
     * Returns the same registry object, unchanged.
     */
    public TypeMappingRegistry getRegistry(TypeMappingRegistry registry) {
        return registry;
    }
}
