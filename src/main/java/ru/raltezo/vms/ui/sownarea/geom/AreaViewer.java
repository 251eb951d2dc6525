/*
 * Shows sown-area polygons on a map, lets the user draw a polyline by clicking, and reports the
 * polygons' latitude and longitude bounds. init adds two painters to the inherited painter chain:
 * a line painter holding the clicked positions and an area painter holding the areas.
 * repaint(list) passes areas to the area painter and then calls zoomToTracks, and getMinMax gives
 * the bounds of those areas. A Shift-click appends a point to the line, and a Ctrl+Shift-click
 * starts a new line at the clicked point.
 */
package ru.raltezo.vms.ui.sownarea.geom;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Point;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.ext.SownAreaExt;

public class AreaViewer extends MapViewer{
	LinePainter<JXMapViewer> aPainter;
	PainterArea<JXMapViewer> pRoad;
	
	public AreaViewer(UIFactory<JComponent> factory) {
		super(factory);

	}
	
	public void repaint(List<SownAreaExt> lists) {
		pRoad.setLists(lists);
		zoomToTracks();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object value) {
		super.setValue(value);
		
		// Drops any line drawn for the previous value, so old split points are not kept.
		aPainter.listCoord.clear();
		
		zoomToTracks();
	}
	
	@Override
	protected void init() {
		super.init();
		// aPainter and pRoad stay null until init runs, and repaint, setValue and the click
		// handler all dereference them.
		aPainter=new LinePainter<JXMapViewer>();
		painter.addPainter(aPainter);

		pRoad=new PainterArea<JXMapViewer>();
		painter.addPainter(pRoad);
		map.getMainMap().addMouseListener(
				new MouseAdapter() {				
					@Override
					public void mouseClicked(MouseEvent e) {
						mouseClickedOnMap(e);
						
					}
				});
		
	}

	@Override
	protected boolean canGoToData() {
		return true;
	}
	
	@Override
	protected void mouseMovedN(MouseEvent e) {
	}

	@Override
	protected void mouseWheelMovedN(MouseWheelEvent e) {		
	}

	protected void mouseClickedOnMap(MouseEvent e) {
		if (e.isShiftDown()) {
			// The map center is in world-pixel coordinates at the current zoom, so the click is
			// shifted by its offset from the component's middle; e.g. center x 1000, width 800,
			// click x 500 gives 1000+500-400=1100.
			double x=map.getMainMap().getCenter().getX()+e.getPoint().getX()-map.getMainMap().getWidth()/2;
			double y=map.getMainMap().getCenter().getY()+e.getPoint().getY()-map.getMainMap().getHeight()/2;
			GeoPosition gp=map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y),map.getMainMap().getZoom());
			// With Ctrl also held, the list is cleared before adding, so this point becomes the
			// first of a new line.
			if (e.isControlDown()) {
				aPainter.listCoord.clear();
			}
			aPainter.listCoord.add(gp);
			repaint();
		}
	}
	
	@Override
	protected Double[] getMinMax() {
        Double minLat=null;
        Double maxLat=null;
        Double minLon=null;
        Double maxLon=null;
        // pRoad is checked for null so bounds can be asked for before init has created it.
        if (pRoad!=null && pRoad.getLists()!=null) {
        	for (SownAreaExt p:pRoad.getLists()) {
        		if (p.getCurrentPolygon()!=null) {
        			for(int i=0;i<p.getCurrentPolygon().numPoints();i++) {
        				Point d=p.getCurrentPolygon().getPoint(i);
        				// Y is taken as latitude and X as longitude; each bound starts null and
        				// takes the first point's value, e.g. points (30,50) and (31,49) give lat
        				// 49..50, lon 30..31.
        				if (minLat==null || d.getY()<minLat) {
        					minLat=d.getY();
        				}
        				if (maxLat==null || d.getY()>maxLat) {
        					maxLat=d.getY();
        				}
        				if (minLon==null || d.getX()<minLon) {
        					minLon=d.getX();
        				}
        				if (maxLon==null || d.getX()>maxLon) {
        					maxLon=d.getX();
        				}
	        		
	        		}
        		}
        	}
        }
        // No list, no polygons or only empty polygons leave minLat null, and null is returned
        // instead of an array.
        if (minLat==null) {
        	return null;
        }
        // Order is minimum latitude, maximum latitude, minimum longitude, maximum longitude.
        Double[] coord={minLat,maxLat,minLon,maxLon};
        return coord;
		}
	
}
