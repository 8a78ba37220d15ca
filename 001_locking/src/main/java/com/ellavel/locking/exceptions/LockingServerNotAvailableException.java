/*
 * Its only constructor needs both a message and a cause, filed under the
 * LockingServiceNotAvailable key.
 */
package com.ellavel.locking.exceptions;

public class LockingServerNotAvailableException extends LockingException {

	public static final String MSG_KEY = "LockingServiceNotAvailable";

	public LockingServerNotAvailableException(String message, Throwable e) {
		super(BDL_KEY, MSG_KEY, message, e);
	}
}
