/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.common.util.exception;

/**
 * Wraps any throwable as the cause of a runtime exception.
 */
public class LocalizableExceptionAdapter extends Exception {

	public LocalizableExceptionAdapter(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
