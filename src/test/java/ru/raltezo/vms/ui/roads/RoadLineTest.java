/*
 * Builds a road form from the road list page in ADD mode, then ctrl-clicks points on its map
 * viewer and runs the road's route builder. With one point the builder shows a message, which is
 * closed, and no line is made. With a second point it builds the line. OkRoadButton then saves the
 * road, whose stored line and area are read back, and a freshly opened list shows the road by
 * name.
 */
package ru.raltezo.vms.ui.roads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.roads.actions.OkRoadButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import standin.services.StandInSession;

/** A road drawn on its form's map: one ctrl-clicked point builds nothing (its warning is closed); start and finish build the line and area that OK stores, and the road is listed again. */
public class RoadLineTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Sends the map a MOUSE_CLICKED event with CTRL_DOWN_MASK and a click count of 1, sourced from
	 * a throwaway panel; the geographic position is passed as (lat, lon).
	 */
	private static void ctrlClick(MapViewerPeriods map, double lat, double lon) {
		map.mouseClickedOnMap(0, 0, new GeoPosition(lat, lon), new MouseEvent(new JPanel(), MouseEvent.MOUSE_CLICKED, 0, InputEvent.CTRL_DOWN_MASK, 0, 0, 1, false));
	}

	@Test
	public void ctrlClickedPointsMakeTheStoredLine() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadList roads = new RoadList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadList.class, roads, new ViewerContext(), "");
		page.setObject(roads);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		RoadWAExt road = roads.createItems();
		road.setName("Советская улица");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadWAExt.class, road, listContext, "roadNew");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(road);
		form.updateUI();
		// Waiting on an empty task lets events queued by updateUI run before the map viewer is
		// read.
		SwingUtilities.invokeAndWait(() -> {});
		MapViewerPeriods map = (MapViewerPeriods) form.getPresentatorForName("value").getViewer();

		ctrlClick(map, 57.62, 39.85);
		// With only one point, the builder's message is closed and the current line stays null.
		Messages.closing(() -> road.getBuildRoute2().actionPerformed(null));
		assertNull(road.getCurrentLine());
		ctrlClick(map, 57.63, 39.88);
		// A second point lets the route be built.
		road.getBuildRoute2().actionPerformed(null);
		OkRoadButton ok = new OkRoadButton();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);

		RoadWA stored = roads.proxy.getCurrentObject(InitializedVariable.context, roads.getItems().get(0).getId());
		// The stored line's text lists x before y, so points clicked as (57.62, 39.85) and (57.63,
		// 39.88) appear as "39.85 57.62,39.88 57.63".
		assertTrue(stored.getRoadgeom(), stored.getRoadgeom().contains("39.85 57.62,39.88 57.63"));
		assertTrue(stored.getAreageom().contains("POLYGON"));
		// A new list on a new page reads the road back from the service, not from the first page's
		// rows.
		RoadList again = new RoadList("");
		BeanPanel<JComponent> reopened = SwingFactory.getInstance().createPanel(null, RoadList.class, again, new ViewerContext(), "");
		reopened.setObject(again);
		assertEquals("Советская улица", again.getItems().get(0).getName());
	}
}
