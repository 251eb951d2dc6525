/*
 * Unchecked business error that carries an optional fault code alongside its message and cause.
 */
package ru.branerix.ws.business;

/**
 * Error of the services' business layer, with the fault code the client is told (such as
 * "validation.not.null" or "user.not.found").
 */
public class ApplicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String faultCode;

	public ApplicationException(String message, Throwable cause) {
		// Leaves faultCode null, so callers of getFaultCode must allow for null.
		this(message, null, cause);
	}

	public ApplicationException(String message, String faultCode, Throwable cause) {
		super(message, cause);
		this.faultCode = faultCode;
	}

	public String getFaultCode() {
		return faultCode;
	}
}
