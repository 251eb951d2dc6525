/*
 * Provides a directory field for choosing one RoadMaintenanceResult. The content class is always
 * RoadMaintenanceResult, and table cells show only its id. A 22x22 "X" button clears the value.
 * The main button opens a RoadMaintenanceResultList page and preselects the current value in it.
 * Quick-search text typed into the field is written into the search criteria.
 */
package ru.raltezo.vms.ui.roadmaintenanceresult;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;

public class RoadMaintenanceResultDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{
	/**
	 * View key passed to newPage each time the picker page is opened.
	 */
	private final String KEY_VIEW = "forRoadMaintenance";
	/**
	 * Holds the component returned by getAction, which is passed back into getAction the next time
	 * initButton runs.
	 */
	T buttonClear;
	/**
	 * Created lazily on the first open and then reused, so later openings work on the same list
	 * model.
	 */
	RoadMaintenanceResultList list;
	
	
	public Class getTableCellViewerClass() {
		return RoadMaintenanceResultDirectoryCellViewer.class;
	}
	
	public static class RoadMaintenanceResultDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{
		
		public RoadMaintenanceResultDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object value) {
			// A null cell shows an empty string, and any other value must be a
			// RoadMaintenanceResult or the cast fails.
			super.setValue(value == null ? "" : ((RoadMaintenanceResult)value).getId());
		}
	}


	public RoadMaintenanceResultDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	
	@Override
	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored, so callers cannot switch this viewer to another entity class.
		super.setContentClass(RoadMaintenanceResult.class);
	}
	
	@Override
	public String objectToString(Object object) {
		// Null goes to the superclass rendering, and any other object is shown through its own
		// toString.
		if (object == null) {
			return super.objectToString(object);
		} 
		return object.toString();
	}
	
	@Override
	protected void initButton(T container) {
		super.initButton(container);
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object arg0) {
				// Clearing sets the bound value to null through this viewer, not through the
				// anonymous action.
				RoadMaintenanceResultDirectoryViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		// The constraint string pins the clear button at 22 by 22 pixels next to the field.
		getFactory().putObjectToContainer(buttonClear, container, "width 22, height 22:22:22");
	}
	
	/**
	 * Mutates and returns the same criteria object, and it must be a
	 * RoadMaintenanceResultSearchCriteria or the cast throws.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String text){
		((RoadMaintenanceResultSearchCriteria)sc).setQuickSearch(text);
		return sc;
	} 
	
	public void buttonActionPerfomed(){
		try {
			if (list==null) list = new RoadMaintenanceResultList();
			getFactory().newPage(RoadMaintenanceResult.class, RoadMaintenanceResultList.class, list, getViewerContext(), KEY_VIEW);
			// The current value, null or not, becomes the selection of the list's ObjectUIList
			// after the page is built.
			Object objects = getValue();
			((ObjectUIList) list.getItems()).setSelection(objects);
		} catch (Exception e1) {
			// Any failure is logged at severe level under the ExtendedDirectoryViewer logger and
			// swallowed, so the caller sees no exception.
			String message = "Can't create directory presentation ";
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(message + getPresentationClass().getName());
		}
	}
}
