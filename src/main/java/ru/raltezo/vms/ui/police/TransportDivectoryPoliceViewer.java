/*
 * Fills a directory combo with names taken from transport status records on the server for search
 * type 9, sorted alphabetically. Each call clears the cached entry and counts the matching
 * records. It then loads them sorted by description and reads the names back from the
 * itemsObjectMap entry keyed by content class name plus key.
 */
package ru.raltezo.vms.ui.police;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.client.soap.proxy.vms.TransportStatusWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;

public class TransportDivectoryPoliceViewer<T> extends FRCBaseDirectoryViewer<T> {

	public TransportDivectoryPoliceViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected List<?> getDirectoryItems() {
		// Clearing the entry under the same key the result is read from keeps items of an earlier
		// call out of this result.
		itemsObjectMap.remove(getContentClass().getName() + getKey());
		TransportStatusWSProxy p = (TransportStatusWSProxy) CurrentProxyFactory.getProxy(getContentClass());
		TransportStatusSearchCriteria searchCriteria = (TransportStatusSearchCriteria) p._getSearchCriteriaTemplate();
		searchCriteria.setType(9);
		// The criteria's count is set to the server's count of matching records. If counting
		// throws, the exception is swallowed, the template's count stays, and loading still
		// proceeds.
		try {
			searchCriteria.setCount(p._universalGetCount(
					InitializedVariable.getContext(getViewerContext().getKeyPage()),
					searchCriteria).intValue());
		} catch (Exception e) {
			;
		}
		SortObject sort = new SortObject();
		sort.setName("description");
		sort.setDirection(SortObject.DIRECTION_ASC);
		searchCriteria.setListSort(new SortObject[] { sort });
		SearchResultList searchResultList = (SearchResultList) p._universalLoadList(
				InitializedVariable.getContext(getViewerContext()
						.getKeyPage()), searchCriteria);
		if (searchResultList.getObjList() != null) {
			addInMap(searchResultList.getObjList());
		}
		// Returns null when no entry exists under this key. Otherwise it returns the entry's keys,
		// sorted in natural string order.
		HashMap<String, Object> objMap = (HashMap) itemsObjectMap.get(getContentClass().getName() + getKey());
		ArrayList<String> list = null;
		if (objMap != null) {
			list = new ArrayList<String>(objMap.keySet());
			if (list != null)
				Collections.sort(list);
		}
		return list;
	}

}
