package ru.raltezo.vms.ui.trackwithaccessoryarea;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Node;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Track;
import standin.services.StandInSession;

/**
 * "Отображение данных в реальном времени со слежением": with route 6 and its watch area, a point inside the area is
 * painted blue and one outside red (the area test runs in the PostGIS of the system property connectionosm.url).
 */
public class RoutePainterTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void pointsInsideTheWatchAreaAreBlue() throws Exception {
		String url = System.getProperty("connectionosm.url");
		// Skipped, not failed, when no PostGIS url is given.
		Assume.assumeNotNull(url);
		// Appends the PostGIS connection to the file named by the client.properties property, then
		// reloads it so the painter's area test uses it.
		Files.writeString(Paths.get(System.getProperty("client.properties")), "connectionosm.url=" + url + "\nconnectionosm.USER=postgres\n",
				StandardOpenOption.APPEND);
		SysProperties.reloadProperties();
		MapValueWithAccessoryArea value = new MapValueWithAccessoryArea();
		Route route = new Route();
		route.setNum("6");
		// WKT puts longitude first: the line runs from lat 58.0345, lon 38.855 to lat 58.037, lon
		// 38.858.
		route.setRouteGeom("SRID=4326;MULTILINESTRING((38.855 58.0345,38.858 58.037))");
		value.proxy.save(InitializedVariable.context, route);
		value.setNum("6");
		RoutePainter<?> painter = new RoutePainter<>();
		painter.setRouteValue(value);
		Node node = new Node(new Track(value));
		// Near the line's start, so inside the watch area: blue.
		node.setLat(58.0352);
		node.setLon(38.8553);
		assertEquals(Color.BLUE, painter.getColorPoint(null, node));
		// 58.04 is north of the line's end at 58.037, outside the area: red.
		node.setLat(58.04);
		assertEquals(Color.RED, painter.getColorPoint(null, node));
	}
}
