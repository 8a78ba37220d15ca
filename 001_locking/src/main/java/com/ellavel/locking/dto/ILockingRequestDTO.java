/*
 * Serializable read-only view of one locking request, made of six strings.
 */
package com.ellavel.locking.dto;

import java.io.Serializable;

public interface ILockingRequestDTO extends Serializable {
	
	String getLockingContext();
	String getEntity();
    String getItemId();
    String getAction();
    String getUser();
    String getExecutionContext();
}
