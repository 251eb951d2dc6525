/*
 * Paints the ADIS map layer: a green marker for each address and a red dot for each vehicle that
 * has a last data point, each with a translucent callout holding its text. doPaint reads the
 * MapValueADIS given to setValue, so setValue must come first. Addresses are drawn before
 * vehicles, so vehicle markers sit on top. Each marker method moves the graphics origin to the
 * point, draws around (0, 0), calls paintHint and then moves the origin back.
 */
package ru.raltezo.vms.ui.tracks.viewadis;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;
import ru.branerix.ws.objects.vms.entities.ViewCarADIS;

public class PainterData<T extends JXMapViewer> extends MapViewPainter<T> {
	@Override
	public void doPaint(Graphics2D g2d, T map, int width, int height) {

		final Rectangle2D vp2;
		final Rectangle2D vp3;
		{
			final Rectangle viewportBounds = map.getViewportBounds();
			final int zoom = map.getZoom();
			final Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
			final int tileSize = map.getTileFactory().getTileSize(zoom);
			final Dimension sizeInPixels = new Dimension(sizeInTiles.width*tileSize, sizeInTiles.height*tileSize);
			final double vpx;
			{
				// wrap the viewport x into the world width
				double xx=viewportBounds.getX(); 
				while(xx<0) xx+=sizeInPixels.getWidth();
				while(xx>sizeInPixels.getWidth()) xx-=sizeInPixels.getWidth();
				vpx=xx;
			}

			vp2 = new Rectangle2D.Double(vpx,viewportBounds.getY(),viewportBounds.getWidth(),viewportBounds.getHeight());
			vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(),viewportBounds.getY(),viewportBounds.getWidth(),viewportBounds.getHeight());
		}
		
		if(mapValueADIS.getAddrs()!=null)
		for(Object o:mapValueADIS.getAddrs()){
			paintAdr((ViewAddressADIS)o,map,g2d,vp2,vp3);
		}
		if(mapValueADIS.getCars()!=null)
		for(Object o:mapValueADIS.getCars()){
			paintCar((ViewCarADIS)o,mapValueADIS.getData(((ViewCarADIS)o).getDeviceId()),map,g2d,vp2,vp3);
		}

	}

	private void paintCar(ViewCarADIS viewCarADIS, NDData data, T map, Graphics2D g2d, Rectangle2D vp2,Rectangle2D vp3) {
		// Vehicles without a cached data point are skipped, because there is no position to draw.
		if(data==null) return;
		// A radius of 5 gives a 10-pixel dot centred on the position.
		int r=5;
		Color c = Color.RED;
		final Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(data.getLat(),data.getLon()), map.getZoom());
		final int x = (int)(pointFrom.getX()-vp2.getX());
		final int y = (int)(pointFrom.getY()-vp2.getY());

		g2d.translate(x, y);

		g2d.setColor(c.darker().darker());
		g2d.drawOval(-r, -r, 2*r, 2*r);

		g2d.setColor(c);
		g2d.fillOval(-r, -r, 2*r, 2*r);
		
		final String hint = viewCarADIS.getRegnum();

		paintHint(g2d,hint,c);

		g2d.translate(-x, -y);

	}
	private void paintAdr(
			ViewAddressADIS viewAddressADIS,
			T map, Graphics2D g2d, Rectangle2D vp2,Rectangle2D vp3) {
		final Color c = (Color.GREEN);

		final Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(viewAddressADIS.getLat(),viewAddressADIS.getLon()), map.getZoom());
		final int x = (int)(pointFrom.getX()-vp2.getX());
		final int y = (int)(pointFrom.getY()-vp2.getY());

		g2d.translate(x, y);

		// The five points form a 10 by 6 pixel box centred on the position, with a notch in its
		// right edge reaching in to (1, 0).
		Polygon p = new Polygon();
		p.addPoint(5, 3);
		p.addPoint(-5, 3);
		p.addPoint(-5, -3);
		p.addPoint(5, -3);
		p.addPoint(1, 0);

		g2d.setColor(c.darker().darker());
		g2d.drawPolygon(p);

		g2d.setColor(c);
		g2d.fillPolygon(p);
		
		// Joins region, town, street and house number with spaces. Because this is string
		// concatenation, a missing part appears as the text null.
		final String hint = ""+viewAddressADIS.getRegionName()+
				" "+viewAddressADIS.getTownName()+
				" "+viewAddressADIS.getStreetName()+
				" "+viewAddressADIS.getHouseNum();

		paintHint(g2d,hint,c);

		g2d.translate(-x, -y);

	}


	/**
	 * Draws a single-line callout whose pointer tip is at the current origin. For example, with
	 * text 60 pixels wide and a line height of 15, the box spans x from -30 to 40 and y from -35
	 * to -17. The pointer base runs from x -6 to 16 on the bottom edge, and the text baseline is
	 * at (-25, -20).
	 */
	private void paintHint(Graphics2D g2d, String hints,Color c) {
		final String[] hint = new String[]{hints};
		final FontMetrics metrics = g2d.getFontMetrics();
		final int lineHeight = metrics.getHeight();

		final int lineCount = hint.length;
		int maxWidth = 0;
		for (int i = 0; i < lineCount; i++) {
			int textWidth = metrics.stringWidth(hint[i]);
			if (textWidth > maxWidth) {
				maxWidth = textWidth;
			}
		}

		Rectangle2D bounds = new Rectangle2D.Double(-maxWidth+maxWidth/2, -lineHeight*lineCount-20, maxWidth+10, lineHeight*lineCount+3);
		Polygon p = new Polygon();
		p.addPoint((int)bounds.getMinX(), (int)bounds.getMinY());
		p.addPoint((int)bounds.getMinX(), (int)bounds.getMaxY());
		
		p.addPoint((int)(bounds.getMinX()+bounds.getWidth()/3d), (int)bounds.getMaxY());
		p.addPoint(0, 0);
		p.addPoint((int)(bounds.getMinX()+2*bounds.getWidth()/3d), (int)bounds.getMaxY());

		
		p.addPoint((int)bounds.getMaxX(), (int)bounds.getMaxY());
		p.addPoint((int)bounds.getMaxX(), (int)bounds.getMinY());

		// The fill is the marker colour at alpha 80, so the map shows through, and the text is
		// drawn in black over it.
		g2d.setColor(new Color(c.getRed(),c.getGreen(),c.getBlue(),80));
		g2d.fillPolygon(p);
		g2d.setColor(c.brighter().brighter());
		g2d.drawPolygon(p);
		g2d.setColor(Color.BLACK);
		for (int i = 0; i < lineCount; i++) {
			g2d.drawString(hint[i], (int)bounds.getMinX()+5,
					(int)bounds.getMinY()+lineHeight+i*lineHeight);
		}
	}

	
	/**
	 * Set through setValue. The cast there makes any value that is not a MapValueADIS fail with a
	 * ClassCastException.
	 */
	MapValueADIS mapValueADIS;
	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		mapValueADIS=(MapValueADIS)mapValueWithTrack;
	}
}
