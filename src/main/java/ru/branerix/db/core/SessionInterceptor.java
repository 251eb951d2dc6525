/*
 * Leaves every session callback as EmptyInterceptor implements it, so sessions behave as they
 * would without an interceptor.
 */
package ru.branerix.db.core;

import org.hibernate.EmptyInterceptor;

/**
 * Перехватчик событий сессии, открываемой HibernateUtils.getSession.
 */
public class SessionInterceptor extends EmptyInterceptor {

	private static final long serialVersionUID = -6410386224528157343L;
}
