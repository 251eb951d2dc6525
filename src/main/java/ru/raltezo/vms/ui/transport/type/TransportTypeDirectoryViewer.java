/*
 * An async directory viewer fixed to TransportType records. It forces the content class and shows
 * each item by its description, both in table cells and in objectToString. Filter text typed by
 * the user is written into the description of the search criteria. buttonActionPerfomed opens a
 * new page of TransportTypeDirectoryPresentation in its "filterInListForList" view.
 */
package ru.raltezo.vms.ui.transport.type;

import java.util.List;
import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportType;

public class TransportTypeDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	public Class getTableCellViewerClass() {
		return TransportTypeDirectoryCellViewer.class;
	}
	
	public static class TransportTypeDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public TransportTypeDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object value) {
			// A null value shows as an empty string. Any other value must be a TransportType, or
			// the cast throws ClassCastException.
			super.setValue(value == null ? "" :((TransportType) value).getDescription());
		}
		
	}
	
	public TransportTypeDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * At run time sc must be a DirectoriesSearchCriteria, or the cast throws. The same object is
	 * returned with its description set to filter, including a null filter.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String filter) {
		((DirectoriesSearchCriteria)(Object)sc).setDescription(filter);
		return sc;
	}
	
	@Override
	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored, so this viewer always holds TransportType content.
		super.setContentClass(TransportType.class);
	}

	@Override
	public String objectToString(Object obj) {
		if (obj == null) return "";
		return ((TransportType) obj).getDescription();
	}
	
	
	public void buttonActionPerfomed() {
		try {
			List<TransportType>	items = new ObjectUIList(TransportType.class);
			TransportTypeDirectoryPresentation presentation = new TransportTypeDirectoryPresentation(TransportType.class, items);
			getFactory().newPage(TransportType.class, TransportTypeDirectoryPresentation.class, presentation, getViewerContext(), "filterInListForList");
												 
			
		} catch (Exception e) {
			// Any exception from building the list, the presentation or the page is only logged as
			// severe under ExtendedDirectoryViewer's logger name and is not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}		
	}
	

}
