package org.openstreetmap.josm.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** Stand-in for JOSM's MapFrame: the panel holding the map view. */
public class MapFrame extends JPanel {
	public final MapView mapView = new MapView();

	public MapFrame() {
		super(new BorderLayout());
		add(mapView, BorderLayout.CENTER);
	}
}
