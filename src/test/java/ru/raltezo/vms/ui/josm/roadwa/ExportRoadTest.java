/*
 * Saves two roads through the RoadWA proxy, one with a polygon area and one with a multipolygon,
 * plus a Stationing milestone on the first road. It then opens the road list, selects both rows,
 * sets the encoding and file name on the list's "export" panel and runs its export action. The
 * chosen file only gives the folder and the base name: roads.MIF and roads.MID are read from that
 * folder. Messages.recorded collects what the export shows, and exactly one message is expected.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.StationingWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Stationing;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.josm.roadwa.exportroads.ExportPanel;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/** Roads > "Работа с лотами" > export: the two selected roads' areas and the first road's milestone go to FILE.MIF, their fields to FILE.MID, in the chosen encoding. */
public class ExportRoadTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a road of type "1" with the given WKT area and returns the saved copy, whose id the
	 * expected MID lines use.
	 */
	private static RoadWAExt road(String name, String area) {
		RoadWAExt road = new RoadWAExt();
		road.setName(name);
		road.setTypeRoad("1");
		road.setAreageom(area);
		return (RoadWAExt) ((RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class)).save(InitializedVariable.context, road);
	}

	@Test
	public void writesTheSelectedRoadsToMifAndMid() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadWAExt first = road("Обход М-8", "SRID=4326;POLYGON((37 55,37.01 55,37.01 55.01,37 55))");
		RoadWAExt second = road("Советская улица", "SRID=4326;MULTIPOLYGON(((38 56,38.01 56,38 56.01,38 56)))");
		Stationing milestone = new Stationing();
		milestone.setRoad_id(first.getId());
		milestone.setNum(3);
		milestone.setLon(37.005);
		milestone.setLat(55.002);
		// The saved milestone replaces the local one so that its id is known for the MID line.
		milestone = ((StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class)).save(InitializedVariable.context, milestone);

		RoadWAList roads = new RoadWAList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadWAList.class, roads, new ViewerContext(), "");
		page.setObject(roads);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		Forms.select(list, 0, 1);
		ManagerBeanPanel<?> export = list.getManagerBeanPanelForName("export");
		// Named roads.txt; the MIF and MID files are looked up next to it under the base name
		// "roads".
		File file = new File(Files.createTempDirectory("roads").toFile(), "roads.txt");
		export.getPresentatorForName("encode").getViewer().setValue("UTF8");
		export.getPresentatorForName("fileName").getViewer().setValue(file.getPath());
		List<Object> shown = Messages.recorded(() -> ((ExportPanel) export.getObject()).getExportRoad().actionPerformed(null));

		assertEquals(1, shown.size());
		String dir = file.getParent() + File.separator;
		// The MIF header declares seven columns, matching the seven fields of each MID line. Each
		// area becomes a Region with one ring of four points, the closing point repeated.
		// Coordinates are written as doubles, so 37 becomes 37.0. The milestone's Point follows
		// the first road's region, just as its MID line follows that road's line.
		assertEquals(Arrays.asList("Version 300", "Charset \"UTF-8\"", "Delimiter \";\"", "CoordSys Earth Projection 1,0",
				"Columns 7", "osm_id Integer", "highway Char(255)", "layer Char(255)", "z_order Integer", "name Char(255)", "district Char(255)", "ref Char(255)", "Data",
				"Region  1", "4", "37.0 55.0", "37.01 55.0", "37.01 55.01", "37.0 55.0", "Point 37.005 55.002",
				"Region  1", "4", "38.0 56.0", "38.01 56.0", "38.0 56.01", "38.0 56.0"), Files.readAllLines(new File(dir + "roads.MIF").toPath(), Charset.forName("UTF8")));
		// Road lines carry "ddh", the road type as layer, z_order 0 and the name. The milestone
		// line carries "milestone", an empty layer and z_order, and its number 3 as both name and
		// ref.
		assertEquals(Arrays.asList(first.getId() + ";\"ddh\";\"1\";0;\"Обход М-8\";\"\";\"\";", milestone.getId() + ";\"milestone\";\"\";;\"3\";\"\";\"3\";",
				second.getId() + ";\"ddh\";\"1\";0;\"Советская улица\";\"\";\"\";"), Files.readAllLines(new File(dir + "roads.MID").toPath(), Charset.forName("UTF8")));
	}
}
