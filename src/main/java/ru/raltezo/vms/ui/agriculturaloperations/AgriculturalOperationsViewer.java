/*
 * A directory field viewer for one AgriculturalOperations value. It shows the entity's name in the
 * field and in table cells, and copies typed text into the search criteria's name. Its button
 * opens AgriculturalOperationsList in the "filterInList" view with the current value preselected.
 * The list model is created on the first press and kept, so later presses reuse the same instance.
 */
package ru.raltezo.vms.ui.agriculturaloperations;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.AgriculturalOperationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturalOperations;

public class AgriculturalOperationsViewer extends FRCAsyncDirectoryViewer<org.apache.poi.ss.formula.functions.T> {

	/**
	 * Table cells render through the nested viewer below, which shows the name rather than the
	 * object.
	 */
	public Class getTableCellViewerClass() {
		return AgriculturalOperationsDirectoryCellViewer.class;
	}
	
	public static class AgriculturalOperationsDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		
		public AgriculturalOperationsDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		public void setValue(Object object) {
			// null becomes an empty string; any other value must be an AgriculturalOperations or
			// the cast throws.
			super.setValue(object == null ? "" : ((AgriculturalOperations)object).getName());
		}
	}

	public AgriculturalOperationsViewer(UIFactory<org.apache.poi.ss.formula.functions.T> factory) {
		super(factory);
	}


	/**
	 * Copies the typed text into the criteria's name; sc must be an
	 * AgriculturalOperationsSearchCriteria.
	 */
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc, String value) {
		((AgriculturalOperationsSearchCriteria) sc).setName(value);
		return sc;
	}
	
	/**
	 * Ignores the argument, so the content class is always AgriculturalOperations.
	 */
	public void setContentClass(Class<?> cls) {
		super.setContentClass(AgriculturalOperations.class);
	};

	public String objectToString(Object val) {
			if(val == null) return "";
			return ((AgriculturalOperations)val).getName();
	}
	
	AgriculturalOperationsList list;
	@SuppressWarnings("unchecked")
	public void buttonActionPerfomed() {
		try {
			if(list == null) list = new AgriculturalOperationsList();
			// The "filterInList" key picks the view with OK and Cancel. The current value is set
			// as the list's selection after the page is opened. Any exception is logged at severe
			// level and swallowed, so nothing else signals the failure.
			getFactory().newPage(AgriculturalOperations.class,
					AgriculturalOperationsList.class,
					list, getViewerContext(), "filterInList");
			Object o = getValue();
			((ObjectUIList)list.getItems()).setSelection(o);
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

}
