/*
 * A form field for picking a conductor by personnel number. The table cell, valueToString and
 * objectToString show getTabNum. Typed text becomes a tabNum search whose form depends on the
 * workplace's runtime parameters. The button builds a ConductorList on first use and opens its
 * "filterInList" view with the current value preselected.
 */
package ru.raltezo.vms.ui.conductor;

import java.util.HashMap;
import java.util.logging.Logger;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.ConductorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ext.ConductorExt;

public class TabNumViewer<T> extends FRCAsyncDirectoryViewer<T> {


 /**
  * Runtime parameters of the workplace, loaded on the first search and then cached for the life of
  * this viewer, so later changes to them are not picked up.
  */
 HashMap<String,String> sp = null;

    ConductorList list;

    public Class getTableCellViewerClass() {
        return TabNumInTableViewer.class;
    }
    /**
     * Ячейка таблицы
     *
     * @param <T>
     */
    public static class TabNumInTableViewer<T> extends DefaultTableCellViewer<T> {

        public TabNumInTableViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            if(object == null){
                             // An empty cell gets a fixed 100x24 size before its text is cleared.
                             getFactory().setComponentSize(jtf, 100, 24);

                 getFactory().setTextToComponent(jtf,"");  
            }
            else   getFactory().setTextToComponent(jtf, object == null ? "" : ((Conductor)object).getTabNum());
        }
    }

    public TabNumViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> cls) {
        super.setContentClass(ConductorExt.class);
    }

    public String valueToString(Object value) {
        return (value == null) ? "" : ((Conductor) value).getTabNum();
    }

    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return "";
        }
        return valueToString(o);
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String s) {
        
        // The workplace id is taken from the viewer context's page key, so the viewer context must
        // be available before the first search.
        if (sp == null) sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));

         // When the ExactSearch parameter equals "1", the text is wrapped in asterisks (for
         // example "123" becomes "*123*") and no sort is set. If the parameter is absent or has
         // any other value, the else branch runs.
         if (sp.get("ExactSearch") != null && sp.get("ExactSearch").equals("1")){
            ((ConductorSearchCriteria) sc).setTabNum("*"+s+"*");
         }else{
             // In this branch the text is passed unchanged and results are sorted by tabNum in
             // ascending order. The new one-element sort array replaces any sort list already on
             // the criteria.
             SortObject so1 = new SortObject();
             so1.setDirection(SortObject.DIRECTION_ASC);
             so1.setName("tabNum");

             ((ConductorSearchCriteria) sc).setTabNum(s);
             ((ConductorSearchCriteria) sc).setListSort(new SortObject [] {so1});
         }

        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new ConductorList();
            }

            // The page is opened for Conductor.class, and the selection is then set from this
            // viewer's current value.
            getFactory().newPage(Conductor.class, ConductorList.class, list, getViewerContext(), "filterInList");
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);
        } catch (Exception ex) {
            // Any failure here is only logged and not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
