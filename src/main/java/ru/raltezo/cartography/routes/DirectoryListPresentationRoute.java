/*
 * Lists route rule sets (RouteRulesSet) in a dialog whose OK action, OKRouteRulesSetSelect, hands
 * the chosen set back and whose Cancel action closes it. It reuses the parent's items and adds a
 * delete button guarded by the "RouteRulesSetWS:delete" check. The keyPage given to the
 * constructor picks the proxy and context that removal uses.
 */
package ru.raltezo.cartography.routes;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext.CancelButton;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.RouteRulesSetWSProxy;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;

@ListView(views = @View(title = "Список наборов условий", actions = {
		@ActionViewer(clazz = OKRouteRulesSetSelect.class),  
		@ActionViewer(clazz = CancelButton.class)} ))

public class DirectoryListPresentationRoute extends DirectoryListPresentation {

	String keyPage;
	@Override
	@ListField(fields = @Field(title = "Список наборов условий", order = 10, viewer = ListViewer.class
			, panels =  @PanelField(name = "Основное меню", order = 10, actions = { 
			 @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RouteRulesSetWS:delete")) })))
	public List<?> getItems() {
		// Overridden only to attach the list annotation. The items come from the parent unchanged.
		return super.getItems();
	}

	public void removeItems(Object item) {

		// The proxy is looked up on every call for this page key. The item must be a
		// RouteRulesSet, or the cast throws.
		RouteRulesSetWSProxy proxy = (RouteRulesSetWSProxy) CurrentProxyFactory.getProxy(RouteRulesSet.class, keyPage);
		// Removal by id is delegated to ManagerBD with the same page key.
		ManagerBD.universalRemove (proxy, ((RouteRulesSet) item).getId(), keyPage);	
	}
	
	public DirectoryListPresentationRoute(Class<?> directoryClass, List<?> items, String keyPage) {
		super(directoryClass, items);
		this.keyPage = keyPage;
	}
}
