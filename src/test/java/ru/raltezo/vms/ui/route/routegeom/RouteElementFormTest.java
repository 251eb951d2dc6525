/*
 * Builds a route geometry in RouteGeomBuilder from three double-clicked map positions. For each of
 * the first two elements it opens the element's form, sets a speed and fires the speed viewer's
 * change actions, then checks the element's time in milliseconds. The speed doubles between
 * elements, 30 then 60. Any element without a positive length first gets 2.4, so the expected time
 * is never zero.
 */
package ru.raltezo.vms.ui.route.routegeom;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.jxmapviewer.viewer.GeoPosition;
import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;
import standin.services.StandInSession;

/**
 * The form of a route element in "Построитель маршрутов": a speed entered gives the element's time as its length over
 * the speed (ChangeSpeed), for two elements of a built route.
 */
public class RouteElementFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void speedGivesTheTime() throws Exception {
		RouteGeomBuilder builder = new RouteGeomBuilder("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteGeomBuilder.class, builder, new ViewerContext(), "");
		page.setObject(builder);
		Route route = new Route();
		route.setNum("14");
		route.setName("Северная - Южная");
		// The builder is given the saved route, with its id, before any point is added.
		builder.setRoute(builder.proxy.save(InitializedVariable.context, route));
		builder.getValue().addDoubleClick(new GeoPosition(57.60, 39.80));
		builder.getValue().addDoubleClick(new GeoPosition(57.62, 39.85));
		builder.getValue().addDoubleClick(new GeoPosition(57.65, 39.86));
		// Turns the three positions into the elements read through getLists below.
		builder.buildRoute2();
		ViewerContext lists = ((ListViewer<?>) page.getPresentatorForName("lists").getViewer()).getViewerContext();

		int checked = 0;
		double speed = 30.0;
		for (RouteElement e : builder.getLists()) {
			if (e.getLength() == null || e.getLength() <= 0)
				e.setLength(2.4);
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteElementExt.class, e, lists, "");
			form.getPanelContext().setParentContext(lists);
			form.setObject(e);
			form.updateUI();
			FieldPresentation<?> speedField = form.getPresentatorForName("speed");
			speedField.getViewer().setValue(speed);
			// Setting the value does not run the change actions on its own; the assertion right
			// after relies on them having updated the time.
			speedField.getViewer().changeActionAllPerformed(null);
			// Worked case: length 2.4 at speed 30 gives 0.08 h, and 0.08 × 3,600,000 = 288,000 ms;
			// the long cast truncates any fraction.
			assertEquals((long) (e.getLength() / speed * 3600 * 1000), e.getTime().longValue());
			speed *= 2;
			// The loop stops after two elements; the final assertion fails if the build produced
			// fewer than two.
			if (++checked == 2)
				break;
		}
		assertEquals(2, checked);
	}
}
