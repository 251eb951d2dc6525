/*
 * Server-side call context: copies the caller's InvocationContext fields and adds the resolved
 * User and a Hibernate Session.
 */
package ru.branerix.ws.objects;

import org.hibernate.Session;

import ru.branerix.ws.objects.core.entities.User;

/**
 * Контекст вызова на стороне сервера: контекст клиента, найденный по нему
 * пользователь и сессия БД.
 */
public class ServerInvocationContext extends InvocationContext {

	private static final long serialVersionUID = 7734950212634719050L;

	private User user;
	/**
	 * Transient, so a serialized copy comes back with a null session, while user is serialized
	 * with it.
	 */
	private transient Session session;

	public ServerInvocationContext() {
	}

	/**
	 * Copies the four fields one by one through the setters; the source context object itself is
	 * not kept.
	 */
	public ServerInvocationContext(InvocationContext context, User user) {
		setUserName(context.getUserName());
		setPassword(context.getPassword());
		setInitiator(context.getInitiator());
		setClientIPAddress(context.getClientIPAddress());
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}
}
