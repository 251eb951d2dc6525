/*
 * Exports either nodes or ways through the shapefile writer into a per-test temporary folder, then
 * reads the first feature back with GeoTools and compares its geometry text. The single test saves
 * two untagged nodes with coordinates and a tagged node without them, and checks the point export.
 * It then joins the two saved nodes into a way and checks the line export. The session rule holds
 * for the whole class, so nodes saved before the way export are still there when it runs.
 */
package ru.raltezo.cartography.exportimport.shp;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.FeatureIterator;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.opengis.feature.simple.SimpleFeature;

import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.cartography.exportimport.CommonWriter;
import ru.raltezo.cartography.exportimport.ExportImport;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * Export to a shapefile: a node comes back as a point, also one without tags beside a tagged one,
 * and an open way as a line.
 */
public class SHPWriterTest {

	/**
	 * Class-wide rule, so the nodes saved in the test stay available to both exports within it.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * A fresh folder for each test; the shapefile and its companion files are written inside it.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Runs one export and returns the text of the first feature's first attribute, or null if that
	 * attribute is null.
	 */
	private String export(boolean ways) throws Exception {
		// The path has no extension; the writer is given this base name, and the .shp file is read
		// back at the same base name.
		String file = new File(dir.getRoot(), ways ? "roads" : "points").getPath();
		CommonWriter writer = CommonWriter.getInstanse(ExportImport.shp, file, "UTF-8", "");
		// The two flags are set opposite, so one call exports only ways ("roads") and the other
		// only nodes ("points").
		writer.setExportWays(ways);
		writer.setExportNodes(!ways);
		// Empty criteria are set for both kinds, so no saved object is filtered out.
		writer.setWaySearchCriteria(new WaySearchCriteria());
		writer.setNodeSearchCriteria(new NodeSearchCriteria());
		// The data are prepared before the export runs.
		writer.prepareData();
		writer.runExport();
		// The second argument is the memory-mapped flag, here off; the attributes are decoded as
		// UTF-8, like the export.
		FeatureIterator it = new ShapefileDataStore(new File(file + ".shp").toURI().toURL(), false, Charset.forName("UTF-8")).getFeatureSource().getFeatures().features();
		// In a shapefile feature the geometry comes first, so attribute 0 is the point or line.
		Object geom = ((SimpleFeature) it.next()).getAttribute(0);
		return geom == null ? null : geom.toString();
	}

	@Test
	public void nodeAndOpenWayKeepTheirGeometry() throws Exception {
		NodeWSProxy nodes = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
		Node[] nn = new Node[2];
		for (int i = 0; i < 2; i++) {
			nn[i] = new Node();
			// i/100.0 gives latitudes 57.6 and 57.61, so the way runs north from (39.8, 57.6) to
			// (39.8, 57.61).
			nn[i].setLat(57.6 + i / 100.0);
			nn[i].setLon(39.8);
			// The saved node returned by the server replaces the local one, so the way below
			// refers to stored nodes.
			nn[i] = nodes.save(InitializedVariable.getContext(""), nn[i]);
		}
		Tag name = new Tag();
		name.setKey("name");
		name.setValue("Школа");
		// The tagged node gets no coordinates; the first exported point must still be the first
		// untagged node.
		Node school = new Node();
		school.setTags(new Tag[] { name });
		nodes.save(InitializedVariable.getContext(""), school);
		// The geometry text puts longitude before latitude.
		assertEquals("POINT (39.8 57.6)", export(false));

		Way road = new Way();
		// The way is built from the two saved nodes, in their order.
		road.setNodes(nn);
		((WayWSProxy) CurrentProxyFactory.getProxy(Way.class)).save(InitializedVariable.getContext(""), road);
		// A line read back from a shapefile is a multilinestring; here it holds one part with the
		// two node coordinates.
		assertEquals("MULTILINESTRING ((39.8 57.6, 39.8 57.61))", export(true));
	}
}
