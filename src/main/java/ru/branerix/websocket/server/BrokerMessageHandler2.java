/*
 * Partial-message handler whose onMessage ignores every fragment.
 */
package ru.branerix.websocket.server;

import javax.websocket.MessageHandler;

final class BrokerMessageHandler2 implements MessageHandler.Partial<String> {

	@Override
	public void onMessage(String partialMessage, boolean last) {
	}

}
