/*
 * Backs the RoadObject directory page: it holds the item list, that list's search criteria and a
 * RoadObject service proxy. Annotations describe two views: a default one with no actions, and a
 * "filterInList" one with OK and Cancel buttons, which is the key directory viewers pass when
 * opening this list for picking. In both views the list has add, edit, remove and search buttons,
 * with add and remove gated by the RoadObjectWS:save and RoadObjectWS:delete checks. removeItems
 * deletes one object on the service by its id.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadObjectWSProxy;
import ru.branerix.ws.objects.vms.RoadObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadObject;

/**
 * The first view has no keyView and is the default; the second is chosen by the "filterInList"
 * key.
 */
@ListView(views = {
		@View(
				title = "Объект дорожной сети",
				actions = {},
				layoutKeys = {"tabSplitPercentLayoutManager"}
				),
		@View(
				title = "Объект дорожной сети",
				keyView = "filterInList",
				actions = {@ActionViewer(clazz = OKDirectoryList.class),
		                   @ActionViewer(clazz = PanelContext.CancelButton.class)},
				layoutKeys = {"tabSplitPercentLayoutManager"} 
				)
		}
)
public class RoadObjectList {
	private List<RoadObject> items;
	// Cast from the ObjectUIList's own search criteria in the constructor, so changing it changes
	// what that list searches with.
	RoadObjectSearchCriteria sc;
	// Fetched once per instance at field initialisation, which runs before the constructor body.
	RoadObjectWSProxy proxy =	(RoadObjectWSProxy) CurrentProxyFactory.getProxy(RoadObject.class);   
	public RoadObjectList(){
		items = new ObjectUIList<>(RoadObject.class);
		sc = (RoadObjectSearchCriteria)((ObjectUIList)items).getSearchCriteria();
	}
	// The two field descriptions differ only by keyView, so both views show the same list with the
	// same buttons.
	@ListField(
			fields = {
					@Field(
							title = "Объект дорожной сети",
							order = 10,
							viewer = ListViewer.class,
							propertiesLayout = "Split1/v/l/0.8",
							panels = @PanelField(name = "Основное меню", order = 10,
							actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "RoadObjectWS:save")),
									@ActionField(clazz = EditorButtonInAsyncList.class),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RoadObjectWS:delete")),
									@ActionField(clazz = SearchButton.class)                    
							}),
				content = RoadObject.class),
				@Field(
						title = "Объект дорожной сети",
						keyView = "filterInList",
						order = 10,
						viewer = ListViewer.class,
						propertiesLayout = "Split1/v/l/0.8",
						panels = @PanelField(name = "Основное меню", order = 10,
						actions = {
								@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "RoadObjectWS:save")),
								@ActionField(clazz = EditorButtonInAsyncList.class),
								@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RoadObjectWS:delete")),
								@ActionField(clazz = SearchButton.class)                    
						}),
		    	content = RoadObject.class)						
			}
	)
	public List<RoadObject> getItems() {
		return items;
	}
	// Replaces the list but not sc, so sc keeps referring to the criteria of the list built in the
	// constructor.
	public void setItems(List<RoadObject> items) {
		this.items = items;
	}
	// object must be a RoadObject; the delete goes to the service by id through ManagerBD, and
	// items is not changed here.
	public void removeItems(Object object){
		ManagerBD.universalRemove(proxy, ((RoadObject)object).getId());
	}	
}
