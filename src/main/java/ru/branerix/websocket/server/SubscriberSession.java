/*
 * Pairs a WebSocket session with the subscription options it registered; equality and hash depend
 * on the session only, so entries for the same session with different options compare equal.
 */
package ru.branerix.websocket.server;

import javax.websocket.Session;

import ru.branerix.websocket.transport.SubscribingOptions;

public class SubscriberSession {
	
	Session session;
	SubscribingOptions<Object> options;
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With a null session the hash is 31 * 1 + 0 = 31.
		result = prime * result + ((session == null) ? 0 : session.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		SubscriberSession other = (SubscriberSession) obj;
		if (session == null) {
			if (other.session != null) return false;
		} else if (!session.equals(other.session)) return false;
		return true;
	}
	@Override
	public String toString() {
		return "SubscriberSession [session=" + session + ", options=" + options + "]";
	}	

}
