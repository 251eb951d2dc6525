/*
 * A user directory viewer. It always works with UserExt objects and shows users by name, both in
 * the field and in table cells. Its button opens a UserList page with the current user
 * preselected. Values that arrive as UserUI are resolved to full user objects through the proxy
 * before they are stored.
 */
package ru.raltezo.vms.ui;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.ext.UserExt;

public class UserDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	UserWSProxy proxy = (UserWSProxy)CurrentProxyFactory.getProxy(UserExt.class);
	UserList list;
	
    public Class getTableCellViewerClass() {
    	return UserDirectoryCellViewer.class;
    }
	
    static public class UserDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public UserDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
    	
		@Override
		public void setValue(Object object) {
			// Null shows as an empty cell, and any other value must be a User.
			super.setValue((object == null) ? "" : ((User)object).getName());
		}		
    }
	
	public UserDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> objectclass) {
		// The requested class is ignored and UserExt is always used.
		super.setContentClass(UserExt.class);
	}
	
	@Override
	public String objectToString(Object o){
		if (o == null) return super.objectToString(o);
		String rez = "";
		// Both UserUI and User carry a name, and any other non-null type fails the cast.
		if (o instanceof UserUI) rez = ((UserUI)o).getName(); 
		else rez = ((User)o).getName(); 
		return rez;
	}	

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String value) {
		((UserSearchCriteria)sc).setQuickSearch(value);
		return sc;
	}
	
    public void buttonActionPerfomed() {
    	try {
    		// The list is built once and reused on later clicks.
    		if (list==null) list = new UserList(getViewerContext().getKeyPage());

    		getFactory().newPage(User.class, UserList.class, list, getViewerContext(), "filterInList");
    		Object o = getValue();
    		// Selection matches by id only, so a UserUI holding just the id is enough.
    		if (o instanceof User){
    			UserUI t = new UserUI();
    			t.setId(((User)o).getId());
    			((ObjectUIList)list.getItems()).setSelection(t);
        	}

    	} catch (Exception e) {
    		Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(new StringBuilder("Can't create directory presentation ").append(getPresentationClass().getName()).toString());
    	}
    }
    
    @Override
    public void setValue(Object object) {
    	Object obj = null;
    	// A UserUI holds only an id, so the full user is loaded before display.
    	if (object instanceof UserUI)
			obj = proxy._universalGetCurrentObject(InitializedVariable.context, ((UserUI)object).getId());
    	else obj = object;
    		super.setValue(obj);
    }
}
