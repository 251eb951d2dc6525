package ru.raltezo.vms.ui.route.routegeom;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import standin.services.StandInSession;

/**
 * The route geometry builder: a start and a finish put on the map, the route built through them, its elements saved
 * with the route and read back by "Прочитать геометрию маршрута" (loadR), first and last as start (5) and finish (6).
 */
public class RouteGeomBuilderTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void buildSaveAndReadBack() throws Exception {
		RouteGeomBuilder builder = new RouteGeomBuilder("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteGeomBuilder.class, builder, new ViewerContext(), "");
		page.setObject(builder);
		Route route = new Route();
		route.setNum("12");
		route.setName("Центр - Вокзал");
		// The route is saved first because saveRouteElements below is given this stored route.
		builder.setRoute(builder.proxy.save(InitializedVariable.context, route));
		builder.getValue().addDoubleClick(new GeoPosition(57.60, 39.80));
		builder.getValue().addDoubleClick(new GeoPosition(57.62, 39.85));
		// The two double-clicks are the start and the finish that the route is built through.
		builder.buildRoute2();
		int built = builder.getLists().size();
		builder.proxy.saveRouteElements(InitializedVariable.context, builder.getRoute(),
				builder.getLists().toArray(new RouteElement[] {}));
		// clearData empties the list, so the counts below come only from what loadR reads.
		builder.clearData();
		builder.loadR();
		assertEquals(built, builder.getLists().size());
		// Type 5 is start and type 6 is finish. The list is empty if nothing was saved, which
		// fails both type checks.
		assertEquals(5, builder.getLists().get(0).getType().intValue());
		assertEquals(6, builder.getLists().get(built - 1).getType().intValue());
	}
}
