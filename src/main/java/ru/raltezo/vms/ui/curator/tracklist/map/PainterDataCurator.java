/*
 * Draws curator tracks and their note icons on a JXMapViewer map, and keeps the drawn shapes so
 * later clicks can be matched to a track or a note. paintTracks is the entry point: it empties
 * both hit maps, draws every unselected track in blue, then the selected one in red with heading
 * arrows, then the note icons. Each track point is projected to world pixels at the current zoom
 * and shifted by the vp2 origin to get screen pixels. The unshifted world-pixel line is stored per
 * start date for include, so hit tests reflect only the last painted frame.
 */
package ru.raltezo.vms.ui.curator.tracklist.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.geotools.geometry.jts.JTSFactoryFinder;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.curator.tracklist.Note;
import ru.raltezo.vms.ui.mapviewer.newmapviewer.NewPainterData;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.RouteData;

public class PainterDataCurator<T extends JXMapViewer> extends NewPainterData<T>{
	

	/**
	 * Shared stroke for track segments: 2 pixels wide with round caps and joins, so consecutive
	 * segments meet without gaps.
	 */
	public static Stroke defaultStroke = new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

	
	protected void paintTracks(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3) {
		// Both hit maps are rebuilt on every paint; otherwise shapes of tracks or notes no longer
		// shown would still answer clicks.
		mapTrack.clear();
		mapV.clear();
		MapValueWithTrackCurator value = (MapValueWithTrackCurator) mapValueWithTrackNew;
		if(value != null && value.getCuratorTrackList() != null && value.getCuratorTrackList().getListDataCurator() != null) {
			List<DataCurator> ld = value.getCuratorTrackList().getListDataCurator();
			if(value.getCuratorTrackList().getShowTrack().isShow()) {
				for(int i = 0; i < ld.size(); i++) {
					// The selected track is skipped here and drawn last, so it lies on top of the
					// blue tracks and gets arrows.
					if(value.getCuratorTrackList().getSelectDataCurator() != ld.get(i))
						paintTrackCurator(ld.get(i), map, g, vp2, vp3, Color.BLUE, false, true);
				}
				if(value.getCuratorTrackList().getSelectDataCurator() != null) {
					paintTrackCurator(value.getCuratorTrackList().getSelectDataCurator(), map, g, vp2, vp3, Color.RED, true,  true);
				}
			}
		}
	   // Notes are drawn even when track display is off, since this check does not look at
	   // getShowTrack.
	   if(value != null && value.getCuratorTrackList() != null && value.getCuratorTrackList().getListNotes() != null) {
		   paintIcons2(g, map, vp2, vp3,
				   value.getCuratorTrackList().getListNotes(), value.getCuratorTrackList().getSelectNote());
	   }
	}
	
	/**
	 * Track points that carry notes are appended here while tracks are painted.
	 */
	private List<RouteData> routesWithNodes = new ArrayList<RouteData>();

	// Heading in degrees from prev to last, or null if the points coincide
	public static synchronized Double getAngle(RouteData prev, RouteData last) {
		Double angle = null;
		Double len = Math.sqrt((last.getLon() - prev.getLon())*(last.getLon() - prev.getLon()) + (last.getLat() - prev.getLat())*(last.getLat() - prev.getLat()));
		// Points closer than 1e-10 degrees count as equal, which keeps the asin argument from
		// dividing by zero.
		if(len > 1e-10) {
		// Works in raw degrees on a flat lon/lat plane. Example: due east (dlat 0, dlon > 0) gives
		// asin 0, then 90, then 360-90 = 270, then 90; due south gives 180, due west 270, and due
		// north 360 rather than 0.
		angle = Math.asin((last.getLat() - prev.getLat()) / len);
	    angle = 90 - (180 * angle) / Math.PI;
		if(last.getLon() - prev.getLon() > 0) angle = 360 - angle;
		angle = 360 - angle;
		}
		return angle;
	}
	
	/**
	 * JTS factory used to build each track's hit-test line or point in world pixel coordinates.
	 */
	GeometryFactory geometryFactory = JTSFactoryFinder.getGeometryFactory( null );
	
	/**
	 * Precondition: dc.getData() has at least one element, because index 0 is read without a
	 * length check.
	 */
	protected void paintTrackCurator(DataCurator dc, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, boolean select, boolean withGeom) {
		if(dc.getData() != null) {
			int s = dc.getData().length;
			Coordinate[] coords = new Coordinate[s];
			int from = 0;
			Point2D pointFrom = (map.getTileFactory().geoToPixel(new GeoPosition(dc.getData()[from].getLat(), dc.getData()[from].getLon()), map.getZoom()));
			if(withGeom) coords[0] = new Coordinate(pointFrom.getX(), pointFrom.getY());
			if(dc.getData()[from].getNotes() != null && dc.getData()[from].getNotes().length > 0) {
				this.routesWithNodes.add(dc.getData()[from]);
			}
			if(select == false) {
				g.setColor(c);
				// A 5x5 dot with a -2 offset is centred on the point; unselected tracks mark their
				// start and end this way.
				g.fillOval((int)(pointFrom.getX() - vp2.getX()) - 2, (int)(pointFrom.getY() - vp2.getY()) - 2, 5, 5);
			}
			// k starts at 5 and grows once per segment, so on a selected track arrows fall on
			// points 2, 9, 16, … (k = 7, 14, 21).
			int k = 5;
			for(int i = 1; i < s; i++) {
				Point2D pointTo = (map.getTileFactory().geoToPixel(new GeoPosition(dc.getData()[i].getLat(), dc.getData()[i].getLon()), map.getZoom()));
				if(withGeom) coords[i] = new Coordinate(pointTo.getX(), pointTo.getY());
				pointFrom.distance(pointTo);
				// The inherited paint draws the segment between the two consecutive projected
				// points.
				paint(pointFrom, pointTo, map, g, vp2, vp3, c, defaultStroke);
				if(select) {
					k++;
					if(k % 7 == 0) {
					Double angle = getAngle(dc.getData()[i-1], dc.getData()[i]);
					paintS(g, vp2, vp3, dc.getData()[i], pointTo, angle, c);
					}
				}
				from = i;
				// The projected point is carried forward, so each point is projected only once.
				pointFrom = pointTo;
				if(dc.getData()[from].getNotes() != null && dc.getData()[from].getNotes().length > 0) {
					this.routesWithNodes.add(dc.getData()[from]);
				}
			}
			if(select == false) {
				g.setColor(c);
				g.fillOval((int)(pointFrom.getX() - vp2.getX()) - 2, (int)(pointFrom.getY() - vp2.getY()) - 2, 5, 5);
			}
			else {		
			    // A selected track ends with an arrow at its last point, turned along the final
			    // segment, instead of an end dot.
			    int i = s - 1;
				// For a single-point track i is 0, so there is no heading and no arrow is drawn.
				Double angle = i > 0 ? getAngle(dc.getData()[i-1], dc.getData()[i]) : null;
				paintS(g, vp2, vp3, dc.getData()[i], pointFrom, angle, c);
			}
			if(withGeom) {
			// A single-point track has no line, so its point is kept as the hit geometry.
			Geometry l = s > 1 ? geometryFactory.createLineString(coords) : geometryFactory.createPoint(coords[0]);
			// Keyed by start date, so two tracks that share a start date keep only the geometry
			// drawn later.
			mapTrack.put(dc.getStartDate(), l);
			}
		}
	}
	
	/**
	 * Returns the first note whose stored icon polygon contains the click; with overlapping icons
	 * the winner follows HashMap iteration order, not drawing order.
	 */
	public Note includNote(Point2D pClick) {
		Iterator<Note> iterator = mapV.keySet().iterator();
		while(iterator.hasNext()) {
			Note p = iterator.next();
			if(mapV.get(p) != null && mapV.get(p).contains(pClick)) {
				return p;
			}
		}
		return null;
	}
	
	/**
	 * The stored geometry is in world pixels, so pClick must be in the same space; a click within
	 * 5 pixels of the line or point is a hit. A track with no stored entry returns false.
	 */
	public boolean include(DataCurator d, Point2D pClick) {
		Geometry l = mapTrack.get(d.getStartDate());
		if(l != null) {	
			Coordinate c = new Coordinate(pClick.getX(), pClick.getY());
			Point point = geometryFactory.createPoint( c );
		    return (l.distance(point) < 5);
			
		}
		return false;
	}
	
	protected void paintS(Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, RouteData point, Point2D point2, Double angle, Color c) {
		// Only a non-null, positive heading draws an arrowhead; the null heading of a single point
		// or of coincident points draws nothing.
		if(angle != null && angle > 0) {
			if(vp2.contains(point2)) {
				int x = (int) (point2.getX() - vp2.getX());
				int y = (int) (point2.getY() - vp2.getY());
				g.translate(x, y);
				// The arrow tip (0, 8) points down in local space; adding 180 turns it north, and
				// the heading then turns it clockwise, so 90 points east.
				g.rotate(Math.toRadians(angle + 180));
				Polygon p = new Polygon();
				p.addPoint( 0, 8);
				p.addPoint(-5, -2);
				p.addPoint( 0, 0);
				p.addPoint( 5, -2);
				p.addPoint( 0, 8);
				g.setColor(c);
				g.fillPolygon(p);
				// The rotation and then the translation are undone in reverse order, so later
				// drawing uses the original transform.
				g.rotate(-Math.toRadians(angle + 180));
				g.translate(-x, -y);
			}
		    else if(vp3.contains(point2)) {
		    int x = (int) (point2.getX() - vp3.getX());
			int y = (int) (point2.getY() - vp3.getY());
			g.translate(x, y);
			g.rotate(Math.toRadians(angle + 180));
			Polygon p = new Polygon();
			p.addPoint( 0, 8);
			p.addPoint(-5, -2);
			p.addPoint( 0, 0);
			p.addPoint( 5, -2);
			p.addPoint( 0, 8);
			g.setColor(c);
			g.rotate(-Math.toRadians(angle + 180));
			g.translate(-x, -y);
		  }
		}
	}
	
	/**
	 * Start date to hit geometry of each track drawn with withGeom in the last paint.
	 */
	private HashMap<Date, Geometry> mapTrack = new HashMap<Date, Geometry>();
	/**
	 * Note to the polygon that paintIcon returned for its icon in the last paint.
	 */
	protected HashMap<Note, Polygon> mapV = new HashMap<Note, Polygon>();

	//Отображение значков
	static HashMap<String, String> typesIcon = new HashMap<String, String>();

	static {
		// Note type string to icon resource; an unlisted type gets null from get.
		typesIcon.put("text", ResourceStrings.textIcon);
		typesIcon.put("image", ResourceStrings.imageIcon);
		typesIcon.put("audio", ResourceStrings.audioIcon);
		typesIcon.put("video", ResourceStrings.videoIcon);
	}

	
	protected void paintIcons2(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3, List<Note> list, Note selectNote) {
		mapV.clear();
		for(Note p: list) {
			if(selectNote != p)
			mapV.put(p, paintIcon(typesIcon.get(p.getNode().getType()), p.getRouteData().getLat(), p.getRouteData().getLon(), map, g, vp2, vp3, false));
		}
		// The selected note is drawn last with the selected flag, so it sits over the other icons.
		if(selectNote != null)	mapV.put(selectNote, paintIcon(typesIcon.get(selectNote.getNode().getType()), selectNote.getRouteData().getLat(), selectNote.getRouteData().getLon(), map, g, vp2, vp3, true));
	}

	
}
