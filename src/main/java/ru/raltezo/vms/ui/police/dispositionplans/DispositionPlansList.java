/*
 * Backs the disposition plan list pages. The list viewer shows the items list, and its add, edit
 * and remove buttons go through createItems, editItems and removeItems. Both list fields in the
 * annotations have the same actions and filter. Each rights check uses a PoliceRosterWS id, not a
 * plan one. Editing reloads a plan through the shared proxy, and removing deletes it on the server
 * by id. Creating builds only a local object, so saving is left to the caller.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DispositionPlanWSProxy;
import ru.branerix.ws.objects.police.DispositionPlanSearchCriteria;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;

/**
 * The default view is the plain plan list. The "filterInList" view is opened as a picker and adds
 * OK and Cancel.
 */
@ListView(
	views = {
		@View(title="Планы единой дислокации",actions={},layoutKeys="tabSplitPercentLayoutManager")
		,@View(title="Справочник отделений полиции",
				layoutKeys="tabSplitPercentLayoutManager",
				keyView="filterInList",
				actions={@ActionViewer(clazz=OKDirectoryList.class),
				@ActionViewer(clazz=Cancel.class)}
		)
	}
)
public class DispositionPlansList {

	// The rows start as an ObjectUIList typed to DispositionPlanExt. DispositionPlanViewer relies
	// on this when it casts getItems() to ObjectUIList to preselect the field's value in the
	// picker.
	public DispositionPlansList(){
		items = new ObjectUIList(DispositionPlanExt.class);
	}
	
	// Holds the rows the list field shows. setItems can replace it with any List.
	private List<DispositionPlanExt> items;
	
	// Two fields with the same list and filter. The second is used only under the "filterInList"
	// key. The add and remove actions are gated by the rights checks shown.
	@ListField(
		fields = {
                @Field(
                	title="",
                	order=10
                	,propertiesLayout="Split1/v/l/0.8"
                	,propertiesField="keyContentView=list"
                	,viewer=ListViewer.class
                	,content=DispositionPlanExt.class
                	,panels = { 
    		        @PanelField(
    		        		name="Основное меню",
                		order=10
                		,actions = {
                				@ActionField(clazz= AdderButtonInAsyncList.class
								,checks=@Check(checkId = "PoliceRosterWS:save")),
				                @ActionField(clazz= EditorButtonInAsyncList.class),
				                @ActionField(clazz= RemoverButtonInAsyncList.class
								,checks=@Check(checkId = "PoliceRosterWS:delete")),
				                @ActionField(clazz= SearchButton.class )
    				}),
    		        @PanelField(name="Фильтр", order=40 
    		        		,classView=@ClassView(clazz=DispositionPlanSearchCriteria.class
							,extractor = ExtractorSearchCrteria.class,name="sc")
    		        )}
    			)
	        	,@Field(
                	title="",
                	order=10
                	,propertiesLayout="Split1/v/l/0.8"
                	,propertiesField="keyContentView=list"
                	,viewer=ListViewer.class
                	,keyView="filterInList"
                	,content=DispositionPlanExt.class
                	,panels = { 
    		        @PanelField(
    		        		name="Основное меню",
                		order=10
                		,actions = {
                				@ActionField(clazz= AdderButtonInAsyncList.class,
				                checks=@Check(checkId = "PoliceRosterWS:save")),
								@ActionField(clazz= EditorButtonInAsyncList.class),
				                @ActionField(clazz= RemoverButtonInAsyncList.class,
            						checks=@Check(checkId = "PoliceRosterWS:delete")),
				                @ActionField(clazz= SearchButton.class )
    				}),
    		        @PanelField(name="Фильтр", order=40 
    		        		,classView=@ClassView(clazz=DispositionPlanSearchCriteria.class
							,extractor = ExtractorSearchCrteria.class,name="sc")
    		        )}
    			)
        		
	        }
		)
	public List<DispositionPlanExt> getItems() {
		// Returns the stored list itself, so changes made through it change the rows this object
		// holds.
		return items;
	}

	// The reference is stored as given, with no null check. If the new list is not an
	// ObjectUIList, the preselection cast in DispositionPlanViewer throws, and that viewer only
	// logs the failure.
	public void setItems(List<DispositionPlanExt> items) {
		this.items = items;
	}

	// A new plan starts empty; nothing is saved here.
	public DispositionPlanExt createItems(){
		return new DispositionPlanExt();
	}
	
	// Reloads the full current object from the server by id before editing, so the editor does not
	// work on the lighter list row.
	public DispositionPlanExt editItems(DispositionPlanExt policeRoster){
		// The parameter is reassigned, so the caller gets the instance returned by the server, not
		// the row it passed in. Only the row's id is read before the call.
		policeRoster = (DispositionPlanExt)proxy.getCurrentObject( 
				InitializedVariable.context, policeRoster.getId());
		return policeRoster;
	}
	
	// Built once per list object when its fields are initialised, before the constructor body
	// runs. Both editItems and removeItems use it. It is looked up by DispositionPlanExt, while
	// AdderPost looks its proxy up by DispositionPlan.
	@SuppressWarnings("rawtypes")
	DispositionPlanWSProxy proxy=(DispositionPlanWSProxy)CurrentProxyFactory.getProxy(DispositionPlanExt.class);
	
	@SuppressWarnings("unchecked")
	public void removeItems(DispositionPlanExt policeRoster){
		// Only the id is sent to the server. The items list is not changed here.
		ManagerBD.universalRemove(proxy, policeRoster.getId());
	}
	
}
