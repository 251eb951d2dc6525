/*
 * Adds no fields of its own; only its class tells it apart from other messages.
 */
package ru.branerix.websocket.transport;

/**
 * Ends the subscription of the given sid to a method of a service.
 */
public class UnsubscribingOptions extends WSMessageWithContext {

	private static final long serialVersionUID = 1L;

}
