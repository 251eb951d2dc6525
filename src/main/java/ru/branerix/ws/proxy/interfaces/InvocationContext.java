package ru.branerix.ws.proxy.interfaces;

/**
 * Контекст вызова, передаваемый универсальному прокси.
 */
public interface InvocationContext {
}
