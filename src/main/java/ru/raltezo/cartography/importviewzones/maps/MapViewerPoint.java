/*
 * Map viewer for one MapValuePoint. initMap builds the value from the coord array when none is
 * set, initPainters attaches a NodePainter, and setValuePainter hands it the value, so it must run
 * after initPainters.
 */
package ru.raltezo.cartography.importviewzones.maps;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.cartography.importviewzones.MapValuePoint;
import ru.raltezo.cartography.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerPoint extends MapViewer {
	public MapViewerPoint(UIFactory<JComponent> fUIFactoryClass) {
		super(fUIFactoryClass);
	}
	
	@Override	
	public void initMap() {
		if(value == null)
			value = new MapValuePoint(coord[0],coord[1],coord[2].intValue());
		super.initMap();
	}

	NodePainter<JXMapViewer> nodePainter;
	protected void initPainters() {
		nodePainter = new NodePainter<JXMapViewer>();
		painter.addPainter(nodePainter);
	}
	
	public void setValuePainter() {		
		nodePainter.setValue(value);
	}
}
