/*
 * Draws the one curator track being edited, plus an icon for every note attached to any of its
 * points, and records the icon shapes so clicks can find them. The track is drawn in red with
 * start and end dots, with no arrows and no stored hit geometry. paintTracks clears mapV2,
 * paintIcons3 refills it, and includNote2 reads it.
 */
package ru.raltezo.vms.ui.curator.tracklist.map;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;

public class PainterDataCuratorEditor <T extends JXMapViewer> extends PainterDataCurator<T>{

	protected void paintTracks(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3) {
		mapV2.clear();
		MapValueWithTrackCuratorEditor value = (MapValueWithTrackCuratorEditor) mapValueWithTrackNew;
		if(value != null && value.getDataCuratorEditor() != null) {
		  DataCurator d = value.getDataCuratorEditor().getDataCurator();
		  if(d != null)
		    paintTrackCurator(d, map, g, vp2, vp3, Color.RED, false, false);
		}
		if(value != null && value.getDataCuratorEditor() != null && value.getDataCuratorEditor().getDataCurator() != null) {
			   paintIcons3(g, map, vp2, vp3,
					   value.getDataCuratorEditor().getRouteData(), value.getDataCuratorEditor().getSelectRoute(), value.getDataCuratorEditor().getSelectNote());
			   // When a route point is selected but no note is, that point gets an 11x11 red dot,
			   // centred by the -5 offset.
			   if(value.getDataCuratorEditor().getSelectNote() == null && value.getDataCuratorEditor().getSelectRoute() != null) {
				   g.setColor(Color.RED);
				   Point2D point = (map.getTileFactory().geoToPixel(new GeoPosition(value.getDataCuratorEditor().getSelectRoute().getLat(), value.getDataCuratorEditor().getSelectRoute().getLon()), map.getZoom()));
				   g.fillOval((int)(point.getX() - vp2.getX()) - 5, (int)(point.getY() - vp2.getY()) - 5, 11, 11);
			   }
		   }
	}

	/**
	 * Note to icon polygon from the last paintIcons3 call.
	 */
	protected HashMap<NoteRoute, Polygon> mapV2 = new HashMap<NoteRoute, Polygon>();

	
	protected void paintIcons3(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3, RouteData[] list, RouteData selectRouteData, NoteRoute selectNote) {
		mapV2.clear();
		for(RouteData rd: list) {
			if(rd.getNotes() != null) {
				for(NoteRoute p: rd.getNotes()) {
				  // The selected note is skipped here so that it can be drawn last, with the
				  // selected flag, over the rest.
				  if(selectNote != p)
				    mapV2.put(p, paintIcon(typesIcon.get(p.getType()), rd.getLat(), rd.getLon(), map, g, vp2, vp3, false));
		        }
			  }
		}
		// The selected note is placed at selectRouteData's position; without a selected route
		// point it is neither drawn nor recorded.
		if(selectRouteData != null && selectNote != null)	mapV2.put(selectNote, paintIcon(typesIcon.get(selectNote.getType()), selectRouteData.getLat(), selectRouteData.getLon(), map, g, vp2, vp3, true));
	}
	
	/**
	 * Same first-match lookup as includNote but over mapV2; with overlapping icons the result
	 * depends on HashMap order.
	 */
	public NoteRoute includNote2(Point2D pClick) {
		Iterator<NoteRoute> iterator = mapV2.keySet().iterator();
		while(iterator.hasNext()) {
			NoteRoute p = iterator.next();
			if(mapV2.get(p) != null && mapV2.get(p).contains(pClick)) {
				return p;
			}
		}
		return null;
	}
}
