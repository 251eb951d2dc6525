/*
 * Draws the task layer using the same wrapped viewport as the warrant painter. Each task view with
 * a latitude gets its SVG canvas added once and positioned, and a selected task also gets its hint
 * canvas and the paths of the warrants assigned to it.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import org.apache.batik.transcoder.TranscoderException;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

public class PainterDataTask<T extends JXMapViewer> extends PainterData<T> {

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);
		double vpx = viewportBounds.getX();
		// normalize(wrap) x into the primary map
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		final Rectangle2D vp2 = new Rectangle2D.Double(vpx,
				viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());

		if (value != null) {
			for (TaskToView w : value.getInformation().viewT.values()) {
				// Tasks without a latitude are skipped, so they are neither added to the map nor
				// placed.
				if(w.getObject().getLat()==null){
					continue;
				}
				try {
					if (w.getComponent().getParent()==null){
						map.add(w.getComponent());
					}
					if (w.isSelect() && w.getComponentH().getParent()==null){
						map.add(w.getComponentH());
					}
					paintImage(g, map, w, w.getH(), w.getW(), vp2);
					 if (w.isSelect()) {
					        paintTasks(g, map, vp2, w);
					 }
				} catch (TranscoderException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * This reverses the warrant lookup: every warrant whose current task id equals this task's id
	 * gets a path, so several warrants can connect to one task.
	 */
	@Override
	public void paintTasks(Graphics2D g, T map, Rectangle2D vp2, ObjectToView<?> o) {
		TaskToView tt = (TaskToView) o;
		for(WarrantToView w :value.information.view.values()){
			if((w.getObject().getCurentTaskId()!=null) && (w.getObject().getCurentTaskId().equals(tt.getId()))){
				GeoPosition f = w.getGeoposition();
				GeoPosition t = tt.getGeoposition();
				paintGP(g, map, vp2, f, t, w);
			}
		}
		
	}

}
