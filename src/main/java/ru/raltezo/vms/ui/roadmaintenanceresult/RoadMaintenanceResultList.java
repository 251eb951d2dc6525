/*
 * Acts as the annotation-driven list model for road maintenance results. Two views are declared: a
 * plain one, and a "filterInList" one that adds OK and Cancel actions. Both views share the same
 * list field, with an add/edit/remove/search menu and a filter panel bound to
 * RoadMaintenanceResultSearchCriteria. The constructor wraps the rows in an ObjectUIList and
 * adopts that list's own search criteria, so the filter and the query share state. The create,
 * edit and remove callbacks build a new entity or go through the web-service proxy.
 */
package ru.raltezo.vms.ui.roadmaintenanceresult;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceResultWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;

/**
 * The two views differ only in keyView and actions, and only the keyed "filterInList" view carries
 * OKDirectoryList and Cancel.
 */
@ListView(views = {

@View(title = "Работы по обслуживанию дорог",
		      actions = { }, 
		      layoutKeys="tabSplitPercentLayoutManager"),
		
@View(title = "Работы по обслуживанию дорог",
		keyView = "filterInList",
	      actions = { 
	    		  @ActionViewer(clazz = OKDirectoryList.class),
	    		  @ActionViewer(clazz = PanelContext.CancelButton.class)
	    		  }, 
	    		  layoutKeys="tabSplitPercentLayoutManager")
		
})
public class RoadMaintenanceResultList  {
	// Declared as a List, but the constructor stores an ObjectUIList here, and code that casts
	// getItems() to ObjectUIList relies on that.
	private List<RoadMaintenanceResultUI> items;
	
	// The proxy is looked up by entity class when the object is built, and the cast assumes the
	// factory registered a RoadMaintenanceResultWSProxy.
	private RoadMaintenanceResultWSProxy proxyObject = (RoadMaintenanceResultWSProxy)CurrentProxyFactory.getProxy(RoadMaintenanceResult.class);
	// This instance is replaced in the constructor by the criteria owned by the ObjectUIList.
	private RoadMaintenanceResultSearchCriteria searchCriteria = new RoadMaintenanceResultSearchCriteria();
	
	public RoadMaintenanceResultList() throws ExceptionInConstructor{
		super();
		items = new ObjectUIList(RoadMaintenanceResultUI.class); 
		// Taking the list's own criteria means filter-panel edits and the list's searches act on
		// one object, whereas a separate instance would never reach the query.
		searchCriteria = (RoadMaintenanceResultSearchCriteria)((ObjectUIList) items).getSearchCriteria();
		// Appends a descending sort on the field name exactly as spelled, and it must match the
		// server-side property name.
		searchCriteria.appendSorting(SortObject.getInstance("maintanenceId", SortObject.DIRECTION_DESC));
		((ObjectUIList) items).setTotalFill(true);
	}
	
	// The two @Field entries are identical except for keyView, so a change to the menu or filter
	// must be made in both. Add and delete are gated by the permission check ids, and edit also
	// fires on double click.
	@ListField(fields = { 	
	@Field(title = "Работы", order = 10,
			propertiesField = "className=ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult",
			viewer = ListViewer.class,
			propertiesLayout="Split1/v/l/0.8",
			panels = { 
					@PanelField(name = "Основное меню", order = 10, 
									actions = {
										@ActionField(clazz =AdderButtonInAsyncList.class, checks=@Check(checkId="RoadMaintenanceResultWS:save")),
										@ActionField(clazz = EditorButtonInAsyncList.class,   doubleclick = true),
										@ActionField(clazz =RemoverButtonInAsyncList.class, checks=@Check(checkId="RoadMaintenanceResultWS:delete")),
										@ActionField(clazz =SearchButton.class)						 
								 }						
					),
					@PanelField(name = "Фильтр", order = 20, 
							classView = @ClassView(
								name = "sc",
								clazz = RoadMaintenanceResultSearchCriteria.class, 
								extractor = ExtractorSearchCrteria.class
							)
					)
			},
			content = RoadMaintenanceResultUI.class
),   @Field(title = "Работы", order = 10,
		keyView = "filterInList",
		propertiesField = "className=ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult",
		viewer = ListViewer.class,
		propertiesLayout="Split1/v/l/0.8",
		panels = { 
				@PanelField(name = "Основное меню", order = 10, 
								actions = {
									@ActionField(clazz =AdderButtonInAsyncList.class, checks=@Check(checkId="RoadMaintenanceResultWS:save")),
									@ActionField(clazz = EditorButtonInAsyncList.class,   doubleclick = true),
									@ActionField(clazz =RemoverButtonInAsyncList.class, checks=@Check(checkId="RoadMaintenanceResultWS:delete")),
									@ActionField(clazz =SearchButton.class)						 
							 }						
				),
				@PanelField(name = "Фильтр", order = 20, 
						classView = @ClassView(
							name = "sc",
							clazz = RoadMaintenanceResultSearchCriteria.class, 
							extractor = ExtractorSearchCrteria.class
						)
				)
		},
		content = RoadMaintenanceResultUI.class
)})
	
	public List<RoadMaintenanceResultUI> getItems() {
		// Returns the ObjectUIList created in the constructor unless setItems replaced it.
		return items;
	}

	public void setItems(List<RoadMaintenanceResultUI> items) {
		this.items = items;
	}
	
	public RoadMaintenanceResult createItems(){
		// Returns a fresh, unsaved entity, and nothing is sent to the server here.
		return new RoadMaintenanceResult();
	}
	
	public RoadMaintenanceResult editItems(Object item){	
		// The row is a RoadMaintenanceResultUI summary, and only its id is used to fetch the full
		// entity from the proxy in the shared InitializedVariable context.
		Long id = ((RoadMaintenanceResultUI)item).getId();
		return proxyObject._universalGetCurrentObject(InitializedVariable.context,id);
	}

	public void removeItems(RoadMaintenanceResultUI item){
		// Deletion goes by id only, through ManagerBD.universalRemove on the same proxy.
		ManagerBD.universalRemove(proxyObject, item.getId());	
	}	

	 
}
