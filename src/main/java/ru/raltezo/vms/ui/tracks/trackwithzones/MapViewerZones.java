/*
 * Map viewer that adds a ZonePainter on top of the inherited track painting. init creates and
 * registers the painter, and setValue passes every value to both the parent and the painter, so
 * setValue needs init to have run first.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrackInRealTime;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerZones extends MapViewerWithOneTrackInRealTime{

	
	public MapViewerZones(UIFactory<JComponent> factory) {
		super(factory);
		
	}
	
	
	ZonePainter<JXMapViewer> zonePainter ;
	
	@Override
	protected void init() {
		super.init();
		zonePainter = new ZonePainter();
		painter.addPainter(zonePainter);
	}
	

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		// The value must implement IMapValue, or this cast fails.
		zonePainter.setValue((IMapValue) value);
	}
	
}
