/*
 * A field for a property that holds an array of record ids (Long[]). Its button opens
 * FRCDirectoryListPresentation in the multi-select filter view over a paged ObjectUIList. setValue
 * turns a single id or a chosen record into an id array. valueToString shows either the one
 * record's text or the count of selected records. The proxy and the invocation context come from
 * the viewer context's key page.
 */
package ru.raltezo.common.ui.directories;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Выбор записей справочника сервера для свойства-списка идентификаторов (Long[]): кнопка открывает
 * список записей с фильтром, выбранные записи дают идентификаторы.
 */
public class FRCAsyncDirectoryViewerForID<T> extends ExtendedDirectoryViewer<T> {

	public FRCAsyncDirectoryViewerForID(UIFactory<T> factory) {
		super(factory);
	}

	private String keyPage() {
		return getViewerContext() == null ? "" : getViewerContext().getKeyPage();
	}

	private UniversalProxy<?, ?> proxy() {
		return CurrentProxyFactory.getProxy(getContentClass(), keyPage());
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<?> getDirectoryItems() {
		// A new paged list is built for the content class and key page each time the list is
		// opened.
		return new ObjectUIList(getContentClass(), keyPage());
	}

	@Override
	public Class<? extends DirectoryListPresentation> getPresentationClass() {
		return FRCDirectoryListPresentation.class;
	}

	@Override
	public String getKeyViewDirectory() {
		// This view key selects the "filterInListForListId" view of FRCDirectoryListPresentation,
		// whose OK action is OKDirectoryListFilter.
		return "filterInListForListId";
	}

	/** Значение - идентификаторы: Long[], Long или выбранная запись. */
	@Override
	public void setValue(Object value) {
		// Examples: 7L becomes {7}, and a record object becomes {its id} through the proxy. A
		// Long[] passes unchanged and null stays null.
		if (value instanceof Long)
			value = new Long[] { (Long) value };
		else if (value != null && !(value instanceof Long[]))
			value = new Long[] { proxy()._universalGetId(value) };
		super.setValue(value);
	}

	@Override
	public String valueToString(Object value) {
		Long[] ids = (Long[]) value;
		if (ids == null)
			return "";
		// Three ids give "Выбрано записей: 3". An empty array gives "".
		if (ids.length != 1)
			return ids.length == 0 ? "" : "Выбрано записей: " + ids.length;
		// With exactly one id, the record is loaded from the server on every call in order to show
		// its text.
		Object o = proxy()._universalGetCurrentObject(InitializedVariable.getContext(keyPage()), ids[0]);
		return o == null ? "" : objectToString(o);
	}

	/**
	 * A hook that subclasses can override to change a record's text. Callers have already excluded
	 * null.
	 */
	protected String objectToString(Object o) {
		return o.toString();
	}
}
