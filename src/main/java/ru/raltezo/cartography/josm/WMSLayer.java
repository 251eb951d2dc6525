/*
 * Draws a background map layer in the JOSM map view from tiles supplied by a JXMapViewer tile
 * factory. setUIProperties builds the provider, the tile factory, a file tile cache and a table of
 * tile longitude spans per zoom level. The constructor feeds it either saved provider settings or
 * the OSM default. On each paint, getViewportBounds and getZoom pick a tile zoom level and a scale
 * factor so the tile grid matches the JOSM scale, and the visible tiles are then drawn through a
 * scaling transform. Tiles that are still loading are painted gray and get a listener that
 * repaints the map view once they arrive.
 */
package ru.raltezo.cartography.josm;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.xml.bind.JAXBException;

import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.Tile;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.ProjectionBounds;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.visitor.BoundingXYVisitor;
import org.openstreetmap.josm.gui.MapView;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.tools.ImageProvider;

import ru.raltezo.cartography.mapviewer.providertiles.DefaultProvider;
import ru.raltezo.cartography.mapviewer.providertiles.ProviderInfo;
import ru.raltezo.cartography.mapviewer.providertiles.TileCacheFile;
import ru.branerix.beanviewer.core.PropertyManager;

public class WMSLayer extends Layer {
	protected static final Point[] move = {new Point(1, 0), new Point(0, 1),
	        new Point(-1, 0), new Point(0, -1)};

	protected static final Icon icon = null;
	
	protected MapView mv;
	protected DefaultProvider providers;
	public AbstractTileFactory tf;
	ProviderInfo providerInfo;
	/**
	 * Longitude span of one tile, indexed by tile-factory zoom level; setUIProperties fills it, so
	 * it must run before getZoom reads it.
	 */
	double[] dlonOfZoom;

	/**
	 * Zoom level chosen for painting, paired with the factor by which its tiles are scaled to fit
	 * the current view.
	 */
	static class ZOOM {
		int osmZoom;
		double ind;
		public int getOsmZoom() {
			return osmZoom;
		}
		public void setOsmZoom(int osmZoom) {
			this.osmZoom = osmZoom;
		}
		public double getInd() {
			return ind;
		}
		public void setInd(double ind) {
			this.ind = ind;
		}
		public ZOOM(int osmZoom, double ind) {
			super();
			this.osmZoom = osmZoom;
			this.ind = ind;
		}
	}
	
	/**
	 * Picks the tile zoom level for the current view scale, and the stretch factor that makes its
	 * tiles match that scale.
	 */
	public ZOOM getZoom(Rectangle viewport) {
		int z;
		double ind;
		int size = getTileFactory().getTileSize(0);

//		create a rectangle just the size of a single tile
		Bounds bounds = mv.getLatLonBounds(new Rectangle(viewport.x,
		        viewport.y, size, size));

//		longitude span covered by a single tile on the current view
		double dlon = bounds.getMax().lon()
		        - bounds.getMin().lon();

		double dlontileinpixel = dlon;
		// Walks up from the minimum level to the first level whose tile spans at least the view's
		// tile-sized longitude, stopping at the maximum. Example with total zoom 17: spans at
		// levels 17, 16 and 15 are 360, 180 and 90, so a view span of 100 stops at 16 and gives a
		// scale of 1.8.
		for (z = getTileFactory().getInfo()
		        .getMinimumZoomLevel(); dlonOfZoom[z] < dlontileinpixel
		        && z < getTileFactory().getInfo()
		                .getMaximumZoomLevel(); z++) {
		}
		ind = (dlonOfZoom[z] / dlontileinpixel);

		// At the minimum level a tile may already be wider than needed, so its ratio above 1 is
		// kept; otherwise a ratio under 0.3 moves one level up, to the next wider tile span.
		if (z == getTileFactory().getInfo().getMinimumZoomLevel()
		        && dlonOfZoom[z] > dlontileinpixel) {
			ind = (dlonOfZoom[z] / dlontileinpixel);
		} else if (ind < 0.3) {
			z = z + 1;
			ind = (dlonOfZoom[z] / dlontileinpixel);
		}
		return new ZOOM(z, ind);
	}

	public AbstractTileFactory getTileFactory() {
		return tf;
	}

	/**
	 * The provider settings are restored from the saved XML. If none are saved, the OSM provider
	 * for keyPage is used. If the XML cannot be parsed, the OSM provider for keyPage is used too.
	 */
	public WMSLayer(String keyPage) {
		super("osm");
		setBackgroundLayer(true);
	    // The layer binds to the main map view at construction, so Main.map must already exist.
	    mv = Main.map.mapView;
	    // Saved provider settings are stored under the class name plus "maps", so every instance
	    // of this layer reads the same entry.
	    String key = WMSLayer.class.toString() + "maps";
		String property = PropertyManager.getSaver().load(key);

		if (property == null || "".equals(property)) {
			ProviderInfo osm = DefaultProvider.getOSMProviderInfo(keyPage);
			setUIProperties(osm);
		} else {
			try {
				setUIProperties(PropertyManager.xmlToProperties(
						getUIPropertiesClass(), property));
			} catch (JAXBException e) {
				e.printStackTrace();
				setUIProperties(DefaultProvider.getOSMProviderInfo(keyPage));
			}
		}
	}

	public Class<?> getUIPropertiesClass() {
		return ProviderInfo.class;
	}

	public Object getUIProperties() {
		return providerInfo;
	}

	/**
	 * Replaces the provider wholesale: it creates a new tile factory with a file cache under
	 * data/TileCacheFile/ and rebuilds the zoom table. It must therefore run before the first
	 * paint.
	 */
	public void setUIProperties(Object osm) {
		providerInfo = (ProviderInfo) osm;
		providers = new DefaultProvider(providerInfo);
		tf = providers.getTileFactory();
		tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));
		dlonOfZoom = new double[tf.getInfo().getTotalMapZoom() + 1];
		// longitude span of one tile per zoom level, halving at each step
		for (int k = 1, z = tf.getInfo().getTotalMapZoom(); z >= tf.getInfo()
		        .getMinimumZoomLevel(); k *= 2, z--) {
			// Example with total zoom 17: level 17 gets 360 degrees, 16 gets 180 and 15 gets 90,
			// down to the minimum level; entries below the minimum stay 0.
			dlonOfZoom[z] = 360.0 / k;
		}
	}

	public Point2D convertGeoPositionToPoint(GeoPosition pos, int zoom) {
		Point2D pt = getTileFactory().geoToPixel(pos, zoom);
		return pt;
	}

	public GeoPosition convertPointToGeoPosition(Point2D pos, int zoom) {
		GeoPosition geoPos = getTileFactory().pixelToGeo(pos, zoom);
		return geoPos;
	}

	/**
	 * Builds a view-sized rectangle centred on the screen point of the projection centre, with the
	 * view's insets taken off its width and height.
	 */
	public Rectangle getViewportBounds() {
		ProjectionBounds projBounds = mv.getProjectionBounds();
		Point center = mv.getPoint(projBounds.getCenter());
		Insets insets = mv.getInsets();

		int viewportWidth = mv.getWidth() - insets.left - insets.right;
		int viewportHeight = mv.getHeight() - insets.top - insets.bottom;
		double viewportX = (center.getX() - (viewportWidth / 2));
		double viewportY = (center.getY() - (viewportHeight / 2));

		return new Rectangle((int)viewportX, (int)viewportY, viewportWidth, viewportHeight);
	}

	public void paint(Graphics2D g, MapView mv, Bounds b) {
		Rectangle viewportBounds = getViewportBounds();
		ZOOM zoom = getZoom(viewportBounds);
		int size = getTileFactory().getTileSize(zoom.getOsmZoom());
		// Three extra tiles in each direction cover the partial tiles at the edges once the grid
		// is shifted by the in-tile offset.
		int numWide = (viewportBounds.width / size) + 3;
		int numHigh = (viewportBounds.height / size) + 3;
		Bounds bn = mv.getLatLonBounds(viewportBounds);

		LatLon min = bn.getMin();
		LatLon max = bn.getMax();

		GeoPosition geoPos = new GeoPosition(max.lat(), min.lon());
		Point2D origin = convertGeoPositionToPoint(geoPos, zoom.getOsmZoom());

		// Index of the tile under the top-left corner and the pixel offset inside that tile; for
		// example, origin x 700 with 256-pixel tiles gives tile 2 and offset 188.
		int tpxp = (int) Math.floor(origin.getX() / size);
		int tpyp = (int) Math.floor(origin.getY() / size);
		int tpxpd = (int) (origin.getX() - tpxp * size);
		int tpypd = (int) (origin.getY() - tpyp * size);

	    // Tiles are drawn at native size under this scale, and the inverse is applied afterwards
	    // to give the graphics back its earlier transform.
	    AffineTransform scale = AffineTransform.getScaleInstance(zoom.getInd(), zoom.getInd());
	    AffineTransform inverse = null;
		try {
			inverse = scale.createInverse();
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}

		g.transform(scale);
		for (int x = 0; x <= numWide; x++) {
			for (int y = 0; y <= numHigh; y++) {
				int itpx = x + tpxp;
				int itpy = y + tpyp;
				Tile tile = getTileFactory().getTile(itpx, itpy, zoom.getOsmZoom());
				int ox = (int) ((double) (x * size) - viewportBounds.x - tpxpd);
				int oy = (int) ((double) (y * size) - viewportBounds.y - tpypd);
				if (tile.isLoaded()) {
					g.drawImage(tile.getImage(), ox, oy, null);
				} else {
					// Removing before adding keeps a single registration of the shared listener
					// per tile, even though paint runs many times while the tile loads.
					tile.removePropertyChangeListener("loaded", tileLoadListener);
					tile.addPropertyChangeListener("loaded", tileLoadListener);
					g.setColor(Color.GRAY);
					g.fillRect(ox, oy, (int) (size * zoom.getInd()),(int) (size * zoom.getInd()));
				}
			}
		}
		g.transform(inverse);
	}

	private TileLoadListener tileLoadListener = new TileLoadListener();

	/**
	 * Repaints the whole map view when a tile reports loaded as true, and that paint then draws
	 * the arrived tile.
	 */
	private final class TileLoadListener implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			if ("loaded".equals(evt.getPropertyName())) {
				if (Boolean.TRUE.equals(evt.getNewValue())) {
					Tile source = (Tile) evt.getSource();
 					WMSLayer.this.mv.repaint();
				}
			}
		}
	}

	
	@Override
	public Icon getIcon() {
		return ImageProvider.get("layer", "osmdata_small");
	}

	@Override
	public Object getInfoComponent() {
		return null;
	}

	@Override
	public Action[] getMenuEntries() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return null;
	}

	@Override
	public boolean isMergable(Layer layer) {
		return false;
	}

	@Override
	public void mergeFrom(Layer layer) {

	}

	@Override
	public void visitBoundingBox(BoundingXYVisitor layer) {

	}

}
