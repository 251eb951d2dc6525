/*
 * Parses an OSM XML stream into a JOSM DataSet in two passes over the DOM. Every node element
 * becomes a Node indexed by its OSM id, and each way is then built from its nd references looked
 * up in that index, so nodes must be read before ways. Both kinds pass through read, which sets
 * the id and tags and adds the primitive to the shared DataSet.
 */
package ru.raltezo.vms.ui.route.editjosmlayer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.Way;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the OSM XML given by the cartography service's download URL: nodes, then ways made of
 * the nodes they refer to (a reference to a node not in the file is left out), with their tags.
 */
public class DataReader {

	public static DataSet parseDataSet(InputStream in) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// With this feature, any input that has a DOCTYPE declaration fails to parse with an
		// exception instead of being read.
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		dbf.setXIncludeAware(false);
		dbf.setExpandEntityReferences(false);
		Document doc = dbf.newDocumentBuilder().parse(in);
		DataSet ds = new DataSet();
		Map<Long, Node> nodes = new HashMap<>();
		NodeList list = doc.getElementsByTagName("node");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			Node n = new Node(new LatLon(Double.parseDouble(e.getAttribute("lat")), Double.parseDouble(e.getAttribute("lon"))));
			read(e, n, ds);
			// read must run first because it sets the OSM id that the map is keyed by; if a node
			// id repeats, the map keeps the last node.
			nodes.put(n.getId(), n);
		}
		list = doc.getElementsByTagName("way");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			Way w = new Way();
			NodeList refs = e.getElementsByTagName("nd");
			for (int k = 0; k < refs.getLength(); k++) {
				Node n = nodes.get(Long.parseLong(((Element) refs.item(k)).getAttribute("ref")));
				// References are added in document order. A way whose references are all unknown
				// is still added to the DataSet, with no nodes.
				if (n != null) w.addNode(n);
			}
			read(e, w, ds);
		}
		return ds;
	}

	private static void read(Element e, OsmPrimitive p, DataSet ds) {
		// Each primitive gets the file's id with version 1; a missing id attribute is an empty
		// string, and parseLong then throws.
		p.setOsmId(Long.parseLong(e.getAttribute("id")), 1);
		NodeList tags = e.getElementsByTagName("tag");
		for (int i = 0; i < tags.getLength(); i++) {
			Element t = (Element) tags.item(i);
			// getElementsByTagName searches all descendants, and a repeated key keeps the last
			// value.
			p.put(t.getAttribute("k"), t.getAttribute("v"));
		}
		ds.addPrimitive(p);
	}
}
