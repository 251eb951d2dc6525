/*
 * Map viewer for routes that adds a RoutePainter to the base painters and listens for clicks on
 * the main map. A Ctrl+single-click stores the clicked geographic point as a route endpoint. A
 * plain single click asks the painter which route element lies under the point, records its index
 * and tells a parent RouteShower. setValue and initMap keep a MapValueRoute in place and share it
 * with the painter.
 */
package ru.raltezo.cartography.routes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class MapViewerRoute extends MapViewer{

	RoutePainter<JXMapViewer>routePainter;
	public MapViewerRoute(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	protected void init() {
		super.init();
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Converts the click into world pixels: the map centre plus the click's offset
				// from the viewport middle. Example: centre x 1000, width 800, click x 100 gives
				// 1000 + 100 - 400 = 700. For an odd width, the integer division rounds the half
				// down.
				double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
				double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight()
						/ 2;
				GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y),
						map.getMainMap().getZoom());
				// Both branches need a click count of 1, so double-clicks do nothing.
				if (e.getClickCount() == 1 && e.isControlDown()) {
					MapValueRoute valueRoute = (MapValueRoute) getValue();
					// Fills p1, then p2. After that, the old p2 moves to p1 and the new point
					// becomes p2, so the two latest points are kept.
					if (valueRoute.getP1() == null) {
						valueRoute.setP1(gp);
					} else if (valueRoute.getP2() == null) {
						valueRoute.setP2(gp);
					} else {
						valueRoute.setP1(valueRoute.getP2());
						valueRoute.setP2(gp);
					}
					map.repaint();
				} else if (e.getClickCount() == 1) {
					Point2D pClick = new Point2D.Double(x, y);
				
					// A plain click selects a route element under the cursor. A result of null
					// leaves the selection unchanged.
					Integer i = routePainter.include(pClick);
					// A negative index is treated like null.
					if (i != null && i >= 0) {
						((MapValueRoute)value).select = i;
						Object tt = getViewerContext().getParentContext().getObject();
						if (tt instanceof RouteShower){
							((RouteShower)tt).changeSelect(getViewerContext().getParentContext(), false);
						}
					}
				}
			}
		});
	}

	@Override
	protected void initPainters() {
		super.initPainters();
		// Created here and used by the click handler and setValue, so this must run before either
		// one.
		routePainter = new RoutePainter <JXMapViewer>();
		painter.addPainter(routePainter);	
	}
	@Override
	public void initMap() {
		if (getValue()==null){
			// coord holds latitude, longitude and zoom at positions 0 to 2.
			value = new MapValueRoute(coord[0], coord[1], coord[2].intValue());
		}
		super.initMap();
	}
	
	@Override
	public void setValue(Object value) {
		MapValueRoute  v;
		if (value==null){
			// A null value is replaced by a fresh one at the default coordinates, so the painter
			// is never handed null.
			v =  new MapValueRoute(coord[0], coord[1], coord[2].intValue());
		}else v = (MapValueRoute) value;
		super.setValue(v);
		routePainter.setValue(v);
	}

}
