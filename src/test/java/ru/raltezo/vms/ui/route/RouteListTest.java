package ru.raltezo.vms.ui.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Calendar;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.RouteDayPart;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.OffsetInSecExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The routes list: its form is not valid without a number; OkSaveRoute saves two new routes and an edited one, the list
 * shows them, removeItems deletes one. The route form's "Контрольные точки": the link form's own OK saves two stops of
 * the route, their windows from the time from the route's start and the route's defaults, and refuses a regularity
 * window that ends before it begins. The stop form's "Регулярность по интервалам": an interval's own OK centres its
 * window on the time entered. The route form's "Интервалы": a day part's own OK adds two day parts and refuses one that
 * overlaps them; the stop form's "Установить все по умолчанию" then gives the stop a regularity and a fact window per day
 * part.
 */
public class RouteListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Number and name are set before setObject so the form shows them. OkSaveRoute runs only if
	 * the form passes its checks. The form is returned so the caller can read isValidate.
	 */
	private static BeanPanel<JComponent> save(ViewerContext listContext, RouteExt route, String num, String name) throws Exception {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteExt.class, route, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		route.setNum(num);
		route.setName(name);
		form.setObject(route);
		form.updateUI();
		OkSaveRoute ok = new OkSaveRoute();
		ok.setContext(form.getPanelContext());
		if (Forms.checked(form))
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
		// With an empty number the form is invalid and nothing is saved, so two saves below leave
		// 2 items.
		assertFalse(save(listContext, routes.createItems(), "", "Без номера").isValidate());
		save(listContext, routes.createItems(), "12", "Центр - Вокзал");
		save(listContext, routes.createItems(), "7", "Парк - Завод");
		assertEquals(2, routes.getItems().size());

		RouteUIExt second = routes.getItems().get(1);
		listContext.setActionID(ActionID.EDIT);
		// editItems gives the edited copy of the row. Under EDIT, saving it changes the stored
		// route rather than adding one.
		save(listContext, routes.editItems(second), "7а", "Парк - Завод");
		assertEquals("7а", routes.editItemsInt(second.getId()).getNum());

		routes.removeItems(routes.getItems().get(0));
		// The count comes from the store, not the list, so it proves the delete reached it.
		assertEquals(Integer.valueOf(1), routes.proxy.getCount(InitializedVariable.context, new RouteSearchCriteria()));
	}

	/** The route stop form (its definition) with the given link, opened from the route form's list, and its own OK pressed. */
	private static void addStop(ViewerContext links, Route2CheckPointLinkExt link) throws Exception {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Route2CheckPointLinkExt.class, link, links, "");
		form.getPanelContext().setParentContext(links);
		form.setObject(link);
		form.updateUI();
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkSaveRoute2CheckPointLink)
				Messages.closing(() -> action.actionPerformed(null));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void stopsOfARoute() throws Exception {
		RouteList routes = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, routes, new ViewerContext(), "");
		page.setObject(routes);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		RouteExt route = routes.createItems();
		// The route's default windows are 60 s before and 120 s after a stop's time.
		route.setMinOffsetInSecDef(60);
		route.setMaxOffsetInSecDef(120);
		save(listContext, route, "3", "Кольцевая");
		// Read back from the list to get the stored route with its id.
		route = routes.editItemsInt(routes.getItems().get(routes.getItems().size() - 1).getId());
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteExt.class, route, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(route);
		ViewerContext links = ((ListViewer<?>) form.getPresentatorForName("links").getViewer()).getViewerContext();
		links.setActionID(ActionID.ADD);

		String[] names = { "Площадь", "Вокзал", "Рынок" };
		for (int i = 0; i < names.length; i++) {
			CheckPoint point = new CheckPoint();
			point.setName(names[i]);
			TransportStop stop = new TransportStop();
			stop.setDescription(names[i]);
			Route2CheckPointLinkExt link = route.createLinks();
			link.setPoint((CheckPoint) save(point));
			link.setStop((TransportStop) save(stop));
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, 0);
			// The times from the route's start are 00:10, 00:20 and 00:30, which is 600, 1200 and
			// 1800 s.
			c.set(Calendar.MINUTE, 10 * (i + 1));
			link.setOffsetKTFromRoute(c.getTime());
			if (i == 2) { // the harmless mistake: a regularity window ending before it begins
				link.setMinOffsetInSec(900);
				link.setMaxOffsetInSec(800);
			}
			addStop(links, link);
		}
		List<Route2CheckPointLinkExt> stops = routes.editItemsInt(route.getId()).getLinks();
		// The third link is refused, so only two are stored.
		assertEquals(2, stops.size());
		assertEquals("Площадь", stops.get(0).getStop().getDescription());
		// 600 - 60 from the route's default before.
		assertEquals(Integer.valueOf(600 - 60), stops.get(0).getMinOffsetInSec());
		// 1200 + 120 from the route's default after.
		assertEquals(Integer.valueOf(1200 + 120), stops.get(1).getMaxOffsetInSec());

		// the stop form's "Регулярность по интервалам": an interval's own OK centres its window on the time entered
		Route2CheckPointLinkExt stop = stops.get(0);
		OffsetInSecExt interval = new OffsetInSecExt();
		interval.setHour(1);
		stop.setRegularity(new OffsetInSecExt[] { interval });
		BeanPanel<JComponent> stopForm = SwingFactory.getInstance().createPanel(null, Route2CheckPointLinkExt.class, stop, links, "");
		stopForm.getPanelContext().setParentContext(links);
		stopForm.setObject(stop);
		ViewerContext regularity = ((ListViewer<?>) stopForm.getPresentatorForName("regularity").getViewer()).getViewerContext();
		regularity.setActionID(ActionID.EDIT);
		// With the route's defaults of 60 and 120 the window becomes 240..420.
		interval.setOffsetInSec(300);
		BeanPanel<JComponent> intervalForm = SwingFactory.getInstance().createPanel(null, OffsetInSecExt.class, interval, regularity, "");
		intervalForm.getPanelContext().setParentContext(regularity);
		intervalForm.setObject(interval);
		for (BeanViewerAction<?> action : intervalForm.getActions())
			if (action instanceof OKOffsetInSec)
				action.actionPerformed(null);
		assertEquals(Integer.valueOf(300 - 60), stop.getRegularity()[0].getMinInSec());
		assertEquals(Integer.valueOf(300 + 120), stop.getRegularity()[0].getMaxInSec());
		// Deleted so the route counts in the other tests of this shared session are not affected.
		routes.proxy.delete(InitializedVariable.context, route.getId());
	}

	/**
	 * Today at hour:00, passed through HelpUtils.getRouteScheduleRunTime. The day parts compare
	 * these values.
	 */
	private static java.util.Date time(int hour) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		return HelpUtils.getRouteScheduleRunTime(c.getTime());
	}

	@Test
	public void dayPartsSetTheStopWindows() throws Exception {
		RouteList routes = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, routes, new ViewerContext(), "");
		page.setObject(routes);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		save(listContext, routes.createItems(), "5", "Окружная");
		RouteExt route = routes.editItemsInt(routes.getItems().get(routes.getItems().size() - 1).getId());
		Route2CheckPointLinkExt link = route.createLinks();
		// The route needs one stored stop for the defaults step below.
		save(link);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteExt.class, route, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(route);

		// the route form's "Интервалы": a day part's own OK adds it; one overlapping another is refused
		ViewerContext dayParts = ((ListViewer<?>) form.getPresentatorForName("dayParts").getViewer()).getViewerContext();
		dayParts.setActionID(ActionID.ADD);
		// 6–10 and 11–20 do not meet. 9–12 overlaps both, so only two parts are kept.
		for (int[] hours : new int[][] { { 6, 10 }, { 11, 20 }, { 9, 12 } }) {
			RouteDayPart part = new RouteDayPart();
			part.setRoute_id(route.getId());
			part.setStartsAt(time(hours[0]));
			part.setEndsAt(time(hours[1]));
			BeanPanel<JComponent> partForm = SwingFactory.getInstance().createPanel(null, RouteDayPart.class, part, dayParts, "");
			partForm.getPanelContext().setParentContext(dayParts);
			partForm.setObject(part);
			for (BeanViewerAction<?> action : partForm.getActions())
				if (action instanceof OkRouteDayPart)
					Messages.closing(() -> action.actionPerformed(null));
		}
		assertEquals(2, routes.editItemsInt(route.getId()).getDayParts().length);

		// the stop's "Установить все по умолчанию": a regularity and a fact window per day part, from the stop's own bounds
		Route2CheckPointLinkExt stop = routes.editItemsInt(route.getId()).getLinks().get(0);
		// These are the stop's own bounds that every day part's window takes.
		stop.setMinOffsetInSec(100);
		stop.setMaxOffsetInSec(200);
		stop.setMinFactInSec(50);
		BeanPanel<JComponent> stopForm = SwingFactory.getInstance().createPanel(null, Route2CheckPointLinkExt.class, stop, form.getPresentatorForName("links").getViewer().getViewerContext(), "");
		stopForm.setObject(stop);
		ListViewer<?> regularity = (ListViewer<?>) stopForm.getPresentatorForName("regularity").getViewer();
		for (BeanViewerAction<?> action : regularity.getActions())
			if (action instanceof DefaultFactOffsetInSec)
				action.actionPerformed(null);
		assertEquals(2, stop.getRegularity().length);
		// The second day part's regularity max is the stop's max of 200.
		assertEquals(Integer.valueOf(200), stop.getRegularity()[1].getMaxInSec());
		// The second day part's fact min is the stop's min fact of 50.
		assertEquals(Integer.valueOf(50), stop.getFact()[1].getMinInSec());
		routes.proxy.delete(InitializedVariable.context, route.getId());
	}
}
