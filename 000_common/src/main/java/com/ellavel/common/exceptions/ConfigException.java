/*
 * Unchecked exception for missing or unusable configuration, carrying only a message.
 */
package com.ellavel.common.exceptions;

public class ConfigException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConfigException(String message) {
		super(message);
	}
}
