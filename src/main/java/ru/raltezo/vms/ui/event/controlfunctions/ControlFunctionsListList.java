/*
 * Backs the screen that lists control function lists. Its annotations declare the toolbar actions,
 * with permission checks on save and delete, and a filter panel bound to the search criteria. The
 * constructor binds the items to an asynchronously loaded UI list sorted by name. When a list is
 * opened for editing, its functions are attached as a second lazily loaded list filtered by its
 * id. Removal deletes by id through the proxy.
 */
package ru.raltezo.vms.ui.event.controlfunctions;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ManagerBD;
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
import ru.branerix.client.soap.proxy.vms.ControlFunctionsListWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.ControlFunctionsListSearchCriteria;
import ru.branerix.ws.objects.events.ControlFunctionsSearchCriteria;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsExt;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsListExt;

@ListView (
		views = @View( 
			title = "Список контролирующих правил", 
			actions = {}, 
			layoutKeys="tabSplitPercentLayoutManager"
		)
	)
	public class ControlFunctionsListList {
            
            
	// Replaced in the constructor by an ObjectUIList, so this initial ArrayList is never the bound
	// collection.
	List<ControlFunctionsListExt> items = new ArrayList<ControlFunctionsListExt>();
	ControlFunctionsListSearchCriteria searchCriteria = new ControlFunctionsListSearchCriteria();


	// Proxy used by removeItems to delete a list on the server.
	ControlFunctionsListWSProxy proxy = (ControlFunctionsListWSProxy) CurrentProxyFactory.getProxy(ControlFunctionsListExt.class);
	public ControlFunctionsListList() {
		// The search criteria must be taken from the ObjectUIList itself, so that changes to the
		// count and sorting apply to the query that list runs.
		items = new ObjectUIList(ControlFunctionsListExt.class);
		searchCriteria = (ControlFunctionsListSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
		// Integer.MAX_VALUE as the count asks for every matching row instead of one page.
		searchCriteria.setCount(Integer.MAX_VALUE);
		searchCriteria.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
	}
	
	// Defines the list viewer, its split layout, the main action menu and the filter panel built
	// from ControlFunctionsListSearchCriteria.
	@ListField (
		fields = @Field (
				title = "", order = 10, 
				propertiesField = "className=ru.branerix.ws.objects.vms.ext.ControlFunctionsListExt",
				viewer=ListViewer.class,
				propertiesLayout = "Split1/v/l/0.8",
				panels = {
					@PanelField( 
							name="Основное меню", 
							order = 10,
							actions = { 
								@ActionField (
					   	   				clazz = RunReport.class
								   		),
								@ActionField (
										clazz = ru.raltezo.common.ui.buttons.AdderButtonInAsyncList.class,
										checks = {
												@Check( checkId = "ControlFunctionsListWS:save" )
										}										
								),
								@ActionField (
										clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class,
										doubleclick = true								
								),
								@ActionField (
										clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class,
										checks = {
												@Check( checkId = "ControlFunctionsListWS:delete" )
										}										
								),
								@ActionField (
										clazz = ru.raltezo.common.ui.buttons.SearchButton.class							
								)
							}
					),
					@PanelField (
							name = "Фильтр",
							order = 30,
							classView = @ClassView(
									name = "sc",
									clazz = ControlFunctionsListSearchCriteria.class,
									extractor = ru.raltezo.common.ui.ExtractorSearchCrteria.class
									
							)
					)
				},
				content = ControlFunctionsListExt.class
			)
	)
	
	public List<ControlFunctionsListExt> getItems() {
		return items;
	}
		
	public void setItems(List<ControlFunctionsListExt> items) {
            this.items = items;
	}
	
	// Returns a blank list object for the add action to open in the editor.
	public ControlFunctionsListExt createItems() {
		return new ControlFunctionsListExt();
	}

	// Attaches the list's functions as a lazily loaded ObjectUIList, sorted by npp ascending and
	// unpaged, before the editor shows them. AdderControlFunctions reads these functions to find
	// the highest npp.
	public ControlFunctionsListExt editItems(ControlFunctionsListExt cflExt) {
		List<ControlFunctionsExt> funsc = new ObjectUIList(ControlFunctionsExt.class);
		ControlFunctionsSearchCriteria e2dSC = (ControlFunctionsSearchCriteria)((ObjectUIList)funsc).getSearchCriteria();
		// Filters functions to the one list being edited. The list's id is used as is, so for an
		// unsaved list it may be null.
		e2dSC.setListIdList(new Long[]{cflExt.getId()});
		e2dSC.appendSorting(SortObject.getInstance("npp",SortObject.DIRECTION_ASC));
		e2dSC.setCount(Integer.MAX_VALUE);
		cflExt.setFuncs(funsc);
		return cflExt;		
	}

	// Deletes by id only. The object must be a ControlFunctionsListExt, or the cast fails.
	public void removeItems(Object o) {
		Long objectID = ((ControlFunctionsListExt) o).getId();
		ManagerBD.universalRemove(proxy, objectID);
	}
}
