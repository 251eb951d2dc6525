/*
 * Directory field for choosing one or more users as a filter, keeping the choice as an array of
 * user ids. setValue stores ids or a picked User, and getValue returns them. valueToString builds
 * the field text from that stored array: one user's name looked up by id search, or a count for
 * several. Typed text feeds the quick-search criterion of the lookup list.
 */
package ru.raltezo.vms.plugin.viewer;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;

public class UserListViewer<T> extends FRCAsyncDirectoryViewer<T>
{

    /**
     * Selection state shared by setValue, getValue and valueToString; valueToString reads only
     * this field.
     */
    private Long[] lID;
    
    public UserListViewer(UIFactory<T> factory)
    {
        super(factory);
    }

    public static class UserListCellViewer<T> extends DefaultTableCellViewer<T>
    {

        public UserListCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        @Override
        public void setValue(Object object)
        {
            super.setValue(object == null ? "" : ((User) object).getName());
        }
        
    }
    
    /**
     * Typed text goes into the quick-search criterion; sc must be a UserSearchCriteria or the cast
     * throws.
     */
    @Override
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value)
    {
        ((UserSearchCriteria) (Object) sc).setQuickSearch(value);
        return sc;
    }

    @Override
    public Class getTableCellViewerClass()
    {
        return UserListCellViewer.class;
    }

    @Override
    public void setContentClass(Class<?> cls)
    {
        super.setContentClass(User.class);
    }

    @Override
    public Object getValue()
    {
        Object o = super.getValue();
        // Picking a User in the base viewer overwrites the stored ids with that one id; otherwise
        // the last ids set are returned, possibly null.
        if (o instanceof User)
        {
            lID = new Long[]
            {
                ((User) o).getId()
            };
        }

        return lID;
    }

    @Override
    public void setValue(Object object)
    {
        if (object instanceof User)
        {
            lID = new Long[]
            {
                ((User) object).getId()
            };
        }
        else
        {
            // Null clears the selection; anything other than a User or Long[] throws
            // ClassCastException.
            lID = (Long[]) object;
        }
        // Runs after lID is assigned, since valueToString uses the field rather than its argument.
        super.setValue(valueToString(object));
    }

    public String valueToString(Object value)
    {
        if (lID == null)
        {
            return "";
        }
        if (lID.length == 1)
        {
            User wb = null;
            UserWSProxy proxy = (UserWSProxy)
            CurrentProxyFactory.getProxy(User.class);
            UserSearchCriteria sc = new UserSearchCriteria();
            // The user is found by a search restricted to this one id, and only the first result
            // is used; an empty result leaves wb null and the field shows "".
            sc.setIdList(new Long[] {lID[0]});
            SearchResultList sr = proxy.getUsers(InitializedVariable.context, sc);
            if (!sr.isEmpty())
                wb = (User) sr.getObjList()[0];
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
            // Two or more ids, or an empty array, show a count, e.g. four ids give "Отбор по
            // нескольким пользователям (4 шт.)".
            return "Отбор по нескольким пользователям (" + lID.length + " шт.)";
        }
    }
    
    @Override
    public String objectToString(Object o)
    {
        if (o == null)
        {
            // Null is delegated to the base class instead of being rendered here.
            return super.objectToString(o);
        }
        return ((User) o).getName();
    }

    @Override
    public void buttonActionPerfomed(){
        try{
            UserList list = new UserList(getViewerContext().getKeyPage());
            // Opens the user list page, built with this viewer's key page, in
            // "filterInListForListId" mode; an exception is only logged at SEVERE.
            getFactory().newPage(User.class , UserList.class, list, getViewerContext(), "filterInListForListId");
        }
        catch (Exception e){        
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }


}
