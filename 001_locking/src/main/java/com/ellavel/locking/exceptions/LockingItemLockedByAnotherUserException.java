/*
 * Item held by another user: fixed key and text, and a constructor that takes no arguments.
 */
package com.ellavel.locking.exceptions;

public class LockingItemLockedByAnotherUserException extends LockingException {

	public static final String MSG_KEY = "ItemLockedByAnotherUser";
	
	public LockingItemLockedByAnotherUserException() {
		super(BDL_KEY, MSG_KEY, "Item locked by another user");
	}
}
