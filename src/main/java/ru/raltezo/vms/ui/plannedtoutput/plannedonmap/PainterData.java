/*
 * Places Swing components on the map for planned outputs: each icon is centred on its position,
 * and the selected output's hint sits beside it.
 */
package ru.raltezo.vms.ui.plannedtoutput.plannedonmap;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

/**
 * Places the icon of every planned output that has a position over the map, and the hint of the
 * selected one above its icon.
 */
public class PainterData<T extends JXMapViewer> extends MapViewPainter<T> {

	private MapValueOutput value;

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		if (value == null || value.getInformation() == null) {
			return;
		}
		Rectangle vp = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension tiles = map.getTileFactory().getMapSize(zoom);
		double worldWidth = tiles.getWidth() * map.getTileFactory().getTileSize(zoom);
		double vpx = vp.getX();
		// Brings the viewport x into [0, worldWidth]; for example -300 becomes 724 when the world
		// is 1024 pixels wide, so icons follow into the copy being viewed.
		while (vpx < 0) {
			vpx += worldWidth;
		}
		while (vpx > worldWidth) {
			vpx -= worldWidth;
		}
		for (PlannedOutputToView w : value.getInformation().view.values()) {
			if (w.getGeoposition() == null) {
				continue;
			}
			Point2D p = map.getTileFactory().geoToPixel(w.getGeoposition(), zoom);
			int x = (int) (p.getX() - vpx);
			int y = (int) (p.getY() - vp.getY());
			JComponent c = w.getComponent();
			// Components are added to the map once and only moved on later paints.
			if (c.getParent() == null) {
				map.add(c);
			}
			c.setLocation(x - c.getWidth() / 2, y - c.getHeight() / 2);
			JComponent h = w.getComponentH();
			if (h != null) {
				if (w.isSelect()) {
					if (h.getParent() == null) {
						map.add(h);
					}
					// The hint's left edge matches the icon's, and its bottom edge lines up with
					// the icon's bottom.
					h.setLocation(x - c.getWidth() / 2, y - h.getHeight() + c.getHeight() / 2);
				}
				// Set on every paint, so deselecting hides the hint; a hint is added to the map
				// only once its output is first selected.
				h.setVisible(w.isSelect());
			}
		}
	}

	@Override
	public void setValue(IMapValue mapValue) {
		this.value = (MapValueOutput) mapValue;
	}
}
