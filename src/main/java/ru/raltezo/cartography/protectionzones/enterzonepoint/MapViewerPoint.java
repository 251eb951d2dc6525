/*
 * Map viewer that shows an EnterZonePoint by giving its own MapValuePoint to a NodePainter that it
 * adds to the painter chain.
 */
package ru.raltezo.cartography.protectionzones.enterzonepoint;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.cartography.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerPoint extends MapViewer {

	NodePainter<JXMapViewer> nodePainter;

	public MapViewerPoint(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public void initMap() {

		// A default value is built from coord (lat, lon, zoom) only when none was set before the
		// base initialisation.
		if (value == null)
			value = new MapValuePoint(coord[0], coord[1], coord[2].intValue());

		super.initMap();

	}

	@Override
	protected void initPainters() {
		nodePainter = new NodePainter<JXMapViewer>();
		painter.addPainter(nodePainter);
	}

	@Override
	public void setValuePainter() {
		// nodePainter stays null until initPainters has run.
		nodePainter.setValue(value);
	}

}
