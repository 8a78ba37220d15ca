/*
 * Base of the locking exceptions. It passes a bundle key, a message key, a message text and an
 * optional cause to Base2Exception.
 */
package com.ellavel.locking.exceptions;

import com.ellavel.common.exceptions.Base2Exception;

public class LockingException extends Base2Exception {
	
	/**
	 * Bundle used by subclasses that do not declare their own; LockingValidationException hides it
	 * with a different one.
	 */
	public static final String BDL_KEY = "LockingExceptions";
	public static final String DEF_MSG = "An error occured in the locking server";
	
	/**
	 * Constructors that take no messageKey use the General key.
	 */
	public LockingException() {
		super(BDL_KEY, "General", DEF_MSG);
	}

	public LockingException(String message) {
		super(BDL_KEY, "General", message);
	}

	public LockingException(String message, Throwable e) {
		super(BDL_KEY, "General", message, e);
	}

	public LockingException(String messageKey, String message) {
		super(BDL_KEY, messageKey, message);
	}

	public LockingException(String messageKey, String message, Throwable e) {
		super(BDL_KEY, messageKey, message, e);
	}
	
	public LockingException(String bundleKey, String messageKey, String message) {
		super(bundleKey, messageKey, message);
	}

	public LockingException(String bundleKey, String messageKey, String message, Throwable e) {
		super(bundleKey, messageKey, message, e);
	}
}
