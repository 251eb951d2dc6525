/*
 * Map painter for camera markers: each pass walks the cameras of the current operational
 * information and, when the viewer's camera layer is on, adds each marker component to the map if
 * it has no parent and paints it through paintImage; when the layer is off, each marker is removed
 * from its container instead.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import org.apache.batik.transcoder.TranscoderException;
import org.jxmapviewer.JXMapViewer;

public class PainterCameres<T extends JXMapViewer> extends PainterData<T> {

	
    public void doPaint(Graphics2D g, T map, int width, int height)
    {
        // bounds of the visible part of the map
    	Rectangle viewportBounds = map.getViewportBounds();

        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
                sizeInTiles.height * tileSize);

        // normalize the left edge of the viewport to determine if it
        // crosses the prime meridian
        double vpx = viewportBounds.getX();
        // Shifts the left edge into the range of one map width, e.g. with a map 2048 px wide, -100
        // becomes 1948 and 2100 becomes 52.
        while (vpx < 0)
        {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth())
        {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
                viewportBounds.getWidth(),
                viewportBounds.getHeight()
        );
        // With no value there are no cameras to walk, so painting stops here.
        if (value == null) {
            return;
        }
        // The flag is false when no map viewer is set, so a missing viewer hides every camera.
        boolean show = value.mapViewer != null && value.mapViewer.isShowCameres();
		for (CameraView w : value.getInformation().mapsIconCamera.values()) {
			if(show){
				try {
					if(w.getComponent().getParent()==null) {
						map.add(w.getComponent());
					} 
					paintImage(g, map, w, w.getH(),w.getW(), vp2);
				} catch (TranscoderException e) {
					e.printStackTrace();
				}
			}else {
				if(w.getComponent().getParent()!=null) {
					w.getComponent().getParent().remove(w.getComponent());
				} 
			}
		}
    }
}
