/*
 * Draws the edited track on a map viewer and remembers, for each node, its world pixel position
 * and a hit square around it. Clicks and drag rectangles can then be mapped back to nodes.
 * paintTracks rebuilds both maps through paintTrack on every paint, then draws the selected nodes
 * green and the current select node blue. getNDData and includeNode only read the maps, so they
 * answer for the positions computed by the last paint.
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.newmapviewer.NewPainterData;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

public class PainterDataEditor <T extends JXMapViewer> extends NewPainterData<T> {
	/**
	 * Maps each painted node to a 20-pixel square centred on its point, in the viewer's world
	 * pixel coordinates from geoToPixel at the current zoom. These are not viewport-relative, so
	 * points passed to includeNode must use the same space.
	 */
	private HashMap<NDDataExt, Polygon> mapV=new HashMap<NDDataExt, Polygon>();
	/**
	 * Maps each painted node to its world pixel point at the current zoom; getNDData and
	 * paintSelectedNodesTrack read it.
	 */
	private HashMap<NDDataExt, Point2D> mapP=new HashMap<NDDataExt, Point2D>();

	@Override
	protected void paintTracks(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3) {
		// Only this call refills the hit maps; when it runs, the selection highlighting below uses
		// the positions it just computed.
		MapValueEditor value = (MapValueEditor) mapValueWithTrackNew;
		if (value!=null && value.getNodes()!=null)
			paintTrack(value.getNodes(), map,  g, vp2, vp3, value.getColor());
		// Must come after paintTrack because it iterates mapP.
		paintSelectedNodesTrack(g, vp2, vp3);
		if (value!=null && value.getSelectNode()!=null ) {
			// The select node gets a 7-pixel blue dot; subtracting 3 centres it, so a point at
			// x=100 covers 97..103.
			Point2D point=map.getTileFactory().geoToPixel(new GeoPosition(value.getSelectNode().getLat(), value.getSelectNode().getLon()), map.getZoom());
			// A point is drawn once in each of vp2 and vp3 that contains it, shifted by that
			// rectangle's origin.
			if (vp2.contains(point)) {
				g.setColor(Color.BLUE);
				g.fillOval((int)(point.getX()-vp2.getX())-3, (int)(point.getY()-vp2.getY())-3, 7, 7);
			}
			if (vp3.contains(point)) {
				g.setColor(Color.BLUE);
				g.fillOval((int)(point.getX()-vp3.getX())-3, (int)(point.getY()-vp3.getY())-3, 7, 7);
			}
		}
		
	}
	/**
	 * Builds an axis-aligned rectangle from two opposite corners, so any drag direction works:
	 * (100,50) and (40,80) give x 40..100 and y 50..80. It returns nodes whose last painted point
	 * lies inside, in HashMap order rather than track order. The list is empty if nothing was
	 * painted.
	 */
	public List<NDDataExt> getNDData(Point2D pClick1, Point2D pClick2) {
		Polygon p1=new Polygon();
		p1.addPoint((int)pClick1.getX(), (int)pClick1.getY());
		p1.addPoint((int)pClick2.getX(), (int)pClick1.getY());
		p1.addPoint((int)pClick2.getX(), (int)pClick2.getY());
		p1.addPoint((int)pClick1.getX(), (int)pClick2.getY());
		
		List<NDDataExt> ld=new ArrayList<NDDataExt>();
		for(NDDataExt p:mapP.keySet())
			if (p1.contains(mapP.get(p)))
				ld.add(p);
		return ld;
		
	}
	/**
	 * Returns the first node whose hit square contains the click, or null. Where squares overlap,
	 * HashMap iteration order decides which node wins.
	 */
	public NDDataExt includeNode(Point2D pClick) {
		for(NDDataExt p:mapV.keySet())
			if (mapV.get(p).contains(pClick))
				return p;
		return null;
	}
	/**
	 * Every element must be an NDDataExt. Each node gets a 5-pixel dot placed relative to vp3
	 * only, and each consecutive pair is passed as one segment to the inherited paint with colour
	 * c. Equal nodes share a map key, so a later one overwrites an earlier one.
	 */
	private void paintTrack(Object[] nodes, T map,
			Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c) {
		// Clearing comes before the empty check, so an empty track also empties the hit tests.
		mapV.clear();
		mapP.clear();
		if (nodes==null || nodes.length<=0)
			return;
		int s=nodes.length;
		int i, from=0, to;
		// The first node is handled outside the loop so that every iteration already has a start
		// point for its segment.
		Point2D pointFrom=map.getTileFactory().geoToPixel(new GeoPosition(((NDDataExt)nodes[from]).getLat(), ((NDDataExt)nodes[from]).getLon()), map.getZoom());
		g.fillOval((int)(pointFrom.getX()-vp3.getX())-2, (int)(pointFrom.getY()-vp3.getY())-2, 5, 5);
		Polygon p1=new Polygon();
		p1.addPoint((int)pointFrom.getX()-10,(int)pointFrom.getY()-10);
		p1.addPoint((int)pointFrom.getX()+10,(int)pointFrom.getY()-10);
		p1.addPoint((int)pointFrom.getX()+10,(int)pointFrom.getY()+10);
		p1.addPoint((int)pointFrom.getX()-10,(int)pointFrom.getY()+10);
		mapV.put((NDDataExt)nodes[from], p1);
		mapP.put((NDDataExt)nodes[from], pointFrom);
		
		for(i=1;i<s; i++) {
			to=i;

			Point2D pointTo=map.getTileFactory().geoToPixel(new GeoPosition(((NDDataExt)nodes[to]).getLat(), ((NDDataExt)nodes[to]).getLon()), map.getZoom());
			g.fillOval((int)(pointTo.getX()-vp3.getX())-2, (int)(pointTo.getY()-vp3.getY())-2, 5, 5);

			p1=new Polygon();
			p1.addPoint((int)pointTo.getX()-10,(int)pointTo.getY()-10);
			p1.addPoint((int)pointTo.getX()+10,(int)pointTo.getY()-10);
			p1.addPoint((int)pointTo.getX()+10,(int)pointTo.getY()+10);
			p1.addPoint((int)pointTo.getX()-10,(int)pointTo.getY()+10);
			mapV.put((NDDataExt)nodes[to], p1);
			mapP.put((NDDataExt)nodes[to], pointTo);
			
			// Draws the segment from the previous node to this one; pointFrom then advances to the
			// current node.
			paint(pointFrom, pointTo, map, g, vp2, vp3, c, null);
			from=to;
			pointFrom=pointTo;
		}
		
	}
	/**
	 * Draws 5-pixel green dots for nodes whose id is in the editor value's selected list. Only
	 * nodes present in mapP from this paint are considered.
	 */
	private void paintSelectedNodesTrack( Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
		MapValueEditor value = (MapValueEditor) mapValueWithTrackNew;
		if (value==null)
			return;
		for(NDDataExt p: mapP.keySet()) {
			Point2D point=mapP.get(p);
			if (value.getSelected().contains(p.getId())) {
			if (vp2.contains(point)) {
				g.setColor(Color.GREEN);
				g.fillOval((int)(point.getX()-vp2.getX())-2, (int)(point.getY()-vp2.getY())-2, 5, 5);
			}
			if (vp3.contains(point)) {
				g.setColor(Color.GREEN);
				g.fillOval((int)(point.getX()-vp3.getX())-2, (int)(point.getY()-vp3.getY())-2, 5, 5);
			}
			}
		}
		
	}

}
