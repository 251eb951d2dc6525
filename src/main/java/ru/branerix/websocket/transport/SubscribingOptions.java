/*
 * Generic options for one subscription, typed by the value class T that filter receives. The hooks
 * do nothing by default.
 */
package ru.branerix.websocket.transport;

import java.util.Collection;

/**
 * Subscription of a client to one method of a service. Subclasses narrow what the client gets by
 * overriding filter; by default it gets every value sent.
 */
public class SubscribingOptions<T> extends WSMessageWithContext {

	private static final long serialVersionUID = 1L;

	/**
	 * The values of one notification that this subscriber is to get.
	 */
	public Collection<T> filter(Collection<T> values) {
		// Returns the input collection itself, not a copy; overriding subclasses return a new
		// filtered list instead.
		return values;
	}

	/**
	 * Called on the server once the subscription is registered.
	 */
	public void afterSubscriptionOpened() {
	}

	/**
	 * Called on the server when the subscription ends: its session closed or it was replaced.
	 */
	public void afterSessionClosed() {
	}
}
