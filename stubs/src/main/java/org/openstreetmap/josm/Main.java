package org.openstreetmap.josm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JPanel;

import org.openstreetmap.josm.data.Preferences;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.gui.MapFrame;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

/**
 * Stand-in for the embedded map editor's main class (JOSM's old Main): the window it lives in
 * (parent), the running editor (main, set by the constructor), the map frame (map, made when the
 * first layer is added and placed in panel, which the host puts in its window) and a background
 * worker for downloads and uploads.
 */
public abstract class Main {
	public static Component parent;
	public static Main main;
	public static MapFrame map;
	public static Preferences pref;
	public static final JPanel panel = new JPanel(new BorderLayout());
	public static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "map-editor-worker");
		t.setDaemon(true);
		return t;
	});

	public Main() {
		main = this;
	}

	public static boolean isDisplayingMapView() {
		return map != null;
	}

	public final void addLayer(Layer layer) {
		if (map == null) {
			map = new MapFrame();
			panel.add(map, BorderLayout.CENTER);
			panel.revalidate();
		}
		map.mapView.addLayer(layer);
	}

	public final void removeLayer(Layer layer) {
		// The map frame stays after its last layer goes, where JOSM closes it.
		if (map != null)
			map.mapView.removeLayer(layer);
	}

	public OsmDataLayer getEditLayer() {
		return map == null ? null : map.mapView.getEditLayer();
	}

	/** The data set of the edit layer, or null. */
	public DataSet getCurrentDataSet() {
		OsmDataLayer layer = getEditLayer();
		return layer == null ? null : layer.data;
	}
}
