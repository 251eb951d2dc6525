/*
 * One-track map viewer whose painter is a NodePainterDataTraclAllDDH, which getPainter also stores
 * in the inherited nodepd field.
 */
package ru.raltezo.vms.ui.controlddh.map;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithOneTrackDDH extends MapViewerWithOneTrack {

	public MapViewerWithOneTrackDDH(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	@Override
	protected MapViewPainter<JXMapViewer> getPainter() {
		nodepd = new NodePainterDataTraclAllDDH<JXMapViewer>();
		return nodepd;
	}
}
