/*
 * Draws track segments for a DDH track view. paintLine styles each segment from the line's
 * conditional color, width, dash and opacity. It then draws the segment as one straight line, or,
 * when the track's work map has road job kinds for the segment's end record, it draws one offset
 * colored line per job instead. paint works out the spacing and offset direction shared by those
 * job lines. Each call returns a four-point pixel strip around the segment and adds a direction
 * marker at the end point when st is set.
 */
package ru.raltezo.vms.ui.controlddh.map;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.controlddh.TrackAllDDH;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterDataTraclAll;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.Utils;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.branerix.ws.objects.draw.entities.TrackLineUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

public class NodePainterDataTraclAllDDH<T extends JXMapViewer> extends NodePainterDataTraclAll<T> {

	/**
	 * Offsets start at n = (length/2)*p with integer division and grow by p per job, so three jobs
	 * with p=3 give offsets of 3, 6 and 9 pixels, and a single job gives offset 0.
	 */
	protected void paint(Point2D pointFrom, Point2D point, JXMapViewer map, Graphics2D g, Rectangle2D vp2, RoadJobKind[] r) {
		//нужно нарисовать дополнительно черзу линию диагональную работ
		if(r!=null) {
			int p=3;
			int n = r.length/2*p;
			BasicStroke s = new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10, null, 0);
			g.setStroke(s);
			for(int i=0;i<r.length;i++) {
				Color c = new Color(r[i].getColor());
				g.setColor(c);
				double y = point.getY()-pointFrom.getY();
				double x = point.getX()-pointFrom.getX();
				double sina = y/Math.sqrt(x*x + y*y);
				double a = Math.asin(sina);
				
				// asin keeps a within [-90°, 90°], so sin a equals cos a only near 45°, where the
				// (sin a, cos a) offset would run along the segment; a is then turned 30° toward
				// the side that moves |sin a - cos a| away from zero, e.g. 45° becomes 75°.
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
				// Both endpoints get the same offset multiple and the same viewport shift, so each
				// job line stays parallel to the segment.
				g.drawLine((int)(point.getX()-vp2.getX()-(n+i*p)*Math.sin(a)), (int)(point.getY()-vp2.getY()-(n+i*p)*Math.cos(a)), (int)(pointFrom.getX()-vp2.getX()-(n+i*p)*Math.sin(a)), (int)(pointFrom.getY()-vp2.getY()-(n+i*p)*Math.cos(a)));
			}
		}
		
	}
	
	@Override
	protected Polygon paintLine(JXMapViewer map, Graphics2D g, TrackLineUI tUI, AbstractNDData data1, AbstractNDData data2, Point2D point1, Point2D point2, Rectangle2D vp, boolean select, boolean st) {
		Color c = new Color(Utils.getColorWithConditions(data1, data2, tUI.getColorConditions(), tUI.getColorLine()));
		float w = Utils.getFloatWithConditions(data1, data2, tUI.getWidthConditions(), tUI.getWidth());
		Float[] d = Utils.getFloatArrayWithConditions(data1, data2, tUI.getDashConditions(), tUI.getDash());
		Integer o = Utils.getIntegerWithConditions(data1, data2, tUI.getOpaqueConditions(), tUI.getOpaque());
		float[] ff = null;
		if(d!=null) {
			ff = new float[d.length];
			for(int i=0;i<d.length;i++) {
				ff[i] = (float)d[i];
			}
		}
		Color cc = new Color(c.getRed(), c.getGreen(), c.getBlue(), o);
		if(select) {
			// Selection darkens the color twice and widens the stroke by 5 pixels; the same color
			// is reused for the direction marker below.
			cc = cc.darker().darker();
			w=w+5;
		}
		BasicStroke s = new BasicStroke(w, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10, ff, 0);
		g.setColor(cc);
		g.setStroke(s);
		
		TrackAllDDH ddh = (TrackAllDDH)value.getMain();
		// Work kinds are looked up by the id of the segment's end record; with none the styled
		// line is drawn, otherwise only the job lines, which use their own 2-pixel stroke and
		// colors.
		RoadJobKind[] r =  ddh.getMapWorks().get(data2.getId());
		if(r==null) {
			g.drawLine((int)(point1.getX()-vp.getX()), (int)(point1.getY()-vp.getY()), (int)(point2.getX()-vp.getX()), (int)(point2.getY()-vp.getY()));
		}else {
			paint(point1, point2, map, g, vp, r);
		}
		
		// The strip is built from unshifted world pixel coordinates, ±5 pixels diagonally around
		// each endpoint, not from viewport-relative ones.
		Polygon p1 = new Polygon();
		p1.addPoint((int)(point2.getX()-5), (int)(point2.getY()+5));
		p1.addPoint((int)(point2.getX()+5), (int)(point2.getY()-5));
		p1.addPoint((int)(point1.getX()+5), (int)(point1.getY()-5));
		p1.addPoint((int)(point1.getX()-5), (int)(point1.getY()+5));
		if(st) {
			Double angle = TrackInRealTime2.getAngle(data1, data2);
			paintS(g, point2, angle, cc, cc.darker().darker(), vp);
		}
		
		return p1;
	}

}
