/*
 * Backs the screen of map access rights. It holds a chosen rights owner and the list of links
 * between map sources and owners, loaded lazily from the link web service. getItems loads through
 * setBeginsItems only while isActual is false; setOwner clears that flag, and ChangeOwner then
 * redraws the items, which triggers the reload. createItems presets the owner on a new link, and
 * removeItems deletes a link by its id through ManagerBD.
 */
package ru.raltezo.cartography.mapsource.rightsownerlink;

import java.util.ArrayList;
import java.util.List;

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
import ru.branerix.client.soap.proxy.cartography.MapSource2RightsOwnerLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapSource2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapSource2RightsOwnerLink;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.RightsOwner;

@ListView(views={@View(title="Список прав доступа к картам", actions={}),
@View(title="Список прав доступа к картам", keyView="filterInList", actions={
@ActionViewer(clazz=OKButtonLocate.class),
@ActionViewer(clazz=Cancel.class)})})

public class MapSource2RightsOwnerLinkList extends UserOrGroupCommon {

	// Cache flag: true after a load, false after a change of owner.
	boolean isActual = false;
	List<MapSource2RightsOwnerLink> items = new ArrayList<MapSource2RightsOwnerLink>();
	private MapSource2RightsOwnerLinkSearchCriteria searchCriteria = new MapSource2RightsOwnerLinkSearchCriteria();
	MapSource2RightsOwnerLinkWSProxy proxy;
	{ proxy = (MapSource2RightsOwnerLinkWSProxy) CurrentProxyFactory.getProxy(MapSource2RightsOwnerLink.class, getKeyPage()); }

	public MapSource2RightsOwnerLinkList(String keyPageParam) {
		super(keyPageParam);
	}

	private void setBeginsItems() {
		// The count is set to the largest int so that one request returns all matching links,
		// sorted by source name in ascending order.
		searchCriteria.setCount(Integer.MAX_VALUE);
		searchCriteria.appendSorting(SortObject.getInstance("source.name", SortObject.DIRECTION_ASC));
		if (getOwner() != null)
			searchCriteria.setRightsOwnerIdList(new Long[]{getOwner().getId()});
		else
			searchCriteria.setRightsOwnerIdList(null);
		SearchResultList srList = (SearchResultList)proxy._universalLoadList(InitializedVariable.getContext(getKeyPage()), searchCriteria);
		// The list is emptied in place rather than replaced, so any holder of this list instance
		// sees the new contents.
		items.clear();
		// An empty result leaves the list empty but still marks it actual. It is then not
		// requested again until the owner changes.
		if (!srList.isEmpty()){
			for (int i = 0; i < srList.getObjList().length; i++)
				items.add((MapSource2RightsOwnerLink)srList.getObjList()[i]);
		}
		isActual = true;
	}

	@ListField(fields={
			@Field(title="Права доступа", propertiesField = "ru.branerix.ws.objects.cartography.entities.MapSource2RightsOwnerLink", order=200, content=MapSource2RightsOwnerLink.class, viewer=ListViewer.class,
					panels={
						@PanelField(actions={
							@ActionField(clazz=BeanViewerAction.Adder.class, checks=@Check(checkId="MapSource2RightsOwnerLinkWS:save")),
							@ActionField(clazz=BeanViewerAction.Editor.class),
							@ActionField(clazz=RemoverButtonInAsyncList.class, checks=@Check(checkId="MapSource2RightsOwnerLinkWS:delete"))})
					})
	})
	public List<MapSource2RightsOwnerLink> getItems(){
		if (! isActual) setBeginsItems();
		return items;
	}

	public void setItems(List<MapSource2RightsOwnerLink> items) {
		this. items = items;
	}

	// The new link is preset with the owner chosen on this screen, which may be null.
	public MapSource2RightsOwnerLink createItems() {
		MapSource2RightsOwnerLink m2r = new MapSource2RightsOwnerLink();
		m2r.setOwner(getOwner());
		return m2r;
	}

	// The argument is cast to a link, and deletion goes through ManagerBD using only its id.
	public void removeItems(Object o) {
		Long map2rightsID = ((MapSource2RightsOwnerLink)o).getId();
		ManagerBD.universalRemove(proxy, map2rightsID, getKeyPage());
	}

	// emptyItemPresent allows choosing no owner, and ChangeOwner runs after each change of
	// selection.
	@ListField(fields={@Field(title="Владелец", order=60,
			emptyItemPresent=true,
			viewer=UsersAndGroupViewer.class, changeAction=ChangeOwner.class)})
		public RightsOwner getOwner(){
			return super.getOwner();
		}

		// Marks the cached items stale before storing the owner, so the next getItems reloads for
		// that owner.
		public void setOwner(RightsOwner owner){
			isActual = false;
			super.setOwner(owner);
		}
}
