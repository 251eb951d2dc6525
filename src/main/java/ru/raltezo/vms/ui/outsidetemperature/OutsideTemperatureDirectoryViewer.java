/*
 * A directory field for picking an outside-temperature record: the cell and the text show the
 * record's identifier, typing sets the quick-search filter, and the button opens a selectable list
 * page. The button path builds an OutsideTemperatureList once, opens it in its "filterInList" view
 * and then selects the field's current value in it.
 */
package ru.raltezo.vms.ui.outsidetemperature;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.OutsideTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.OutsideTemperatureExt;

public class OutsideTemperatureDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {


	/**
	 * The table shows each value through the nested cell viewer, not the default one.
	 */
	public Class getTableCellViewerClass() {
		return OutsideTemperatureDirectoryCellViewer.class;
	}

	public static class OutsideTemperatureDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{
		public OutsideTemperatureDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// A null value is shown as an empty string, and any other value must be an
			// OutsideTemperatureExt, or the cast throws.
			super.setValue(object==null?"":((OutsideTemperatureExt)object).getIdentifierOutsideTemperature());
		}
	}

	public OutsideTemperatureDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> clazz_obj) {
		// The argument is ignored, so the content class is always OutsideTemperatureExt.
		super.setContentClass(OutsideTemperatureExt.class);
	}

	@Override
	public String objectToString(Object object) {
		// Null goes to the superclass's formatting; a non-null value is shown by its identifier,
		// the same text the cell viewer uses.
		if (object==null)
			return super.objectToString(object);
		else
			return ((OutsideTemperatureExt)object).getIdentifierOutsideTemperature();
	}

	/**
	 * The criteria are changed in place and the same object is returned; anything other than an
	 * OutsideTemperatureSearchCriteria makes the cast throw.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,String searchString) {
		((OutsideTemperatureSearchCriteria)sc).setQuickSearch(searchString);
		return sc;
	}

	OutsideTemperatureList list;
	public void buttonActionPerfomed() {
		try {
			// The list is built only on the first press and then reused, so later presses reopen
			// the same instance with its search criteria.
			if (list==null) list = new OutsideTemperatureList();
			// "filterInList" picks the list's second view, the one that has the OK and Cancel
			// actions.
			getFactory().newPage(OutsideTemperatureExt.class,OutsideTemperatureList.class,list,getViewerContext(),"filterInList");
			// The selection is set after the page opens; the cast holds because the list's
			// constructor builds its items as an ObjectUIList.
			Object o = getValue();
			((ObjectUIList)list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any failure while opening the page is only logged at severe level, and the press
			// ends quietly.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}

}
