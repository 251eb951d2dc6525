/*
 * Drives the route form's link-list buttons end to end. Routes and links are saved directly
 * through the proxies. links() then opens a route's form beneath the RouteList panel's EDIT
 * context and selects rows, press() runs a button, and ok() confirms any follow-up form. The
 * copied link ids and first offset are kept statically in RouteList, so copy must be pressed
 * before paste. Each check reloads the route through editItemsInt, so it sees the stored links
 * rather than the form's copy.
 */
package ru.raltezo.vms.ui.route;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The route form's "Контрольные точки" buttons: two stops of one route copied and pasted into another after its stop
 * (shifted to follow it), the pasted stops shifted by a minute, and a route's stops added to its reverse direction.
 */
public class RouteFormPartsTest {

	/**
	 * One session for the class, so every step of the single test sees the data saved before it.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The proxy is chosen by the object's runtime class, and the saved object it returns is cast
	 * back to T unchecked.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Code and description both hold the name, and the checks below compare getDescription.
	 */
	public static TransportStop stop(String name) {
		TransportStop stop = new TransportStop();
		stop.setCode(name);
		stop.setDescription(name);
		return save(stop);
	}

	public static CheckPoint point(String name) {
		CheckPoint point = new CheckPoint();
		point.setName(name);
		return save(point);
	}

	/** A stop of the route at sec seconds from its start: regularity window ±60 s, fact window ±300 s. */
	public static void link(RouteExt route, String name, int sec) {
		// createLinks ties the new link to this route before it is saved.
		Route2CheckPointLinkExt link = route.createLinks();
		link.setStop(stop(name));
		link.setPoint(point(name));
		// Direction 0 is the forward run. The reverse adder later makes links with direction 1.
		link.setDirection(0);
		// For sec 600 this gives a regularity window of 540..660 and a fact window of 300..900.
		link.setMinOffsetInSec(sec - 60);
		link.setMaxOffsetInSec(sec + 60);
		link.setMinFactInSec(sec - 300);
		link.setMaxFactInSec(sec + 300);
		link.setDistanceToNext(1.0);
		save(link);
	}

	/**
	 * The route's default windows, 60 s and 300 s, match the spans link() uses.
	 */
	public static RouteExt route(RouteList routes, String num) {
		RouteExt route = routes.createItems();
		route.setNum(num);
		route.setName("Маршрут " + num);
		route.setMinOffsetInSecDef(60);
		route.setMaxOffsetInSecDef(60);
		route.setMinFactInSecDef(300);
		route.setMaxFactInSecDef(300);
		return save(route);
	}

	/** The route's form opened from the list, and its "Контрольные точки" with the given rows selected. */
	public static ListViewer<?> links(ViewerContext listContext, RouteList routes, RouteExt route, int... rows) throws Exception {
		// editItemsInt loads the route by id, so the form shows what is stored, not the object
		// passed in.
		RouteExt edited = routes.editItemsInt(route.getId());
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteExt.class, edited, listContext, "");
		// The parent context carries ActionID.EDIT from the list, so the form acts as if it were
		// opened for editing.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(edited);
		form.updateUI();
		ListViewer<?> links = (ListViewer<?>) form.getPresentatorForName("links").getViewer();
		// Rows are zero-based positions in the form's links list.
		Forms.select(links, rows);
		return links;
	}

	/**
	 * Runs the first action of the given class and returns it. It throws AssertionError when the
	 * list has no such action, so a missing button fails the test instead of passing.
	 */
	public static <A> A press(ListViewer<?> list, Class<A> clazz) throws Exception {
		for (BeanViewerAction<?> action : list.getActions())
			if (clazz.isInstance(action)) {
				// Every button press here runs inside Messages.closing.
				Messages.closing(() -> action.actionPerformed(null));
				return clazz.cast(action);
			}
		throw new AssertionError(clazz + " is not on the list");
	}

	/**
	 * Unlike press, this runs every matching action and does nothing when there is none.
	 */
	private static void ok(BeanPanel<?> form, Class<?> clazz) throws Exception {
		form.updateUI();
		for (BeanViewerAction<?> action : form.getActions())
			if (clazz.isInstance(action))
				Messages.closing(() -> action.actionPerformed(null));
	}

	/**
	 * A new list each call, so the assertions hold a snapshot that later reloads do not change.
	 */
	public static List<Route2CheckPointLinkExt> stored(RouteList routes, RouteExt route) {
		return new ArrayList<>(routes.editItemsInt(route.getId()).getLinks());
	}

	@Test
	public void copyPasteShiftReverseAndImport() throws Exception {
		// The paste and shift forms are fetched through getCurrentPanel on this factory, so it
		// must be set first.
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteList routes = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, routes, new ViewerContext(), "");
		page.setObject(routes);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.EDIT);

		// Route 21 stops at 600, 1200 and 1800 s. Route 22 has one stop, Завод, at 300 s.
		RouteExt a = route(routes, "21");
		link(a, "Вокзал", 600);
		link(a, "Рынок", 1200);
		link(a, "Парк", 1800);
		RouteExt b = route(routes, "22");
		link(b, "Завод", 300);

		// copy the first two stops of route 21
		press(links(listContext, routes, a, 0, 1), CopyPartRouteButton.class);
		// Rows 0 and 1 give two copied ids. The first offset is Вокзал's 600 s centre, not its 540
		// s minimum.
		assertEquals(2, RouteList.getCopyIdList().size());
		assertEquals(Integer.valueOf(600), RouteList.getOffsetFirstCopy());

		// paste them into route 22, 2 minutes after its stop "Завод" (fact 0..600, so at 300 + 120)
		ListViewer<?> bLinks = links(listContext, routes, b, 0);
		press(bLinks, PastlePartRouteButton.class);
		// The paste button opens its form as the current panel, and its bean is
		// PastlePartRouteForm.
		BeanPanel<?> pasteForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		PastlePartRouteForm paste = (PastlePartRouteForm) pasteForm.getObject();
		paste.setDirection(0);
		// The stop is read back from storage, so it is the same Завод the route holds.
		paste.setTransportStop(stored(routes, b).get(0).getStop());
		paste.setDurationinSec(120);
		paste.setMealage(2.5);
		ok(pasteForm, OkPastlePartRouteButton.class);
		List<Route2CheckPointLinkExt> bStops = stored(routes, b);
		// Завод plus the two pasted stops.
		assertEquals(3, bStops.size());
		assertEquals("Вокзал", bStops.get(1).getStop().getDescription());
		// The paste point is 300 + 120 = 420 and the first copy is at 600, so every copied window
		// moves by -180: Вокзал's 540 becomes 360.
		assertEquals(Integer.valueOf(540 - 180), bStops.get(1).getMinOffsetInSec());
		// Рынок's max of 1260 moves by the same -180 to 1080.
		assertEquals(Integer.valueOf(1260 - 180), bStops.get(2).getMaxOffsetInSec());
		// The mileage given on the form lands on the last pasted stop.
		assertEquals(Double.valueOf(2.5), bStops.get(2).getDistanceToNext());

		// shift the two pasted stops by a minute
		press(links(listContext, routes, b, 1, 2), ShiftIntervalButton.class);
		BeanPanel<?> shiftForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		((ShiftIntervalForm) shiftForm.getObject()).setOffset(60);
		ok(shiftForm, OkShiftIntervalButton.class);
		bStops = stored(routes, b);
		// Завод was not selected, so it keeps its 240.
		assertEquals(Integer.valueOf(240), bStops.get(0).getMinOffsetInSec());
		// 360 + 60 = 420.
		assertEquals(Integer.valueOf(360 + 60), bStops.get(1).getMinOffsetInSec());
		// 1080 + 60 = 1140.
		assertEquals(Integer.valueOf(1080 + 60), bStops.get(2).getMaxOffsetInSec());

		// route 21's stops added to its reverse direction: the last stop comes first, each window mirrored within the largest bound (1860)
		press(links(listContext, routes, a, 0, 1, 2), AdderRotatePartRouteButton.class);
		List<Route2CheckPointLinkExt> back = new ArrayList<>();
		for (Route2CheckPointLinkExt l : stored(routes, a))
			if (l.getDirection() == 1)
				back.add(l);
		// Only the new direction-1 links are counted, so route 21's three forward links are left
		// out.
		assertEquals(3, back.size());
		assertEquals("Парк", back.get(0).getStop().getDescription()); // the last stop comes first
		// The largest bound is Парк's max, 1800 + 60 = 1860. Mirroring sets its new min to 1860 −
		// 1860 = 0.
		assertEquals(Integer.valueOf(1860 - 1860), back.get(0).getMinOffsetInSec());
		assertEquals("Вокзал", back.get(2).getStop().getDescription());
		// Вокзал's min of 540 mirrors to a max of 1860 − 540 = 1320.
		assertEquals(Integer.valueOf(1860 - 540), back.get(2).getMaxOffsetInSec());

	}
}
