/*
 * Backs a list screen of TransportStop records. The class-level @ListView defines a default view
 * with no actions and a "filterInList" view with OK and cancel actions, both with the
 * tabSplitPercentLayoutManager layout key. The @ListField on getItems defines the matching list
 * content: add, edit, remove and search actions and a filter panel. Items are held in an
 * ObjectUIList created in the constructor and can be replaced through setItems. removeItems
 * deletes a stop by id through ManagerBD, using the web-service proxy obtained when the instance
 * is created.
 */
package ru.raltezo.vms.ui.transportstop;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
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
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStop;

@ListView(views = {
		@View(
				title ="Остановки",
				actions = {}, 
				layoutKeys = "tabSplitPercentLayoutManager"
				),
				@View(
						title ="Остановки",
						keyView = "filterInList",
						actions = {
								@ActionViewer(clazz = OKDirectoryList.class),
								@ActionViewer(clazz = PanelContext.CancelButton.class) }, 
						layoutKeys = "tabSplitPercentLayoutManager")
})

public class TransportStopList {
	
	// Starts as a new ObjectUIList for TransportStop, and setItems can replace it with any list,
	// null included.
	private List<TransportStop> items;

	// Field initializers run before the constructor body, so the proxy is looked up by entity
	// class once per instance, before the list exists. The cast requires the factory to return a
	// TransportStopWSProxy for TransportStop.class.
	TransportStopWSProxy proxy = (TransportStopWSProxy) CurrentProxyFactory.getProxy(TransportStop.class);
	
	// Static, so a single map slot is shared by every instance; it starts as null.
	static HashMap<String, String> sp = null;
	
	// Declares ExceptionInConstructor, but the shown body only creates the list.
	public TransportStopList() throws ExceptionInConstructor {		
		items =  new ObjectUIList(TransportStop.class);
	}

	// The two fields differ only in that the second has keyView "filterInList" and order 10. In
	// both, add is guarded by check "TransportStopWS:save" and remove by "TransportStopWS:delete",
	// while edit (also on double-click) and search carry no check. In both, the filter panel
	// builds a DirectoriesSearchCriteria named "sc" through ExtractorSearchCrteria.
	@ListField(fields = {
			
			@Field(title = "Остановки",
					  viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.entities.TransportStop",
					  propertiesLayout = "Split1/v/l/0.8",
					  panels={@PanelField(name="Основное меню",order=10,
					  
							  actions={
							  @ActionField(clazz=AdderButtonInAsyncList.class, checks = @Check(checkId = "TransportStopWS:save")),
							  @ActionField(clazz=EditorButtonInAsyncList.class,  doubleclick = true),
							  @ActionField(clazz=RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportStopWS:delete")),																						                                
							  @ActionField(clazz=SearchButton.class),																										                                
							  }
			),
			@PanelField(name = "Фильтр", order = 30, 
					classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		    },									
					    content = TransportStop.class
					    ),		
			
			@Field(title = "Остановки",
					keyView = "filterInList",
					order = 10,
					  propertiesField = "className=ru.branerix.ws.objects.vms.entities.TransportStop",
					  viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
					  panels={@PanelField(name="Основное меню",order=10,
					  
					  actions={
					  @ActionField(clazz=AdderButtonInAsyncList.class, checks = @Check(checkId = "TransportStopWS:save")),
					  @ActionField(clazz=EditorButtonInAsyncList.class,  doubleclick = true),
					  @ActionField(clazz=RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportStopWS:delete")),																						                                
					  @ActionField(clazz=SearchButton.class),																										                                
					      }
			),
			@PanelField(name = "Фильтр", order = 30, 
					classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		    },									
					    content = TransportStop.class
					    )
			}
		  )
	public List<TransportStop> getItems() {		
		// Returns the held reference itself, so changes made through it act on this object's list.
		return items;
	}


	// Stores the given reference as is, without copying it.
	public void setItems(List<TransportStop> items) {
		this.items = items;
	}
	
	public void removeItems(TransportStop o) {
			// Only o's id is sent through the proxy, so o must not be null, and the items list is
			// not changed here.
			ManagerBD.universalRemove(proxy, o.getId());				
	}
}
