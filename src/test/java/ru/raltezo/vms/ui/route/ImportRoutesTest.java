/*
 * Exercises the route-import form without showing it: form() builds a panel around an ImportRoutes
 * bean and prepares it through beforeShow, a temporary file is written, and RunImport or
 * RunImport2 is called as the form's buttons would call it. Results are read back through the
 * route and link proxies with the shared InitializedVariable.context. All tests share one
 * class-wide session, so data saved by one test stays visible to the others.
 */
package ru.raltezo.vms.ui.route;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import standin.services.StandInSession;

/**
 * Route import from a CSV of segments: part 1 starts a route (number from the name's first two words and the id), only
 * rows with direction ">" count, EMPTY segments add nothing; each route is saved with its segments joined into one line (4 points from 2 segments).
 * Stops (tab Остановки): each row links the route to a stop and a check point on its side; index 1 starts a run, typed Начальная, its last link Конечная.
 */
public class ImportRoutesTest {

	/**
	 * One session serves the whole class: JUnit opens it before the first test and closes it after
	 * the last.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * beforeShow is passed the panel's context, so the panel must be created and bound to the bean
	 * before it runs, as when the form is opened from the menu.
	 */
	private static ImportRoutes form() {
		ImportRoutes imp = new ImportRoutes("");
		// The empty name and the fresh ViewerContext give the panel no parent, so it stands alone
		// like a newly opened page.
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ImportRoutes.class, imp, new ViewerContext(), "");
		page.setObject(imp);
		imp.beforeShow(page.getPanelContext());
		return imp;
	}

	/** "Импорт маршрутов" of a CSV of these lines, the header first. */
	private static ImportRoutes importRoutes(String... lines) throws Exception {
		// Each call gets its own temporary file, so tests never read one another's input.
		File csv = File.createTempFile("routes", ".csv");
		// Files.write puts each argument on its own line in UTF-8, so the first argument is the
		// header row.
		Files.write(csv.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		ImportRoutes imp = form();
		imp.setImportFileName(csv.getPath());
		// RunImport reads the path set just above, so the file name must be set before the call.
		imp.RunImport();
		return imp;
	}

	@Test
	public void importsTwoRoutesSkippingBackwardAndEmptyRows() throws Exception {
		// Bus 12 North keeps rows 7 and 8 and drops row 9 because its direction is "<". Bus 5
		// South keeps row 10, and its EMPTY part 2 adds nothing, so two routes result.
		ImportRoutes imp = importRoutes("WKT,part,name,x,dir,id",
				"\"LINESTRING(39.80 57.60,39.85 57.62)\",1,Bus 12 North,a,>,7",
				"\"LINESTRING(39.85 57.62,39.90 57.63)\",2,Bus 12 North,a,>,8",
				"\"LINESTRING(39.90 57.63,39.95 57.64)\",2,Bus 12 North,a,<,9",
				"\"LINESTRING(39.70 57.50,39.75 57.55)\",1,Bus 5 South,a,>,10",
				"\"LINESTRING EMPTY\",2,Bus 5 South,a,>,11");

		// The list is read in save order, which makes routes[0] Bus 12 North.
		Object[] routes = imp.proxy.getList(InitializedVariable.context, new RouteSearchCriteria()).getObjList();
		assertEquals(2, routes.length);
		// The number is the name's first two words plus the id of its part-1 row: "Bus 12" and 7
		// give "Bus 12(7)".
		assertEquals("Bus 12(7)", ((Route) routes[0]).getNum());
		// Two kept segments of two points each join into one line of 4 comma-separated points.
		// Counting the backward row as well would give 6.
		assertEquals(4, ((Route) routes[0]).getRouteGeom().split(",").length);
	}

	@Test
	public void importsTheRouteAfterOneOfOnlyEmptyParts() throws Exception {
		// Bus 3 West's only part is EMPTY. The import must still carry on to Bus 4 East on the
		// next line.
		ImportRoutes imp = importRoutes("WKT,part,name,x,dir,id",
				"\"LINESTRING EMPTY\",1,Bus 3 West,a,>,20",
				"\"LINESTRING(39.70 57.50,39.75 57.55)\",1,Bus 4 East,a,>,21");

		RouteSearchCriteria sc = new RouteSearchCriteria();
		// Filtering by name isolates this test's route from routes other tests have saved.
		sc.setName("Bus 4 East");
		Object[] routes = imp.proxy.getList(InitializedVariable.context, sc).getObjList();
		assertEquals(1, routes.length);
		// The route is deleted so it does not add to the routes the first test counts.
		imp.proxy.delete(InitializedVariable.context, ((Route) routes[0]).getId());
	}

	@Test
	public void importsStopsWithBeginAndEndOfEachRun() throws Exception {
		// The import types each link by these descriptions, so both check point types must exist
		// before the stops are read.
		for (String d : new String[] { "Начальная", "Конечная" }) {
			CheckPointType t = new CheckPointType();
			t.setCode(d);
			t.setDescription(d);
			((CheckPointTypeWSProxy) CurrentProxyFactory.getProxy(CheckPointType.class)).save(InitializedVariable.context, t);
		}
		File csv = File.createTempFile("stops", ".csv");
		// The fields are ';'-separated and coordinates use decimal commas. Bus 7 East has a
		// forward run of indexes 1 and 2, and a backward row whose index 1 starts a new run.
		Files.write(csv.toPath(), Arrays.asList("route;x;dir;num;stop;lon;lat", "Bus 7 East;;>;1;Vokzal;37,600;55,750",
				"Bus 7 East;;>;2;Tsentr;37,610;55,755", "Bus 7 East;;<;1;Tsentr;37,611;55,756"), StandardCharsets.UTF_8);
		ImportRoutes imp = form();
		imp.setImportFileName2(csv.getPath());
		// RunImport2 reads the second file name, not the one RunImport uses.
		imp.RunImport2();

		Object[] links = ((Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLinkExt.class))
				.getList(InitializedVariable.context, new Route2CheckPointLinkSearchCriteria()).getObjList();
		// Each of the three rows gives one link.
		assertEquals(3, links.length);
		// The first row has index 1, so it starts a run and is typed Начальная.
		assertEquals("Начальная", ((Route2CheckPointLink) links[0]).getType().getDescription());
		// Tsentr at index 2 is the forward run's last link before the next index 1, so it is typed
		// Конечная.
		assertEquals("Конечная", ((Route2CheckPointLink) links[1]).getType().getDescription());
		// The "<" row's check point takes the stop name plus "(слева)", the side of that
		// direction.
		assertEquals("Tsentr(слева)", ((Route2CheckPointLink) links[2]).getPoint().getName());
	}
}
