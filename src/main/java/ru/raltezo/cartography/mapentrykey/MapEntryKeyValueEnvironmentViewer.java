/*
 * Offers a sorted dropdown of map entry key values whose key matches the pattern *environment*,
 * loaded through the web-service proxy of the viewer's page. getDirectoryItems refills the shared
 * map from entity to name. getValue and setValue translate between the displayed name and the
 * entity through that map, so they depend on a directory load having run first.
 */
package ru.raltezo.cartography.mapentrykey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapEntryKeySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

public class MapEntryKeyValueEnvironmentViewer<T> extends BaseDirectoryViewer<T> {

	/**
	 * The map is static and shared across instances, like the item list that BaseDirectoryViewer
	 * caches per class and key; it holds the entries of the latest directory load only.
	 */
	private static Map<MapEntryKeyValue, String> map = new HashMap<MapEntryKeyValue, String>();

	public MapEntryKeyValueEnvironmentViewer(UIFactory<T> uiFactory) {
		super(uiFactory);
	}

	protected List<?> getDirectoryItems() {

		MapEntryKeyWSProxy mapEntryProxy = (MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class, getViewerContext().getKeyPage());
		MapEntryKeySearchCriteria mapEntryKeySC = new MapEntryKeySearchCriteria();
		mapEntryKeySC.setKey("*environment*");
		SearchResultList sr = mapEntryProxy.getList(InitializedVariable.getContext(getViewerContext().getKeyPage()), mapEntryKeySC);
		// The map is cleared before each load, so entries from an earlier query never remain; an
		// empty result leaves the list empty.
		map.clear();
		if (!sr.isEmpty())
			for (int i = 0; i < sr.getObjList().length; i++) {
				MapEntryKeyValue mekv = (MapEntryKeyValue) sr.getObjList()[i];
				map.put(mekv, mekv.getName());
			}

		// Names are sorted alphabetically; two entities with the same name both appear.
		List<String> listOut = new ArrayList<String>(map.values());
		Collections.sort(listOut);
		return listOut;
	}

	@Override
	public Object getValue() {
		String value = (String) super.getValue();

		if (value == null) {
			return null;
		}

		// When names are duplicated, this returns whichever matching entity the hash map yields
		// first.
		for (MapEntryKeyValue entry : map.keySet()) {
			if (map.get(entry).equals(value))
				return entry;
		}

		return null;
	}

	@Override
	public void setValue(Object value) {
		if (value == null) {
			super.setValue(null);
			return;
		}

		super.setValue(map.get(value));
	}

}
