/*
 * Backs a list screen of access-right links between rights owners and tag-based access sets,
 * loaded through a web-service proxy. Loading is lazy: getItems calls setBeginsItems only while
 * isActual is false, and setOwner clears that flag so the next getItems reloads the links for the
 * chosen owner. createItems binds each new link to the current owner, and removeItems deletes a
 * link by id through ManagerBD. The annotations declare a plain view and a filterInList view with
 * confirm and cancel buttons, plus an owner selector whose change runs ChangeOwner.
 */
package ru.raltezo.cartography.geoaccess.rightsownerlink;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.mapsource.rightsownerlink.ChangeOwner;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.usersgroup.common.UserOrGroupCommon;
import ru.raltezo.common.ui.usersgroup.common.UsersAndGroupViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction.Adder;
import ru.branerix.beanviewer.viewer.BeanViewerAction.Editor;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.GeoAccessByTags2RightsOwnerLinkWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.GeoAccessByTags2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.RightsOwner;

@ListView(views={
@View(title="Список прав доступа по атрибутам", actions = {}),
@View(title="Список прав доступа по атрибутам",keyView="filterInList", actions = {
		@ActionViewer(clazz = OKButtonLocate.class),
		@ActionViewer(clazz = Cancel.class) }
)

})

public class GeoAccessByTags2RightsOwnerLinkList extends UserOrGroupCommon {
	// Tells whether items reflects the current owner; false forces a reload on the next getItems
	// call.
	boolean isActual = false;	
	List<GeoAccessByTags2RightsOwnerLink> items = new ArrayList<GeoAccessByTags2RightsOwnerLink>();
    private GeoAccessByTags2RightsOwnerLinkSearchCriteria searchCriteria = new GeoAccessByTags2RightsOwnerLinkSearchCriteria();
    WayWSProxy wayProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class, getKeyPage());
    // Both proxies are resolved per page key during field initialization, which runs after the
    // superclass constructor returns.
    GeoAccessByTags2RightsOwnerLinkWSProxy proxy = (GeoAccessByTags2RightsOwnerLinkWSProxy)CurrentProxyFactory.getProxy(GeoAccessByTags2RightsOwnerLink.class, getKeyPage());
    
    public GeoAccessByTags2RightsOwnerLinkList(String keyPage) {
    	super(keyPage);
    }
    
    // Rebuilds items from the server. The criteria ask for up to Integer.MAX_VALUE rows, sorted by
    // owner name and then by access-set name. They are limited to the current owner's id, or left
    // unrestricted when no owner is set.
    private void setBeginsItems(){  
        searchCriteria.setCount(Integer.MAX_VALUE);
        searchCriteria.appendSorting(SortObject.getInstance("owner.name", SortObject.DIRECTION_ASC));
        searchCriteria.appendSorting(SortObject.getInstance("accessByTags.name", SortObject.DIRECTION_ASC));
        if(this.getOwner() != null)
            searchCriteria.setRightsOwnerIdList(new Long[]{getOwner().getId()});
        else
            searchCriteria.setRightsOwnerIdList(null);
        SearchResultList srList = (SearchResultList)proxy._universalLoadList(InitializedVariable.getContext(getKeyPage()), searchCriteria);
        // The list is cleared in place rather than replaced, so a reference obtained earlier from
        // getItems sees the reloaded contents; an empty result leaves it empty.
        items.clear();
        if (!srList.isEmpty())
            for (int i = 0; i < srList.getObjList().length; i++)
                items.add((GeoAccessByTags2RightsOwnerLink)srList.getObjList()[i]);
        // Set only after the load finishes; if the service call throws, isActual stays false and
        // the next getItems tries again.
        isActual = true;
    }
	
	@ListField(fields = @Field(title = "Права доступа", 
							   propertiesField = "ru.branerix.ws.objects.cartography.entities.GeoAccessByTags2RightsOwnerLink", order = 200,
							   panels = @PanelField (actions = {@ActionField(clazz = Adder.class, checks = @Check(checkId = "GeoAccessByTags2RightsOwnerLinkWS:save")),
								   								@ActionField(clazz = Editor.class),
								   								@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "GeoAccessByTags2RightsOwnerLinkWS:delete"))}),
							   content = GeoAccessByTags2RightsOwnerLink.class, viewer = ListViewer.class))
	public List<GeoAccessByTags2RightsOwnerLink> getItems() {
		if (!isActual)
			setBeginsItems();
		return items;
	}
	
	// Replaces the list without touching isActual, so the supplied list is returned as is until
	// the owner changes.
	public void setItems(List<GeoAccessByTags2RightsOwnerLink> items) {
        this.items = items;
}
	
	// Builds a blank link bound to the currently selected owner, which may be null when no owner
	// is chosen.
	public GeoAccessByTags2RightsOwnerLink createItems() {
		GeoAccessByTags2RightsOwnerLink ga2r = new GeoAccessByTags2RightsOwnerLink();
		ga2r.setOwner(getOwner());
		return ga2r;
	}
	
	// Returns the passed object itself, only cast, so edits apply to the same instance held in
	// items.
	public GeoAccessByTags2RightsOwnerLink editItems(Object o) {
		GeoAccessByTags2RightsOwnerLink ga2r = (GeoAccessByTags2RightsOwnerLink)o;
		return ga2r;
	}

	// Deletes on the server by id under this page's key; items itself is not changed here.
	public void removeItems(Object o) {
            Long ga2rightsID = ((GeoAccessByTags2RightsOwnerLink)o).getId();
            ManagerBD.universalRemove(proxy,ga2rightsID,getKeyPage());
	}

	@ListField(fields = @Field(title = "Владелец",order=60,emptyItemPresent=true,
	viewer = UsersAndGroupViewer.class, changeAction=ChangeOwner.class))
	@Override
	public RightsOwner getOwner() {
		return super.getOwner();
	}

	@Override
	public void setOwner(RightsOwner owner) {
		// The flag is cleared before delegating, so the next getItems reloads even when the same
		// owner is set again.
		isActual = false;
		super.setOwner(owner);
	}

}
