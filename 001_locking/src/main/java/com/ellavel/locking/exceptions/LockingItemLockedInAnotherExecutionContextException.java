/*
 * Item locked under another execution context, with a fixed key and text and no cause or custom
 * message.
 */
package com.ellavel.locking.exceptions;

public class LockingItemLockedInAnotherExecutionContextException extends LockingException {

	public static final String MSG_KEY = "ItemLockedInAnotherExecutionContext";
	
	public LockingItemLockedInAnotherExecutionContextException() {
		super(BDL_KEY, MSG_KEY, "Item locked in another execution context");
	}
}
