/*
 * Draws a list of icons at geographic positions on a JXMapViewer and tests whether a click hits
 * one. An icon with a color is drawn as a filled circle of diameter d. Any other icon is an image,
 * loaded on its first paint from an http URL, a classpath resource or a file path, and then cached
 * on the icon. Callers edit the list through add and remove, and doPaint reads it on each repaint.
 * include relies on the cached image size, so an image icon only becomes clickable after it has
 * been painted once.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class IconPainter<T extends JXMapViewer> extends MapViewPainter<T> {

	public static class IconOnMap {

		String image;

		GeoPosition point;

		/**
		 * Image cached by doPaint after a successful load; it stays null until then, so the load
		 * is tried again on each paint.
		 */
		Image im;

		Object obj;

		Integer color;

		/**
		 * Circle diameter in pixels, used for drawing when color is set; include uses it as the
		 * hit size whenever it is non-null.
		 */
		Integer d;
		public Integer getColor() {
			return color;
		}

		public void setColor(final Integer color) {
			this.color = color;
		}

		public Integer getD() {
			return d;
		}

		public void setD(final Integer d) {
			this.d = d;
		}

		public Object getObj() {
			return obj;
		}

		public void setObj(final Object obj) {
			this.obj = obj;
		}

		public IconOnMap(final String image, final GeoPosition point) {
			super();
			this.image = image;
			this.point = point;
		}

		public String getImage() {
			return image;
		}

		public void setImage(final String image) {
			this.image = image;
		}

		public GeoPosition getPoint() {
			return point;
		}

		public void setPoint(final GeoPosition point) {
			this.point = point;
		}

	}

	@Override
	public void doPaint(final Graphics2D g, final T map, final int width, final int height) {
		final Rectangle viewportBounds = map.getViewportBounds();
		final int zoom = map.getZoom();

		final Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		final int tileSize = map.getTileFactory().getTileSize(zoom);
		final Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
		double vpx = viewportBounds.getX();
		// Wraps the viewport's left edge into one world width: with a 1024-pixel-wide map at this
		// zoom, an x of -300 becomes 724.
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		final Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		final Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());

		for (final IconOnMap m : listIcons) {
			final Point2D point = map.getTileFactory().geoToPixel(m.getPoint(), map.getZoom());
			if (vp2.contains(point)) {
				// Converts world pixels to pixels relative to the viewport's corner.
				final int x = (int) (point.getX() - vp2.getX());
				final int y = (int) (point.getY() - vp2.getY());
				if (m.color != null) {
					final Color c = new Color(m.color);
					final Color c2 = c.darker().darker();
					// Centres the circle on the point: d 10 gives r 5 and a box from x-5 to x+5.
					final int r = m.d / 2;
					g.setColor(c);
					g.fillOval(x - r, y - r, m.d, m.d);
					g.setColor(c2);
					g.drawOval(x - r, y - r, m.d, m.d);
				} else {
					Image img = m.im;
					try {
						if (img == null) {
							// The image is tried as an http URL first, then as a classpath
							// resource, and only then as a file path.
							if (m.getImage().startsWith("http")) {
								img = ImageIO.read(new URL(m.getImage()));
							}
							if (img == null) {
								final URL url = this.getClass().getResource(m.getImage());
								if (url != null) {
									img = ImageIO.read(url);
								} else {
									img = ImageIO.read(new File(m.getImage()));
								}
							}
							m.im = img;
						}
						if (img != null) {
							g.drawImage(img, x - img.getWidth(null) / 2, y - img.getHeight(null) / 2, map);
						}
					} catch (final IOException e) {
						// A failed read is printed and the icon is skipped; im stays null, so the
						// load runs again next paint.
						e.printStackTrace();
					}
				}
			}

		}
	}

	List<IconOnMap> listIcons = new ArrayList<IconOnMap>();

	public List<IconOnMap> getListIcons() {
		return listIcons;
	}

	@Override
	public void setValue(final IMapValue mapValueWithTrack) {

	}

	public void addIconOnMap(final IconOnMap m) {
		listIcons.add(m);
	}

	public void removeIconOnMap(final IconOnMap m) {
		listIcons.remove(m);
	}

	/**
	 * pPark and pClick are pixel positions in the same space. The hit area is a square with
	 * half-size d/2, using integer division, so d 7 gives 3. Without d, the square uses half the
	 * cached image's width and height, and an icon with neither never matches.
	 */
	public static boolean include(final Point2D pPark, final Point2D pClick, final IconOnMap icon) {
		final Point2D offset = new Point2D.Double(pClick.getX() - pPark.getX(), pClick.getY() - pPark.getY());
		if (icon.d != null) {
			if (Math.abs(offset.getX()) <= icon.d / 2 && Math.abs(offset.getY()) <= icon.d / 2)
				return true;
			return false;
		} else {
			if (icon.im != null) {
				if (Math.abs(offset.getX()) <= icon.im.getWidth(null) / 2 && Math.abs(offset.getY()) <= icon.im.getHeight(null) / 2)
					return true;
				return false;
			} else {
				return false;
			}

		}
	}

}
