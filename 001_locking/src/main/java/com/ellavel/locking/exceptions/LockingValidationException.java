/*
 * Validation failure for locking requests. Its constructors default to its own
 * LockingValidationExceptions bundle instead of the parent's.
 */
package com.ellavel.locking.exceptions;

public class LockingValidationException extends LockingException {
	
	/**
	 * Hides LockingException.BDL_KEY, so every BDL_KEY reference in this class resolves to this
	 * value.
	 */
	public static final String BDL_KEY = "LockingValidationExceptions";
	public static final String DEF_MSG = "An error occured in the locking request validation";
	
	public LockingValidationException() {
		super(BDL_KEY, "General", DEF_MSG);
	}

	public LockingValidationException(String message) {
		super(BDL_KEY, "General", message);
	}

	public LockingValidationException(String message, Throwable e) {
		super(BDL_KEY, "General", message, e);
	}

	public LockingValidationException(String messageKey, String message) {
		super(BDL_KEY, messageKey, message);
	}

	public LockingValidationException(String messageKey, String message, Throwable e) {
		super(BDL_KEY, messageKey, message, e);
	}
	
	/**
	 * The config service uses this form, passing the bundle explicitly with keys such as
	 * EntityNotLockable or ActionNotDefined.
	 */
	public LockingValidationException(String bundleKey, String messageKey, String message) {
		super(bundleKey, messageKey, message);
	}

	public LockingValidationException(String bundleKey, String messageKey, String message, Throwable e) {
		super(bundleKey, messageKey, message, e);
	}

}
