/*
 * Backs the territorial order list screen. The annotations on getItems declare the list with its
 * add, edit, remove, search and 1C-import buttons, and items is an ObjectUIList of
 * TerritorialOrderExt built around a search criteria object. removeItems deletes an order by id
 * through the web-service proxy. editItems prepares an order for editing by attaching lists of its
 * objects and payments, each restricted to that order's id.
 */
package ru.raltezo.vms.ui.territorialorder;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderWSProxy;
import ru.branerix.ws.objects.vms.TerritorialOrderObjectSearchCriteria;
import ru.branerix.ws.objects.vms.TerritorialOrderPaymentSearchCriteria;
import ru.branerix.ws.objects.vms.TerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderPayment;
import ru.branerix.ws.objects.vms.entities.ext.TerritorialOrderExt;

@ListView(views = @View(title =  "Территориальный заказ", actions={}, layoutKeys="tabSplitPercentLayoutManager"))
public class TerritorialOrderList {
	private List<TerritorialOrderExt> items;
	TerritorialOrderSearchCriteria sc;
	TerritorialOrderWSProxy proxy = (TerritorialOrderWSProxy)CurrentProxyFactory.getProxy(TerritorialOrderExt.class);
	
	public TerritorialOrderList() {
		items = new ObjectUIList<TerritorialOrderExt>(TerritorialOrderExt.class);
		// The cast relies on the list built for TerritorialOrderExt returning a
		// TerritorialOrderSearchCriteria, and sc keeps that criteria at hand.
		sc = (TerritorialOrderSearchCriteria) ((ObjectUIList<TerritorialOrderExt>)items).getSearchCriteria();
	}

	// Add and edit require the save permission check and remove requires the delete check, while
	// search and import carry no check.
	@ListField(fields=@Field(title="Территориальный заказ",order=10, 
			propertiesLayout="Split1/v/l/0.8",
			propertiesField="keyContentView=list",
	viewer = ListViewer.class, 
	panels=@PanelField(
	name = "Основное меню", order = 10, actions = {
			@ActionField(clazz = AdderButtonInAsyncList.class, 
					checks = @Check(checkId = "TerritorialOrderWS:save")),
			@ActionField(clazz = EditorButtonInAsyncList.class, 
					checks = @Check (checkId = "TerritorialOrderWS:save")),
			@ActionField(clazz = RemoverButtonInAsyncList.class, 
					checks = @Check(checkId = "TerritorialOrderWS:delete")),
			@ActionField (clazz = SearchButton.class),
			@ActionField (clazz = ImportFrom1cButton.class)}
			), content = TerritorialOrderExt.class))
	public List<TerritorialOrderExt> getItems() {
		return items;
	}

	public void setItems(List<TerritorialOrderExt> items) {
		this.items = items;
	}
	
	public void removeItems(Object obj){
		// Only the object's id is used, and the argument must be a TerritorialOrderExt or the cast
		// throws.
		ManagerBD.universalRemove(proxy, ((TerritorialOrderExt)obj).getId());
	}
	
	public TerritorialOrderExt editItems(TerritorialOrderExt to){
		// Both child lists are filtered by a one-element id array holding this order's id. Only
		// the objects list also sets the load-with-current-object flag. The same order instance is
		// returned once both lists are attached.
		List<TerritorialOrderObject> tooList = new ObjectUIList<>(TerritorialOrderObject.class);
		TerritorialOrderObjectSearchCriteria tooSC = (TerritorialOrderObjectSearchCriteria) ((ObjectUIList<TerritorialOrderObject>)tooList).getSearchCriteria();
		tooSC.setTerritorialOrderIdList(new Long[] {to.getId()});
		tooSC.setLoadWithCurrentObject(1);
		to.setTooList(tooList);
		
		List<TerritorialOrderPayment> topList = new ObjectUIList<TerritorialOrderPayment>(TerritorialOrderPayment.class);
		TerritorialOrderPaymentSearchCriteria topSC = (TerritorialOrderPaymentSearchCriteria) ((ObjectUIList<TerritorialOrderPayment>)topList).getSearchCriteria();
		topSC.setTerritorialOrderIdList(new Long[]{to.getId()});
		to.setTopList(topList);
		return to;
	}
}
