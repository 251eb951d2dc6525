/*
 * Bean for the page listing the geozone access-right links of a rights owner. The owner field,
 * shown with UsersAndGroupViewer, selects the owner. The links are loaded from the link web
 * service on the first getItems after the owner changes. createItems, editItems and removeItems
 * prepare a new link, attach its zone, and delete by id. The isActual flag ties loading to the
 * owner: setOwner clears it and getItems reloads while it is false.
 */
package ru.raltezo.cartography.geozone.rightsownerlink;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.geozone.GeoZonesList;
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
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.Geoarea2RightsOwnerLinkWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.Geoarea2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Geoarea2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.entities.ext.Geoarea2RightsOwnerLinkExt;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.RightsOwner;

/**
 * The filterInList view adds OK and Cancel so the list can be opened for choosing.
 */
@ListView(
        views = {
                @View(
                        title = "Список прав доступа в геозонах",
                        actions = {
                                 }),
                @View(
                        title = "Список прав доступа в геозонах",
                        keyView = "filterInList",
                        actions = {
                                    @ActionViewer(clazz = OKButtonLocate.class),
                                          @ActionViewer(clazz = Cancel.class)
                                          }),
        })

public class Geoarea2RightsOwnerLinkList extends UserOrGroupCommon {
	// False until the first load and again after each owner change; getItems reloads only while it
	// is false.
	boolean isActual = false;
	List<Geoarea2RightsOwnerLinkExt> items = new ArrayList<Geoarea2RightsOwnerLinkExt>();
	 // Kept as a field, so its settings carry over between reloads.
	 private Geoarea2RightsOwnerLinkSearchCriteria searchCriteria = new Geoarea2RightsOwnerLinkSearchCriteria();
	 // Both proxies are resolved with this page's key during field initialization, which runs
	 // after the super(key) call.
	 WayWSProxy wayProxy=(WayWSProxy) CurrentProxyFactory.getProxy(Way.class, this.getKeyPage());
	 Geoarea2RightsOwnerLinkWSProxy proxy=(Geoarea2RightsOwnerLinkWSProxy) CurrentProxyFactory.getProxy(Geoarea2RightsOwnerLink.class, this.getKeyPage());

	 public Geoarea2RightsOwnerLinkList(String key) {
	        super(key);
	    }

	 private void setBeginsItems() {
		// A MAX_VALUE count loads all links in one request, ordered by nameZone ascending.
		searchCriteria.setCount(Integer.MAX_VALUE);
		searchCriteria.appendSorting(SortObject.getInstance("nameZone", SortObject.DIRECTION_ASC));
		// With an owner, only that owner's id is sent as the filter; with none, the owner filter
		// is set to null.
		if (getOwner()!=null)
			searchCriteria.setRightsOwnerIdList(new Long[]{getOwner().getId()});
		else
			searchCriteria.setRightsOwnerIdList(null);

		SearchResultList srList=(SearchResultList) proxy._universalLoadList(InitializedVariable.getContext
				(getKeyPage()), searchCriteria);
		 // Cleared only after the request returns, so a failed call leaves the previous items and
		 // isActual unchanged.
		 items.clear();
		 if(!srList.isEmpty())
			 for(int i=0;i<srList.getObjList().length;i++)
			 {
				 // Each result is cast to the extended link type.
				 items.add((Geoarea2RightsOwnerLinkExt) srList.getObjList()[i]);
			}
		// Set only after a successful load, so a failed load is retried on the next getItems.
		isActual=true;
	}


	    // The add and remove actions are guarded by the save and delete permission checks; the
	    // editor has no check.
	    @ListField(fields = @Field(
	    				title = "Права доступа",
                        propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.Geoarea2RightsOwnerLinkExt",
	                    order = 200,
	                    panels = {@PanelField(
	                actions = {
	                      @ActionField(clazz = BeanViewerAction.Adder.class, checks = @Check(checkId = "Geoarea2RightsOwnerLinkWS:save")),
	                      @ActionField(clazz = BeanViewerAction.Editor.class),
	                      @ActionField(clazz = RemoverButtonInAsyncList.class,
	                      checks = @Check(checkId = "Geoarea2RightsOwnerLinkWS:delete"))
	                          })},
	           						content = Geoarea2RightsOwnerLinkExt.class,
	                    viewer = ListViewer.class)

	            )
	    public List<Geoarea2RightsOwnerLinkExt> getItems() {
	    	// Lazy load: the service is called only when the cached list is stale.
	    	if(!isActual)
	    		setBeginsItems();
	        return items;
	    }

	    public void setItems(List<Geoarea2RightsOwnerLinkExt> items) {
	    	// Replaces the list without touching isActual, so the supplied list is returned until
	    	// the owner changes.
	    	this.items = items;
	    }
	    
	    public Geoarea2RightsOwnerLinkExt createItems(){
	    	// A new link starts bound to the currently selected owner, which may be null.
	    	Geoarea2RightsOwnerLinkExt ga2r = new Geoarea2RightsOwnerLinkExt();
	    	ga2r.setOwner(getOwner());
	    	return ga2r;
		}

		public Geoarea2RightsOwnerLinkExt editItems(Object obj){
			
			Geoarea2RightsOwnerLinkExt ga2r = (Geoarea2RightsOwnerLinkExt)obj;

			// Links without a way id are returned unchanged. Otherwise the way is fetched and
			// converted with GeoZonesList.createGeozone, so the zone gets the same naming rules as
			// the geozone list.
			if(ga2r.getWay_id() != null){
				Way way = wayProxy.getCurrentObject(InitializedVariable.context, ga2r.getWay_id());
				
				ga2r.setZone(GeoZonesList.createGeozone(way));
			}
			return ga2r;
		}

	    public void removeItems(Object obj)
	    {
	    	Long ga2rightsID = ((Geoarea2RightsOwnerLinkExt)obj).getId();
	    	// Deletes by id through ManagerBD with this page's key; the local items list is not
	    	// changed here.
	    	ManagerBD.universalRemove(proxy, ga2rightsID, getKeyPage());
	    }


	    @Override
	    @ListField(
	            fields = @Field(
	                    title="Владелец",
	                    order=60,
	                    emptyItemPresent = true,
	                    viewer = UsersAndGroupViewer.class,
	                    changeAction=ChangeOwner.class
	            ))
	    public RightsOwner getOwner() {
	        // Overridden to attach the owner field annotation, which allows an empty choice and
	        // uses ChangeOwner as its change action.
	        return super.getOwner();
	    }

	    @Override
	    public void setOwner(RightsOwner owner) {
	    	// Invalidating before storing the owner makes the next getItems reload for the new
	    	// owner.
	    	isActual=false;
	        super.setOwner(owner);
	    }
}
