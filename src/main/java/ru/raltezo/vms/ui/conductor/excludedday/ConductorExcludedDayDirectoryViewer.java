/*
 * Provides a directory field whose value is a conductor excluded-day record, shown by its getFam
 * value and picked from a ConductorExcludedDayList page. The content class is always forced to
 * ConductorExcludedDayExt, the same type the cell viewer and objectToString cast to. Quick-search
 * text typed into the field is copied into the search criteria. The picker list is built once,
 * reused on later button presses, and opened with the field's current value preselected.
 */
package ru.raltezo.vms.ui.conductor.excludedday;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ext.ConductorExcludedDayExt;

public class ConductorExcludedDayDirectoryViewer <T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Created lazily on the first button press and then kept, so later openings reuse the same
	 * list object and its search criteria.
	 */
	ConductorExcludedDayList list;

	public Class getTableCellViewerClass() {
		return ConductorExcludedDayDirectoryCellViewer.class;
	}

	public static class ConductorExcludedDayDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public ConductorExcludedDayDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object object) {
			// Null shows as an empty string; any other value must be a ConductorExcludedDayExt, or
			// the cast throws.
			super.setValue(object==null ? "" : ((ConductorExcludedDayExt) object).getFam());
		}
	}

	public ConductorExcludedDayDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so callers cannot switch this viewer to another content type.
		super.setContentClass(ConductorExcludedDayExt.class);
	}

	public String objectToString(Object o) {
		if (o == null) {
			return super.objectToString(o);
		}
		return ((ConductorExcludedDayExt)o).getFam();
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((ConductorExcludedDaySearchCriteria)sc).setQuickSearch(value);
		return sc;
	}

	public void buttonActionPerfomed() {
		try{
			if(list==null)
				list= new ConductorExcludedDayList(getViewerContext().getKeyPage());
			// The filterInList key view selects the list variant that has OK and Cancel actions.
			getFactory().newPage(
					Conductor.class, ConductorExcludedDayList.class, list,
					getViewerContext(), "filterInList");
				Object o = getValue();
				((ObjectUIList)list.getItems()).setSelection(o);
		}catch(Exception ei){
			// Any failure, including one from the selection step, is only logged, and the user
			// sees no message.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}

}
