/*
 * Unchecked exception that carries, beside the message and cause, the local part of a server's
 * fault code and the fault's detail text. ServicesConnection fills them from Axis faults;
 * getDetailMessage returns the most specific text there is.
 */
package ru.branerix.client.soap;

/**
 * Failure of a call to the services: the server's fault (its code and message) or a transport
 * error, carried unchecked to the screens that show it.
 */
public class SOAPException extends RuntimeException {

	private static final long serialVersionUID = 2370817094419372653L;

	private final String faultCode;
	private final String detailMessage;

	/**
	 * This form leaves the detail text null.
	 */
	public SOAPException(String message, String faultCode, Throwable cause) {
		this(message, faultCode, null, cause);
	}

	public SOAPException(String message, String faultCode, String detailMessage, Throwable cause) {
		super(message, cause);
		this.faultCode = faultCode;
		this.detailMessage = detailMessage;
	}

	/**
	 * Local part of the fault code the server sent, or null for a transport error.
	 */
	public String getFaultCode() {
		return faultCode;
	}

	/**
	 * The fault's detail text, else its message, else that of the cause.
	 */
	public String getDetailMessage() {
		if (detailMessage != null)
			return detailMessage;
		// The message is used when it is set or when there is no cause; a null message with a
		// cause gives the cause's message.
		if (getMessage() != null || getCause() == null)
			return getMessage();
		return getCause().getMessage();
	}
}
