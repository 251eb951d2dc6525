/*
 * Unchecked, so proxy methods can throw it without declaring it; it carries only a message.
 */
package ru.branerix.ws.proxy;

/**
 * Операция универсального прокси, которую сервис не поддерживает.
 */
public class UniversalProxyException extends RuntimeException {

	private static final long serialVersionUID = -3264917032548417160L;

	public UniversalProxyException(String message) {
		super(message);
	}
}
