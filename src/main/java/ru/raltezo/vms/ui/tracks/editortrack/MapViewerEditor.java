/*
 * A map viewer for the track editor that turns mouse actions into edits of the EditorTrack held by
 * the panel. Clicks and drags are converted to world pixel coordinates and hit-tested against the
 * points drawn by its PainterDataEditor. Ctrl-drags add the points in the dragged area to the
 * editor's checked ids. Clicks select a point or, with Shift on empty map, create one; getMinMax
 * gives the bounds of the edited points.
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapViewerWithTrackNew;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

/**
 * Map of the track editor. A click on a point selects it in the list; Shift+click adds a point
 * after the selected one (or at the end); dragging with Ctrl checks the points inside the
 * rectangle.
 */
public class MapViewerEditor extends MapViewerWithTrackNew {

	private Point2D pressed;

	public MapViewerEditor(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	protected MapViewPainter<JXMapViewer> getPainter() {
		// Also stored in nodepd, which the casts to PainterDataEditor below rely on.
		return nodepd = new PainterDataEditor<JXMapViewer>();
	}

	private Point2D toWorld(MouseEvent e) {
		// Converts the mouse position to world pixels: a centre of (1000, 500), an 800×600 map and
		// a click at (100, 50) give (1000 + 100 − 400, 500 + 50 − 300) = (700, 250).
		double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
		double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
		return new Point2D.Double(x, y);
	}

	private EditorTrack getEditor() {
		return (EditorTrack) getViewerContext().getParentContext().getObject();
	}

	@Override
	protected void init() {
		super.init();
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Only a press with Ctrl held starts a rectangle; any other press clears it.
				pressed = e.isControlDown() ? toWorld(e) : null;
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (pressed == null || !e.isControlDown())
					return;
				// Ids already checked are not added twice.
				for (NDDataExt d : ((PainterDataEditor<JXMapViewer>) nodepd).getNDData(pressed, toWorld(e)))
					if (!getEditor().getSelectData().contains(d.getId()))
						getEditor().getSelectData().add(d.getId());
				pressed = null;
				getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("navigationDataList");
				repaint();
			}
		});
	}

	@Override
	protected void mouseClickedOnMap(MouseEvent e) {
		// Double clicks and Ctrl clicks are ignored here, since Ctrl belongs to the rectangle
		// check.
		if (e.getClickCount() != 1 || e.isControlDown())
			return;
		Point2D pClick = toWorld(e);
		PanelContext pc = getViewerContext().getParentContext();
		NDDataExt d = ((PainterDataEditor<JXMapViewer>) nodepd).includeNode(pClick);
		// A Shift click on a point selects it instead of adding a new one; a plain click on empty
		// map does nothing.
		if (d == null && e.isShiftDown()) {
			GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(pClick, map.getMainMap().getZoom());
			d = getEditor().createNavigationData(gp);
			pc.getPanel().updateUIForPresentatorName("navigationDataList");
		}
		if (d != null) {
			getEditor().selectNode(d, pc);
			repaint();
		}
	}

	@Override
	protected Double[] getMinMax() {
		Object[] nodes = mapValueWithTrack == null ? null : ((MapValueEditor) mapValueWithTrack).getNodes();
		if (nodes == null || nodes.length == 0)
			return null;
		// Example: points (55.1, 37.5) and (55.3, 37.2) give {55.1, 55.3, 37.2, 37.5}, in the
		// order minLat, maxLat, minLon, maxLon.
		Double minLat = null, maxLat = null, minLon = null, maxLon = null;
		for (Object o : nodes) {
			AbstractNDData d = (AbstractNDData) o;
			if (minLat == null || d.getLat() < minLat)
				minLat = d.getLat();
			if (maxLat == null || d.getLat() > maxLat)
				maxLat = d.getLat();
			if (minLon == null || d.getLon() < minLon)
				minLon = d.getLon();
			if (maxLon == null || d.getLon() > maxLon)
				maxLon = d.getLon();
		}
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}
}
