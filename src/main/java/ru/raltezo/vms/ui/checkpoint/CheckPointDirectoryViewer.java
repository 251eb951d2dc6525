/*
 * Provides a directory field for choosing a check point. Both the table cell and the text form
 * show the check point's identifier, and typed text becomes the quick-search value. The button
 * opens a list page of check points with the current value selected.
 */
package ru.raltezo.vms.ui.checkpoint;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;

public class CheckPointDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	CheckPointList list;
	/**
	 * Renders a cell as the check point's identifier, or an empty string when the value is null.
	 */
	public static class CheckPointDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{
		public CheckPointDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((CheckPointExt)object).getIdentifierCheckPoint());
		}
	}

	/**
	 * Tells the base viewer which cell viewer class to use for table cells.
	 */
	public Class getTableCellViewerClass() {
		return CheckPointDirectoryCellViewer.class;
	}
	
	public CheckPointDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> contentClass) {
		// Ignores the argument and always uses CheckPointExt as the content class.
		super.setContentClass(CheckPointExt.class);
	}
	
	@Override
	public String objectToString(Object object) {
		if (object == null)
			return super.objectToString(object);
		return ((CheckPointExt)object).getIdentifierCheckPoint();
	}
	
    /**
     * Expects check point search criteria and fails on a cast otherwise. It changes the given
     * object and returns that same object.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((CheckPointSearchCriteria)sc).setQuickSearch(value);
        return sc;
    }

	public void buttonActionPerfomed() {
		try {

			// The list is created on the first click and reused on later clicks.
			if (list == null)
				list = new CheckPointList();
			getFactory().newPage(CheckPointExt.class, CheckPointList.class, list, getViewerContext(),  "filterInList");

			
			// Once the page is open, the field's current value is selected in the list.
			Object o = getValue();
			((ObjectUIList<CheckPointExt>) list.getItems()).setSelection(o);

		} catch (Exception e) {
			// Any failure is only logged with the presentation class name and is not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).
				severe("Can't create directory presentation "+getPresentationClass().getName());
	    }

	}

}
