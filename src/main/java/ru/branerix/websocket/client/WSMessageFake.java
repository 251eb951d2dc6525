/*
 * Concrete WSMessage subclass that gives Gson a type to read message headers into.
 */
package ru.branerix.websocket.client;

import ru.branerix.websocket.transport.WSMessage;

class WSMessageFake extends WSMessage {

}
