/*
 * A zone directory field that holds a single zone. Its content class is WatchAreaExt, and a zone
 * is shown by its name. The chooser page reuses one ZoneList across clicks, and after the page
 * opens the list's selection is set to the field's current value.
 */
package ru.raltezo.vms.ui.josm.zone;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

/**
 * Справочник зон с выбором одного объекта.
 *
 * @param <T>
 */
public class WatchAreaDirectoryViewerSingle<T> extends FRCAsyncDirectoryViewer<T> {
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

	public WatchAreaDirectoryViewerSingle(UIFactory<T> factory) {
		super(factory);
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String value) {
		((AbstractWatchAreaSearchCriteria) (Object) sc).setQuickSearch(value);
		return sc;
	}

	/**
	 * Содержимое справочника всегда - зоны, переданный класс игнорируется.
	 */

	public void setContentClass(Class<?> cls) {
		super.setContentClass(WatchAreaExt.class);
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
	 * Created on the first button click and kept for the following clicks, so the same list object
	 * is passed to each new page.
	 */
	ZoneList list;

	/**
	 * Вызов диалога выбора объекта с выделением текущего значения.
	 */

	public void buttonActionPerfomed() {
		try {
			if (list == null) list = new ZoneList();
			getFactory().newPage(WatchArea.class, ZoneList.class, list,
					getViewerContext(), "filterInListSingle");
			// The current value is read after the page opens and set as the list's selection, so
			// the chooser highlights the zone already in the field. A failure here is logged like
			// a failure to open the page.
			Object o = getValue();
			((ObjectUIList)(Object)list.getItems()).setSelection(o);
		} catch (Exception e) {			
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

}
