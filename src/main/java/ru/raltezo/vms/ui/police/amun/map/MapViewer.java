/*
 * Map viewer that shows a single MapValueCoord as a circle marker and zooms to it. setValue links
 * the value back to this viewer, hands it to the circle painter created in init, then fits the
 * view using getMinMax. Mouse move and wheel handlers are overridden to do nothing.
 */
package ru.raltezo.vms.ui.police.amun.map;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {

	CirclePainter<JXMapViewer> flagPainter;
	
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	protected void init() {
		super.init();
		
		flagPainter = new CirclePainter<JXMapViewer>();
		painter.addPainter(flagPainter);
	}
	
	@Override
	protected void mouseMovedN(MouseEvent e) {}
	
	@Override
	protected void mouseWheelMovedN(MouseWheelEvent e) {}
	
	@Override
	protected boolean canGoToData() {
		return true;
	}

	MapValueCoord value;
	
	/**
	 * With one value, each bound starts null, so every check passes and min equals max: a point at
	 * lat 55.7, lon 37.6 gives {55.7, 55.7, 37.6, 37.6}.
	 */
	@Override
	protected Double[] getMinMax() {
		Double minLat = null, maxLat=null, minLon=null, maxLon=null;
		
		if (minLat == null || value.getLat() < minLat) {
			minLat = value.getLat();
		}
		if (maxLat == null || value.getLat() > maxLat) {
			maxLat = value.getLat();
		}
		if (minLon == null || value.getLon() < minLon) {
			minLon = value.getLon();
		}
		if (maxLon == null || value.getLon() > maxLon) {
			maxLon = value.getLon();
		}
		
		if (minLat == null) {
			return null;
		}
		return new Double[] {minLat, maxLat, minLon, maxLon};
	}	
	
	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void setValue(Object value) {
		// The back-reference is set before the painter and zoom see the value, so change() can
		// repaint this viewer.
		if (value!=null)
			((MapValueCoord)value).mapViewer = this;
		super.setValue(value);
		this.value = (MapValueCoord)value;
		
		flagPainter.setValue((IMapValue)value);
		
		zoomToTracks();
	}
	
}
