/*
 * A zone directory field whose value is an array of zone ids, so it can filter by several zones at
 * once. setValue and getValue share the lID field, and valueToString reads lID rather than its own
 * argument. The text shown is the zone's name when there is one id, or a count of the zones when
 * there are several. The button opens a new ZoneList page for choosing.
 */
package ru.raltezo.vms.ui.josm.zone;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WatchArea;

/**
 * Справочник зон с возможностью выбора нескольких объектов.
 *
 * @param <T>
 */
public class WatchAreaDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return ZoneDirectoryCellViewer.class;
	}

	public static class ZoneDirectoryCellViewer<T> extends
			DefaultTableCellViewer<T> {
		public ZoneDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((WatchArea) object)
					.getName());
		}

	}

	public WatchAreaDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * The text typed into the field becomes the quick-search value. sc must be an
	 * AbstractWatchAreaSearchCriteria, or the cast fails.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String value) {
		((AbstractWatchAreaSearchCriteria) (Object) sc).setQuickSearch(value);
		return sc;
	}

	/**
	 * Содержимое справочника всегда - зоны, переданный класс игнорируется.
	 */

	public void setContentClass(Class<?> cls) {
		super.setContentClass(WatchArea.class);
	}

	/**
	 * Holds the current selection as ids. It is null when nothing is selected and has one element
	 * after a single zone is picked.
	 */
	private Long[] lID;

	@Override
	public Object getValue() {
		Object o = super.getValue();

		// A single zone picked in the field replaces lID with its one id. Any other value leaves
		// lID as it was, for example an array that setValue set earlier.
		if (o instanceof WatchArea)
			lID = new Long[] { ((WatchArea) o).getId() };
		return lID;
	}

	@Override
	public void setValue(Object object) {
		// object must be null or a Long[]. lID is set before valueToString is called because
		// valueToString reads only lID.
		lID = (Long[]) object;
		super.setValue(valueToString(object));
	}

	public String valueToString(Object value) {
		if (lID == null)
			return "";
		else if (lID.length == 1) {
			WatchArea tpi = null;
			WatchAreaWSProxy proxy = (WatchAreaWSProxy) CurrentProxyFactory
					.getProxy(WatchArea.class);
			tpi = (WatchArea) proxy._universalGetCurrentObject(
					InitializedVariable.context, lID[0]);
			if (tpi != null)
				return objectToString(tpi);
			else
				return "";
		} else
			return "Фильтрация по нескольким объектам (" + lID.length + " шт.)";
	}

	/**
	 * Возвращает имя объекта, который лежит в виде
	 * 
	 * @param o
	 *            Значение в виде.
	 * @return Строковое представление объекта.
	 */
	public String objectToString(Object o) {
		if (o == null)
			return "";
		return (((WatchArea) o).getName());
	}

	/**
	 * Вызов диалога выбора объекта.
	 */

	public void buttonActionPerfomed() {
		try {
			ZoneList list = new ZoneList();
			// A fresh ZoneList is created on every click. A failure to open the page is only
			// logged.
			getFactory().newPage(WatchArea.class, ZoneList.class, list,
					getViewerContext(), "filterInList");
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

}
