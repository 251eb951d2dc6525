package ru.branerix.ws.proxy.interfaces;

/**
 * Критерий поиска, передаваемый универсальному прокси.
 */
public interface ISearchCriteria {
}
