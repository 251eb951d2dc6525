/*
 * Starts the cartography map editor with this subclass as its instance and keeps one WMS tile
 * layer alongside the data layers it shows.
 */
package ru.raltezo.vms.ui.josm;

import javax.swing.JFrame;

import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

/**
 * The map editor of the VMS screens: the cartography editor with this package's tile layer.
 */
public class JosmMainApp extends ru.raltezo.cartography.josm.JosmMainApp {

	public JosmMainApp(JFrame frame) {
		super(frame);
	}

	/** Opens the editor with an empty data layer. */
	public static void init(JFrame frame) {
		initCommon(frame);
		main_josm = new JosmMainApp(frame);
		initFinal(frame);
		// When initialisation leaves no map, an empty data set is opened under a new default layer
		// name.
		if (map == null) {
			initLayer(OsmDataLayer.createNewName(), null, new DataSet(), null);
		}
	}

	/**
	 * Shows data in a layer called name, replacing an earlier layer of that name, over the map
	 * tiles; object is what the data was read from.
	 */
	public static void initLayer(String name, Object object, DataSet data, String keyPage) {
		showLayer(name, data);
		// The tile layer is created on the first call only and kept in layer2.
		if (findLayer(WMSLayer.class) == null) {
			main_josm.addLayer(layer2 = new WMSLayer());
		}
	}
}
