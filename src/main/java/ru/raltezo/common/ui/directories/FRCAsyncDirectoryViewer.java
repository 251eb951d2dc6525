/*
 * A lookup field for server directories that are too large to read whole. Each typed text becomes
 * a server search through updateSearchCriteria, which subclasses override for other criteria
 * types. Results are kept in a static map shared by every instance, keyed by the content class
 * name and the text. The list from the latest lookup is kept so that getIndex matches the items on
 * screen. clearCache drops one class's entries and clearAllCache drops them all.
 */
package ru.raltezo.common.ui.directories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.directory.TunedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Выбор записи из большого справочника сервера: записи ищутся на сервере по введенному тексту
 * (updateSearchCriteria переносит текст в критерий поиска), найденные списки хранятся до сброса
 * кэша; кнопка открывает список записей.
 */
public class FRCAsyncDirectoryViewer<T> extends TunedDirectoryViewer<T> {

	/** найденные записи: класс + текст поиска - записи */
	private static HashMap<String, List<?>> cache = new HashMap<String, List<?>>();
	/**
	 * The list returned by the most recent getTunedValues call. getIndex searches this list, so an
	 * index always refers to what was last shown.
	 */
	private List<?> last = new ArrayList<Object>();

	public FRCAsyncDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Сброс найденных записей всех справочников (смена пользователя).
	 */
	public static synchronized void clearAllCache() {
		cache.clear();
	}

	@Override
	public synchronized void clearCache() {
		// The "|" in the prefix keeps classes apart. Clearing "a.B" builds the prefix "a.B|",
		// which does not match keys such as "a.BC|x".
		cache.keySet().removeIf(k -> k.startsWith(getContentClass().getName() + "|"));
	}

	/**
	 * Перенос текста поиска в критерий; по умолчанию - описание записи справочника.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria criteria, String text) {
		if (criteria instanceof DirectoriesSearchCriteria)
			((DirectoriesSearchCriteria) criteria).setDescription(text);
		return criteria;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<?> getTunedValues(String match) {
		// Example key: content class ru.x.Person and typed text "Iv" give "ru.x.Person|Iv".
		String key = getContentClass().getName() + "|" + match;
		// The static map is shared by all viewers, so lookups and puts hold the class lock, the
		// same lock clearAllCache takes. The server call itself runs outside the lock, so two
		// viewers can load the same key and the last put wins.
		synchronized (FRCAsyncDirectoryViewer.class) {
			if (cache.containsKey(key))
				return last = cache.get(key);
		}
		// With no viewer context, the proxy and invocation context are looked up for the empty key
		// page.
		String keyPage = getViewerContext() == null ? "" : getViewerContext().getKeyPage();
		UniversalListProxy proxy = CurrentProxyFactory.getProxy(getContentClass(), keyPage);
		CommonSearchCriteria sc = updateSearchCriteria((CommonSearchCriteria) proxy._getSearchCriteriaTemplate(), match);
		ISearchResultList sr = proxy._universalLoadList(InitializedVariable.getContext(keyPage), sc);
		// A null or empty result becomes an empty list, which is cached too, so repeating the same
		// text does not call the server again. The array is copied into a new ArrayList.
		List<?> list = sr == null || sr.isEmpty() ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(sr.getObjList()));
		synchronized (FRCAsyncDirectoryViewer.class) {
			cache.put(key, list);
		}
		return last = list;
	}

	/**
	 * Текущая запись поля становится значением (перед открытием списка, который ее выделит).
	 */
	public void setSelected() {
		updateValue();
	}

	@Override
	public List<?> getDirectoryItems() {
		// The full list is the search with empty text, cached under "class|".
		return getTunedValues("");
	}

	@Override
	public String objectToString(Object object) {
		return object == null ? "" : object.toString();
	}

	@Override
	public String valueToString(Object value) {
		// A String value is shown as it stands, such as text the user typed. Any other value goes
		// through objectToString.
		return value instanceof String ? (String) value : objectToString(value);
	}

	@Override
	public int getIndex(Object obj) {
		// Returns -1 when the object is not in the last loaded list.
		return last.indexOf(obj);
	}
}
