/*
 * Concrete WSMessageWithContext that lets Gson read service, method, sid and context before the
 * real message class is known.
 */
package ru.branerix.websocket.server;

import ru.branerix.websocket.transport.WSMessageWithContext;

/**
 * Fake WS message to handle not typified messages
 * 
 *
 */
final class FakeMessageWithContext extends WSMessageWithContext {
	private static final long serialVersionUID = -2681301205038326635L;

}
