/*
 * Unchecked exception that wraps a cause, with or without a message of its own.
 */
package com.ellavel.common.exceptions;

public class InitializationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InitializationException(Throwable e) {
		super(e);
	}

	public InitializationException(String message, Throwable e) {
		super(message, e);
	}
}
