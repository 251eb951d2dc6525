/*
 * Directory picker field for drivers that shows each DriverExt by its driver identifier, in both
 * the text field and the table cells. Typed text goes into the quick-search of
 * DriverSearchCriteria. An extra "X" button clears the value, and the lookup button opens a
 * DriverList page with the current driver preselected.
 */
package ru.raltezo.vms.ui.driver;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;

public class DriverDirectoryViewer <T> extends FRCAsyncDirectoryViewer<T> {
	
	/**
	 * Holds the factory-built clear button; it is passed back into getAction when the button is
	 * built.
	 */
	T buttonClear;
	/**
	 * Created on the first lookup and reused by every later one.
	 */
	DriverList list;

    public	Class getTableCellViewerClass(){
		return DriverDirectoryCellViewer.class;
	}
	
    public static class DriverDirectoryCellViewer <T> extends DefaultTableCellViewer<T>{
	
		public DriverDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

        @Override
		public void setValue(Object object) {
			// A null value is shown as an empty string.
			super.setValue(object == null? "": ((DriverExt)object).getIdentifierDriver());
		}
	}
	public DriverDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The given class is ignored; the content class is always DriverExt.
		super.setContentClass(DriverExt.class);
	}

	@Override
	public String objectToString(Object o) {
		if (o==null) return super.objectToString(o);
		return ((DriverExt)o).getIdentifierDriver();
	}

	
	/**
	 * The criteria passed in must be a DriverSearchCriteria, or the cast throws.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((DriverSearchCriteria) sc).setQuickSearch(value);
		return sc;
	}
	
    @Override
    protected void initButton(T panel){
    	super.initButton(panel);
    	BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
            public void actionPerformed(Object message) {
                // Clearing sets the value to null, which objectToString hands on to the
                // superclass.
                DriverDirectoryViewer.this.setValue(null);
            }
        };
        dirClearButton.setName("X");
        dirClearButton.setHint("Очистить");
        buttonClear = getFactory().getAction(dirClearButton, buttonClear);
        getFactory().putObjectToContainer(buttonClear,panel,"width 22, height 22:22:22");    	
    }
	
	
	public void buttonActionPerfomed() {
		try {
			if (list == null)
				list = new DriverList(getViewerContext().getKeyPage());
			getFactory().newPage(DriverExt.class, DriverList.class, list, getViewerContext(), "filterInList");
			Object o = getValue();
			// Preselection only happens for a Driver value; it works through a DriverUI that
			// carries just the id.
			if (o instanceof Driver)
			{
				DriverUI t = new DriverUI();
				t.setId(((Driver)o).getId());
				((ObjectUIList) list.getItems()).setSelection(t);
			}
		} 
		catch (Exception e) {
			// Any failure while opening the page is only logged, under the ExtendedDirectoryViewer
			// logger name.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}
}
