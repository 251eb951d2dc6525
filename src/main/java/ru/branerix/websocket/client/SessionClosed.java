/*
 * Callback that ClientEndpoint.onClose invokes once per subscribing instance when the connection
 * ends.
 */
package ru.branerix.websocket.client;

public interface SessionClosed {
	public void onClose();
}
