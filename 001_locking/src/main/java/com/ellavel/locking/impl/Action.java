/*
 * One configured lockable action of an entity: its timeout, its exclusivity flag, and the names of
 * actions it may not coexist with.
 */
package com.ellavel.locking.impl;

import com.ellavel.locking.exceptions.LockingActionConflictException;

import java.util.HashSet;
import java.util.Set;

public class Action {
	
	private final String name;
	private final int timeout;
	private final boolean isExclusive;
	
	/**
	 * Holds action names, not Action objects; a set, so a pair loaded twice is stored once.
	 */
	private final Set<String> conflicts = new HashSet<String>();
	
	public Action(String name, int timeout, boolean isExclusive) {
		this.name = name;
		this.timeout = timeout;
		this.isExclusive = isExclusive;
	}

	public String getName() {
		return name;
	}

	public int getTimeout() {
		return timeout;
	}

	public boolean isExclusive() {
		return isExclusive;
	}

	public void addConflict(String actionName) {
		conflicts.add(actionName);
	}

	/**
	 * An exclusive action is rejected at once, without looking at the array. Otherwise the first
	 * listed name found in the conflict set rejects it. Example: conflicts {EDIT} with actions
	 * [VIEW, EDIT] throws when it reaches EDIT.
	 */
	public void validateConflict(String[] actions) throws LockingActionConflictException {
		if (isExclusive) {
			throw new LockingActionConflictException("The required to be locked action is exclusive");
		}
		for (String actionName : actions) {
			if (conflicts.contains(actionName)) {
				throw new LockingActionConflictException("One of the locked actions conflicts with the required to be locked action");
			}
		}
		
	}
}
