/*
 * Runs the partition-area generation for one device's last hour of data, first on a route without
 * a line and then on a route with one, and counts the stored areas after each run. The second
 * count can be read as three only because the first run stored none.
 */
package ru.raltezo.vms.ui.tracks;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.PartitionAreasOnRouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.PartitionAreasOnRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.PartitionAreasOnRoute;
import ru.branerix.ws.objects.vms.entities.Route;
import standin.services.StandInSession;

/** "Разбиение маршрута": a route with a line is split into one area per 30 s of the device's data in the period (3 points, 10 min apart: 3); a route without a line gives none. */
public class GeneratePartitionAreasTest {

	/**
	 * One session for the class holds the device, its points, the routes and the areas.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The number is P-0 without a line and P-1 with one, so the two routes differ.
	 */
	private static Route route(String geom) {
		Route r = new Route();
		r.setNum("P-" + (geom == null ? 0 : 1));
		r.setRouteGeom(geom);
		return ((RouteWSProxy) CurrentProxyFactory.getProxy(Route.class)).save(InitializedVariable.context, r);
	}

	@Test
	public void splitsRouteIntoAreas() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		NavigationDevice device = new NavigationDevice();
		device.setCode("8801");
		device = ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class)).save(InitializedVariable.context, device);
		NDData[] points = new NDData[3];
		for (int i = 0; i < 3; i++) {
			points[i] = new NDData();
			points[i].setDeviceId(device.getId());
			points[i].setLat(58.04 + i * 0.005);
			points[i].setLon(38.80 + i * 0.01);
			// The points are 30, 20 and 10 minutes old, all inside the last-hour period set below.
			points[i].setCreatedDateTime(new Date(System.currentTimeMillis() - (30 - i * 10) * 60000L));
		}
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, points);

		GeneratePartitionAreas form = new GeneratePartitionAreas();
		InitializedVariable.factory.newPage(GeneratePartitionAreas.class, GeneratePartitionAreas.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		// The button gets its viewer context so actionBtAdditional can reach the page.
		form.getShowGraphics().setContext(page.getPresentatorForName("showGraphics").getViewer().getViewerContext());
		form.setDevice(device);
		// The period covers the last hour and includes all three points.
		form.setDateFrom(new Date(System.currentTimeMillis() - 3600000L));
		form.setDateTill(new Date());
		PartitionAreasOnRouteWSProxy areas = (PartitionAreasOnRouteWSProxy) CurrentProxyFactory.getProxy(PartitionAreasOnRoute.class);

		// A route with no line must produce no areas.
		form.setRoute(route(null));
		page.updateUI();
		Messages.closing(form::actionBtAdditional);
		// All areas are counted with no filter, so this covers every route.
		assertEquals(0, (int) areas.getCount(InitializedVariable.context, new PartitionAreasOnRouteSearchCriteria()));

		// Coordinates are lon lat, and the line's three vertices are exactly the device's three
		// points.
		form.setRoute(route("SRID=4326;MULTILINESTRING((38.80 58.04,38.81 58.045,38.82 58.05))"));
		page.updateUI();
		Messages.closing(form::actionBtAdditional);
		// The device's three points give three areas, all from this run, since the first run
		// stored none.
		assertEquals(3, (int) areas.getCount(InitializedVariable.context, new PartitionAreasOnRouteSearchCriteria()));
	}
}
