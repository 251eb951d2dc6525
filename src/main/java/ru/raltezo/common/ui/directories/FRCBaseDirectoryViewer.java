/*
 * A drop-down over a whole server directory. The first load reads every record of the class and
 * turns each into a text item; the items are the sorted texts. The field holds text internally:
 * getValue maps the chosen text back to its record, and setValue finds the text of a given record.
 * Text-to-record maps are static, keyed by class name plus field key, and last until
 * clearCacheMain.
 */
package ru.raltezo.common.ui.directories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Выбор из справочника сервера (выпадающий список): справочник класса читается целиком, пункты -
 * описания записей; записи по их тексту хранятся в itemsObjectMap до сброса кэша.
 */
public class FRCBaseDirectoryViewer<T> extends BaseDirectoryViewer<T> {

	/** ключ (класс + ключ поля) - (текст пункта - запись) */
	protected static HashMap<String, HashMap<String, Object>> itemsObjectMap = new HashMap<String, HashMap<String, Object>>();

	public FRCBaseDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Сброс кэша всех справочников (смена пользователя).
	 */
	public static void clearCacheMain() {
		itemsObjectMap.clear();
		// itemsMap, from the superclass, is cleared together with the record maps, so the next
		// setValue loads the items again.
		itemsMap.clear();
	}

	private String mapKey() {
		// The class name and the field key are joined with no separator, for example
		// "ru.x.Citycity".
		return getContentClass().getName() + getKey();
	}

	private String keyPage() {
		return getViewerContext() == null ? "" : getViewerContext().getKeyPage();
	}

	protected String getStringDirectory(Directories d) {
		return d.getDescription();
	}

	private String text(Object o) {
		return o instanceof Directories ? getStringDirectory((Directories) o) : String.valueOf(o);
	}

	/**
	 * Records whose texts are equal overwrite each other, so only the last one stays selectable. A
	 * null text is stored under "".
	 */
	protected void addInMap(Object[] objects) {
		HashMap<String, Object> map = itemsObjectMap.computeIfAbsent(mapKey(), k -> new HashMap<String, Object>());
		for (Object o : objects)
			if (o != null) {
				String s = text(o);
				map.put(s == null ? "" : s, o);
			}
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected List<?> getDirectoryItems() {
		// The map for this key is replaced before loading, so records removed on the server do not
		// survive a reload.
		itemsObjectMap.put(mapKey(), new HashMap<String, Object>());
		UniversalListProxy proxy = CurrentProxyFactory.getProxy(getContentClass(), keyPage());
		CommonSearchCriteria sc = (CommonSearchCriteria) proxy._getSearchCriteriaTemplate();
		// The count is raised to Integer.MAX_VALUE so that the whole directory comes back in one
		// request.
		sc.setCount(Integer.MAX_VALUE);
		ISearchResultList sr = proxy._universalLoadList(InitializedVariable.getContext(keyPage()), sc);
		if (sr != null && !sr.isEmpty())
			addInMap(sr.getObjList());
		// The texts, not the records, are the items, sorted in natural String order.
		List<String> list = new ArrayList<String>(itemsObjectMap.get(mapKey()).keySet());
		Collections.sort(list);
		return list;
	}

	@Override
	public Object getValue() {
		Object s = super.getValue();
		HashMap<String, Object> map = itemsObjectMap.get(mapKey());
		// Returns null when nothing is chosen or the map for this key has not been loaded yet.
		return s == null || map == null ? null : map.get(s);
	}

	@Override
	public void setValue(Object object) {
		// Loads the items the first time a value is set, so that the record map exists for the
		// match below.
		if (itemsMap.get(mapKey()) == null) {
			List<?> items = getDirectoryItems();
			itemsMap.put(mapKey(), items == null ? new ArrayList<Object>() : items);
		}
		String s = null;
		HashMap<String, Object> map = itemsObjectMap.get(mapKey());
		// A record matches by equals, or, for Directories, by an equal non-null id. The last
		// matching entry wins.
		if (object != null && map != null)
			for (Map.Entry<String, Object> e : map.entrySet())
				if (e.getValue().equals(object) || e.getValue() instanceof Directories && object instanceof Directories
						&& ((Directories) e.getValue()).getId() != null && ((Directories) e.getValue()).getId().equals(((Directories) object).getId()))
					s = e.getKey();
		// A record that is not in the list is still shown, using its own text. A null value stays
		// null.
		super.setValue(s == null && object != null ? text(object) : s);
	}
}
