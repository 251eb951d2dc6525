/*
 * Backs a list screen of RoadWAElement objects for the annotation-driven bean viewer. The
 * class-level @ListView declares a default view and a "filterInList" view, and getItems carries
 * one matching field definition for each view. The constructor puts an ObjectUIList for
 * RoadWAElement into items and takes that list's search criteria into sc. Deletion goes through
 * the proxy that CurrentProxyFactory hands out for RoadWAElement.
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
import ru.branerix.client.soap.proxy.vms.RoadWAElementWSProxy;
import ru.branerix.ws.objects.vms.RoadWAElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;

@ListView(views = { @View(title = "Участки дорог", actions = { }, layoutKeys = "tabSplitPercentLayoutManager"),
							@View(title = "Участки дорог",keyView="filterInList",
								  actions = { @ActionViewer(clazz = OKDirectoryList.class),
								  @ActionViewer(clazz = PanelContext.CancelButton.class) } ,
								  layoutKeys = "tabSplitPercentLayoutManager")  })
public class RoadWAElementList {
	
	private List<RoadWAElement> items;
	
	// Holds the criteria object of the list built in the constructor, so it refers to that list
	// and not to one passed in later through setItems.
	RoadWAElementSearchCriteria sc;
	
	// The two field definitions differ only in keyView. In both, the add button is guarded by the
	// check "RoadWAElementWS:save" and the remove button by "RoadWAElementWS:delete", while the
	// editor and search buttons carry no check.
	@ListField(fields = { 
		 @Field(title = "Участки дорог", order = 10, viewer = ListViewer.class,
				 propertiesLayout = "Split1/v/l/0.8",
			     panels = @PanelField(name = "Основное меню", order = 10, actions = {
			    		 @ActionField(clazz = AdderButtonInAsyncList.class ,checks = @Check(checkId = "RoadWAElementWS:save")),
			    		 @ActionField(clazz = EditorButtonInAsyncList.class),
			    		 @ActionField(clazz = RemoverButtonInAsyncList.class ,checks = @Check(checkId = "RoadWAElementWS:delete")),
			    		 @ActionField(clazz = SearchButton.class)
			    		 }),
				 content = RoadWAElement.class) ,
		 @Field(title = "Участки дорог", keyView="filterInList",order = 10, viewer = ListViewer.class,
				 propertiesLayout = "Split1/v/l/0.8",
				 panels = @PanelField(name = "Основное меню", order = 10, actions = {
						 @ActionField(clazz = AdderButtonInAsyncList.class ,checks = @Check(checkId = "RoadWAElementWS:save")),
			    		 @ActionField(clazz = EditorButtonInAsyncList.class),
			    		 @ActionField(clazz = RemoverButtonInAsyncList.class ,checks = @Check(checkId = "RoadWAElementWS:delete")),
			    		 @ActionField(clazz = SearchButton.class)
				 }),
				 content = RoadWAElement.class),} )
	public List<RoadWAElement> getItems() {
		return items;
	}

	public void setItems(List<RoadWAElement> items) {
		this.items = items;
	}
	// As a field initializer this runs before the constructor body, so the proxy already exists by
	// the time removeItems can be called.
	RoadWAElementWSProxy proxy = (RoadWAElementWSProxy) CurrentProxyFactory
			.getProxy(RoadWAElement.class);
	
	// The argument is cast to RoadWAElement, so any other type throws ClassCastException before
	// the delete. Only its id goes to ManagerBD.universalRemove.
	public void removeItems(Object obj) {
		ManagerBD.universalRemove(proxy, ((RoadWAElement)obj).getId());
	}
	
	public RoadWAElementList() {
		items = new ObjectUIList<RoadWAElement>(RoadWAElement.class);
		// The raw cast works because items was assigned an ObjectUIList on the line above. The
		// second cast assumes the criteria that list builds for RoadWAElement is a
		// RoadWAElementSearchCriteria; otherwise construction fails with ClassCastException.
		sc= (RoadWAElementSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
	}
}
