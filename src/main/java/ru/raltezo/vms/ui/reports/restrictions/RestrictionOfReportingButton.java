/*
 * Toolbar action that opens the report-creation restrictions form for the row selected in the
 * current list. If the first selected item is a user, it loads the full user and, through the
 * security proxy, that user's groups and roles, and passes the user id followed by every group and
 * role id as the owners to search for. If it is a group, only the group id is passed and the
 * "listForNotUsers" view is chosen. Any other item opens the form in its default view with no
 * owners set.
 */
package ru.raltezo.vms.ui.reports.restrictions;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.UserExt;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

/**
 * Кнопка перехода к списку ограничений для отчетов
 *
 */
public class RestrictionOfReportingButton extends BeanViewerAction<ViewerContext>{

    @Override
    public void actionPerformed(Object object) {
    	// An empty key keeps the default view of RestrictionOfReportingList; only the group branch
    	// replaces it.
    	String keyViewForm="";
        // The empty check reads the BigContentViewer's selection, while the branches below read
        // the presentator's selection; only its first element is used, even when several rows are
        // selected.
        List<Object> listSelectedObject=((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
        //Если ничего не выбрано, форму не открываем
        if(listSelectedObject==null || listSelectedObject.size()<=0)
            return;

        RestrictionOfReportingList frm= new RestrictionOfReportingList();
        if(getContext().getPresentator().getSelectedItems().get(0) instanceof UserUI){//если это user
            UserUI ui = (UserUI)getContext().getPresentator().getSelectedItems().get(0);
            UserWSProxy proxy=(UserWSProxy)CurrentProxyFactory.getProxy(UserExt.class);
            // The UI row carries only the id, so the full UserExt is fetched, and the group and
            // role lookups are then given that object.
            UserExt currentU=(UserExt) proxy._universalGetCurrentObject(InitializedVariable.context, ui.getId());
            
            SecurityWSProxy sp  = new  SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
          	UsersGroup[] userGList= sp.getGroupsOfUser(InitializedVariable.context, currentU); // Список групп пользователя
          	UsersGroup[] userRList= sp.getRolesOfUser(InitializedVariable.context, currentU); // Список ролей пользователя
         	
            //Формирование списка id user, группы, роли
            Long[] ids = new Long[userGList.length+userRList.length+1]; 
            // Layout is user id first, then group ids, then role ids; for 2 groups and 1 role the
            // array has 4 slots: [user, g0, g1, r0].
            ids[0] = ui.getId();
        	for(int i=0;i<userGList.length; i++)
        		ids[i+1]=userGList[i].getId();
        	// Role ids start after the user slot and all group slots, hence the offset of 1 plus
        	// the group count.
        	for(int j=0;j<userRList.length; j++)
        		ids[j+1+userGList.length]=userRList[j].getId();
            frm.setCurOwner(currentU);
            // setIdsOwners also writes the ids into the list's search criteria, so it must run
            // before the page is opened.
            frm.setIdsOwners(ids);
        }else if(getContext().getPresentator().getSelectedItems().get(0) instanceof UsersGroupExt) {
       		UsersGroupExt  ug= (UsersGroupExt) getContext().getPresentator().getSelectedItems().get(0);
      		frm.setCurOwner(ug);
      		frm.setIdsOwners(new Long[]{ug.getId()});
      		// This view uses the plain ListViewer, so edit and remove are not limited to
      		// user-owned rows as they are in the default view.
      		keyViewForm="listForNotUsers";
      	}
        
        // The page is created by the factory registered for the current context's page key, with
        // the prepared form as its model.
        InitializedVariable.getFactory(getContext().getKeyPage()).newPage(RestrictionOfReportingList.class,RestrictionOfReportingList.class,frm,getContext(),keyViewForm);
    }

    public String getHint() {
        return "Ограничения создания отчетов";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.restrictionOfReporting;
    }
    
    public boolean isNotEnableWithEmptySelection(){
    	return true;
    }
}
