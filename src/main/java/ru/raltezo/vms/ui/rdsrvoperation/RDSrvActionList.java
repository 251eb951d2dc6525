/*
 * Backs a list screen of commands sent to navigation devices. It has two views: the default view
 * with an OK/locate action, and a view keyed "all". The items list is an ObjectUIList, and its
 * search criteria object is taken once when the fields are set up. The device-bound constructor
 * narrows that shared criteria to a single device id. createItems builds a new command for the
 * current device and presets its operation state from a directory lookup. editItems reloads the
 * command from the server and fills in each parameter's description, while removeItems deletes by
 * id through ManagerBD.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RDSrvActionWSProxy;
import ru.branerix.client.soap.proxy.vms.RDSrvOperationParamWSProxy;
import ru.branerix.client.soap.proxy.vms.RDSrvOperationStateWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.rds.RDSrvActionSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;
import ru.branerix.ws.objects.rds.entities.RDSrvActionParam;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationState;
import ru.branerix.ws.objects.rds.entities.ext.RDSrvActionParamExt;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

/**
 * list de rdsrvaction
 * 
 * 
 */
@ListView(

views = {

		@View(

		title = "Список команд к прибору",
		
		actions = @ActionViewer(clazz = OKButtonLocate.class),
		
		layoutKeys = "tabSplitPercentLayoutManager"



		)

		,

		@View(

		keyView = "all",
		
		title = "Список всех команд к приборам",
		
		actions = {},
		
		layoutKeys = "tabSplitPercentLayoutManager"

		)

}
	
		)

public class RDSrvActionList {   
	
	  // Field initializers run in textual order, so this list must exist before criteria below
	  // reads its search criteria.
	  private List<RDSrvAction> items = new ObjectUIList<RDSrvAction>(RDSrvAction.class);
	  
	  // Web-service proxy for RDSrvAction, looked up by entity class. removeItems and editItems
	  // use it, and createItems declares a local proxy that hides it.
	  RDSrvActionWSProxy proxy = (RDSrvActionWSProxy) CurrentProxyFactory.getProxy(RDSrvAction.class);
       
       // Holds the list's own search criteria object, so changes made here, such as the device id
       // filter, apply to that list. setItems does not refresh this reference.
       RDSrvActionSearchCriteria criteria = (RDSrvActionSearchCriteria)(Object)((ObjectUIList)(Object)items).getSearchCriteria();
       
       // Stays null when the no-argument constructor is used, and createItems then assigns that
       // null to new commands.
       NavigationDevice device;
       
   
      
       
       // Calling this() first lets the field initializers build items, proxy and criteria before
       // the filter is set. device must be non-null because its id is read. The filter is a
       // one-element id array, for example {42} for a device with id 42.
       public RDSrvActionList(NavigationDevice device){
    	   
    	   
    	   this();
    	   this.device = device;
    	   criteria.setDeviceIdList(new Long[]{device.getId()});
       }
       
  
	   // Leaves device null and adds no device filter to the criteria.
	   public RDSrvActionList(){
		   
	       
		  
		   
	   
	   }
	  
	  // Both entries show the same list and filter panel, and the second applies only to the "all"
	  // view. Adding is gated by the "RDSrvActionWS:save" check, removing by
	  // "RDSrvActionWS:delete", and editing also opens on double-click. The filter panel binds an
	  // RDSrvActionSearchCriteria under the name "sc".
	  @ListField(fields = {

				@Field(

						title = "Команды",

						order = 10,
						
						propertiesField = "className=RDSrvAction",

						viewer = ListViewer.class,
						
						propertiesLayout = "Split1/v/l/0.8",
						
						

						panels = {

								@PanelField(

										name = "Основное меню",

										order = 10,

						
										actions = { 
												
												@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "RDSrvActionWS:save")), 
												
												@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
												
												@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RDSrvActionWS:delete")),
												
												@ActionField(clazz = SearchButton.class) 
												
											}

										)
								,
								@PanelField(
										
										name = "Фильтр",
										
										order = 30, 
										
										classView = @ClassView(name = "sc", clazz = RDSrvActionSearchCriteria.class, extractor = ExtractorSearchCrteria.class)

										)
								

								},

						content = RDSrvAction.class

				),
		
		

		@Field(

				title = "Команды",
				
				keyView = "all",

				order = 10,
				
				propertiesField = "className=RDSrvAction",

				viewer = ListViewer.class,
				
				propertiesLayout = "Split1/v/l/0.8",
				
				

				panels = {

						@PanelField(

								name = "Основное меню",

								order = 10,

				
								actions = { 
										
										@ActionField(keyView = "all", clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "RDSrvActionWS:save")), 
										
										@ActionField(keyView = "all", clazz = EditorButtonInAsyncList.class, doubleclick = true),
										
										@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RDSrvActionWS:delete")),
										
										@ActionField(clazz = SearchButton.class) 
										
									}

								)
						,
						@PanelField(
								
								name = "Фильтр",
								
								order = 30, 
								
								classView = @ClassView(name = "sc", clazz = RDSrvActionSearchCriteria.class, extractor = ExtractorSearchCrteria.class)

								)
						

						},

				content = RDSrvAction.class

		)
		
              })
	
	public List<RDSrvAction> getItems() {

		return items;

	}

	// Replacing the list does not update criteria, which still points at the previous list's
	// search criteria.
	public void setItems(List<RDSrvAction> items) {
		
		this.items = items;
		
	}
	
	/**
	 * Добавление новой записи
	 */
	
	public RDSrvAction createItems() {

		
        // The new command is not saved here and is handed back to the adder button.
        RDSrvAction action = new RDSrvAction();
        
        action.setDevice(device);
        
        
        // Local proxy for operation states, separate from the RDSrvAction proxy field.
        RDSrvOperationStateWSProxy proxy = (RDSrvOperationStateWSProxy) CurrentProxyFactory.getProxy(RDSrvOperationState.class);
        
	    DirectoriesSearchCriteria searchCriteria = (DirectoriesSearchCriteria) proxy._getSearchCriteriaTemplate();
	    
	    // Looks up the state whose directory code is the string "10".
	    searchCriteria.setCode("10");
	    
		Object objs[] = proxy.getList(InitializedVariable.context, searchCriteria).getObjList();
        
		// Only the first match is used. With no match, operState stays unset and the command is
		// still returned.
		if (objs != null && objs.length > 0)
			
		action.setOperState((RDSrvOperationState)objs[0]);
		   
		return action; 
	}

	  
	 /**
     * Удаление записи
     */
    
	public void removeItems(RDSrvAction o) {
    	
           // Deletes by id only, so o must already have an id.
           ManagerBD.universalRemove(proxy, o.getId());
	}
	
	/**
     * Редактирование записи
     */
    
	public RDSrvAction editItems(RDSrvAction o) {
		
		// Replaces the argument with a fresh server copy, and that copy is what gets edited and
		// returned.
		o = proxy.getCurrentObject(InitializedVariable.context, o.getId());
		
		// здесь проинициализируем описание параметра
		
	
		
		   RDSrvOperationParamWSProxy proxy = (RDSrvOperationParamWSProxy) CurrentProxyFactory.getProxy(RDSrvOperationParam.class);
		   
		   // One criteria object is reused for every parameter, and its code is overwritten on
		   // each pass.
		   DirectoriesSearchCriteria searchCriteria = (DirectoriesSearchCriteria) proxy._getSearchCriteriaTemplate();
		   
		   // A command without params is returned as loaded.
		   if (o.getParams() != null)
		   
			for (RDSrvActionParam actionParam : o.getParams()) {
				
				// Finds the operation parameter whose code equals this action parameter's code.
				searchCriteria.setCode(actionParam.getParamCode());
				
				Object objs[] = proxy.getList(InitializedVariable.context, searchCriteria).getObjList();
				
				// The first match supplies the description, and unmatched parameters keep theirs.
				// Each parameter must be an RDSrvActionParamExt, or the cast throws.
				if (objs != null && objs.length > 0){
				
					((RDSrvActionParamExt)actionParam).setDescription(((RDSrvOperationParam)objs[0]).getDescription());
					
				}
				
			}
		
		// Returned to the editor button as the object to edit.
		return o;
		
	}

	
}
