/*
 * Named holder of actions looked up by action name; adding an action whose name is already present
 * replaces the earlier one.
 */
package com.ellavel.locking.impl;

import java.util.HashMap;
import java.util.Map;

public class Entity {
	
	private final String name;
	
	private final Map<String, Action> actions = new HashMap<String, Action>();
	
	public Entity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addAction(Action action) {
		actions.put(action.getName(), action);
	}

	public Action getAction(String actionName) {
		return actions.get(actionName);
	}
}
