/*
 * Backs the power line list screen: the annotations on the class and on getItems declare two
 * views, a default one and a "filterInList" one, each with the same toolbar (report, add, edit,
 * delete, search) and a search-criteria filter panel. The constructor wires an ObjectUIList to its
 * own search criteria and resolves a map centre into the static coord array. Adder and editItems
 * both read that array to give a new or reloaded PowerLineExt an item list and a MapValue, so a
 * PowerLineList must be constructed before either runs. removeItems deletes through the same
 * proxy.
 */
package ru.raltezo.vms.ui.powerline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.powerline.geompl.MapValue;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PowerLineWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.energy.PowerLineSearchCriteria;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineItemsExt;

@ListView(views={@View(title="Список ЛЭП", actions={}, layoutKeys = "tabSplitPercentLayoutManager"),
                   @View(title="Список ЛЭП", keyView="filterInList",
                         actions={
                        		 @ActionViewer(clazz=OKDirectoryList.class),
    		                     @ActionViewer(clazz=PanelContext.CancelButton.class)
                          }, layoutKeys="tabSplitPercentLayoutManager")                        		 
                 }) 				                 
public class PowerLineList extends CommonObjectWithKey {
	
	// Holds an ObjectUIList after construction, whose search criteria drive what the list loads.
	private List<PowerLineExt> items;
	// Web-service proxy for PowerLineExt, used by editItems to reload and by removeItems to
	// delete.
	PowerLineWSProxy proxy = (PowerLineWSProxy) CurrentProxyFactory.getProxy(PowerLineExt.class);
	PowerLineSearchCriteria searchCriteria = new PowerLineSearchCriteria();
	// Static, so every instance shares it and each constructor call overwrites it; elements 0, 1
	// and 2 are read whenever a MapValue is built, with element 2 converted to int.
	public static Double[] coord;
	// Runtime parameters of the workplace, filled only when a workplace id exists for the key
	// page.
	HashMap <String, String> sp = null;
	
	
	public PowerLineList (String keyPage) {
		super(keyPage);
		items = new ObjectUIList(PowerLineExt.class);
		// Replaces the criteria made by the field initializer with the list's own object, so the
		// sorting added next reaches the list.
		searchCriteria = (PowerLineSearchCriteria) ((ObjectUIList)items).getSearchCriteria();		
		searchCriteria.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
		// With a workplace id, the map centre comes from that workplace's runtime parameters;
		// otherwise the coordinates are looked up by the workplace id value directly.
		if (InitializedVariable.getWorkplaceId(getKeyPage())!=null) {
    		sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
    		coord = CoordinatesDownTown.getCoordinatesDownTown(sp);
    	} else coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));		
	}	
	
	
	// The two field entries differ only in keyView, so the default view and the "filterInList"
	// view opened from PowerLineViewer show identical lists and buttons; the add and delete
	// buttons are guarded by the save and delete checks.
	@ListField (fields={             
            @Field(title="", order=10, propertiesUI="defaultfocus=true",
            propertiesField="className=ru.branerix.ws.objects.energy.entities.ext.PowerLineExt", viewer=ListViewer.class, 
            propertiesLayout="Split1/v/l/0.8",
            panels={
                     @PanelField(name="Основное меню", order=10, 
                                 actions={
                                            @ActionField(clazz=RunReport.class),
                                            @ActionField(clazz=Adder.class, keyView="edit", checks=@Check(checkId="PowerLineWS:save")),
                                            @ActionField(clazz=EditorButtonInAsyncList.class, keyView="edit", doubleclick=true),
                                            @ActionField(clazz=RemoverButtonInAsyncList.class, checks=@Check(checkId="PowerLineWS:delete")),                                            
                                            @ActionField(clazz=SearchButton.class)
                                 }),
                     @PanelField(name="Фильтр", order=30, 
                                 classView=@ClassView(
                                       name="sc", clazz=PowerLineSearchCriteria.class, extractor=ExtractorSearchCrteria.class))
            }, content=PowerLineExt.class),
            @Field(title="", keyView="filterInList", propertiesUI="defaultfocus=true", order=10, 
            propertiesField="className=ru.branerix.ws.objects.energy.entities.ext.PowerLineExt", viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.8",
            panels={
                    @PanelField(name="Основное меню", order=10, 
                                actions={
                                           @ActionField(clazz=RunReport.class),
                                           @ActionField(clazz=Adder.class, keyView="edit", checks=@Check(checkId="PowerLineWS:save")),
                                           @ActionField(clazz=EditorButtonInAsyncList.class, keyView="edit", doubleclick=true),
                                           @ActionField(clazz=RemoverButtonInAsyncList.class, checks=@Check(checkId="PowerLineWS:delete")),                                            
                                           @ActionField(clazz=SearchButton.class)
                                }),
                    @PanelField(name="Фильтр", order=30, 
                                classView=@ClassView(
                                      name="sc", clazz=PowerLineSearchCriteria.class, extractor=ExtractorSearchCrteria.class))
           }, content=PowerLineExt.class)
	})
	public List<PowerLineExt> getItems() {
		return items;
	}

	public void setItems(List<PowerLineExt> items) {
		this.items = items;
	}	
	
	
	public static class Adder extends AdderButtonInAsyncList {

		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			// Runs after the parent action, so the current panel for this key page already holds
			// the newly created object.
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			PowerLineExt ple = (PowerLineExt)panel.getObject();
			// Starts the new power line with an empty, mutable item list that item edits can
			// append to.
			List<PowerLineItemsExt> list = new ArrayList<>();
			ple.setItemsList(list);
			MapValue v = new MapValue(coord[0], coord[1], coord[2].intValue());
			ple.setValue(v);
			// Links both ways so the map value can reach the power line it belongs to.
			v.setPowerLineExt(ple);
			panel.setObject(ple);
			panel.updateUI();	
			// Puts the cursor in the name field so typing starts there.
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("name"));
		}			
	}
	
	// Reloads the full object by id instead of editing the list row, then copies its items array
	// into a mutable list; a null or empty array leaves the list empty.
	public PowerLineExt editItems(PowerLineExt o) 
	{
		PowerLineExt obj = (PowerLineExt) proxy._universalGetCurrentObject(InitializedVariable.context, o.getId());
		List<PowerLineItemsExt> list = new ArrayList<>();
			if (obj.getItems()!=null && obj.getItems().length>0) {
				for (int i = 0; i<obj.getItems().length; i++){
                   list.add((PowerLineItemsExt) obj.getItems()[i]);
				}
			}
		obj.setItemsList(list);
		// Each opened object gets a fresh MapValue centred on the shared coord and linked back to
		// the object, as in Adder.
		MapValue v = new MapValue(coord[0], coord[1], coord[2].intValue());
		obj.setValue(v);
		v.setPowerLineExt(obj);
		return obj;
	}
	
	public void removeItems (Object o) {
		// Deletes by id only; o must be a PowerLineExt or the cast fails.
		ManagerBD.universalRemove(proxy, ((PowerLineExt)o).getId());		
	}
	
	
}
