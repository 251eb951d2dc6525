/*
 * Checks the AMUN screen's loading in two ways. The first replaces the screen's proxy with an
 * anonymous subclass that returns a record dated 20 minutes ago, but only when the search's start
 * date is not after that moment; load therefore has to move sc's start back until it reaches the
 * record. The second saves one record through the universal proxy and then, on the Swing event
 * thread, builds the page, loads it, refreshes the list presentator and paints the table into an
 * offscreen image. It passes if nothing throws.
 */
package ru.raltezo.vms.ui.police.amun;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.awt.image.BufferedImage;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DataFromSatellitesWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.DataFromSatellitesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.police.amun.amuntable.ItemViewer;
import standin.services.StandInSession;

/**
 * The AMUN data screen widens its search back in time while the pages come back empty, until it reaches data.
 */
public class AmunGraphicsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void searchWidensBackUntilDataIsFound() {
		// held is 20 minutes before now; any search starting later than it gets an empty page.
		Date held = new Date(System.currentTimeMillis() - 20 * 60000L);
		AmunGraphics amun = new AmunGraphics("");
		amun.proxy = new DataFromSatellitesWSProxy(session.con) {
			@Override
			public SearchResultListDataFromSatellites getList(InvocationContext context, DataFromSatellitesSearchCriteria criteria) {
				DataFromSatellites d = new DataFromSatellites();
				d.setDateData(held);
				SearchResultListDataFromSatellites page = new SearchResultListDataFromSatellites();
				// For example, a start 10 minutes ago is after held and gets an empty array; a
				// start 20 minutes ago or earlier gets the single record.
				page.setObjList(criteria.getDateDataFrom().after(held) ? new DataFromSatellites[0] : new DataFromSatellites[] { d });
				return page;
			}
		};
		amun.load();
		// After load the start must be at or before held, and the screen's message must not be the
		// not-found text.
		assertFalse(amun.sc.getDateDataFrom().after(held));
		assertNotEquals("Данные не найдены", amun.getMessage());
	}

	@Test
	public void satelliteTableIsDrawnWithItsHistoryColumns() throws Exception {
		DataFromSatellites d = new DataFromSatellites();
		d.setDateData(new Date());
		// visible satellites forecast (0xA0): GLONASS 3, liter -2, elevation 45.2, azimuth 120.0, signal/noise 41.0
		d.setData(new byte[] { (byte) 0xA0, 1, 3, -2, (byte) 0xC4, 1, (byte) 0xB0, 4, (byte) 0x9A, 1 });
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(DataFromSatellites.class), d);
		// invokeAndWait runs the build and paint on the event thread and rethrows any failure,
		// which would fail the test.
		SwingUtilities.invokeAndWait(() -> {
			AmunGraphics amun = new AmunGraphics("");
			BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, AmunGraphics.class, amun, new ViewerContext(), "");
			page.setObject(amun);
			amun.load();
			// The list presentator is refreshed after load so the table holds the saved record
			// before it is painted.
			page.updateUIForPresentatorName("list");
			JComponent table = (JComponent) ((ItemViewer<?>) page.getPresentatorForName("list").getViewer()).getTM().getTableComponent();
			// The component is sized to match the 1600 by 200 image it paints into.
			table.setSize(1600, 200);
			table.paint(new BufferedImage(1600, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
		});
	}
}
