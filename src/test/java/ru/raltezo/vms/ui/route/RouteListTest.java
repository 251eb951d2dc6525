package ru.raltezo.vms.ui.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;
import standin.services.StandInSession;

/**
 * The routes list: its form is not valid without a number; OkSaveRoute saves two new routes and an edited one, the list
 * shows them, removeItems deletes one.
 */
public class RouteListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static BeanPanel<JComponent> save(ViewerContext listContext, RouteExt route, String num, String name) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteExt.class, route, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		route.setNum(num);
		route.setName(name);
		form.setObject(route);
		form.updateUI();
		OkSaveRoute ok = new OkSaveRoute();
		ok.setContext(form.getPanelContext());
		if (form.isValidate())
			ok.actionPerformed(null);
		return form;
	}

	@Test
	public void addEditRemoveAndRefuseNoNumber() throws Exception {
		RouteList routes = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, routes, new ViewerContext(), "");
		page.setObject(routes);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		ViewerContext listContext = list.getViewerContext();

		listContext.setActionID(ActionID.ADD);
		assertFalse(save(listContext, routes.createItems(), "", "Без номера").isValidate());
		save(listContext, routes.createItems(), "12", "Центр - Вокзал");
		save(listContext, routes.createItems(), "7", "Парк - Завод");
		assertEquals(2, routes.getItems().size());

		RouteUIExt second = routes.getItems().get(1);
		listContext.setActionID(ActionID.EDIT);
		save(listContext, routes.editItems(second), "7а", "Парк - Завод");
		assertEquals("7а", routes.editItemsInt(second.getId()).getNum());

		routes.removeItems(routes.getItems().get(0));
		assertEquals(Integer.valueOf(1), routes.proxy.getCount(InitializedVariable.context, new RouteSearchCriteria()));
	}
}
