/*
 * Mutable bean for the request view. It is filled either by the six-argument constructor or by
 * setters after the no-argument one, and each getter returns its field unchanged.
 */
package com.ellavel.locking.dto.impl;

import com.ellavel.locking.dto.ILockingRequestDTO;

public class LockingRequestDTO implements ILockingRequestDTO {

	/**
	 * Java serialization checks this value, so a serialized instance fails to deserialize when the
	 * class's value differs.
	 */
	private static final long serialVersionUID = 2L;
	
	private String lockingContext;
	private String entity;
    private String itemId;
    private String action;
    private String user;
    private String executionContext;
    
	/**
	 * Leaves every field null until the setters run.
	 */
	public LockingRequestDTO() {
	}
    
	/**
	 * Takes its arguments in the same order as the interface getters: context, entity, item id,
	 * action, user, execution context.
	 */
	public LockingRequestDTO(String lockingContext, String entity, String itemId, String action, String user, String executionContext) {
		this.lockingContext = lockingContext;
		this.entity = entity;
		this.itemId = itemId;
		this.action = action;
		this.user = user;
		this.executionContext = executionContext;
	}
	
	
	
	public void setLockingContext(String lockingContext) {
		this.lockingContext = lockingContext;
	}

	@Override
	public String getLockingContext() {
		return lockingContext;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	@Override
	public String getEntity() {
		return entity;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	@Override
	public String getItemId() {
		return itemId;
	}

	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public String getAction() {
		return action;
	}

	public void setUser(String user) {
		this.user = user;
	}

	@Override
	public String getUser() {
		return user;
	}
	
	public void setExecutionContext(String executionContext) {
		this.executionContext = executionContext;
	}

	@Override
	public String getExecutionContext() {
		return executionContext;
	}
}
