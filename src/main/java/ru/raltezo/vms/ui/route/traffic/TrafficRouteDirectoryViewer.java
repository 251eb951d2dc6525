/*
 * Lookup field for choosing a traffic route. Table cells and the text box show the route's name,
 * and typed text becomes the quick-search filter. The button opens the route list page in its
 * selection view, with the current value preselected.
 */
package ru.raltezo.vms.ui.route.traffic;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.TrafficRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt;

public class TrafficRouteDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	TrafficRouteList	list;

	public Class getTableCellViewerClass() {
		return TrafficRouteDirectoryCellViewer.class;
	}

	public static class TrafficRouteDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public TrafficRouteDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		//Имя выводим в ячейку таблицы
		public void setValue(Object object) {
			super.setValue(
					(object == null) ? "" 
							: ((TrafficRouteExt)object).getName() );											
		}
	}

	public TrafficRouteDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> cls) {
		// Ignores the class passed in, so this viewer's content is always TrafficRouteExt.
		super.setContentClass(TrafficRouteExt.class);
	}

	//Значение объекта в текстовом поле
	public String							objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		return ((TrafficRouteExt)o).getName();
	}

	//устанавливает условия поиска для списка
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((TrafficRouteSearchCriteria) sc).setQuickSearch(value);
		// The criteria must be a TrafficRouteSearchCriteria; the same object is returned after its
		// quick-search text is set.
		return sc;
	}
	
	//при нажатии на кнопу (3 точки в этом элементе) раскрывается список значений по заданным условиям из таблицы TrafficRoute
	public void buttonActionPerfomed() {		
		try {

			// The list page object is built once per viewer, keyed to the viewer's page, and
			// reused on later clicks.
			if (list == null)
				list = new TrafficRouteList(getViewerContext().getKeyPage());
			// The "filterInList" key picks the TrafficRouteList view that carries the OK and
			// Cancel buttons.
			getFactory().newPage(TrafficRouteExt.class, TrafficRouteList.class, list, getViewerContext(),"filterInList");
			Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);

		} catch (Exception exception) {
			// Any failure is only logged under this logger name and is not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
			
		
	}

}
