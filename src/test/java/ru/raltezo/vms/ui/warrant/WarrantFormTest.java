/*
 * Builds a Swing form for a WarrantExt and checks that it has a routeSchedule field, and that
 * Forms.checked accepts it with a date but refuses it once the date viewer is cleared. A second
 * test saves two warrants for today through the warrant proxy and reads the first row of
 * WarrantList. Both tests run against the services that the class-level StandInSession rule
 * starts.
 */
package ru.raltezo.vms.ui.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The warrant form ("Наряды" adder/editor) has the schedule field its adder focuses and refuses a
 * warrant without a date; the list shows today's warrants by route number.
 */
public class WarrantFormTest {

	/**
	 * JUnit runs the rule once around the whole class, so one services instance serves both tests.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void warrantNeedsItsDate() throws Exception {
		WarrantExt w = new WarrantExt();
		w.setWarrantDate(new Date());
		// The panel is built for WarrantExt with an empty ViewerContext, and setObject binds w so
		// the field viewers hold its date.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WarrantExt.class, w, new ViewerContext(), "");
		form.setObject(w);
		assertNotNull(form.getPresentatorForName("routeSchedule"));
		assertEquals(true, validAfterChecks(form));
		// The date is cleared through the field's viewer rather than on w, so the second check
		// sees the form's own state.
		form.getPresentatorForName("warrantDate").getViewer().setValue(null);
		assertEquals(false, validAfterChecks(form));
	}

	@Test
	public void listShowsTodaysWarrantsByRoute() throws Exception {
		// Route "12" is saved first and also sorts first as text, so the row check below fails if
		// the list keeps save order or compares route numbers as text.
		for (String num : new String[] { "12", "7" }) {
			Warrant w = new Warrant();
			w.setWarrantDate(new Date());
			w.setRoute(new Route());
			w.getRoute().setNum(num);
			w.setTransport(new Transport());
			w.getTransport().setGarageNum("T-" + num);
			((WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class)).save(InitializedVariable.context, w);
		}
		// get(0) throws if the list returns no rows, for example when the saved warrants' date
		// falls outside what the list shows.
		WarrantUI first = new WarrantList("").getItems().get(0);
		assertEquals("7", first.getRouteNum());
		assertEquals("T-7", first.getTransportGarageNum());
	}

	/**
	 * Wraps Forms.checked so both assertions read as the validity of the panel's current values.
	 */
	private static boolean validAfterChecks(BeanPanel<JComponent> form) throws Exception {
		return Forms.checked(form);
	}
}
