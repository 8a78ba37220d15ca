package com.ellavel.common.exceptions;

/**
 * A checked exception that carries the keys of its message in a resource bundle.
 */
public class Base2Exception extends Exception {

	private static final long serialVersionUID = 1L;

	private final String bundleKey;
	private final String messageKey;

	/**
	 * Both keys are stored as given and may be null. getMessage keeps the plain text.
	 */
	public Base2Exception(String bundleKey, String messageKey, String message) {
		super(message);
		this.bundleKey = bundleKey;
		this.messageKey = messageKey;
	}

	public Base2Exception(String bundleKey, String messageKey, String message, Throwable e) {
		super(message, e);
		this.bundleKey = bundleKey;
		this.messageKey = messageKey;
	}

	public String getBundleKey() {
		return bundleKey;
	}

	public String getMessageKey() {
		return messageKey;
	}
}
