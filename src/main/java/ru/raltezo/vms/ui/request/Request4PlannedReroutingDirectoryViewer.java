/*
 * A lookup field for planned-rerouting requests that shows each request by its vehicle-list text,
 * both in the field and in table cells. Quick-search text is put into the request search criteria.
 * The button opens the request list page and selects the current value in it.
 */
package ru.raltezo.vms.ui.request;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;

public class Request4PlannedReroutingDirectoryViewer <T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Created on the first button press and reused on later presses.
	 */
	Request4PlannedReroutingList list;
	
	public Class getTableCellViewerClass() { return Request4PlannedReroutingDirectoryCellViewer.class; }

	public static class Request4PlannedReroutingDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public Request4PlannedReroutingDirectoryCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}

		@Override
		public void setValue(Object object) {			
			// A null value shows as an empty string. Any other value is cast to
			// Request4PlannedRerouting.
			super.setValue(object == null ? "" : ((Request4PlannedRerouting) object).getListTSAsText());
		}
	}

	public Request4PlannedReroutingDirectoryViewer(UIFactory<T> uiFactory) {
		super(uiFactory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so the content class is always Request4PlannedRerouting.
		super.setContentClass(Request4PlannedRerouting.class);
	}

	public String objectToString(Object o) {
		if (o == null) return super.objectToString(o);
		return ((Request4PlannedRerouting) o).getListTSAsText();
	}

	/**
	 * The criteria are assumed to be request criteria, and the same object is returned.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((Request4PlannedReroutingSearchCriteria) (Object) sc).setQuickSearch(value);
		return sc;
	}	


	public void buttonActionPerfomed() {
		try {
			if(list==null) {
				list=new Request4PlannedReroutingList(getViewerContext().getKeyPage());
			}
			getFactory().newPage(Request4PlannedRerouting.class, Request4PlannedReroutingList.class, list, getViewerContext(),
					   "filterInList");
			// The field's current value is selected in the list after the page opens.
			Object o=getValue();
			((ObjectUIList) (Object) list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any failure is only logged as severe and is not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}
}
