/*
 * Shows police posts as outlined areas on the map by adding a PostPainter to the inherited painter
 * chain in init. setValue gives the base viewer null and the post list to the painter, then calls
 * zoomToTracks. getMinMax returns the box around the painter's polygons, and getValue always
 * returns null.
 */
package ru.raltezo.vms.ui.police.dispositionplans.map;

import java.util.List;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.police.entities.PolicePost;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {

	PostPainter<JXMapViewer> postPainter;
	
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	protected void init() {
		super.init();
		postPainter= new PostPainter<JXMapViewer>();
		painter.addPainter(postPainter);
	}

	@Override
	protected boolean canGoToData() {
		return (true);
	}

	@Override
	protected Double[] getMinMax() {
		// Checks every vertex of every polygon, with Y as latitude and X as longitude; vertices
		// (30,60) and (31,59) give {59,60,30,31}.
		Double minLat=null, maxLat=null, minLon=null, maxLon=null;
		if (postPainter!=null && postPainter.getListPolygon()!=null)
			for (Polygon p: postPainter.getListPolygon())
				for (int i=0;i<p.numPoints();i++) {
					Point d= p.getPoint(i);
	        		if (minLat==null || d.getY()<minLat)
	        			minLat= d.getY();
	        		if (maxLat==null || d.getY()>maxLat)
	        			maxLat= d.getY();
	        		if (minLon==null || d.getX()<minLon)
	        			minLon= d.getX();
	        		if (maxLon==null || d.getX()>maxLon)
	        			maxLon= d.getX();
				}
        // With no vertices, or no painter yet, the result is null rather than a box.
        if (minLat==null) return null;
        return new Double[]{minLat,maxLat,minLon,maxLon};
	}
	
	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public void setValue(Object value) {
		super.setValue(null);
		posts= (List<PolicePost>) value;
		// This relies on init having created postPainter. The polygons are rebuilt here before the
		// zoom runs.
		postPainter.setPosts(posts);
		zoomToTracks();
	}

	List<PolicePost> posts;
}
