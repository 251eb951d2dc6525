/*
 * Backs an annotation-driven list screen of power line maintenance tasks. The class-level
 * @ListView gives the window title and layout, and the @ListField on getItems describes the list
 * viewer, its action panel and a filter panel. The constructor builds the item list, takes that
 * list's search criteria and adds a name sort, and removeItems deletes a record through the web
 * service proxy for PowerLineMaintenance.
 */
package ru.raltezo.vms.ui.powerline.maintenance;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PowerLineMaintenanceWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.energy.PowerLineMaintenanceSearchCriteria;
import ru.branerix.ws.objects.energy.entities.PowerLineMaintenance;

@ListView(views = {@View(title = "Задания на проверку ЛЭП",actions = {},layoutKeys={"tabSplitPercentLayoutManager"})
				})
public class PowerLineMaintenanceList {
	private List<PowerLineMaintenance> items;
	
	// The proxy is looked up by entity class when the object is created; the cast requires the
	// factory to return a PowerLineMaintenanceWSProxy for that class.
	PowerLineMaintenanceWSProxy proxy = (PowerLineMaintenanceWSProxy) CurrentProxyFactory.getProxy(PowerLineMaintenance.class);
	PowerLineMaintenanceSearchCriteria searchCriteria = new PowerLineMaintenanceSearchCriteria();
	
	
	public PowerLineMaintenanceList() {
		items = new ObjectUIList(PowerLineMaintenance.class);
		// Reuses the list's own criteria object, so the sorting and filter panel edits apply to
		// what the list loads. The criteria created at the field is replaced.
		searchCriteria = (PowerLineMaintenanceSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
		// Each new instance adds one ascending sort on the name property to the list's criteria.
		searchCriteria.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
	}
	// Add and delete buttons are each gated by a check named after the matching web service
	// operation, a double click opens the editor, and the filter panel edits a
	// PowerLineMaintenanceSearchCriteria obtained through ExtractorSearchCrteria.
	@ListField(fields = @Field(title = "", order = 10,
			propertiesUI= "defaultfocus=true",
			propertiesField = "className=ru.branerix.ws.objects.energy.entities.PowerLineMaintenance",
			viewer = ListViewer.class,
			propertiesLayout = "Split1/v/l/0.8",
			panels = {
					@PanelField(name = "Основное меню",order=10,actions={
										@ActionField(clazz = RunReport.class),
										@ActionField(clazz = AdderButtonInAsyncList.class,
												checks = @Check(checkId = "PowerLineMaintenanceWS:save")),
										
										@ActionField(clazz = EditorButtonInAsyncList.class,
												doubleclick = true),
										@ActionField(clazz = RemoverButtonInAsyncList.class,
												checks = @Check(checkId = "PowerLineMaintenanceWS:delete")),
										@ActionField(clazz = SearchButton.class)
								}),
					@PanelField(name = "Фильтр",order=30,classView  = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz=PowerLineMaintenanceSearchCriteria.class)),
			},
			content = PowerLineMaintenance.class)
	)
	public List<PowerLineMaintenance> getItems() {
		return items;
	}
	// Replacing the list does not update searchCriteria, which still refers to the criteria taken
	// from the list built in the constructor.
	public void setItems(List<PowerLineMaintenance> items) {
		this.items = items;
	}
	
	public void removeItems(Object o) {
		// Deletes on the server by id only. The argument must be a PowerLineMaintenance, or the
		// cast fails.
		ManagerBD.universalRemove(proxy, ((PowerLineMaintenance)o).getId());
	}

	
}
