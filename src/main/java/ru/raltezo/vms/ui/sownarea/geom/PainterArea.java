/*
 * Paints a list of sown areas onto a map, filling each area's polygon with the area's own color
 * and transparency. setLists stores the list and, for each area with no polygon yet, loads it
 * through SownAreaGeom.init, so doPaint only needs to skip areas that still have none.
 */
package ru.raltezo.vms.ui.sownarea.geom;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.branerix.ws.objects.vms.entities.ext.SownAreaExt;

public class PainterArea<T extends JXMapViewer> extends MapViewPainter<T> {


	List<SownAreaExt> lists;
	



	public List<SownAreaExt> getLists() {
		return lists;
	}

	public void setLists(List<SownAreaExt> lists) {
		this.lists = lists;
		// A null list is stored as is, and doPaint then paints nothing.
		if (lists!=null) {
			for (SownAreaExt s:lists) {
				if (s.getCurrentPolygon()==null) {
					SownAreaGeom.init(s);
				}
			}
		} else {
			return;
		}
		
		
	}

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
        // covert rects to same coord system as viewport

        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension( sizeInTiles.width * tileSize,  sizeInTiles.height * tileSize);

        // Wraps the viewport's x into the world width at this zoom; e.g. world width 2048 and x
        // -100 gives 1948.
        double vpx = viewportBounds.getX();
        while(vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while(vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        Rectangle2D vp1 =new Rectangle2D.Double(vpx-sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        if (lists==null) {
        	return ;
        }	
        
        for (SownAreaExt r:lists) {
        
		if (r.getCurrentPolygon()!=null) {
			// new Color(int) reads the low 24 bits as RGB, and opacity is passed separately as
			// getTransparency.
			Color c=new Color(r.getColor());
        	
        RoutePainter.paintPolygon(r.getCurrentPolygon(), map, g, vp2, c,r.getTransparency());
		}
        }

        
        
	}

	/**
	 * The map value is ignored; areas reach this painter only through setLists.
	 */
	@Override
	public void setValue(IMapValue mapValueWithTrack) {

	}

}
