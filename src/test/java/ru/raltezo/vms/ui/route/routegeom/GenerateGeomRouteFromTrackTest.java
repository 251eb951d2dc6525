/*
 * Saves a route, opens the GenerateGeomRouteFromTrack page through the factory, and runs
 * actionBtAdditional three times. The runs are: no route set, a route with one track point, and a
 * route with five points. After the one-point run the route must still have no geometry. After the
 * five-point run it has a multi-line geometry, a polygon area and six route elements. The track
 * helper refills the form's own point list, so each run sees only the latest points.
 */
package ru.raltezo.vms.ui.route.routegeom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Route;
import standin.services.StandInSession;

/** Route geometry from a track: refused without a route or with one point; from 5 track points the route gets its line and area and 6 elements (the last point twice). */
public class GenerateGeomRouteFromTrackTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The list is cleared first so runs do not pile up. Points step 0.002 in latitude and 0.003 in
	 * longitude, so n = 5 runs from 55.75/37.60 to 55.758/37.612.
	 */
	private static void track(GenerateGeomRouteFromTrack form, int n) {
		form.getList().clear();
		for (int i = 0; i < n; i++) {
			NDData p = new NDData();
			p.setLat(55.75 + i * 0.002);
			p.setLon(37.60 + i * 0.003);
			form.getList().add(p);
		}
	}

	@Test
	public void buildsRouteGeometryFromTrackPoints() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteWSProxy routes = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
		Route route = new Route();
		route.setNum("21");
		route.setName("Track-Route");
		route = routes.save(InitializedVariable.context, route);
		GenerateGeomRouteFromTrack form = new GenerateGeomRouteFromTrack("");
		// The page is opened through the factory and its panel fetched with getCurrentPanel(""),
		// because the showGraphics viewer's context must be handed to the form before any run.
		InitializedVariable.factory.newPage(GenerateGeomRouteFromTrack.class, GenerateGeomRouteFromTrack.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		form.getShowGraphics().setContext(page.getPresentatorForName("showGraphics").getViewer().getViewerContext());
		track(form, 5);
		// First run: five points, but no route is set yet.
		Messages.closing(form::actionBtAdditional);

		form.setRoute(route);
		form.setDateFrom(new Date());
		form.setDateTill(new Date());
		// updateUI after setting the route and dates makes the panel show them before the next
		// run.
		page.updateUI();
		track(form, 1);
		Messages.closing(form::actionBtAdditional);
		assertNull(routes.getCurrentObject(InitializedVariable.context, route.getId()).getRouteGeom());

		track(form, 5);
		Messages.closing(form::actionBtAdditional);
		Route built = routes.getCurrentObject(InitializedVariable.context, route.getId());
		assertEquals(true, built.getRouteGeom().contains("MULTILINESTRING"));
		assertEquals(true, built.getAreaRouteGeom().contains("POLYGON"));
		RouteElementSearchCriteria sc = new RouteElementSearchCriteria();
		sc.setRouteIdList(new Long[] { route.getId() });
		assertEquals(6, routes.getRouteElements(InitializedVariable.context, sc).length);
	}
}
