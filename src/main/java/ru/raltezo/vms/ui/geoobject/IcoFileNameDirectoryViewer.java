/*
 * Directory field for choosing an icon from the IconsListExt directory, showing each entry by name
 * both in the field and in table cells. Typed text becomes the quick-search value of an
 * IconsListSearchCriteria. An added "X" button clears the value. The directory button opens an
 * IconsListList page in its "filterInList" view with the current value preselected, and that list
 * object is created once and reused across openings.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.geo.IconsListSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ext.IconsListExt;

public class IcoFileNameDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    public Class getTableCellViewerClass() {
        return IcoFileNameDirectoryCellViewer.class;
    }

    public static class IcoFileNameDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
    		public IcoFileNameDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }
        @Override
        public void setValue(Object object) {
            // A null cell shows an empty string; any other value must be an IconsListExt.
            super.setValue((object == null) ? "" : ((IconsListExt) object).getName());
        }
    }

    public IcoFileNameDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> cls) {
        // Ignores the argument, so the content class is always IconsListExt whatever the caller
        // passes.
        super.setContentClass(IconsListExt.class);
    }
    
	/**
	 * Assumes sc is an IconsListSearchCriteria; it changes that same object and returns it.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,String value) {	
		((IconsListSearchCriteria) sc).setQuickSearch(value);		
		return sc;
	}

    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return "";
        }
        return ((IconsListExt) o).getName();
    }
	T buttonClear;

    @Override
    protected void initButton(T panel) {
        // The clear button is put into the panel after the inherited buttons have been set up.
        super.initButton(panel);
        
        BeanViewerAction<ViewerContext> dirClearButton =
            new BeanViewerAction<ViewerContext>() {
            public void actionPerformed(Object message) {
        	// Clearing only sets the value to null; objectToString and the cell viewer then show
        	// an empty string.
        	IcoFileNameDirectoryViewer.this.setValue(null);
            }
        };
        dirClearButton.setName("X");
        dirClearButton.setHint("Очистить");
        // The created action is stored in buttonClear and placed at a fixed 22 by 22 size.
        buttonClear = getFactory().getAction(dirClearButton, buttonClear);
        getFactory().putObjectToContainer(buttonClear, panel,
                        "width 22, height 22:22:22");
    }
    IconsListList list;

    public void buttonActionPerfomed() {
        try {
        	// Created lazily on the first opening and reused afterwards, so later openings keep
        	// the same list object and its search criteria.
        	if (list == null) {
        		list = new IconsListList();     		
        	}
            getFactory().newPage(IconsListExt.class,IconsListList.class, list,
                    getViewerContext(),"filterInList");
            // The selection is set after the page has opened, on the list's ObjectUIList, so the
            // current value is highlighted; a null value is passed on as it is.
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);
        } catch (Exception e) {
            // Any failure is logged as severe under ExtendedDirectoryViewer's logger name and is
            // not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
                            "Can't create directory presentation "
                                            + getPresentationClass().getName());
        }
    }
}
