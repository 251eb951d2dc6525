/*
 * Lets the user choose a map source from a list of names. getDirectoryItems loads all sources once
 * into a map from source to name and offers the names in sorted order. setValue shows the name of
 * a given source, and getValue turns the shown name back into its source. MapSourceCellViewer
 * shows a source's name in table cells, or an empty string for null.
 */
package ru.raltezo.cartography.mapsource.rightsownerlink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.cartography.MapSourceWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapSourceSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapSource;
import ru.branerix.ws.objects.core.SortObject;

public class MapSourceViewer<T> extends BaseDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return MapSourceCellViewer.class;
	}

	public static class MapSourceCellViewer<T> extends DefaultTableCellViewer<T> {

		public MapSourceCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public Object getValue() {
			return super.getValue();
		}

		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((MapSource)object).getName());
		}
	}

	/**
	 * Cache filled by getDirectoryItems. Until it is filled, setValue finds no name and getValue
	 * returns null.
	 */
	private Map<MapSource, String>map = new HashMap<MapSource, String>();

	public MapSourceViewer(UIFactory<T> factory) {
		super(factory);
	}

	public void setKey(String key) {
		key = getContentClass().getName() + getKey();
	}

	protected List<?> getDirectoryItems() {
		// The cache is filled only while it is empty, so a service that returns no sources is
		// queried again on each call.
		if(map.size() == 0) {
			MapSourceWSProxy proxy = (MapSourceWSProxy)CurrentProxyFactory.getProxy(MapSource.class, getViewerContext().getKeyPage());
			MapSourceSearchCriteria scr = new MapSourceSearchCriteria();
			scr.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
			scr.setCount(Integer.MAX_VALUE);
			SearchResultList sr = proxy.getList(InitializedVariable.getContext(getViewerContext().getKeyPage()), scr);
			if (!sr.isEmpty()) {
				for (int i= 0; i < sr.getObjList().length; i++) {
					MapSource ms = (MapSource)sr.getObjList()[i];
					map.put(ms, ms.getName());
				}
			}
		}
	    List<String> listOut = new ArrayList<String>(map.values());
	    Collections.sort(listOut);
	    return listOut;
	}

	@Override
	public Object getValue() {
		String s = (String)super.getValue();
		// Linear search by name. If two sources share a name, the one met first in the hash map's
		// iteration order is returned.
		for(MapSource i: map.keySet()) {
			if(map.get(i).equals(s)) return i;
		}
		return null;
	}

	@Override
	public void setValue(Object object) {
		if(object == null) {
			super.setValue(null);
			return;
		}

		super.setValue(map.get(object));
	}
}
