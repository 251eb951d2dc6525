/*
 * Saves one group, two crews and two vehicles of that group, none yet in a crew, opens the SMP
 * screen as a page and checks both trees: the group branch holds the two vehicles and the crew
 * tree holds the two crews. It then shows the info of the last vehicle, picks the last crew,
 * refreshes the crew field and runs the move button with the viewer context of its presentator.
 * After that the vehicle must appear as a leaf under that crew.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Отображение в реальном времени для СМП 2": with crews made and no vehicle in them the "Бригады" tree holds the
 * crews alone (it ended in a NullPointerException); a vehicle moved to a crew with "Перевести ТС в бригаду" is
 * shown under it.
 */
public class TrackInRealTimeLiteTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void movesVehiclesToCrews() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		TransportGroup g = new TransportGroup();
		g.setDescription("Скорая");
		g = (TransportGroup) save(g);
		// After the loop, crew and t hold the last saved crew and vehicle (Бригада 1 and А001),
		// the pair moved below.
		Crew crew = null;
		Transport t = null;
		for (int k = 0; k < 2; k++) {
			Crew c = new Crew();
			c.setDescription("Бригада " + k);
			crew = (Crew) save(c);
			t = new Transport();
			t.setRegNum("А00" + k);
			t.setGroup(g);
			t = (Transport) save(t);
		}
		TrackInRealTimeLite form = new TrackInRealTimeLite("");
		InitializedVariable.factory.newPage(TrackInRealTimeLite.class, TrackInRealTimeLite.class, form, new ViewerContext());
		// The panel just opened by newPage; its panel context and presentators are what showInfo
		// and the button are given.
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		// The vehicle list loads asynchronously; wait up to about 5 s for both vehicles.
		for (int i = 0; i < 50 && form.getDevices().getListTransport().size() < 2; i++)
			Thread.sleep(100);
		assertEquals(2, form.getNode().getChildrenFromPersistence().get(0).getChildrenFromPersistence().size());
		assertEquals(2, form.getNode2().getChildrenFromPersistence().size());

		form.showInfo(t.getId(), false, page.getPanelContext());
		form.setCrew(crew);
		page.updateUIForPresentatorName("crew");
		// The button is run outside its viewer, so it first gets the viewer context of the
		// btSetCrew presentator on this page.
		form.getBtSetCrew().setContext(page.getPresentatorForName("btSetCrew").getViewer().getViewerContext());
		form.getBtSetCrew().actionPerformed(null);
		// Index 1 is the second crew, the one set above; its first child must be the moved
		// vehicle.
		TreeNode node = form.getNode2().getChildrenFromPersistence().get(1).getChildrenFromPersistence().get(0);
		assertEquals("А001", node.toString());
		assertTrue(node.isLeaf());
	}
}
