/*
 * Reuses the single-track map viewer and only replaces its painter, so drawing and hit areas come
 * from NodePainterDataRoute.
 */
package ru.raltezo.vms.ui.tracks.trackforroute;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterDataTraclAll;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * Map viewer whose track is painted with route-aware colouring.
 */
public class MapViewerWithOneTrackRoute extends MapViewerWithOneTrack {

	public MapViewerWithOneTrackRoute(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	@Override
	protected MapViewPainter<JXMapViewer> getPainter() 
	{
		// Each call gives a new painter, whose paintTrack casts the value's track to
		// TrackAllRoute, so this viewer needs such a track.
		return new NodePainterDataRoute<JXMapViewer>();
	}

}
