/*
 * A directory field for choosing one police task, which shows a task by its identifier in both the
 * field and table cells. Typed text becomes the quick-search value of the search criteria.
 * initButton adds an "X" button that clears the value, and setEditable shows or hides it. The pick
 * button opens a PoliceTasksLists page and selects the current value in it.
 */
package ru.raltezo.vms.ui.police.policetasks;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.police.PoliceTaskSearchCriteria;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class TaskDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	    public Class getTableCellViewerClass() {
	        return TaskDirectoryCellViewer.class;
	    }
	    
	    public static class TaskDirectoryCellViewer<T>
	            extends DefaultTableCellViewer<T> {

	        public TaskDirectoryCellViewer(UIFactory<T> uiFactory) {
	            super(uiFactory);
	        }

	        @Override
	        public void setValue(Object o) {
	            // A null value shows as an empty string; any other value must be a PoliceTaskExt
	            // and shows its identifier.
	            super.setValue(o== null?"":(((PoliceTaskExt)o).getIdentifier())); 
	        }

	        
	        
	    }

	public TaskDirectoryViewer( UIFactory<T> uiFactory) {
		super(uiFactory);
	}

	
	@Override
	public void setContentClass(Class<?> objClass) {
		// The argument is ignored: the content class is always PoliceTaskExt.
		super.setContentClass(PoliceTaskExt.class);
	}

	@Override
	public String objectToString(Object a) {
		if (a == null)
			return super.objectToString(a);
		return ((PoliceTaskExt) a).getIdentifier();
	}

	/**
	 * Assumes the criteria object is a PoliceTaskSearchCriteria and changes it in place before
	 * returning it.
	 */
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria searchCriteria, String text) {
		((PoliceTaskSearchCriteria) searchCriteria).setQuickSearch(text);
		return searchCriteria;
	}
	/**
	 * Set in initButton. setEditable toggles its visibility, so it relies on initButton having run
	 * first.
	 */
	T buttonClear;
	@Override
	protected void initButton(T button) {
		super.initButton(button);
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {

			@Override
			public void actionPerformed(Object e) {
				TaskDirectoryViewer.this.setValue(null);
			}
		}; 
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
	 
		// Passes the previous button to the factory and keeps whatever the factory returns.
		buttonClear = getFactory().getAction(dirClearButton,
				buttonClear);
		getFactory().putObjectToContainer(buttonClear, button,
				"width 22, height 22:22:22");
	}

	@Override
	public void setEditable(boolean edit) {
		super.setEditable(edit);
		getFactory().setVisibleObject(buttonClear, edit);
	}
  

	/**
	 * Created on first use and then reused, so its filter and loaded items carry over each time
	 * the page is reopened.
	 */
	PoliceTasksLists list;

	public void buttonActionPerfomed() {
		try {
			if(list==null)
				list=new PoliceTasksLists(getViewerContext().getKeyPage());
			getFactory().newPage(
					TransportExt.class, PoliceTasksLists.class,
					list, getViewerContext(),"filterInList");
			Object o=getValue();
		
			((ObjectUIList)list.getItems()).setSelection(o);

		} catch (Exception ex) {
			// Any failure is only logged, under the ExtendedDirectoryViewer logger name, and no
			// page opens.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}

	}
}
