/*
 * getProxy returns the raw UniversalProxy, so callers cast it to the T and SC they expect.
 */
package ru.branerix.ws.proxy;

/**
 * Фабрика прокси: по классу объекта отдает прокси его сервиса.
 */
public interface WSProxyFactory {

	UniversalProxy getProxy(Class<?> clazz);

	Class<?> getEntity(Class<?> proxyClass);

	Boolean isProxyRegistered(Object obj);
}
