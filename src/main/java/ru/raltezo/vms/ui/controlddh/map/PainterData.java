/*
 * Paints vehicles from a MapValueTransport. For each view entry that has data, its SVG canvas is
 * attached to the map the first time it is seen. Its past track is then drawn segment by segment,
 * with offset lines for road jobs, and its canvas is moved over its current position. The selected
 * entry is skipped in the main loop and painted last, along with a second canvas shown above its
 * icon.
 */
package ru.raltezo.vms.ui.controlddh.map;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.transcoder.TranscoderException;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

public class PainterData<T extends JXMapViewer> extends MapViewPainter<T>{

	/**
	 * Set only through setValue; while it is null, doPaint draws nothing.
	 */
	MapValueTransport value;
	
	/**
	 * рисуем один сектор
	 * @param pointFrom - начало сектора
	 * @param point - конец сектора
	 * @param map - карта
	 * @param g  -графика
	 * @param vp2
	 * @param data - точка с работами
	 */
	protected void paint(Point2D pointFrom, Point2D point, T map, Graphics2D g, Rectangle2D vp2, PointData data) {
		//нужно нарисовать дополнительно черзу линию диагональную работ
		if(data.getJob()!=null) {
			// With p=4, three jobs give n=4 and offsets of 4, 8 and 12 pixels.
			int p=4;
			int n = data.getJob().length/2*p;
			BasicStroke s = new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10, null, 0);
			g.setStroke(s);
			for(int i=0;i<data.getJob().length;i++) {
				Color c = new Color(data.getJob()[i].getColor());
				g.setColor(c);
				double y = point.getY()-pointFrom.getY();
				double x = point.getX()-pointFrom.getX();
				double sina = y/Math.sqrt(x*x + y*y);
				// asin keeps a within [-90°, 90°], so the near-diagonal check below fires only
				// around 45°, where the (sin a, cos a) offset would lie along the segment.
				double a = Math.asin(sina);
				
				
				double dd = Math.abs(Math.sin(a)-Math.cos(a));
				if(dd<0.2) {
					//линия почти диагональная: поворачиваем смещение на 30 градусов
					double dd1 = Math.abs(Math.sin(a+Math.PI/6)-Math.cos(a+Math.PI/6));
					if(dd1>dd) {
						a = a+Math.PI/6;
					}else {
						a = a-Math.PI/6;
					}
				}
				g.drawLine((int)(point.getX()-vp2.getX()-(n+i*p)*Math.sin(a)), (int)(point.getY()-vp2.getY()-(n+i*p)*Math.cos(a)), (int)(pointFrom.getX()-vp2.getX()-(n+i*p)*Math.sin(a)), (int)(pointFrom.getY()-vp2.getY()-(n+i*p)*Math.cos(a)));
			}
		}
		
	}
	
	/**
	 * Each segment from point i-1 to point i is drawn with the jobs of point i, so the first
	 * point's jobs are never used; a list with fewer than two points draws nothing.
	 */
	private void paintTrack(List<PointData> list,T map, Graphics2D g, Rectangle2D vp2) {
		if(list!=null && list.size()>0) {
			int from=0;
			Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(list.get(from).getData().getLat(), list.get(from).getData().getLon()), map.getZoom());
			for(int i=1; i<list.size();i++) {
				Point2D pointTo = map.getTileFactory().geoToPixel(new GeoPosition(list.get(i).getData().getLat(), list.get(i).getData().getLon()), map.getZoom());
				paint(pointFrom, pointTo, map, g, vp2,  list.get(i));
				from=i;
				pointFrom=pointTo;
			}
		}
	}
	
	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(sizeInTiles.width*tileSize, sizeInTiles.height*tileSize);
		double vpx = viewportBounds.getX();
		// если авто проехало полную карту и возвращается вначало, то x уходит в минус, достаточно хранить позицию по модулю 
		// размера карты
		while(vpx<0){
			vpx += sizeInPixels.getWidth();
		}
		while(vpx>sizeInPixels.getWidth()){
			vpx -= sizeInPixels.getWidth();
		}
		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		// Holds the selected entry; if several are selected, the last one iterated wins.
		TransportToView wsel=null;
		if(value!=null) {
			
			for(TransportToView w:value.getInformation().view.values()) {
				if(w.isSelect()) {
					wsel=w;
					continue;
				}
				if(w.getData()!=null) {
					try {
		    			// A component with no parent is attached to the map and takes its starting
		    			// angle from the record's direction, if there is one; later frames leave
		    			// the angle alone.
		    			if(w.getComponent().getParent()==null) {
		    				map.add(w.getComponent());
		    				if(w.getData()!=null) {
		    					if(w.getData().getData().getDirection()!=null) {
		    						w.setAngle(w.getData().getData().getDirection());
		    					}
		    				}
		    			}
		    			// The track is drawn before the icon is placed, and the selected entry
		    			// comes after all others, so its track is painted over theirs.
		    			paintTrack(w.old, map, g, vp2);
		    			paintImage(g,map,w, w.getH(), w.getW(), vp2);
		    		} catch (TranscoderException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if(wsel!=null) {
			if(wsel.getData()!=null) {
				try {
					 
		    			if(wsel.getComponent().getParent()==null) {
		    				map.add(wsel.getComponent());
		    				if(wsel.getData()!=null) {
		    					if(wsel.getData().getData().getDirection()!=null) {
		    						wsel.setAngle(wsel.getData().getData().getDirection());
		    					}
		    				}
		    			}
		    			// The second canvas is attached only for the selected entry.
		    			if(wsel.getComponentH().getParent()==null) {
		    				map.add(wsel.getComponentH());
		    			}
		    			
		    			paintTrack(wsel.old, map, g, vp2);
		    			paintImage(g,map,wsel, wsel.getH(), wsel.getW(), vp2);
		    		} catch (TranscoderException e) {
						e.printStackTrace();
					}
			}
		}
	}
	
	/**
	 * Converts the position to viewport-relative pixels and centers the main canvas on it, using
	 * its SVG document size or, when that is unknown, its current component size.
	 */
	public void paintImage(Graphics2D g, T map, TransportToView wv, int h, int w, Rectangle2D vp2) throws TranscoderException {
		GeoPosition gp = wv.getGeoposition();
		Point2D point = map.getTileFactory().geoToPixel(gp, map.getZoom());
		int x = (int)(point.getX()-vp2.getX());
		int y = (int)(point.getY()-vp2.getY());
		JSVGCanvas canvas = (JSVGCanvas)wv.getComponent();
		Dimension2D d = canvas.getSVGDocumentSize();
		if(d==null) d = canvas.getSize();
		wv.resize();
		Point pt = new Point(x-(int)d.getWidth()/2,y-(int)d.getHeight()/2);
		// Swing paints higher indices first, so the last index puts the canvas behind other
		// components; the selected branch instead raises it to index 0, with its second canvas
		// just beneath at 1.
		map.setComponentZOrder(canvas, map.getComponentCount()-1);
		canvas.setLocation(pt);
		
		JSVGCanvas canvas2 = (JSVGCanvas)wv.getComponentH();
		if(wv.isSelect()) {
			wv.resize2();
			// The second canvas is centered horizontally using the main canvas width, with its
			// bottom edge 20 pixels below the position point.
			pt = new Point(x-wv.getComponent().getWidth()/2,y-wv.getComponentH().getHeight()+20);
			map.setComponentZOrder(canvas, 0);
			map.setComponentZOrder(canvas2, 1);
			canvas2.setLocation(pt);
			canvas2.setVisible(true);
		}else {
				canvas2.setVisible(false);
		}
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		// Any other IMapValue type fails here with a ClassCastException.
		this.value = (MapValueTransport) mapValueWithTrack;
	}

}
