/*
 * Backs a schedule list screen whose layout and buttons are declared through annotations rather
 * than code. Two views are declared: the default one, with start and stop schedule buttons, and a
 * "filterInList" view, with OK and cancel buttons. Both views show the same item list with add,
 * edit, remove and search actions and a search-criteria filter panel. Deletion goes through the
 * web-service proxy. Closing the screen resets StartScheduleButton's check status.
 */
package ru.raltezo.vms.ui.checkpoint.schedule;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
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
import ru.branerix.client.soap.proxy.vms.CheckPointScheduleWSProxy;
import ru.branerix.ws.objects.vms.CheckPointScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointSchedule;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointScheduleExt;

/**
 * The two views share a title and a layout. They differ only in keyView and in their actions: the
 * default view can start and stop schedule checking, while the filterInList view is used to pick
 * items.
 */
@ListView(
	    		views = {
	    				@View(title = "Расписание через КТ",
	    		    	        layoutKeys = {"tabSplitPercentLayoutManager"},
	    		    	        actions = {
	    		                @ActionViewer(clazz = StartScheduleButton.class),
	    		                @ActionViewer(clazz = StopScheduleButton.class)
	    		            }),
	    		      @View(title = "Расписание через КТ",
	    		                keyView="filterInList",
	    		    	        layoutKeys = {"tabSplitPercentLayoutManager"},
	    		    	        actions = {
	    		                @ActionViewer(clazz = OKDirectoryList.class),
	    		                @ActionViewer(clazz = PanelContext.CancelButton.class)
	    		            })
	    })
public class CheckPointScheduleList extends CommonObjectWithKey {
	 
	
	public CheckPointScheduleList(String keyPage) {
		super(keyPage);
		// Runtime parameters are loaded only when a workplace id is registered for this page key;
		// otherwise sp stays null, so readers must handle null.
		if(InitializedVariable.getWorkplaceId(keyPage)!=null)
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
		// Starts with an empty typed UI list that the viewer fills; setItems can later replace it
		// wholesale.
		items = new ObjectUIList<CheckPointScheduleExt>(CheckPointScheduleExt.class);
	}
	
	 // Instance field initialisers run after super(keyPage) and before the constructor body, so
	 // proxy is already set by the time the constructor code runs.
	 CheckPointScheduleWSProxy proxy = (CheckPointScheduleWSProxy) CurrentProxyFactory.getProxy(CheckPointSchedule.class);
	
	private List<CheckPointScheduleExt> items;
	
	
	HashMap<String, String> sp = null;

	// Each of the two field declarations matches one view by keyView (the second has keyView
	// filterInList, the first has none). Add and remove are gated by the CheckPointScheduleWS:save
	// and CheckPointScheduleWS:delete permission checks, and double-click opens the editor.
	@ListField(fields = {
			  @Field(title = "Список КТ",
			    		order = 10,
	                    propertiesField = "className=ru.branerix.ws.objects.vms.ext.CheckPointScheduleExt",
	                    viewer = ListViewer.class,
	                    propertiesLayout = "Split1/v/l/0.8",
	                    panels = {@PanelField(name = "Основное меню",
	                              order = 10,
	                              actions = { 
	                                          @ActionField(clazz = AdderButtonInAsyncList.class,checks=@Check(checkId = "CheckPointScheduleWS:save")),
	                                          @ActionField(clazz = EditorButtonInAsyncList.class,doubleclick=true),
	                                          @ActionField(clazz = RemoverButtonInAsyncList.class,checks=@Check(checkId = "CheckPointScheduleWS:delete")),
	                                          @ActionField(clazz = SearchButton.class)
	                                        	  }),
	                   @PanelField(name = "Фильтр",
	                  		 order = 30,
	                         classView = @ClassView(name = "sc",
	                        		 				clazz = CheckPointScheduleSearchCriteria.class,
	                                                extractor = ExtractorSearchCrteria.class))},
			  content = CheckPointScheduleExt.class),
			  @Field(title = "Список КТ",
			  keyView="filterInList",
	    		order = 10,
	            propertiesField = "className=ru.branerix.ws.objects.vms.ext.CheckPointScheduleExt",
	            viewer = ListViewer.class,
	            propertiesLayout = "Split1/v/l/0.8",
	            panels = {@PanelField(name = "Основное меню",
	                      order = 10,
	                      actions = { 
	                                  @ActionField(clazz = AdderButtonInAsyncList.class,checks=@Check(checkId = "CheckPointScheduleWS:save")),
	                                  @ActionField(clazz = EditorButtonInAsyncList.class,doubleclick=true),
	                                  @ActionField(clazz = RemoverButtonInAsyncList.class,checks=@Check(checkId = "CheckPointScheduleWS:delete")),
	                                  @ActionField(clazz = SearchButton.class)
	                                	  }),
	           @PanelField(name = "Фильтр",
	          		 order = 30,
	                 classView = @ClassView(name = "sc",
	                		 				clazz = CheckPointScheduleSearchCriteria.class,
	                                        extractor = ExtractorSearchCrteria.class))},
	  		content = CheckPointScheduleExt.class)
	  })
	public List<CheckPointScheduleExt> getItems() {
		return items;
	}
	
	public void setItems(List<CheckPointScheduleExt> items){
		this.items	= items;
	}
	
	// Deletes the record on the server by its id only; this method does not remove the object from
	// items.
	public void removeItems(CheckPointScheduleExt o) {
		ManagerBD.universalRemove(proxy, o.getId());		
	}
	
     // Turns schedule checking off when the screen is destroyed, so a check started from this list
     // does not keep its status after the list closes.
     public void beforeDestroy(PanelContext pc) {
    	StartScheduleButton.setCheckStatus(false);
    	 	
     }

}
