/*
 * Directory picker for shift types. The content class is fixed to ShiftType whatever is passed,
 * and values are shown by description. The filter text becomes the criteria's quick search, and
 * the button opens the ShiftTypeList page with the current value selected.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ShiftType;

public class ShiftTypeViewer<T>  extends FRCAsyncDirectoryViewer<T> {

	
	/**
	 * Made lazily on the first button press and then reused for later openings.
	 */
	ShiftTypeList list;
	public ShiftTypeViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> clazz) {
		super.setContentClass(ShiftType.class);
	}

	@Override
	public String objectToString(Object object) {
		if (object == null) {
			return super.objectToString(object);
		} else {
			return ((ShiftType) object).getDescription();
		}
	}

	/**
	 * Throws ClassCastException unless the criteria is a DirectoriesSearchCriteria at run time.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria criteria, String filter) {
		((DirectoriesSearchCriteria) (Object) criteria).setQuickSearch(filter);
		return criteria;
	}

	public void buttonActionPerfomed() {
		try {
			if (list == null) {
				list = new ShiftTypeList();
			}
			getFactory().newPage(ShiftType.class, ShiftTypeList.class, list, getViewerContext(), "filterInList");
			// The selection is set after the page opens, on the same list it shows; errors are
			// logged, not thrown.
			Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}
	
}
