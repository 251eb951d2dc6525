/*
 * Directory field for choosing one or more user groups as a filter, holding the choice as an array
 * of group ids. setValue accepts a UsersGroup or an id array, and getValue returns the ids.
 * valueToString turns the stored ids into field text: the group's name fetched by id for one, or a
 * count for several. Typed text drives the quick search of the lookup list.
 */
package ru.raltezo.vms.plugin.viewer;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.usersgroup.UsersGroupList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class UsersGroupListViewer<T> extends FRCAsyncDirectoryViewer<T>
{

    /**
     * Shared between setValue, getValue and valueToString; valueToString depends on this field,
     * not on its argument.
     */
    private Long[] lID;
    
    public UsersGroupListViewer(UIFactory<T> factory)
    {
        super(factory);
    }

    public static class UsersGroupListCellViewer<T> extends DefaultTableCellViewer<T>
    {

        public UsersGroupListCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        @Override
        public void setValue(Object object)
        {
            super.setValue(object == null ? "" : ((UsersGroup) object).getName());
        }
        
    }
    
    /**
     * The typed text becomes the quick-search value; sc must be a UsersGroupSearchCriteria or the
     * cast throws.
     */
    @Override
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value)
    {
        ((UsersGroupSearchCriteria) (Object) sc).setQuickSearch(value);
        return sc;
    }

    @Override
    public Class getTableCellViewerClass()
    {
        return UsersGroupListCellViewer.class;
    }

    @Override
    public void setContentClass(Class<?> cls)
    {
        super.setContentClass(UsersGroup.class);
    }

    @Override
    public Object getValue()
    {
        Object o = super.getValue();
        // A group picked in the base viewer replaces the stored ids with its id; otherwise the
        // previous ids, possibly null, are returned.
        if (o instanceof UsersGroup)
        {
            lID = new Long[]
            {
                ((UsersGroup) o).getId()
            };
        }

        return lID;
    }

    @Override
    public void setValue(Object object)
    {
        if (object instanceof UsersGroup)
        {
            lID = new Long[]
            {
                ((UsersGroup) object).getId()
            };
        }
        else
        {
            // Null clears the selection; a value that is neither a UsersGroup nor a Long[] throws
            // ClassCastException.
            lID = (Long[]) object;
        }
        // lID has to be set first because valueToString reads it.
        super.setValue(valueToString(object));
    }

    public String valueToString(Object value)
    {
        if (lID == null)
        {
            return "";
        }
        // One id triggers a single service fetch of the group; if the service returns null the
        // field shows "".
        if (lID.length == 1)
        {
            UsersGroup wb = null;
            UsersGroupWSProxy proxy = (UsersGroupWSProxy)
            CurrentProxyFactory.getProxy(UsersGroup.class);
            wb=proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
            if (wb != null)
            {
                return objectToString(wb);
            }
            else
            {
                return "";

            }
        }
        else
        {
            // Several ids, or an empty array, show a count, e.g. two ids give "Отбор по нескольким
            // группам (2 шт.)".
            return "Отбор по нескольким группам (" + lID.length + " шт.)";
        }
    }
    
    @Override
    public String objectToString(Object o)
    {
        if (o == null)
        {
            // Null is left to the base class to render.
            return super.objectToString(o);
        }
        return ((UsersGroup) o).getName();
    }

    @Override
    public void buttonActionPerfomed(){
        try{
            UsersGroupList list = new UsersGroupList(getViewerContext().getKeyPage());
            // Opens the group list page tied to this viewer's key page in "filterInListForListId"
            // mode; failures are only logged at SEVERE.
            getFactory().newPage(UsersGroup.class , UsersGroupList.class, list, getViewerContext(), "filterInListForListId");
        }
        catch (Exception e){        
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }

}
