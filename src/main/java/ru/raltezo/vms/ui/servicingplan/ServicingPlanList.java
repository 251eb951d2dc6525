/*
 * Declares the servicing plan list screen through annotations that the bean viewer reads. There is
 * a default view and a "filterInList" view, which is the one ServicingPlanDirectoryViewer opens
 * and which adds OK and Cancel actions. The two field descriptions on getItems match except for
 * that view key, so each view gets the same add, edit, remove and search buttons, a filter panel
 * and a list of ServicingPlanExt rows. Deletion goes to the server through the web-service proxy.
 */
package ru.raltezo.vms.ui.servicingplan;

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
import ru.branerix.client.soap.proxy.vms.ServicingPlanWSProxy;
import ru.branerix.ws.objects.vms.ServicingPlanSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ServicingPlan;
import ru.branerix.ws.objects.vms.entities.ext.ServicingPlanExt;

@ListView(views = {
		@View(title = "Нормы ТО", actions = {
				},
				layoutKeys = {
					"tabSplitPercentLayoutManager"
						}),
		@View(title = "Нормы ТО", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)
				},
				layoutKeys = {
						"tabSplitPercentLayoutManager"
						})
		})
public class ServicingPlanList {

 // Starts as an ObjectUIList; ServicingPlanDirectoryViewer casts getItems() back to ObjectUIList,
 // so any list passed to setItems must be one too.
 private List<ServicingPlanExt> items;

 // Resolved once per list instance from the proxy registered for the ServicingPlan entity.
 ServicingPlanWSProxy proxy = (ServicingPlanWSProxy) CurrentProxyFactory.getProxy(ServicingPlan.class);

 // A failure here surfaces as ExceptionInConstructor, which the directory viewer's button handler
 // catches and logs.
 public ServicingPlanList() throws ExceptionInConstructor {
  items = new ObjectUIList(ServicingPlanExt.class);
 }

 static HashMap<String, String> sp = null;

 // Add and remove are gated by the permission checks "ServicingPlanWS:save" and
 // "ServicingPlanWS:delete", while edit has no check and also runs on double click. The filter
 // panel (order 30) comes after the button panel (order 10) and binds a
 // ServicingPlanSearchCriteria under the name "sc" through ExtractorSearchCrteria. A change made
 // to one entry must be copied to the other, or the two views will differ.
 @ListField(fields = {
	@Field(title = "Нормы ТО",
		propertiesField = "className=ru.branerix.ws.objects.vms.entities.ServicingPlan",
		order = 10,
		panels = {
		 @PanelField(name = "Основное меню",
			order = 10,
			actions = {
			 @ActionField(clazz = AdderButtonInAsyncList.class,
						checks = {@Check(checkId = "ServicingPlanWS:save")}
			 )
			,
			 @ActionField(clazz = EditorButtonInAsyncList.class,
						doubleclick = true
			 )
			,
			 @ActionField(clazz = RemoverButtonInAsyncList.class,
						checks = {@Check(checkId = "ServicingPlanWS:delete")}
				),
			 @ActionField(clazz = SearchButton.class
			 )
			}
		 )
		,
		 @PanelField(name = "Фильтр",
			order = 30,
			classView = @ClassView(name = "sc",
			clazz = ServicingPlanSearchCriteria.class,
			extractor = ExtractorSearchCrteria.class)
		 ) },
		 viewer = ListViewer.class,
		 propertiesLayout = "Split1/v/l/0.8",
		 content = ServicingPlanExt.class)
	,
	@Field(title = "Нормы ТО",
		keyView="filterInList",
		propertiesField = "className=ru.branerix.ws.objects.vms.entities.ServicingPlan",
		order = 10,
		panels = {
		 @PanelField(name = "Основное меню",
			order = 10,
			actions = {
			 @ActionField(clazz = AdderButtonInAsyncList.class,
						checks = {@Check(checkId = "ServicingPlanWS:save")}
			 )
			,
			 @ActionField(clazz = EditorButtonInAsyncList.class,
						doubleclick = true
			 )
			,
			 @ActionField(clazz = RemoverButtonInAsyncList.class,
						checks = {@Check(checkId = "ServicingPlanWS:delete")}
				),
			 @ActionField(clazz = SearchButton.class
			 )
			}
		 )
		,
		 @PanelField(name = "Фильтр",
			order = 30,
			classView = @ClassView(name = "sc",
			clazz = ServicingPlanSearchCriteria.class,
			extractor = ExtractorSearchCrteria.class)
		 ) },
		 viewer = ListViewer.class,
		 propertiesLayout = "Split1/v/l/0.8",
		 content = ServicingPlanExt.class) 
	  }
	)
 
 public List<ServicingPlanExt> getItems() {
  return items;
 }

 public void setItems(List<ServicingPlanExt> items) {
  this.items = items;
 }

 public void removeItems(ServicingPlanExt o) {
  // Deletes only on the server, by id, through ManagerBD.universalRemove; the items list is not
  // touched here, and a null argument throws.
  ManagerBD.universalRemove(proxy, o.getId());
 }

}
