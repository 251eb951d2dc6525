/*
 * Runs the route list's import-from-file action on a given text file and checks the routes and
 * route-to-checkpoint links it stores. The importFile helper saves the required checkpoint type,
 * builds the route list page and runs every ImportRouteFromFile action of its items list while
 * ChooseFile hands in the file. Routes are then looked up by number through
 * RouteListDataExchangeTest.routes() and links through the link proxy. The second test writes its
 * own one-line file and deletes what it made.
 */
package ru.raltezo.vms.ui.route;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.ChooseFile;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import standin.services.StandInSession;

/**
 * "Маршруты" > "Добавить маршруты из файла" on the sample routes.txt (src/test/resources/mains/route, Cp1251, ';'): each line
 * gives a route (old id, number, name, km, HH:mm duration, park, type, regular and actual intervals) and one link of it to a
 * stop and check point (made when missing) with its time window and km to the next; the check point type must exist.
 */
public class ImportRouteFromFileTest {

	/**
	 * Class-level rule: one session shared by both tests, so checkpoint types and routes saved by
	 * one test remain for the other.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/** "Добавить маршруты из файла" of the routes list on the file, with the check point type "Начальная" made first. */
	private static void importFile(File file) throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		CheckPointType start = new CheckPointType();
		start.setCode("1");
		start.setDescription("Начальная");
		((CheckPointTypeWSProxy) CurrentProxyFactory.getProxy(CheckPointType.class)).save(InitializedVariable.context, start);
		RouteList list = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// The list's import actions run inside the block while ChooseFile is set to hand in this
		// file.
		ChooseFile.choosing(file, () -> {
			for (BeanViewerAction<?> a : items.getActions())
				if (a instanceof ImportRouteFromFile)
					a.actionPerformed(null);
		});
	}

	@Test
	public void routesAndLinksOfTheSampleFile() throws Exception {
		importFile(new File(getClass().getResource("/mains/route/routes.txt").toURI()));

		// Routes keyed by route number.
		Map<String, Route> routes = RouteListDataExchangeTest.routes();
		assertEquals(2, routes.size());
		Route first = routes.get("77"), second = routes.get("78");
		assertEquals("Вокзал - Рынок", first.getName());
		assertEquals(Integer.valueOf(101), first.getOldID());
		// 12.5 km, a duration of 90 minutes, and regular and actual intervals of 180 and 1200
		// seconds.
		assertEquals(new BigDecimal("12.5"), first.getDistance());
		assertEquals(Integer.valueOf(90), first.getRouteDurInMin());
		assertEquals(Integer.valueOf(180), first.getMinOffsetInSecDef());
		assertEquals(Integer.valueOf(1200), first.getMaxFactInSecDef());
		// Both routes end up with the same park record and the same route type record.
		assertEquals(first.getParkBus().getId(), second.getParkBus().getId());
		assertEquals(first.getRouteType().getId(), second.getRouteType().getId());

		Object[] links = ((Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class))
				.getList(InitializedVariable.context, new Route2CheckPointLinkSearchCriteria()).getObjList();
		assertEquals(2, links.length);
		// links[1], in list order, is the second route's link.
		Route2CheckPointLink link = (Route2CheckPointLink) links[1];
		assertEquals(second.getId(), link.getRoute().getId());
		assertEquals("Рынок", link.getStop().getDescription());
		assertEquals("КТ Рынок", link.getPoint().getName());
		assertEquals("Начальная", link.getType().getDescription());
		// Window bounds in seconds: 300 and 900.
		assertEquals(Integer.valueOf(300), link.getMinOffsetInSec());
		assertEquals(Integer.valueOf(900), link.getMaxOffsetInSec());
		assertEquals(Double.valueOf(0.8), link.getDistanceToNext());
	}

	@Test
	public void linkAfterNoonKeepsItsHour() throws Exception {
		// A one-line Cp1251 file for route 79, with the link time 13:10 and a regular interval of
		// 00:03.
		File file = File.createTempFile("routes", ".txt");
		Files.write(file.toPath(), Arrays.asList("103;79;Завод - Порт;5.0;00:30;Парк 1;Автобус;00:03;00:20;0;Порт;КТ Порт;13:10;0.5;Начальная"),
				Charset.forName("Cp1251"));
		importFile(file);

		Route route = RouteListDataExchangeTest.routes().get("79");
		Route2CheckPointLinkWSProxy links = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
		Route2CheckPointLink link = null;
		for (Object o : links.getList(InitializedVariable.context, new Route2CheckPointLinkSearchCriteria()).getObjList())
			if (route.getId().equals(((Route2CheckPointLink) o).getRoute().getId()))
				link = (Route2CheckPointLink) o;
		// 13:10 is (13 × 60 + 10) × 60 = 47400 s; less 180 s, matching the 00:03 interval taken as
		// minutes, this gives 47220. An hour read as 01:10 would give a far smaller value.
		assertEquals(Integer.valueOf((13 * 60 + 10) * 60 - 180), link.getMinOffsetInSec());
		// The link and the route are deleted so they do not stay in the shared session.
		links.delete(InitializedVariable.context, link.getId());
		((RouteWSProxy) CurrentProxyFactory.getProxy(Route.class)).delete(InitializedVariable.context, route.getId());
	}
}
