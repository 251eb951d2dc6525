/*
 * Supplies the items for choosing a work place. The server is asked once for the top-level work
 * places, and the answer is kept in a static list shared by every viewer instance. clearCacheW
 * drops that list and also the base class's cache for WorkPlace, so the next getDirectoryItems
 * call reads from the server again.
 */
package ru.raltezo.common.ui.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.core.WorkPlaceWSProxy;
import ru.branerix.ws.objects.core.entities.WorkPlace;

/**
 * Выбор рабочего места; список рабочих мест читается один раз до сброса кэша (смена
 * пользователя).
 */
public class WorkPlaceViewer<T> extends BaseDirectoryViewer<T> {

	/**
	 * Null means not loaded yet; getDirectoryItems sets it and clearCacheW resets it.
	 */
	private static List<WorkPlace> cacheW;

	public WorkPlaceViewer(UIFactory<T> factory) {
		super(factory);
	}

	public static synchronized void clearCacheW() {
		cacheW = null;
		BaseDirectoryViewer.clearCache(WorkPlace.class.getName());
	}

	@Override
	protected synchronized List<?> getDirectoryItems() {
		if (cacheW == null) {
			WorkPlaceWSProxy proxy = CurrentProxyFactory.getProxy(WorkPlace.class);
			WorkPlace[] list = proxy.getToplevelWorkPlaces(InitializedVariable.context);
			// A null answer from the server is stored as an empty list, so an empty result is also
			// cached and is not fetched again until the cache is cleared.
			cacheW = list == null ? new ArrayList<WorkPlace>() : new ArrayList<WorkPlace>(Arrays.asList(list));
		}
		return cacheW;
	}
}
