/*
 * A directory field for choosing check points. It keeps the chosen ids in lID as a Long[]. It
 * shows one check point's identifier, fetched from the server, or a count when several are chosen.
 * Pressing the button opens a CheckPointList page. setValue and getValue both keep lID in step
 * with the field, and valueToString works from lID rather than from its argument.
 */
package ru.raltezo.vms.ui.checkpoint;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;

/*Поле выбора контрольных точек из справочника*/
public class CheckPointListDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public static class CheckPointDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
	    /**
	     * Constructs a new CheckPointDirectoryCellViewer.
	     */
		public CheckPointDirectoryCellViewer(UIFactory<T> factory) {
	        super(factory);
	    }

	    /**
	     * Sets the value to be viewed. Value is a CheckPointExt or null.
	     */
	    public void setValue(Object value) {
	    	// Non-null values must be CheckPointExt instances, because the cast here is unchecked.
	    	super.setValue(value == null ? "" : ((CheckPointExt) value).getIdentifierCheckPoint());
	    }

	}

	public Class getTableCellViewerClass() {
		return CheckPointDirectoryCellViewer.class;
	}
	
	/**
	 * Ids of the chosen check points. Null means nothing is chosen, one element means a single
	 * check point, and more elements mean a filter over several.
	 */
	private Long[] lID;
    /**
     * Constructs a new CheckPointListDirectoryViewer.
     */
    public CheckPointListDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    
    /**
     * Copies the quick-search text into the given criteria and returns that same object. sc must
     * be a CheckPointSearchCriteria.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String searchString) {
        ((CheckPointSearchCriteria) sc).setQuickSearch(searchString);
        return sc;
    }

    
    /**
     * Always views CheckPoint objects, whatever class is given.
     */
    public void setContentClass(Class<?> contentClass) {
        super.setContentClass(CheckPoint.class);
    }

    
    public Object getValue() {
    	Object o = super.getValue();
    	// When the field holds a CheckPoint, lID is replaced by its single id. Otherwise the
    	// previous lID is returned unchanged, so callers receive a Long[] or null.
    	if(o instanceof CheckPoint) lID = new Long[]{((CheckPoint)o).getId()};
    	return lID;
    }

    /**
     * Sets the value to be viewed. Value is a CheckPoint or a Long[].
     */
    public void setValue(Object value) {
    	if(value instanceof CheckPoint) lID = new Long[]{((CheckPoint)value).getId()};
    	else lID = (Long[]) value;
    	// valueToString ignores its argument and reads lID, so lID must be assigned first. For
    	// example, a Long[] of three ids gives the several-objects text with the count 3.
    	super.setValue(valueToString(value));
    }

    
    
    public String valueToString(Object value) {
        if (lID == null) return "";
        else if (lID.length == 1) {
        	CheckPoint wb = null;
			// With exactly one id, the check point is fetched from the server on every call. An
			// empty string is shown if the server returns nothing.
			CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
			wb = (CheckPoint) proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
			if(wb != null) return objectToString(wb);
        	return "";
        } else {
        	// An empty array also reaches this branch and is shown with a count of 0.
        	return "Фильтрация по нескольким объектам ("+lID.length+" шт.)";
        }
    }

    /**
     * Get string representation of the specified object.
     */
    public String objectToString(Object object) {
        if (object == null) return "";
        else return ((CheckPointExt)object).getIdentifierCheckPoint();
    }

    /**
     * Override button action.
     */
    public void buttonActionPerfomed() {
        try {
            CheckPointList listDirectory = new CheckPointList();
            getFactory().newPage(CheckPointExt.class, CheckPointList.class, listDirectory, getViewerContext(), "filterInListForListId");
        } catch (Exception exception) {
            // A failure while building the page is only logged; the field value stays as it was.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
