/*
 * Backs the WayBillDanger list page in two modes chosen by key view. The default mode pages
 * through records with report, add, edit, remove, search and create-from-traffic-route actions.
 * The 'filterInList' mode is the picker with OK/Cancel that WayBillDangerDirectoryViewer opens.
 * The constructor binds the page key, reads workplace runtime parameters when the page has a
 * workplace, builds the searchable items list and sets its default date range to the current day.
 * removeItems deletes a record through the service proxy.
 */
package ru.raltezo.vms.ui.waybilldanger;

import java.util.Date;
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
import ru.raltezo.vms.ui.route.traffic.CreateWayBillDangerFromTrafficRouteButton;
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
import ru.branerix.beanviewer.viewer.list.pagelistviewer.PageListViewer;
import ru.branerix.client.soap.proxy.vms.WayBillDangerWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.WayBillDangerExt;

/**
 * The first view has no key view and no actions of its own. The second, keyed 'filterInList', adds
 * OK and Cancel and pairs with the second field annotation on getItems.
 */
@ListView(views = {
        @View(title = "Путевые листы",
                actions = {
                },
                layoutKeys = "tabSplitPercentLayoutManager"
        ),
        @View(title = "Путевые листы", keyView = "filterInList",
                actions = {
                        @ActionViewer(clazz = OKDirectoryList.class),
                        @ActionViewer(clazz = PanelContext.CancelButton.class)
                }, layoutKeys = {"tabSplitPercentLayoutManager"})
})



@SuppressWarnings("serial")
public class WayBillDangerList extends CommonObjectWithKey {
	private List<WayBillDangerExt> items;
	
	WayBillDangerWSProxy proxy=(WayBillDangerWSProxy)CurrentProxyFactory.getProxy(WayBillDangerExt.class);
	// Replaced in the constructor by the criteria object of the items list, so later changes
	// through this field act on that list's search.
	WayBillDangerSearchCriteria searchCriteria=new WayBillDangerSearchCriteria();

    // Stays null when the page key has no workplace id.
    HashMap<String, String> sp = null;

	public WayBillDangerList(String keyPage) {
		super(keyPage);
		// The runtime parameters are loaded only when getWorkplaceId returns a non-null id for
		// this page key.
		if (InitializedVariable.getWorkplaceId(keyPage)!=null) sp=InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
		items=new ObjectUIList<>(WayBillDangerExt.class);
		searchCriteria=(WayBillDangerSearchCriteria)((ObjectUIList) items).getSearchCriteria();

		// Sets the default range from beginOfDay and endOfDay, each applied to its own new Date
		// taken at construction.
		searchCriteria.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
		searchCriteria.setWaybillDateTill(CommonSearchCriteria.endOfDay(new Date()));
	}

    // The first field, with no key view, uses a paging viewer. It guards add and edit with the
    // WayBillDangerWS:save check and remove with WayBillDangerWS:delete. Add and edit open the
    // 'editor' key view, and a double-click triggers edit. The 'filterInList' field uses a plain
    // ListViewer, checks save only for add, and has no report or traffic-route action.
    @ListField(fields = {@Field(
    		title = "Список путевых листов",
            order = 10,
            propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.WayBillDangerExt",
            viewer = PageListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        panels = {
            @PanelField(name = "Основное меню",
                order = 10,
                actions = {                                
                		@ActionField(clazz = RunReport.class),
                    		@ActionField(clazz = AdderButtonInAsyncList.class, keyView="editor", checks = @Check(checkId = "WayBillDangerWS:save")),
                        @ActionField(clazz = EditorButtonInAsyncList.class,  keyView="editor",doubleclick = true, checks = @Check(checkId = "WayBillDangerWS:save")),
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "WayBillDangerWS:delete")),
                                    @ActionField(clazz = SearchButton.class),
                                    @ActionField(clazz = CreateWayBillDangerFromTrafficRouteButton.class),

		   		}),
                    @PanelField(name = "Фильтр",
            	                order = 30,
            	                classView =  @ClassView(clazz = WayBillDangerSearchCriteria.class, name = "sc",
            	                                extractor = ExtractorSearchCrteria.class)
            	        )
    			
    			},
    		content = WayBillDangerExt.class),    		
    		@Field(title = "Список путевых листов",
            keyView = "filterInList",
            order = 10,
            propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.WayBillDangerExt",
            viewer = ListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        panels = {
            @PanelField(name = "Основное меню",
                order = 10,
                actions = {
                    @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "WayBillDangerWS:save")),
                        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "WayBillDangerWS:delete")),
                        @ActionField(clazz = SearchButton.class)
		   		}),
                    @PanelField(name = "Фильтр",
            	                order = 30,
            	                classView =  @ClassView(clazz = WayBillDangerSearchCriteria.class, name = "sc",
            	                                extractor = ExtractorSearchCrteria.class)
            	        )
    			},
    		content = WayBillDangerExt.class)
            
    })
	public List<WayBillDangerExt> getItems() {
		return items;
	}
	
	// Replaces the list object; the searchCriteria field still refers to the criteria of the list
	// built in the constructor.
	public void setItems(List<WayBillDangerExt> items) {
		this.items = items;
	}
    
    // Deletes by id through ManagerBD using this page's proxy; the items list itself is not
    // changed here, and a null object throws NullPointerException.
    public void removeItems(WayBillDangerExt object) {
    	ManagerBD.universalRemove(proxy, object.getId());
    }
    


}
