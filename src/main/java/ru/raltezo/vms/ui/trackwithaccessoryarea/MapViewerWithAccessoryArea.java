/*
 * Map viewer that uses a RoutePainter and passes each new value to it, so the route and area are
 * drawn with the track.
 */
package ru.raltezo.vms.ui.trackwithaccessoryarea;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithAccessoryArea extends MapViewerWithTrack {

	RoutePainter<JXMapViewer> rp;

	public MapViewerWithAccessoryArea(UIFactory<JComponent> factory) {
		super(factory);

	}

	@Override
	protected MapViewPainter<JXMapViewer> getPainter() {
		rp = new RoutePainter<JXMapViewer>();
		return rp;

	}

	@Override
	public void setValue(Object arg0) {
		super.setValue(arg0);
		// Relies on getPainter having set rp, and the value must be a MapValueWithAccessoryArea.
		rp.setRouteValue((MapValueWithAccessoryArea) arg0);
	}

}
