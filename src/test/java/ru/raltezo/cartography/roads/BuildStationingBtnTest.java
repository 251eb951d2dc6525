/*
 * Opens the stationing form of a road, which has an id but is not saved, in the context of the
 * road list page's "ways" viewer. No row is selected on that page. It then runs every
 * BuildStationingBtn among the stationing list's actions. There is no assertion, so the test
 * passes as long as the button returns without throwing.
 */
package ru.raltezo.cartography.roads;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.cartography.entities.Way;
import standin.services.StandInSession;

/**
 * "Пикетаж дороги" of "Список дорог": "Построить пикетаж дороги" with no road selected in the road
 * list does nothing.
 */
public class BuildStationingBtnTest {

	/**
	 * Class-wide session, so the road list page can load from the server.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Passes only if the action throws nothing.
	 */
	@Test
	public void noRoadSelectedDoesNothing() throws Exception {
		RoadList roads = new RoadList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadList.class, roads, new ViewerContext(), "");
		page.setObject(roads);
		// The road only needs an id for the stationing form; it is never saved.
		Way road = new Way();
		road.setId(1L);
		StationingRoad stationing = new StationingRoad(road);
		// The context comes from the road list's "ways" viewer, where nothing has been selected.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, StationingRoad.class, stationing, page.getPresentatorForName("ways").getViewer().getViewerContext(), "");
		form.setObject(stationing);

		// The button is looked up among the stationing list's actions, not the form's.
		ListViewer<?> list = (ListViewer<?>) form.getPresentatorForName("listStationings").getViewer();
		for (BeanViewerAction<?> action : list.getActions())
			if (action instanceof BuildStationingBtn)
				action.actionPerformed(null);
	}
}
