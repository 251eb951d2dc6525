/*
 * Map viewer for editing a road's route. It adds a NewRoadPainter layer. A control-click edits the
 * route list through MapValue.addDoubleClick, and a plain single click passes the point to
 * RoadWAExt.addState. getMinMax builds the bounding box from the painter's road geometry plus the
 * first and last route elements. setValue feeds the road to the painter and then zooms to that
 * box.
 */
package ru.raltezo.vms.ui.roads;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.List;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.RouteElement;

public class MapViewerPeriods extends MapViewer {
	
	/**
	 * Receives the road in setValue, and getMinMax reads the geometry from it.
	 */
	NewRoadPainter<JXMapViewer> routePainter2;
	
	public MapViewerPeriods(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	
	@Override
	protected void init() {
		super.init();
		routePainter2 = new NewRoadPainter<JXMapViewer>();
		// Adds the layer to the painter set up by super.init, so the call order matters.
		painter.addPainter(routePainter2);
	}

	@Override
	protected boolean canGoToData() {
		return true;
	}
	
	@Override
	protected void mouseClickedOnMap(double x, double y, GeoPosition gp, MouseEvent e) {
		super.mouseClickedOnMap(x, y, gp, e);
		// A control-click takes this branch whatever the click count, and the "lists" field is
		// refreshed because the route list changed.
		if (e.isControlDown()) {
			((MapValue)getValue()).addDoubleClick(gp);
			repaint();
			((PanelContext)getViewerContext().getParentContext()).getPanel().updateUIForPresentatorName("lists");
		} else {
			// Without control, only single clicks reach addState, and double clicks do nothing
			// here.
			if (e.getClickCount() == 1) {
				((MapValue)getValue()).getRoadWAExt().addState(gp, (PanelContext)getViewerContext().getParentContext());
				repaint();
			}
		}
	}
	
	@Override
	protected MapValue getNewInstance(double lat, double lon, int zoom) {
			// The arguments are ignored, and the value is built from the inherited coord array.
			return new MapValue(coord[0], coord[1], coord[2].intValue());
	}
	
	/**
	 * Left empty so that mouse movement triggers no handling in this viewer.
	 */
	@Override
	protected void mouseMovedN(MouseEvent e) {	
	}
	
	/**
	 * Left empty so that wheel movement triggers no handling in this viewer.
	 */
	@Override
	protected void mouseWheelMovedN(MouseWheelEvent e) {
	}
	
	@Override
	protected Double[] getMinMax() {
	Double minLat = null;
	Double maxLat = null;
	Double minLon = null;
	Double maxLon = null;
	// The current line takes precedence, and the polygon is used only when there is no line, with
	// Y read as latitude and X as longitude.
	if (routePainter2.getRoadWAExt()!= null && routePainter2.getRoadWAExt().getCurrentLine() != null) {
		// The cast assumes the current line is a MultiLineString.
		MultiLineString lineString = (MultiLineString)routePainter2.getRoadWAExt().getCurrentLine();
		for (int i = 0; i < lineString.numPoints(); i++) {
			double lat = lineString.getPoint(i).getY();
			double lon = lineString.getPoint(i).getX();
				if (minLat == null || lat < minLat) minLat = lat;
				if (maxLat == null || lat > maxLat) maxLat = lat;
				if (minLon == null || lon < minLon) minLon = lon;
				if (maxLon == null || lon > maxLon) maxLon = lon;
			}	
		} else {
			if (routePainter2.getRoadWAExt() != null && routePainter2.getRoadWAExt().getCurrentPolygon() != null) {
				Geometry lineString = routePainter2.getRoadWAExt().getCurrentPolygon();
				for (int i = 0; i < lineString.numPoints(); i++) {
					double lat = lineString.getPoint(i).getY();
					double lon = lineString.getPoint(i).getX();
					if (minLat == null || lat < minLat) minLat = lat;
					if (maxLat == null || lat > maxLat) maxLat = lat;
					if (minLon == null || lon < minLon) minLon = lon;
					if (maxLon == null || lon > maxLon) maxLon = lon;
				}	
			}
		}
		// The route's first and last elements always widen the box, for example a line spanning
		// lat 55 to 56 with a start at 54 gives a minLat of 54.
		if (getValue() != null && ((MapValue)getValue()).getRoadWAExt() != null) {
			List<RouteElement> l = ((MapValue)getValue()).getRoadWAExt().getLists();
			if (l != null && l.size() > 0) {
				double lat = l.get(0).getLat();
				double lon = l.get(0).getLon();
					if (minLat == null || lat < minLat) minLat = lat;
					if (maxLat == null || lat > maxLat) maxLat = lat;
					if (minLon == null || lon < minLon) minLon = lon;
					if (maxLon == null || lon > maxLon) maxLon = lon;
				lat = l.get(l.size()-1).getLat();
				lon = l.get(l.size()-1).getLon();
				if (minLat == null || lat < minLat) minLat = lat;
				if (maxLat == null || lat > maxLat) maxLat = lat;
				if (minLon == null || lon < minLon) minLon = lon;
				if (maxLon == null || lon > maxLon) maxLon = lon;
			}
		}
		
		// Returns null when no point was found, otherwise the order minLat, maxLat, minLon,
		// maxLon.
		return minLat == null ? null : new Double[] {minLat, maxLat, minLon, maxLon};
	}

	
	@Override
	public void setValue(Object arg0) {
		super.setValue(arg0);
		// With a null value the painter keeps whatever road it already had.
		if (getValue() != null) {
			routePainter2.setRoadWAExt(((MapValue)getValue()).getRoadWAExt());
		}
		// Zooming must follow the painter update because getMinMax reads the painter's road.
		zoomToTracks();
	}
	
}
