/*
 * Draws an audio icon on the map for each sound item and keeps the outline of every drawn icon so
 * that a click can be matched back to its item. doPaint wraps the viewport's x into the world
 * width and builds two rectangles, the wrapped viewport and the same one shifted one world width
 * left, then paintIcons2 paints the unselected items before the selected one. paintIcon projects a
 * position to world pixels at the current zoom, draws the icon with its bottom-right corner on
 * that point and returns an outline in world pixel coordinates. includNote tests a click against
 * the outlines from the last paint, so the click must be in those same world coordinates.
 */
package ru.raltezo.vms.calltransport.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

public class SoundPainter<T extends JXMapViewer> extends MapViewPainter<T>{

	public SoundPainter(){
		
	}
	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {

		Rectangle viewportBounds = map.getViewportBounds();

		
		int zoom = map.getZoom();
		Dimension mapSizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// World size in pixels is tiles times tile size, for example 4 by 4 tiles of 256 pixels
		// giving 1024 by 1024.
		Dimension mapSizeInPixels = new Dimension(mapSizeInTiles.width
				* tileSize, mapSizeInTiles.height * tileSize);
		double viewportX = viewportBounds.getX();

		// Brings viewportX into 0 to world width: with width 1024, -300 becomes 724.
		while (viewportX < 0) {
			viewportX += mapSizeInPixels.getWidth();
		}
		while (viewportX > mapSizeInPixels.getWidth()) {
			viewportX -= mapSizeInPixels.getWidth();
		}

		Rectangle2D vp2 = new Rectangle2D.Double(viewportX,
				viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());
		// The copy one world to the left catches points past the wrap: with viewportX 980 and
		// width 200, vp2 spans 980 to 1180 and misses world x 100, but vp3 spans -44 to 156 and
		// holds it, so it is drawn at screen x 144.
		Rectangle2D vp3 = new Rectangle2D.Double(viewportX
				- mapSizeInPixels.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
		paintIcons2(g, map, vp2, vp3);

	}

	@SuppressWarnings("unchecked")
	protected void paintIcons2(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3) {

		// Rebuilt on every paint, so items dropped from the list also leave the click map.
		mapV.clear();
		SoundItem selectNote=null;
		
		
		// With no list set nothing is painted and the click map stays empty.
		if(listSoundItems!=null){
			for (SoundItem p : listSoundItems) {
				// Only the last selected item in list order is held back for the final paint.
				if(p.isSelect()){
					selectNote=p;
				}else{
					mapV.put(p,
						paintIcon(ResourceStrings.audioIcon, p.getLat(), p.getLon(), map, g, vp2,vp3,false));
				}
			}
		}
		// the selected item is painted last so it stays on top
		if(selectNote!=null){
			mapV.put(selectNote,paintIcon(ResourceStrings.audioIcon, selectNote.getLat(), selectNote.getLon(), map, g, vp2,vp3,true));
		}
	}
	
	/**
	 * Outline per item from the last paint; items outside both rectangles are stored with a null
	 * outline, which includNote skips.
	 */
	protected HashMap<SoundItem, Polygon> mapV=new HashMap<SoundItem, Polygon>();
	

	/**
	 * Holds the caller's list reference as given by the setter, so changes to that list show on
	 * the next paint.
	 */
	List<SoundItem> listSoundItems;
	
	public List<SoundItem> getListSoundItems() {
	
		return listSoundItems;
	}

	public void setListSoundItems(List<SoundItem> listSoundItems) {
	
		this.listSoundItems = listSoundItems;
	}
	
	/**
	 * Ignores the map value; items reach this painter only through setListSoundItems.
	 */
	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		
		
	}
	
	/**
	 * HashMap iteration order is unspecified, so where outlines overlap it is not defined which
	 * item is returned.
	 */
	public SoundItem includNote(Point2D pClick){
		for(SoundItem p:mapV.keySet()){
			if(mapV.get(p)!=null && mapV.get(p).contains(pClick))return p;
		}
		return null;
		
	}
	
	/**
	 * Reads the icon resource again on each call. For a point at world (500,300) and a 16 by 16
	 * icon the outline runs from (484,284) to (500,300); a selected icon gets a 3 pixel margin,
	 * from (481,281) to (503,303).
	 */
	protected  Polygon paintIcon(String icon, double lat, double lon, T map,
			Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, boolean select) {
		Point2D point = map.getTileFactory().geoToPixel(
				new GeoPosition(lat, lon), map.getZoom());

		// A point inside vp2 returns from this block, so vp3 is tried only if vp2 misses or
		// reading the icon throws.
		if (vp2.contains(point)) {
			// Screen position is the world position minus the rectangle origin; the returned
			// outline stays in world coordinates.
			int x = (int) (point.getX() - vp2.getX());
			int y = (int) (point.getY() - vp2.getY());

			try {
				Image img1 = ImageIO.read(getClass().getResource(
						icon));
				int imwidth = img1.getWidth(null);
				int imheight = img1.getHeight(null);
				if(select){
					// Red background drawn first so the icon is painted over it.
					g.setColor(Color.RED);
					g.fillRect(x - imheight-3, y - imwidth-3, imheight+6, imwidth+6);
					g.drawImage(img1, x - imwidth, y - imheight, map);
					Polygon p1 = new Polygon();
					p1.addPoint((int)point.getX()+3, (int)point.getY()+3);
					p1.addPoint((int)(point.getX() - imwidth-3), (int)point.getY()+3);
					p1.addPoint((int)(point.getX() - imwidth-3), (int)(point.getY() - imheight-3));
					p1.addPoint((int)(point.getX()+3), (int)(point.getY()- imheight-3));
					return p1;


				}
				else{
					g.drawImage(img1, x - imwidth, y - imheight, map);
					Polygon p1 = new Polygon();
					p1.addPoint((int)point.getX(), (int)point.getY());
					p1.addPoint((int)(point.getX() - imwidth), (int)point.getY());
					p1.addPoint((int)(point.getX() - imwidth), (int)(point.getY() - imheight));
					p1.addPoint((int)(point.getX()), (int)(point.getY()- imheight));
					return p1;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Same drawing as above, positioned against the shifted rectangle.
		if (vp3.contains(point)) {
			int x = (int) (point.getX() - vp3.getX());
			int y = (int) (point.getY() - vp3.getY());

			try {
				Image img1 = ImageIO.read(getClass().getResource(
						icon));
				int imwidth = img1.getWidth(null);
				int imheight = img1.getHeight(null);
				if(select){
					g.setColor(Color.RED);
					g.fillRect(x - imheight-3, y - imwidth-3, imheight+6, imwidth+6);
					g.drawImage(img1, x - imwidth, y - imheight, map);
					Polygon p1 = new Polygon();
					p1.addPoint((int)point.getX()+3, (int)point.getY()+3);
					p1.addPoint((int)(point.getX() - imwidth-3), (int)point.getY()+3);
					p1.addPoint((int)(point.getX() - imwidth-3), (int)(point.getY() - imheight-3));
					p1.addPoint((int)(point.getX()+3), (int)(point.getY()- imheight-3));
					return p1;


				}
				else{
					g.drawImage(img1, x - imwidth, y - imheight, map);
					Polygon p1 = new Polygon();
					p1.addPoint((int)point.getX(), (int)point.getY());
					p1.addPoint((int)(point.getX() - imwidth), (int)point.getY());
					p1.addPoint((int)(point.getX() - imwidth), (int)(point.getY() - imheight));
					p1.addPoint((int)(point.getX()), (int)(point.getY()- imheight));
					return p1;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Null when the point is in neither rectangle or the icon could not be read.
		return null;
	}
	
	
}
