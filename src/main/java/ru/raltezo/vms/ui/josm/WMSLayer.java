/*
 * Background JOSM layer that draws raster map tiles from a jxmapviewer tile factory beneath the
 * shared MapView. The constructor loads saved provider settings, or the OSM default, and passes
 * them to setUIProperties. That method builds the tile factory, a file tile cache and a per-zoom
 * table of tile longitude widths. On each paint, getViewportBounds and getZoom choose a tile zoom
 * and a scale factor, and the visible tiles are drawn under that scale. Whenever a tile finishes
 * loading, the listener repaints the view.
 */
package ru.raltezo.vms.ui.josm;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import javax.swing.Action;
import javax.swing.Icon;
import javax.xml.bind.JAXBException;

import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.Tile;
import org.jxmapviewer.viewer.TileListener;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.ProjectionBounds;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.visitor.BoundingXYVisitor;
import org.openstreetmap.josm.gui.MapView;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.tools.ImageProvider;

import ru.raltezo.vms.ui.mapviewer.cache.TileCacheFile;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.core.PropertyManager;

public class WMSLayer extends Layer {

	protected final static Point[] move = new Point[] {
		new Point(1, 0), new Point(0, 1), new Point(-1, 0), new Point(0, -1)
	};
	
	
	protected final static Icon icon = null;
	
	protected MapView mv;
	protected DefaultProvider providers;
	public AbstractTileFactory tf;
	ProviderInfo providerInfo;
	/**
	 * Longitude span of one tile at each tile zoom index; filled by setUIProperties and read by
	 * getZoom.
	 */
	double[] dlonOfZoom;
	
	/*
	 * динамически меняем размер тайла. получаем уровень при котором размер тайла будет 
	 * не меньше, чем дельта долготы видимой области размером в тайл, тем самым выбираем
	 * лучший уровень и коэффициент масштабирования.
	 */
	static class ZOOM {
		/**
		 * Tile factory zoom index; in the table built here, a larger index covers more longitude
		 * per tile.
		 */
		int osmZoom;
		/**
		 * Scale factor applied to tile images: the tile's longitude span divided by the span that
		 * a tile-sized screen square shows.
		 */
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
	 * Measures the longitude shown by a tile-sized square at the rectangle's corner. It then walks
	 * up from the minimum zoom to the first level whose tile spans at least that much, stopping at
	 * the maximum. Example: with total zoom 17 and 1.0° on screen, level 8 spans 0.703° and level
	 * 9 spans 1.406°, so z is 9 and ind is 1.406, which stretches the tiles to fit.
	 */
	public ZOOM getZoom(Rectangle r) {
		int size = getTileFactory().getTileSize(0);
		Bounds b = mv.getLatLonBounds(new Rectangle(r.x,r.y,size,size));
		//пока не учитывается то что мы в меркаторе
		double dlon = b.getMax().lon()-b.getMin().lon();
		double dlontileinpixel = dlon;
		
		int z = getTileFactory().getInfo().getMinimumZoomLevel();
		while (dlonOfZoom[z]<dlontileinpixel && z<getTileFactory().getInfo().getMaximumZoomLevel()) {
			z++;
		}
		
		double ind = dlonOfZoom[z]/dlontileinpixel;
		if (z==getTileFactory().getInfo().getMinimumZoomLevel() && dlonOfZoom[z]>dlontileinpixel) {
			ind = dlonOfZoom[z]/dlontileinpixel;
		} else if (ind<0.3) {
			z++;
			ind = dlonOfZoom[z]/dlontileinpixel;
		}
		
		
		
		return new ZOOM(z, ind);
		
	}
	
	
	public AbstractTileFactory getTileFactory() {
		return tf;
	}
	
	public WMSLayer() {
		super("osm");
		setBackgroundLayer(true); //пробуем отрисовать слой первым
		
		// Reads the global map view, so the JOSM map frame must exist before this layer is
		// constructed.
		mv = Main.map.mapView;
		
		// Preference key built from the class name; its stored value is a ProviderInfo serialized
		// as XML.
		String key = WMSLayer.class.toString()+"maps";
		String property = PropertyManager.getSaver().load(key);
		if (property==null || "".equals(property))
		{
			ProviderInfo osm = DefaultProvider.getOSMProviderInfo();
			setUIProperties(osm);
		} else {
			try {
				// If parsing fails, the OSM provider is used instead.
				setUIProperties(PropertyManager.xmlToProperties(getUIPropertiesClass(), property));
			} catch (JAXBException e) {
				e.printStackTrace();
				setUIProperties(DefaultProvider.getOSMProviderInfo());
			}
		}
	}
	
	@Override
	public Class<?> getUIPropertiesClass() {
		return ProviderInfo.class;
	}
	
	@Override
	public Object getUIProperties() {
		return providerInfo;
	}
	
	@Override
	public void setUIProperties(Object uiProperties) {
		providerInfo = (ProviderInfo) uiProperties;
		providers = new DefaultProvider(providerInfo);
		tf = providers.getTileFactory();
		// Tiles are cached on disk under a path relative to the working directory.
		tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));
		// tileLoadListener is a field initializer, so it is already set when the constructor calls
		// this method.
		tf.addTileListener(tileLoadListener);
		
		// ширина тайла по долготе для каждого уровня зума
		dlonOfZoom = new double[getTileFactory().getInfo().getTotalMapZoom()+1];
		// k doubles as z falls from the total zoom. With total zoom 17, dlonOfZoom[17] is 360,
		// [16] is 180 and [15] is 90. Slots below the minimum zoom stay 0.
		int k = 1;
		for (int z = getTileFactory().getInfo().getTotalMapZoom(); z>=getTileFactory().getInfo().getMinimumZoomLevel(); z--) {
			dlonOfZoom[z] = 360./k;
			k*=2;
		}		
	}
	
	public Point2D convertGeoPositionToPoint(GeoPosition pos, int zoom) {
		return getTileFactory().geoToPixel(pos, zoom);
	}

	public GeoPosition convertPointToGeoPosition(Point2D pos, int zoom) {
		return getTileFactory().pixelToGeo(pos, zoom);
	}
	
	/**
	 * Builds a screen rectangle the size of the view minus its insets, centred on the pixel
	 * position of the projection bounds' centre.
	 */
	public Rectangle getViewportBounds()
	{
		ProjectionBounds bb = mv.getProjectionBounds();
		Point center = mv.getPoint(bb.getCenter());
		 Insets insets = mv.getInsets();
	    int viewportWidth = mv.getWidth() - insets.left - insets.right;
	    int viewportHeight = mv.getHeight() - insets.top - insets.bottom;
	    double viewportX = center.getX() - viewportWidth / 2;
	    double viewportY = center.getY() - viewportHeight / 2;

	    return new Rectangle(
	        (int)viewportX, (int)viewportY,
	        viewportWidth, viewportHeight);
	}
	
    public void paint(Graphics2D g, MapView mv, Bounds b) {
		Rectangle viewportBounds = getViewportBounds();
		ZOOM zoom = getZoom(viewportBounds);
		int size = getTileFactory().getTileSize(zoom.getOsmZoom());
		// Three extra tiles per axis cover the partial tiles at the edges and the offset into the
		// first tile.
		int numWide = viewportBounds.width / size + 3;
		int numHigh = viewportBounds.height / size + 3;
		Bounds bn = mv.getLatLonBounds(viewportBounds);
		LatLon l = bn.getMin();
		LatLon l2 = bn.getMax();
		// левый верхний угол видимой области
		GeoPosition po = new GeoPosition(l2.lat(), l.lon());
		Point2D p = convertGeoPositionToPoint(po, zoom.getOsmZoom());
		// Index of the tile that contains the top-left corner; the next two lines give the
		// corner's pixel offset inside that tile.
		int tpxp = (int)Math.floor(p.getX()/size);
		int tpyp = (int)Math.floor(p.getY()/size);
		int tpxpd = (int)(p.getX()-tpxp*size);
		int tpypd = (int)(p.getY()-tpyp*size);
		// All tile drawing happens under this scale; the inverse applied after the loop restores
		// the caller's transform for later layers.
		AffineTransform t = AffineTransform.getScaleInstance(zoom.getInd(), zoom.getInd());
		AffineTransform t2 = null;
		try {
			t2 = t.createInverse();
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}
		g.transform(t);
		for (int x = 0; x <= numWide; x++) {
			for (int y = 0; y <= numHigh; y++) {
				int itpx = x+tpxp;
				int itpy = y+tpyp;
				Tile tile = getTileFactory().getTile(itpx, itpy, zoom.getOsmZoom());
				// Tile origin in scaled coordinates: the grid position minus the viewport origin
				// and the corner offset.
				int ox = (int) ((double)(x*size)-viewportBounds.x-tpxpd);
				int oy = (int) ((double)(y*size)-viewportBounds.y-tpypd);
				g.drawImage(tile.getImage(), ox, oy, null);
				if (tile.isLoaded()) {
					g.drawImage(tile.getImage(), ox, oy, null);
				} else {
					// An unloaded tile shows as a gray square until tileLoadListener repaints the
					// view.
					g.setColor(Color.GRAY);
					g.fillRect(ox, oy, (int) (size*zoom.getInd()), (int) (size*zoom.getInd()));
				}
			}
		}
		g.transform(t2);
    }
	
    /**
     * Repaints the whole map view whenever any tile finishes loading, so paint can draw it.
     */
    private TileListener tileLoadListener = new TileListener() {

		@Override
		public void tileLoaded(Tile arg0) {
			mv.repaint();
		}
    };
	

	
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
	public boolean isMergable(Layer arg0) {
		return false;
	}

	@Override
	public void mergeFrom(Layer arg0) {
	}

	@Override
	public void visitBoundingBox(BoundingXYVisitor arg0) {
	}

}
