/*
 * Points the route list at the sample directory for both old sources, presses the list's
 * DataExchangeRouteButton and checks the two imported routes field by field. Routes are gathered
 * into a map keyed by number. Type codes are fetched through the route type proxy from the type id
 * the route carries. The saved count is polled after the button is pressed, so the checks do not
 * assume the import has finished when the action returns.
 */
package ru.raltezo.vms.ui.route;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Маршруты" > "Получить данные из предыдущей версии программы" on the sample files (src/test/resources/mains/route):
 * the routes of the old "СКАД" (SK/MARSHR.DBF) with their type from the city and suburban distances, and the before and
 * after times from the largest PEREGON/PEREGON2 of their runs in the old "Наряды" (NAR_1/MRS.DBF).
 */
public class RouteListDataExchangeTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Collects every stored route by its number; with a duplicate number only the last one
	 * returned is kept.
	 */
	static Map<String, Route> routes() {
		Map<String, Route> m = new HashMap<>();
		RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
		for (Route r : proxy.getList(InitializedVariable.context, new RouteSearchCriteria()).getObjList())
			m.put(r.getNum(), r);
		return m;
	}

	static String typeCode(Route r) {
		// Loads the route type by id through the universal proxy and reads its code; the route's
		// own type object only needs to carry the id.
		return ((RouteType) ((UniversalProxy) CurrentProxyFactory.getProxy(RouteType.class))._universalGetCurrentObject(InitializedVariable.context, r.getRouteType().getId())).getCode();
	}

	@Test
	public void importsTheRoutesOfTheOldVersion() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		RouteList list = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Finds MARSHR.DBF as a resource and goes up two levels, past SK, to the route samples
		// root, then adds a separator; that root is given for both sources, whose files sit in SK
		// and NAR_1 below it.
		String samples = new File(getClass().getResource("/mains/route/SK/MARSHR.DBF").toURI()).getParentFile().getParent() + File.separator;
		list.setPathToPreviousVersionSkad(samples);
		list.setPathToPreviousVersionNar(samples);

		Messages.closing(() -> {
			for (BeanViewerAction<ViewerContext> a : items.getActions())
				if (a instanceof DataExchangeRouteButton)
					a.actionPerformed(null);
			// Polls up to 300 times every 50 ms, about 15 seconds in all, until two routes exist.
			for (int i = 0; i < 300 && routes().size() < 2; i++)
				Thread.sleep(50);
			// A further 500 ms passes before leaving Messages.closing, so the checks do not start
			// the instant the second route appears.
			Thread.sleep(500);
		});
		Map<String, Route> r = routes();
		assertEquals(2, r.size());
		Route city = r.get("12"), both = r.get("105");
		assertEquals("12 Вокзал - Микрорайон", city.getName());
		assertEquals(Integer.valueOf(12), city.getOldID());
		assertEquals("1", typeCode(city));
		// BigDecimal.equals also compares scale, so the stored distance must have exactly two
		// decimals, as 12.35 does.
		assertEquals(new BigDecimal("12.35"), city.getDistance());
		assertEquals(Integer.valueOf(75), city.getRouteDurInMin());
		assertEquals(Integer.valueOf(15), city.getBeforeDurInMin());
		assertEquals(Integer.valueOf(10), city.getAfterDurInMin());
		assertEquals("3", typeCode(both));
		assertEquals(new BigDecimal("14.20"), both.getDistanceSub());
		assertEquals(Integer.valueOf(45), both.getRouteDurInMinSub());
		assertEquals(Integer.valueOf(20), both.getBeforeDurInMin());
		assertEquals(Integer.valueOf(25), both.getAfterDurInMin());
	}
}
