/*
 * Provides a lookup field for route schedules. Cells and the field text show the schedule
 * identifier. Typed text becomes a quick-search filter. The button opens a RouteScheduleList page
 * with the current value preselected, and one list instance is created once and reused on later
 * presses.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;



public class RouteScheduleDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

   public Class getTableCellViewerClass() {
     return RouteScheduleDirectoryCellViewer.class;
   }
    
   public static class RouteScheduleDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

     public RouteScheduleDirectoryCellViewer(UIFactory<T> factory) {
       super(factory);
     }

     public void setValue(Object object) {
       // Null is shown as an empty string; any other value must be a RouteScheduleExt, or the cast
       // fails.
       super.setValue(object == null ? "" : ((RouteScheduleExt)object).getIdentifierRouteSchedule());
     }
   }

   RouteScheduleList list;

   public RouteScheduleDirectoryViewer(UIFactory<T> factory) {
       super(factory);
   }
   
   @Override
   public void setContentClass(Class<?> contentClass) {
       // The class passed in is ignored, and the content class is always RouteScheduleExt.
       contentClass = RouteScheduleExt.class;
       super.setContentClass(contentClass);
   }

   public String objectToString(Object object)
   {
       if (object == null)
           return super.objectToString(object);
       else
           return ((RouteScheduleExt)object).getIdentifierRouteSchedule();       
   }


   public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String barcode) {
       // The criteria must be a RouteScheduleSearchCriteria. It is changed in place, and the same
       // object is returned with the entered text as its quick search.
       RouteScheduleSearchCriteria rssc = (RouteScheduleSearchCriteria)(Object)sc;
       rssc.setQuickSearch(barcode);
       return sc;
   }
       
    public void buttonActionPerfomed() {
        try {
        	// The list is kept in a field, so later button presses reuse the same instance.
        	if (list == null)
        		list = new RouteScheduleList();
        	getFactory().newPage(RouteSchedule.class, RouteScheduleList.class, list, 
        			getViewerContext(), "filterInList");
        	// The field's current value is selected in the list after the page opens.
        	Object o = getValue();
        	((ObjectUIList)(Object)list.getItems()).setSelection(o);
        } catch(Exception exc) {
            // Any failure is only logged at severe level under the ExtendedDirectoryViewer logger
            // name, and nothing is shown to the user.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());  
        }
    }
}
