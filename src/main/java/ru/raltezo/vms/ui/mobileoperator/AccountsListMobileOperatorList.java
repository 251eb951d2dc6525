/*
 * Backs the mobile operator accounts page, a list whose buttons, filter panel and layout all come
 * from the annotations on getItems. Removing an account goes straight to the accounts web service
 * through proxy, by id.
 */
package ru.raltezo.vms.ui.mobileoperator;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.AccountsListMobileOperatorWSProxy;
import ru.branerix.ws.objects.vms.AccountsListMobileOperatorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.AccountsListMobileOperatorExt;

/**
 * Monthly accounts of the mobile operators; an account's costs per phone are imported from the
 * operator's sheet on its page.
 */
@ListView(views = @View(title = "Счета мобильных операторов", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class AccountsListMobileOperatorList {

	// Starts empty; ObjectUIList is given the element class of the list.
	private List<AccountsListMobileOperatorExt> items = new ObjectUIList<AccountsListMobileOperatorExt>(AccountsListMobileOperatorExt.class);

	// Looked up once per instance by entity class, without a page key.
	AccountsListMobileOperatorWSProxy proxy = (AccountsListMobileOperatorWSProxy) CurrentProxyFactory.getProxy(AccountsListMobileOperatorExt.class);

	// Add and remove are tied to the service's save and delete checks, a double click opens the
	// editor, and the filter panel builds AccountsListMobileOperatorSearchCriteria through
	// ExtractorSearchCrteria.
	@ListField(fields = @Field(title = "Счета", order = 10, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
			content = AccountsListMobileOperatorExt.class, panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "AccountsListMobileOperatorWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "AccountsListMobileOperatorWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
							clazz = AccountsListMobileOperatorSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }))
	public List<AccountsListMobileOperatorExt> getItems() {
		return items;
	}

	public void setItems(List<AccountsListMobileOperatorExt> items) {
		this.items = items;
	}

	public void removeItems(AccountsListMobileOperatorExt o) {
		// Deletes only the server record; items is not changed here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
