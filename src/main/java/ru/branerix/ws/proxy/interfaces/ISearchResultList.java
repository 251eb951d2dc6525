/*
 * A page is an array plus a separate total, so paging needs both.
 */
package ru.branerix.ws.proxy.interfaces;

/**
 * Страница найденных объектов и общее их число.
 */
public interface ISearchResultList<T> {

	boolean isEmpty();

	Integer getTotalCount();

	void setTotalCount(Integer totalCount);

	T[] getObjList();

	void setObjList(T[] objList);
}
