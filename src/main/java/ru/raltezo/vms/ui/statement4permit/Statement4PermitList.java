/*
 * Backs the screen listing statements for a special permit to carry heavy cargo. The annotations
 * give two views: the default one with add, edit, remove and search buttons, the status-update
 * panel and a filter, and "filterInList", opened from the directory field, which adds OK and
 * Cancel and omits the status panel. Before editing, editItems loads the linked waybill by
 * waybillId; removeItems deletes by id through the statement proxy.
 */
package ru.raltezo.vms.ui.statement4permit;

import java.util.HashMap;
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
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Statement4PermitWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillDangerWSProxy;
import ru.branerix.ws.objects.vms.Statement4PermitSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Statement4Permit;
import ru.branerix.ws.objects.vms.entities.ext.Statement4PermitExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillDangerExt;

/**
 * Список заявлений на получение специального разрешения на перевозку тяжеловесных грузов
 *
 */
@ListView(views={
		@View(title = "Заявления на получение специального разрешения на перевозку тяжеловесных грузов", actions={}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Заявления на получение специального разрешения на перевозку тяжеловесных грузов", keyView="filterInList",
				actions={
		            @ActionViewer(clazz = OKDirectoryList.class),
		            @ActionViewer(clazz = PanelContext.CancelButton.class)
		          }
			    , layoutKeys = "tabSplitPercentLayoutManager")
		})
public class Statement4PermitList {
	 // Holds an ObjectUIList from construction; the directory viewer casts this list to
	 // ObjectUIList to set the selection, so a replacement passed to setItems must keep that type.
	 private List<Statement4PermitExt> items;
	 // Proxies are fetched from CurrentProxyFactory once per list instance, keyed by entity class.
	 Statement4PermitWSProxy proxy = (Statement4PermitWSProxy) CurrentProxyFactory.getProxy(Statement4Permit.class);
	 WayBillDangerWSProxy wbdProxy = (WayBillDangerWSProxy) CurrentProxyFactory.getProxy(WayBillDangerExt.class);
		static HashMap<String, String> sp = null;
	 public Statement4PermitList() throws ExceptionInConstructor {
		 // The list is typed for Statement4PermitExt items; its constructor may throw
		 // ExceptionInConstructor, which this constructor passes on.
		 items = new ObjectUIList(Statement4PermitExt.class);
	   }
	 
	    // Both fields share title, order, layout and content; they differ in keyView and in the
	    // status panel. Add and remove are bound to the Statement4PermitWS:save and
	    // Statement4PermitWS:delete checks, edit also opens on double click, and the filter panel
	    // edits a Statement4PermitSearchCriteria through ExtractorSearchCrteria.
	    @ListField(fields = {
	            @Field(title = "Заявление на получение специального разрешения на перевозку тяжеловесных грузов", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.Statement4PermitExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
	                   panels = {
	                   @PanelField(name = "Основное меню", order = 10,  
	                		   actions = {
	                		        @ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "Statement4PermitWS:save")}), 
	                		        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
	                		    	@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "Statement4PermitWS:delete")}),
	                				@ActionField(clazz = SearchButton.class)
	                			  },   		
	                		        classView = @ClassView(name = "updatecurrentstatus", 
	                		                order = 20, 
	                		                clazz = UpdateCurrentStatusPanel.class
	                		                , extractor = Extractor.class)
	                		            ),
	                		@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc" ,clazz = Statement4PermitSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) 
	                            },
	                   content = Statement4PermitExt.class),
	                            
	            
	            @Field(title = "Заявление на получение специального разрешения на перевозку тяжеловесных грузов",  keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.Statement4PermitExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
	                   panels = {
	                   @PanelField(name = "Основное меню", order = 10,  
	                		   actions = {
	                		        @ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "Statement4PermitWS:save")}), 
	                		        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
	                		    	@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "Statement4PermitWS:delete")}),
	                				@ActionField(clazz = SearchButton.class)
	                			  }
	                		            ),
	                		@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc" ,clazz = Statement4PermitSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) 
	                            },
	                   content = Statement4PermitExt.class)})

	                          
	                                 
	                           
	 
	  	public List<Statement4PermitExt> getItems() {
	  	  return items;
	        }
	    
	  //в функции edit проверка на наличие Id-ки WayBillDanger, если она пустая, то отмена, если нет, то установка
	  // из списка, чтобы отредактировать
	    public Statement4PermitExt editItems(Object o)
	    {
	    	// The object must be a Statement4PermitExt. When waybillId is set, the full waybill is
	    	// loaded from the server under the shared context and attached so the form can show
	    	// it; OkSaveStatement4Permit later copies its id back into waybillId.
	    	Statement4PermitExt s4p=(Statement4PermitExt)o;	
	    	// With a null waybillId the statement is returned unchanged, keeping whatever waybill
	    	// object it already holds.
	    	if (s4p.getWaybillId()!=null)s4p.setWaybillDangerExt((WayBillDangerExt)wbdProxy._universalGetCurrentObject(InitializedVariable.context, s4p.getWaybillId()));
	    	return s4p;
	    }
	    
	    public void setItems(List<Statement4PermitExt> items) {
	        this.items = items;
	    }
	   
	    public void removeItems(Statement4PermitExt o){
	    	// Only the id is sent; removal goes through ManagerBD with the statement proxy.
	    	ManagerBD.universalRemove(proxy,o.getId());
	    }
	    

	  }
