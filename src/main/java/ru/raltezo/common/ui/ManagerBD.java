/*
 * Static helpers that forward save, delete and row-position lookups to a UniversalProxy, always
 * passing the invocation context that InitializedVariable.getContext builds for a page key. The
 * short overloads use an empty page key.
 */
package ru.raltezo.common.ui;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;

/**
 * Сохранение, удаление и поиск позиции объектов через универсальный прокси в контексте страницы.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ManagerBD {

	public static Object universalSave(UniversalProxy proxy, Object o) {
		return universalSave(proxy, o, "");
	}

	public static Object universalSave(UniversalProxy proxy, Object o, String keyPage) {
		return proxy._universalSave(InitializedVariable.getContext(keyPage), o);
	}

	public static void universalRemove(UniversalProxy proxy, Long id) {
		universalRemove(proxy, id, "");
	}

	public static void universalRemove(UniversalProxy proxy, Long id, String keyPage) {
		proxy._universalDelete(InitializedVariable.getContext(keyPage), id);
	}

	// The proxy is cast to UniversalListProxy, so a proxy of another kind fails with
	// ClassCastException before any server call.
	public static Integer universalGetRowIndex(UniversalProxy proxy, ISearchCriteria sc, Long id, String keyPage) {
		return ((UniversalListProxy) proxy)._universalGetRowIndex(InitializedVariable.getContext(keyPage), sc, id);
	}
}
