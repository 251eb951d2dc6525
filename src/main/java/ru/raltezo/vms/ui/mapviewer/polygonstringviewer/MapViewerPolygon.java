/*
 * Map viewer where a double click turns the mouse position into a geo position and hands it as a
 * flag to the MapValuePolygon, then repaints. Painting is done by a PolygonPainterData. getMinMax
 * returns null and canGoToData returns false.
 */
package ru.raltezo.vms.ui.mapviewer.polygonstringviewer;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapViewerWithTrackNew;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * карта для задания полигона флажками (двойной клик ставит флажок)
 *
 */
public class MapViewerPolygon extends MapViewerWithTrackNew {

	public MapViewerPolygon(UIFactory<JComponent> f) {
		super(f);
	}

	MapValuePolygon valuePolygon;

	@Override
	protected void mouseClickedOnMap(MouseEvent e) {

		if (e.getClickCount() == 2) {
			// The click offset from the component centre is added to the map centre in world
			// pixels: centre x 1000, width 800, click at 500 gives 1000 + 500 - 400 = 1100; the
			// half width uses integer division.
			double x = map.getMainMap().getCenter().getX() + e.getPoint().getX()
					- map.getMainMap().getWidth() / 2;
			double y = map.getMainMap().getCenter().getY() + e.getPoint().getY()
					- map.getMainMap().getHeight() / 2;
			GeoPosition flag = map.getMainMap().getTileFactory()
					.pixelToGeo(new Point2D.Double(x, y), map.getMainMap().getZoom());
			((MapValuePolygon) mapValueWithTrack).setFlagFromMap(flag);
			repaint();

		}
	}

	protected PolygonPainterData<JXMapViewer> nodepd;

	@Override
	protected MapViewPainter<JXMapViewer> getPainter() {
		// The new painter is also kept in nodepd before being returned.
		return nodepd = new PolygonPainterData<>();
	}

	@Override
	protected Double[] getMinMax() {
		return null;
	}

	@Override
	protected boolean canGoToData() {
		return false;
	}

}
