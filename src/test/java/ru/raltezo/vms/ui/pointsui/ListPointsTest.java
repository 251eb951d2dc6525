package ru.raltezo.vms.ui.pointsui;

import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.raltezo.vms.ui.pointsui.viewers.MapViewer;
import standin.services.StandInSession;

/** The data display page opened from the menu shows its map: the map viewer is built before it has a value. */
public class ListPointsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void pageShowsItsMap() {
		ListPoints points = new ListPoints("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ListPoints.class, points, new ViewerContext(), "");
		page.setObject(points);
		assertTrue(page.getPresentatorForName("value").getViewer() instanceof MapViewer);
	}
}
