/*
 * Backs a list screen of operations defined for one navigation device type. It has a default view
 * with an OK/locate action and a "filterInList" view with OK and Cancel actions. The only
 * constructor takes the device type and filters the list's search criteria by that type's code.
 * createItems prefills new operations with the type, editItems reloads an operation from the
 * server, and removeItems deletes by id.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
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
import ru.branerix.client.soap.proxy.vms.RDSrvOperationWSProxy;
import ru.branerix.ws.objects.rds.RDSrvOperationSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

/**
 * list de rdsrvoperation
 * 
 * 
 */
@ListView(

views = {

		@View(

		title = "Список операций к прибору",
		
		actions = @ActionViewer(clazz = OKButtonLocate.class),
		
		layoutKeys = "tabSplitPercentLayoutManager"


		)

		,

		@View(

		title = "Список операций к прибору",
		
		keyView = "filterInList",
		
		actions = {@ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class)},
		
		layoutKeys = "tabSplitPercentLayoutManager"


		)

}
	
		)

public class RDSrvOperationList {   
	
	  // Must be initialized before criteria, which reads this list's search criteria during field
	  // setup.
	  private List<RDSrvOperation> items = new ObjectUIList<RDSrvOperation>(RDSrvOperation.class);
	  
	  // Proxy for RDSrvOperation, used for reload and delete.
	  RDSrvOperationWSProxy proxy = (RDSrvOperationWSProxy) CurrentProxyFactory.getProxy(RDSrvOperation.class);
       
      
       
       // The list's own criteria object, so a filter set here restricts what the list loads.
       RDSrvOperationSearchCriteria criteria = (RDSrvOperationSearchCriteria)(Object)((ObjectUIList)(Object)items).getSearchCriteria();
       
       
       // Set only by the constructor and copied into every new operation.
       NavigationDeviceType deviceType;
       
       
       
       // There is no no-argument constructor. deviceType must be non-null, and its code (not its
       // id) becomes the device type name filter.
       public RDSrvOperationList(NavigationDeviceType deviceType){
    	   
    	   
         
    	   this.deviceType = deviceType;
           criteria.setDeviceTypeName(deviceType.getCode());
    	   
           
       }
	  
    
	  
	  // The second entry applies to the "filterInList" view and has the same add, edit and remove
	  // actions without a filter panel. Add and remove are gated by the "RDSrvOperationWS:save"
	  // and "RDSrvOperationWS:delete" checks.
	  @ListField(fields = {

				@Field(

						title = "Операции",

						order = 10,
						
						propertiesField = "className=RDSrvOperation",

						viewer = ListViewer.class,
						
						propertiesLayout = "Split1/v/l/0.8",
						
						

						panels = {

								@PanelField(

										name = "Основное меню",

										order = 10,

						
										actions = { 
												
												@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "RDSrvOperationWS:save")), 
												
												@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
												
												@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RDSrvOperationWS:delete"))
												

												
											}

										)
						
								

								},

						content = RDSrvOperation.class

				),
		
		

		@Field(

				title = "Операции",

				order = 10,

				keyView = "filterInList",
				
				propertiesField = "className=RDSrvOperation",

				viewer = ListViewer.class,
				
				propertiesLayout = "Split1/v/l/0.8",
				
				

				panels = 

				
						@PanelField(

								name = "Основное меню",

								order = 10,

				
								actions = { 
										
										@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "RDSrvOperationWS:save")), 
										
										@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
										
										@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RDSrvOperationWS:delete"))
										

										
									}

								)
						
								,

				content = RDSrvOperation.class

		)
              })
	
	public List<RDSrvOperation> getItems() {

		return items;

	}

	// criteria keeps pointing at the previous list's search criteria after this call.
	public void setItems(List<RDSrvOperation> items) {
		
		this.items = items;
		
	}
	
	/**
	 * Добавление новой записи
	 */
	
	public RDSrvOperation createItems() {

		
        // Not saved here; it only gets the screen's device type.
        RDSrvOperation operation = new RDSrvOperation();
        
        operation.setDeviceType(deviceType);
        
       
		   
		return operation; 
	}

	  
	 /**
     * Удаление записи
     */
    
	public void removeItems(RDSrvOperation o) {
    	
           // Deletes by id through ManagerBD, so the operation must already be stored.
           ManagerBD.universalRemove(proxy, o.getId());
	}
	
	/**
     * Редактирование записи
     */
    
	public RDSrvOperation editItems(RDSrvOperation o) {
		
		// The caller's instance is discarded in favour of the server copy.
		o = proxy.getCurrentObject(InitializedVariable.context, o.getId());
		
		return o;
		
	}
    

	
}
