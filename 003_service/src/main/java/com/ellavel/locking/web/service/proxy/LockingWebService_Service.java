/*
 * Service interface that ServiceFactory.loadService implements; its one method supplies the
 * locking port.
 */
package com.ellavel.locking.web.service.proxy;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface LockingWebService_Service extends Service {
	public LockingWebService_PortType getLockingWebServiceSoapHttpPort() throws ServiceException;

}
