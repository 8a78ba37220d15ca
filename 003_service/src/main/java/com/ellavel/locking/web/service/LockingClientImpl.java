/*
 * Adapts the locking client interface onto a SOAP web service proxy. Each of lock, insureLocked
 * and unlock copies the caller's request into the proxy's request type and calls the proxy. It
 * then turns a RemoteException into LockingServerNotAvailableException and each proxy-side
 * exception into the domain exception of the same simple name. The proxy is built through
 * initClient, either from the URL constructor or from initialize with a factory config, and
 * terminate drops it. An instance must therefore be initialized before any locking call.
 */
package com.ellavel.locking.web.service;

import com.ellavel.common.exceptions.ConfigException;
import com.ellavel.common.exceptions.InitializationException;
import com.ellavel.common.factory.FactoryInstance;
import com.ellavel.common.factory.config.FactoryInstanceConfig;
import com.ellavel.locking.ILockingClient;
import com.ellavel.locking.dto.ILockingRequestDTO;
import com.ellavel.locking.exceptions.LockingActionConflictException;
import com.ellavel.locking.exceptions.LockingItemLockedByAnotherUserException;
import com.ellavel.locking.exceptions.LockingItemLockedInAnotherExecutionContextException;
import com.ellavel.locking.exceptions.LockingServerNotAvailableException;
import com.ellavel.locking.exceptions.LockingTimedoutException;
import com.ellavel.locking.exceptions.LockingValidationException;
import com.ellavel.locking.web.service.proxy.LockingWebServiceSoapHttpPortClient;
import com.ellavel.locking.web.service.proxy.types.LockingRequestDTO;

import java.rmi.RemoteException;

import org.apache.commons.lang.StringUtils;

public class LockingClientImpl implements ILockingClient, FactoryInstance {
	
	/**
	 * Key of the factory config parameter holding the endpoint address, read by getWebServiceUrl.
	 */
	private static final String WEB_SERVICE_URL_PARAM 		= "webServiceUrl";
	private static final String WEB_SERVICE_URL_REQUIRED	= "Locking client, web service url  required";

	/**
	 * Assigned only in initClient and set back to null by terminate or a failed initClient; every
	 * locking call goes through it.
	 */
	private LockingWebServiceSoapHttpPortClient client;
	
	/**
	 * Leaves the proxy unset until initialize or initClient is called.
	 */
	public LockingClientImpl() {
	}
	
	public LockingClientImpl(String webServiceUrl) {
		initClient(webServiceUrl);
	}

	@Override
	public void initialize(FactoryInstanceConfig config) {
		System.out.println("==========Initializing LockingClient==========");
		// Because the value is trimmed to null, a missing, empty or whitespace-only parameter such
		// as "  " ends in the ConfigException below.
		String webServiceUrl = getWebServiceUrl(config);
		if (webServiceUrl == null)
			throw new ConfigException(WEB_SERVICE_URL_REQUIRED);
		initClient(webServiceUrl);
		System.out.println("==========LockingClient Initialized==========");
	}

	@Override
	public void lock(ILockingRequestDTO request) throws LockingServerNotAvailableException, LockingValidationException, LockingActionConflictException, LockingItemLockedByAnotherUserException, LockingItemLockedInAnotherExecutionContextException {
		// The proxy exceptions live in the proxy types package under the same simple names as the
		// domain ones, hence the fully qualified catches. Validation and conflict failures keep
		// bundle key, message key, message and cause.
		try {
			client.lock(getServiceRequest(request));
		}catch (RemoteException re) {
			throw new LockingServerNotAvailableException(re.getMessage(), re);
		}catch (com.ellavel.locking.web.service.proxy.types.LockingValidationException lve) {
			throw new LockingValidationException(lve.getBundleKey(), lve.getMessageKey(), lve.getMessage(), lve.getCause());
		}catch (com.ellavel.locking.web.service.proxy.types.LockingActionConflictException lace) {
			throw new LockingActionConflictException(lace.getBundleKey(), lace.getMessageKey(), lace.getMessage(), lace.getCause());
		} catch (com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException lilbau) {
			// Only the exception type reaches the caller here; the proxy exception's message and
			// cause are not carried over.
			throw new LockingItemLockedByAnotherUserException();
		} catch (com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException lilbecs) {
			throw new LockingItemLockedInAnotherExecutionContextException();
		}
	}

	@Override
	public void insureLocked(ILockingRequestDTO request) throws LockingServerNotAvailableException, LockingValidationException, LockingTimedoutException, LockingItemLockedByAnotherUserException, LockingItemLockedInAnotherExecutionContextException {
		try {
			// Unlike lock, this call can report a timeout but has no action-conflict case.
			client.insureLocked(getServiceRequest(request));
		}catch (RemoteException re) {
			throw new LockingServerNotAvailableException(re.getMessage(), re);
		}catch (com.ellavel.locking.web.service.proxy.types.LockingValidationException lve) {
			throw new LockingValidationException(lve.getBundleKey(), lve.getMessageKey(), lve.getMessage(), lve.getCause());
		} catch (com.ellavel.locking.web.service.proxy.types.LockingTimedoutException lt) {
			throw new LockingTimedoutException();
		}catch (com.ellavel.locking.web.service.proxy.types.LockingItemLockedByAnotherUserException lilbau) {
			throw new LockingItemLockedByAnotherUserException();
		} catch (com.ellavel.locking.web.service.proxy.types.LockingItemLockedInAnotherExecutionContextException lilbecs) {
			throw new LockingItemLockedInAnotherExecutionContextException();
		}
	}

	@Override
	public void unlock(ILockingRequestDTO request) throws LockingServerNotAvailableException, LockingValidationException {
		try {
			// Only transport and validation failures can come back from unlock.
			client.unlock(getServiceRequest(request));
		}catch (RemoteException re) {
			throw new LockingServerNotAvailableException(re.getMessage(), re);
		}catch (com.ellavel.locking.web.service.proxy.types.LockingValidationException lve) {
			throw new LockingValidationException(lve.getBundleKey(), lve.getMessageKey(), lve.getMessage(), lve.getCause());
		}
	}

	@Override
	public void terminate() {
		// Locking calls after this need a new initialize or initClient, which builds a fresh
		// proxy.
		this.client = null;
	}
	
	protected String getWebServiceUrl(FactoryInstanceConfig config) {
		// A null or blank parameter becomes null, which initialize treats as missing.
		return StringUtils.trimToNull(config.getParam(WEB_SERVICE_URL_PARAM));
	}
	
	/**
	 * Proxy construction loads the JAX-RPC service and may throw any Exception; setEndpoint then
	 * points the stub at the given address.
	 */
	protected void initClient(String webServiceUrl) {
		try {
			this.client = new LockingWebServiceSoapHttpPortClient();
			this.client.setEndpoint(webServiceUrl);
		} catch (Exception e) {
			// Clears the field so neither an earlier proxy nor a new one lacking its endpoint
			// stays in use after a failed setup.
			this.client = null;
			throw new InitializationException("Locking client, web service client couldn't be instantiated", e);
		}
	}
	
	/**
	 * Field-by-field copy of all six request values; a null request fails with
	 * NullPointerException on the first getter.
	 */
	private LockingRequestDTO getServiceRequest(ILockingRequestDTO request) {
		LockingRequestDTO serviceRequest = new LockingRequestDTO();
		serviceRequest.setLockingContext(request.getLockingContext());
		serviceRequest.setEntity(request.getEntity());
		serviceRequest.setItemId(request.getItemId());
		serviceRequest.setAction(request.getAction());
		serviceRequest.setUser(request.getUser());
		serviceRequest.setExecutionContext(request.getExecutionContext());
		return serviceRequest;
	}
	
	/**
	 * Manual check: builds a client for a fixed endpoint and locks the same item twice, first with
	 * action "edit" and then "remove", for the same user and context, printing any failure.
	 */
	public static void main(String ... args) {
		ILockingClient lockingClient = new LockingClientImpl("http://locking-host.example:8988/locking2_1/LockingWebServiceSoapHttpPort");
		ILockingRequestDTO request1 = new com.ellavel.locking.dto.impl.LockingRequestDTO("CNT", "NL_ORG_WORK_CENTERS", "22930206", "edit", "21409", "CNT");
		ILockingRequestDTO request2 = new com.ellavel.locking.dto.impl.LockingRequestDTO("CNT", "NL_ORG_WORK_CENTERS", "22930206", "remove", "21409", "CNT");
		try {
			lockingClient.lock(request1);
			lockingClient.lock(request2);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
