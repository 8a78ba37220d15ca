/*
 * Locking timeout with a fixed key and text, built without arguments.
 */
package com.ellavel.locking.exceptions;

public class LockingTimedoutException extends LockingException {

	public static final String MSG_KEY = "ItemLockingTimedout";
	
	public LockingTimedoutException() {
		super(BDL_KEY, MSG_KEY, "Item locking has been timedout");
	}
}
