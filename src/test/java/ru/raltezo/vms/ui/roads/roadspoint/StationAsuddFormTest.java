/*
 * Saves two roads through the universal proxy. For each of two stations it opens form wR, puts a
 * whole road object into the roadId viewer and runs the form's OkWithSave actions. It reads all
 * stations back and checks that each holds its road's id. It then opens a form on a saved station
 * and checks that the roadId viewer gives back that id, so the viewer takes a road in and yields
 * an id out.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.StationAsuddWSProxy;
import ru.branerix.ws.objects.vms.StationAsuddSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * The station form of "Список станций АСУДД" (wR): the road picked is saved as the station's road id, for two stations
 * on two roads, and a saved station's form shows its road again.
 */
public class StationAsuddFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any entity through the proxy for its runtime class and returns the proxy's result cast
	 * to T, so the caller gets fields set on saving, such as the id.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	private static BeanPanel<JComponent> form(StationAsudd station) {
		// Each form gets a fresh ViewerContext; setObject and updateUI follow so the viewers show
		// the station's values.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, StationAsudd.class, station, new ViewerContext(), "wR");
		form.setObject(station);
		form.updateUI();
		return form;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void stationsOnTheirRoads() throws Exception {
		RoadWA[] roads = new RoadWA[2];
		String[] names = { "Московский проспект", "Ленинградский проспект" };
		for (int i = 0; i < 2; i++) {
			roads[i] = new RoadWA();
			roads[i].setName(names[i]);
			// The returned road replaces the local one so its id can be compared later.
			roads[i] = save(roads[i]);
		}
		StationAsudd[] stations = new StationAsudd[2];
		for (int i = 0; i < 2; i++) {
			StationAsudd station = new StationAsudd();
			station.setCode("АСУДД-" + (i + 1));
			station.setName("Перекресток " + (i + 1));
			BeanPanel<JComponent> form = form(station);
			form.getPresentatorForName("roadId").getViewer().setValue(roads[i]); // as the picker hands it
			// Every OkWithSave among the form's actions is run; no other action is triggered.
			for (BeanViewerAction<?> action : form.getActions())
				if (action instanceof OkWithSave)
					action.actionPerformed(null);
		}
		Object[] saved = ((StationAsuddWSProxy) CurrentProxyFactory.getProxy(StationAsudd.class))
				.getList(InitializedVariable.context, new StationAsuddSearchCriteria()).getObjList();
		assertEquals(2, saved.length);
		// These index checks rely on getList returning the stations in the order they were saved.
		assertEquals(roads[0].getId(), ((StationAsudd) saved[0]).getRoadId());
		assertEquals(roads[1].getId(), ((StationAsudd) saved[1]).getRoadId());

		BeanPanel<JComponent> again = form((StationAsudd) saved[1]);
		// The saved station holds only the road id, and the viewer must show that id.
		assertEquals(roads[1].getId(), again.getPresentatorForName("roadId").getViewer().getValue());
	}
}
