/*
 * Drives a new territorial order's form as if it had been opened with ADD from the order list.
 * add() presses the sub-list's Adder4TerritorialOrder, fills the item form it opens field by
 * field, and confirms with OkWithSave. The first add stores the order itself, so the later items
 * attach to its id. Objects and payments are then found by that id through their search criteria.
 */
package ru.raltezo.vms.ui.territorialorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderPaymentWSProxy;
import ru.branerix.ws.objects.vms.TerritorialOrderObjectSearchCriteria;
import ru.branerix.ws.objects.vms.TerritorialOrderPaymentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderPayment;
import ru.branerix.ws.objects.vms.entities.ext.TerritorialOrderExt;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.vms.ui.Forms;
import standin.services.StandInSession;

/**
 * "Территориальный заказ": a new order's "Объекты" and "Платежи" adders save the order first, then the object's and the
 * payment's forms save them under it (two objects, one payment), with the order's road.
 */
public class TerritorialOrderFormTest {

	/**
	 * One session for the class holds the road, the order and its items.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The values alternate a presentator name and its value. An odd count would fail on values[i +
	 * 1].
	 */
	private static void add(BeanPanel<JComponent> form, String list, Object... values) throws Exception {
		Forms.checked(form); // the form's checks have ended before the user presses a button
		ListViewer<?> viewer = (ListViewer<?>) form.getPresentatorForName(list).getViewer();
		for (BeanViewerAction<?> action : viewer.getActions())
			if (action instanceof Adder4TerritorialOrder)
				action.actionPerformed(null);
		// The adder opens the item's form as the factory's current panel.
		BeanPanel<?> item = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		for (int i = 0; i < values.length; i += 2) {
			item.getPresentatorForName((String) values[i]).getViewer().setValue(values[i + 1]);
			Forms.checked(item); // each field's checks end before the next is entered
		}
		// Every OkWithSave action on the item form is run, which saves the item under the order.
		for (BeanViewerAction<?> action : item.getActions())
			if (action instanceof OkWithSave)
				action.actionPerformed(null);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void objectsAndPaymentsOfANewOrder() throws Exception {
		// The item forms are fetched through getCurrentPanel on this factory.
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadWA road = new RoadWA();
		road.setName("Обход М-8");
		// The road is stored first, so the order and the items it passes on refer to a saved road.
		road = (RoadWA) ((UniversalProxy) CurrentProxyFactory.getProxy(RoadWA.class))._universalSave(InitializedVariable.context, road);
		TerritorialOrderList orders = new TerritorialOrderList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, TerritorialOrderList.class, orders, new ViewerContext(), "");
		page.setObject(orders);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// ADD makes the form treat the order as new and unsaved.
		listContext.setActionID(ActionID.ADD);
		TerritorialOrderExt order = new TerritorialOrderExt();
		order.setRoad(road);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, TerritorialOrderExt.class, order, listContext, "");
		// The form gets the list context as its parent, as when it is opened from the list.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(order);
		form.updateUI();

		// The first object has length 1.2 and price 150000.
		add(form, "tooList", "lengthSection", 1.2, "contractPrice", 150000.0);
		TerritorialOrder saved = (TerritorialOrder) form.getObject();
		// The adder saved the new order before the object, so the form's bean is now stored.
		assertTrue(saved.isStored());
		add(form, "tooList", "lengthSection", 0.8, "contractPrice", 90000.0);
		// The payment is confirmed without setting any of its fields.
		add(form, "topList");

		TerritorialOrderObjectSearchCriteria osc = new TerritorialOrderObjectSearchCriteria();
		// Filtering by the order's id leaves out items of other orders.
		osc.setTerritorialOrderIdList(new Long[] { saved.getId() });
		Object[] objects = ((TerritorialOrderObjectWSProxy) CurrentProxyFactory.getProxy(TerritorialOrderObject.class)).getList(InitializedVariable.context, osc).getObjList();
		assertEquals(2, objects.length);
		// The list comes back in save order, so objects[1] is the second object, priced 90000.
		assertEquals(Double.valueOf(90000.0), ((TerritorialOrderObject) objects[1]).getContractPrice());
		// The object takes the road from its order.
		assertEquals(road.getId(), ((TerritorialOrderObject) objects[0]).getRoad().getId());
		TerritorialOrderPaymentSearchCriteria psc = new TerritorialOrderPaymentSearchCriteria();
		psc.setTerritorialOrderIdList(new Long[] { saved.getId() });
		Object[] payments = ((TerritorialOrderPaymentWSProxy) CurrentProxyFactory.getProxy(TerritorialOrderPayment.class)).getList(InitializedVariable.context, psc).getObjList();
		assertEquals(1, payments.length);
		assertEquals(road.getId(), ((TerritorialOrderPayment) payments[0]).getRoadId());
		((ObjectUIList<?>) orders.getItems()).compromateAllData();
		// After the reload only one order is listed, so the adders saved it once and not once per
		// item.
		assertEquals(1, orders.getItems().size());
	}
}
