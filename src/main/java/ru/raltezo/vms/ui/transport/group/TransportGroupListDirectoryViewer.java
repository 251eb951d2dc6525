/*
 * Directory picker for transport groups whose value is an array of group ids, not a group.
 * setValue and getValue keep lID: a one-element array for a selected group, or the array passed
 * in. valueToString shows a single id by fetching its group from the service, and a longer array
 * as a count message. Search text filters groups by description, and the button opens the group
 * directory in a new page bound to this viewer's context.
 */
package ru.raltezo.vms.ui.transport.group;

import java.util.List;
import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.transport.TransportGroupDirectoryPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class TransportGroupListDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Last id selection; getValue returns it even when the base value is not a TransportGroup.
     */
    private Long [] lID;
    public Class getTableCellViewerClass()
    {
        return TransportGroupDirectoryCellViewer.class;
    }

    public static class TransportGroupDirectoryCellViewer<T> extends DefaultTableCellViewer<T>
    {
        public TransportGroupDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        public void setValue(Object object) {
            super.setValue((object == null) ? "" : ((TransportGroup)object).getDescription());
        }
    }

    public TransportGroupListDirectoryViewer(UIFactory<T> factory) {
         super(factory);
     }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((DirectoriesSearchCriteria)(Object)sc).setDescription(value);
        return sc;
    }
    
    @Override
     public void setContentClass(Class<?> cls) {
         super.setContentClass(TransportGroup.class);
     }

    @Override
    public Object getValue() {
        Object o = super.getValue();
        if(o instanceof TransportGroup){
            lID = new Long []{((TransportGroup)o).getId()};
        }
        return lID;
    }

    @Override
    public void setValue(Object object) {
        if(object instanceof TransportGroup){
            lID = new Long []{((TransportGroup)object).getId()};
        } else {
            // Any value other than a TransportGroup must be a Long[] or null.
            lID = (Long [])object;
        }
        super.setValue(valueToString(object));
    }
    
    public String valueToString(Object value) {
        // No ids gives empty text. An empty array goes to the count branch, so it shows 0, while
        // three ids show 3.
        if(lID==null){
            return "";
        }
        if(lID.length==1) {
            TransportGroup tg = null;
            TransportGroupWSProxy proxy =( TransportGroupWSProxy)CurrentProxyFactory.getProxy(TransportGroup.class);
            // Each call fetches the group by id from the service; if no group comes back, the text
            // is empty.
            tg = proxy._universalGetCurrentObject(InitializedVariable.context,lID[0]);
             if(tg!=null)
                return objectToString(tg);
        } else{
            return "Фильтрация по нескольким объектам (" + lID.length + " шт.)";
        }
        return "";
    }

    public String objectToString(Object o) {
        if(o == null)
            return "";
        return ((TransportGroup)o).getDescription();
    }


    /**
     * Opens the group list in a new page; any failure is only logged as severe.
     */
    public void buttonActionPerfomed() {
        try {
             List<TransportGroup> items = new ObjectUIList(TransportGroup.class);
             TransportGroupDirectoryPresentation list = new TransportGroupDirectoryPresentation(TransportGroup.class, items);

             this.getFactory().newPage(TransportGroup.class, TransportGroupDirectoryPresentation.class, list, getViewerContext(), "filterInListForListId");
         }
         catch (Exception ex) {
             Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + this.getPresentationClass().getName());
         }
     }


}
