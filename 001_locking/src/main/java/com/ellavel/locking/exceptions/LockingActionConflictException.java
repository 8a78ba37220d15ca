/*
 * Error for a requested action that clashes with actions already locked on an item. By default it
 * uses the inherited LockingExceptions bundle and the ActionConflict key.
 */
package com.ellavel.locking.exceptions;

public class LockingActionConflictException extends LockingException {

	public static final String MSG_KEY = "ActionConflict";
	/**
	 * Hides LockingException.DEF_MSG, so the no-argument constructor gets this conflict text
	 * rather than the general one.
	 */
	public static final String DEF_MSG = "An action conflicts with the already locked action on this item";
	
	public LockingActionConflictException() {
		super(BDL_KEY, MSG_KEY, DEF_MSG);
	}

	public LockingActionConflictException(String message) {
		super(BDL_KEY, MSG_KEY, message);
	}

	public LockingActionConflictException(String message, Throwable e) {
		super(BDL_KEY, MSG_KEY, message, e);
	}

	/**
	 * The one-string overloads keep MSG_KEY, while this two-string form swaps in the given key and
	 * keeps the inherited bundle.
	 */
	public LockingActionConflictException(String messageKey, String message) {
		super(BDL_KEY, messageKey, message);
	}

	public LockingActionConflictException(String messageKey, String message, Throwable e) {
		super(BDL_KEY, messageKey, message, e);
	}
	
	/**
	 * With three strings, they are always read as bundle, key and message, not as key, message and
	 * cause.
	 */
	public LockingActionConflictException(String bundleKey, String messageKey, String message) {
		super(bundleKey, messageKey, message);
	}

	public LockingActionConflictException(String bundleKey, String messageKey, String message, Throwable e) {
		super(bundleKey, messageKey, message, e);
	}

}
