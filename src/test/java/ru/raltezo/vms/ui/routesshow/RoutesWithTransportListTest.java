package ru.raltezo.vms.ui.routesshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.stream.Collectors;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.raltezo.vms.ui.Forms;
import standin.routes.RoutesStandIn;
import standin.services.StandInSession;

/**
 * The routes screen lists the routes service's routes; a picked route gets its line, stops and cars,
 * and the cars their positions from the websocket.
 */
public class RoutesWithTransportListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	static {
		// This sits in a static initializer so the property is set before the test method first
		// uses RoutesWithTransportList.
		System.setProperty("io.advantageous.boon.faststringutils.disable", "true"); // as vms_App.main
	}

	@Test
	public void listsRoutesAndFollowsTheCarsOfThePickedOne() throws Exception {
		// The routes service is started before the form is built, so beforeShow can reach it.
		new RoutesStandIn().start(3301, 3302, 5556, 5559);
		RoutesWithTransportList form = new RoutesWithTransportList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoutesWithTransportList.class, form, new ViewerContext(), "");
		page.setObject(form);
		form.beforeShow(page.getPanelContext());
		// Polls up to 100 × 100 ms, about 10 s, because beforeShow fills the list asynchronously.
		for (int i = 0; i < 100 && form.getList() == null; i++)
			Thread.sleep(100);
		assertEquals("12 7", form.getList().stream().map(Route::getNum).collect(Collectors.joining(" ")));
		Route r = form.getList().get(0);
		Forms.select(Forms.list(page, "list"), 0); // as the user picks it: the table's own selection stays the form's
		// Waits, with the same 10 s bound, until the picked route has cars and none of them has
		// getT() of 0.
		for (int i = 0; i < 100 && (r.getCars() == null || r.getCars().stream().anyMatch(c -> c.getT() == 0)); i++)
			Thread.sleep(100);
		assertEquals(7, r.getCoord().length);
		assertEquals(7, r.getPoints().size());
		// The picked route is expected to have two selected cars.
		assertEquals(2, form.getSelCars().intValue());
		for (Car c : r.getCars())
			assertTrue(c.getLat() > 58.04 && c.getLat() < 58.06 && c.getLon() > 38.82 && c.getLon() < 38.88);
	}
}
