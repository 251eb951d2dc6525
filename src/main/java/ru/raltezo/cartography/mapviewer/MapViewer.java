/*
 * Embeds a map widget in a panel with a bottom strip holding a cache-refresh button, a
 * clicked-position readout, a status label and provider attribution links, and exposes it as a
 * bean-viewer field that edits a MapValue. Construction builds the widgets and a MultiPainter
 * overlay with scale, icon, polygon and way painters. The provider's tile factory is installed
 * only after setKey or setViewerContext lets getUIProperties build a MapPropertiesUI, which
 * setUIProperties turns into a DefaultProvider and tile cache. setValue pushes a MapValue into the
 * map and painters, and getValue writes the current center and slider zoom back into it.
 */
package ru.raltezo.cartography.mapviewer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jxmapviewer.JXMapKit;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.TileCache;

import ru.raltezo.cartography.mapviewer.painter.IconPainter;
import ru.raltezo.cartography.mapviewer.painter.MultiPainter;
import ru.raltezo.cartography.mapviewer.painter.PolygonPainter;
import ru.raltezo.cartography.mapviewer.painter.ScalePainter;
import ru.raltezo.cartography.mapviewer.painter.WayPainter;
import ru.raltezo.cartography.mapviewer.providertiles.DefaultProvider;
import ru.raltezo.cartography.mapviewer.providertiles.MapPropertiesUI;
import ru.raltezo.cartography.mapviewer.providertiles.ProviderInfo;
import ru.raltezo.cartography.mapviewer.providertiles.TileCacheFile;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class MapViewer extends FieldViewer<JComponent> implements SwingItem, IMapViewer {

	protected JComponent main;
	
	public JXMapKit map;
	private AbstractTileFactory tf;
	protected MapValue value;
	/**
	 * Fallback position read from CoordinatesDownTown: index 0 is latitude, 1 is longitude and 2
	 * is the zoom, as initMap and setValue use them.
	 */
	public Double[] coord;

	DefaultProvider provider;
	protected MultiPainter<JXMapViewer> painter;
	
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
		init();
	}
	
	String templConvertLatLon = "De.9999";
	JPanel p;
	JLabel st;
	
	IconPainter<JXMapViewer> iconPainter;
	PolygonPainter<JXMapViewer> polygonPainter;
	WayPainter<JXMapViewer> wayPainter;
	
	/**
	 * Builds a default value from coord only when none is set yet, then moves the map to the
	 * value's position and zoom.
	 */
	public void initMap() {
		if (value==null)
			value = new MapValue(coord[0], coord[1], coord[2].intValue());
   		map.setAddressLocation(new GeoPosition(value.getLat(), value.getLon()));
   		map.setZoom(value.getZoom());
	}
	
	protected void init() {
		
		painter = new MultiPainter<>(); 
		
		// coord must be loaded before initMap, which reads it whenever value is still null.
		coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.workplaceId);
		map = new JXMapKit();
		map.setAddressLocationShown(false);
		
		initMap();
		
		// The hook holds the viewer only through a WeakReference, so registering it does not keep
		// this viewer reachable for the life of the JVM.
		Runtime.getRuntime().addShutdownHook(weakInitMapHook(new WeakReference<MapViewer>(this)));

		map.setPreferredSize(new Dimension(800, 600));

		main = new JPanel(new BorderLayout());
		main.add(map, BorderLayout.CENTER);
		JPanel p2 = new JPanel(new MigLayout("fillx,ins 0"));

		JPanel p3 = new JPanel(new MigLayout("ins 0"));
		p = new JPanel(new MigLayout(" ins 0"));
		
		JButton b = new JButton(new ImageIcon(MapViewer.class.getResource("/data/icons/map_delete.png")));
		b.setToolTipText("Обновить карту для текущего масштаба");
		b.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The cached tiles for the current zoom are dropped first, and the center and zoom
				// are captured so they can be reapplied after the tile factory is replaced.
				clearCache(map.getMainMap().getZoom());
				GeoPosition gp = map.getMainMap().getCenterPosition();
				int zoom = map.getMainMap().getZoom();
				setTileFactory();
				map.getMainMap().setCenterPosition(gp);
				map.getMainMap().setZoom(zoom);
				map.getMainMap().repaint();
			}
		});
		p3.add(b);
		final JLabel latlon = new JLabel();
		p3.add(latlon);
		st = new JLabel();
		p3.add(st);
		
		p2.add(p3);
		
		// The attribution links start as fixed defaults; setUIProperties replaces them with the
		// chosen provider's attribution.
		p = addCopyRightInfo(p, st, "OpenStreetMap.org", "http://www.openstreetmap.org/", "CCBYSA 2010", "http://creativecommons.org/licenses/by-sa/2.0/");
		p2.add(p, "align right");

		main.add(p2, BorderLayout.SOUTH);

		map.getMainMap().setOverlayPainter(painter);

		final ScalePainter<JXMapViewer> pp = new ScalePainter<>();
		painter.addPainter(pp);
		// The scale painter receives this viewer so it can query the zoom and coordinate helpers.
		pp.setMapViewer(this);
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// getCenter is the viewport center in world pixels, so adding the click's offset
				// from the viewport middle gives the clicked world pixel; for example, a center x
				// of 1000, a width of 800 and a click at x=500 give 1000+500-400=1100.
				double x = map.getMainMap().getCenter().getX()+e.getPoint().getX()-map.getMainMap().getWidth()/2;
				double y = map.getMainMap().getCenter().getY()+e.getPoint().getY()-map.getMainMap().getHeight()/2;
				GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(
						new Point2D.Double(x, y),
						map.getMainMap().getZoom()
				);
				
				latlon.setText(" Ш: "+HelpUtils.convertLatLon(gp.getLatitude(), getTemplConvertLatLon())+"  Д: "+HelpUtils.convertLatLon(gp.getLongitude(), getTemplConvertLatLon()));
			}
		});
	
		initPainters();
	}
	
	private static Thread weakInitMapHook(final WeakReference<MapViewer> ref) {
		return new Thread(new Runnable() {
			@Override
			public void run() {
				MapViewer v = ref.get();
				if (v!=null)
					v.initMap();
			}
		});
	}
	
	protected void initPainters() {
		iconPainter = new IconPainter<JXMapViewer>();
		painter.addPainter(iconPainter);

		polygonPainter = new PolygonPainter<JXMapViewer>();
		painter.addPainter(polygonPainter);
		
		wayPainter = new WayPainter<JXMapViewer>();
		painter.addPainter(wayPainter);
	}
	
	/**
	 * Adds labels to p and returns the same panel. A null or blank text is skipped, a non-blank
	 * URL turns its text into a link, and nothing is added when both texts are blank.
	 */
	private JPanel addCopyRightInfo(JPanel p, final JLabel st, String _copyright, final String copyrightURL, String extDesc, final String extDescURL) {
		
		if (_copyright!=null && !_copyright.trim().equals("") || extDesc!=null && !extDesc.trim().equals("")) {
		
			p.add(new JLabel(" "));
			JLabel l = new JLabel();
			if (extDesc!=null && !extDesc.trim().equals("")) {
				if (extDescURL!=null && !extDescURL.trim().equals("")) {
					l = new JLabel("<html><a href=\""+extDescURL+"\">"+extDesc+"</a></html>");
					// A click opens the URL in the system browser, and any failure is printed.
					// Hovering shows a hand cursor and puts the URL in the status label, and
					// leaving clears that label.
					l.addMouseListener(new MouseAdapter() {
						@Override
						public void mouseClicked(MouseEvent e) {
							try {
								Desktop.getDesktop().browse(new java.net.URI(extDescURL));
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						@Override
						public void mouseEntered(MouseEvent e) {
							e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
							st.setText("<html><font size=-2>"+extDescURL+"</font>");
						}
						@Override
						public void mouseExited(MouseEvent e) {
							super.mouseExited(e);
							st.setText("");
						}
					});
				} else
					l = new JLabel(extDesc);
				 p.add(l);
			}
			p.add(new JLabel(" "));
			if (_copyright!=null && !_copyright.trim().equals("")) {
				if (copyrightURL!=null && !copyrightURL.trim().equals("")) {
					l = new JLabel("<html><a href=\""+copyrightURL+"\">"+_copyright+"</a></html>");
					l.addMouseListener(new MouseAdapter() {
						@Override
						public void mouseClicked(MouseEvent e) {
							try {
								Desktop.getDesktop().browse(new java.net.URI(copyrightURL));
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						@Override
						public void mouseEntered(MouseEvent e) {
							e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
							st.setText("<html><font size=-2>"+copyrightURL+"</font>");
						}
						@Override
						public void mouseExited(MouseEvent e) {
							super.mouseExited(e);
							st.setText("");
						}
					});
				} else
					l = new JLabel(_copyright);
			
					p.add(l);
			}
			return p;
		}
		return p;
	}
	
	@Override
	public void setKey(String key) {
		super.setKey(key);
		// The properties are built once; later key changes keep the existing MapPropertiesUI.
		if (propertiesUI==null)
			setUIProperties(getUIProperties());
	}	
	
	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		// The key is set before the context, when getUIProperties can't read the providers yet.
		if (propertiesUI==null)
			setUIProperties(getUIProperties());
	}

	protected MapPropertiesUI propertiesUI = null;
	
	@Override
	public JComponent getComponent(boolean first, boolean second) {
		// The same panel is returned whatever the flags.
		return main;
	}

	@Override
	public Object getValue() {
		if (value!=null) {
			double[] cp = getCenterPosition();
			value.setLat(cp[0]);
			value.setLon(cp[1]);
			value.setZoom(getZoomValue());
		}
		
		return value;
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
		
	}

	public int getShape() {
		return TABBED_SHAPE;
	}

	@Override
	public void setEditable(boolean editable) {
		
	}
	
	@Override
	public void setValue(Object newValue) {
		// A null value is replaced by the default position from coord, so value is never null
		// afterwards.
		if (newValue==null)
			value = new MapValue(coord[0], coord[1], coord[2].intValue());
		else
			value = (MapValue)newValue;
		
		map.setZoom(value.getZoom());
		map.setAddressLocation(new GeoPosition(value.getLat(), value.getLon()));
		// The painters receive the new value after the map has moved, so overlays redraw against
		// the same MapValue.
		setValuePainter();
	}
	
	public void setValuePainter() {
		iconPainter.setValue(value);
		polygonPainter.setValue(value);
		wayPainter.setValue(value);
	}

	/**
	 * Returns null until a viewer context exists, because the provider list is looked up from the
	 * context's key page.
	 */
	public Object getUIProperties() {
		if (propertiesUI==null && getViewerContext()!=null) {
			propertiesUI = new MapPropertiesUI();
			propertiesUI.setProvidersInfo(DefaultProvider.getDefaultProviderInfo(getViewerContext().getKeyPage()));
		}
		return propertiesUI;
	}

	public Class<?> getUIPropertiesClass() {
		return MapPropertiesUI.class;
	}
	
	private ProviderInfo info = null;
	private boolean wc = false;
	private HashMap<Integer, Object[]> metMilOnZoomM;
	
	/**
	 * Requires provider and propertiesUI to be set; the cache choice is read from propertiesUI
	 * each time, selecting either a file cache under data/TileCacheFile/ or an in-memory
	 * TileCache.
	 */
	private void setTileFactory(){
		tf = provider.getTileFactory();
		map.setTileFactory(tf);
		if(propertiesUI.isWithCache())
			tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));
		else
			tf.setTileCache(new TileCache());
		
	}

	public void setUIProperties(Object _viewerProperty) {
		if (_viewerProperty!=null) {
			try {
				propertiesUI = (MapPropertiesUI)_viewerProperty;
				// Provider, tile factory and attribution are rebuilt only when the provider info
				// differs from the one last applied, so passing the same properties again only
				// updates wc.
				if (info==null || !info.equals(propertiesUI.getProvidersInfo())) {
					// The current value, with the live center and zoom, is taken before the tile
					// factory changes and reapplied through setValue, so switching providers keeps
					// the view.
					Object val = getValue();
					provider = new DefaultProvider(propertiesUI.getProvidersInfo());
					info = propertiesUI.getProvidersInfo();
					setTileFactory();
					setMetMilOnZoomM(info.getMapOnZoom());
					setValue(val);

					p.removeAll();
					st.setText("");
					addCopyRightInfo(p, st, info.getCopyright(), info.getCopyrightURL(), info.getExtDesc(), info.getExtDescURL());
				}
				
				wc = propertiesUI.isWithCache();
			}
			catch (Exception e) {
				// Any exception, including a wrong property type, is printed and not rethrown.
				e.printStackTrace();
			}
		}					
	}
	@Override
	public HashMap<Integer, Object[]> getMetMilOnZoomM() {
		return metMilOnZoomM;
	}

	@Override
	public void setMetMilOnZoomM(HashMap<Integer, Object[]> metMilOnZoomM) {
		this.metMilOnZoomM = metMilOnZoomM;
	}
	
	/**
	 * Static, so every MapViewer shares one table; getZoom rebuilds it when its length does not
	 * match the current factory's zoom count.
	 */
	static double[] dlonOfZoom = null;
	// Longitude span covered by one tile at each zoom level
	private void initdLon() {
		dlonOfZoom = new double[tf.getInfo().getTotalMapZoom()+1];
		int k = 1;
		for (int z=tf.getInfo().getTotalMapZoom(); z>=0; z--) {
			// The highest zoom index gets 360 degrees, and each lower index halves the span; with
			// a total zoom of 17, index 17 is 360, index 16 is 180 and index 0 is 360/2^17.
			dlonOfZoom[z] = 360./k;
			k *= 2;
		}
	}
	
	@Override
	public int getZoom(Double[] dd) {
		Double dlat = dd[3-2] - dd[1-1];
		Double dlon = dd[4-1] - dd[3-1];
		int z = tf.getInfo().getMinimumZoomLevel()-1;
		if (dlonOfZoom==null || dlonOfZoom.length!=tf.getInfo().getTotalMapZoom()+1)
			initdLon();
		if (dlon>dlat) {
			double k = map.getSize().getWidth() / tf.getInfo().getTileSize(0);
			dlon = dlon / k; 
			// z rises from one below the minimum zoom until one tile covers the needed span or the
			// maximum is reached, and the result is one level past that. For example, with an
			// 800-pixel width, 256-pixel tiles and a total zoom of 17, a 10-degree span needs 3.2
			// degrees per tile; the loop stops at index 11 (5.625 degrees) and returns 12.
			while(dlonOfZoom[z]<dlon && z<tf.getInfo().getMaximumZoomLevel()) {
				z++;
			}
			return z+1;
		} else {
			double k = map.getSize().getHeight() / tf.getInfo().getTileSize(0);
			dlat = dlat / k;
			while(dlonOfZoom[z]<dlat && z<tf.getInfo().getMaximumZoomLevel()) {
				z++;
			}
			return z+1;
		}		
	}
	
	public void positionOnWay() {
		// Does nothing when the value has no way bounds.
		Double[] dd = value.getMinMaxWay();
		if (dd!=null)
			zoomToTracks(dd);
	}

	public void zoomToTracks(Double[] dd) {
		// The first two entries are latitudes and the last two longitudes; their midpoints become
		// the new center, which is also written into value, so value must not be null.
		if (dd!=null) {
			GeoPosition gp = new GeoPosition( 
					(dd[1-1] + dd[2-1])/2., //широта
					(dd[3-1] + dd[4-1])/2.);
			map.setCenterPosition(gp);
			value.setLat(gp.getLatitude());
			value.setLon(gp.getLongitude());
			final int z = getZoom(dd);
			map.setZoom(z);
			value.setZoom(z);
		}
		
	}
	
	protected void clearCache(int zoom) {
		// Only a file-backed cache is cleared, using the provider's URI for that zoom; with an
		// in-memory cache nothing happens, and a malformed URI is printed.
		final String url = provider.getUriZoom(zoom);
		if(tf.getTileCache() instanceof TileCacheFile){
			try {
				((TileCacheFile)tf.getTileCache()).clearCache(new URI(url));
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getTemplConvertLatLon() {
		return templConvertLatLon;
	}

	@Override
	public void setTemplConvertLatLon(String templConvertLatLon) {
		this.templConvertLatLon = templConvertLatLon;
	}

	@Override
	public int getZoomValue() {
		// Reads the zoom from the slider of the map kit, which getValue also uses.
		return map.getZoomSlider().getValue();
	}

	@Override
	public void setCenterPosition(double[] latlon) {
		final GeoPosition gp = new GeoPosition(latlon[0], latlon[1]);
		map.setCenterPosition(gp);
	}

	@Override
	public void setZoomValue(int zoom) {
		map.getZoomSlider().setValue(zoom);
	}
	
	public void repaint() {
		map.repaint();
	}

	@Override
	public double[] getCenterPosition() {
		return new double[] {map.getCenterPosition().getLatitude(), map.getCenterPosition().getLongitude()};
	}

	@Override
	public void addListener(final BeanViewerAction bva, final int countClick, final boolean wCtrl) {
		// Each call registers a further listener. The action runs only when the click count
		// matches exactly and the Ctrl state equals wCtrl.
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount()==countClick && e.isControlDown()==wCtrl)
					bva.actionPerformed(e);
			}
		});
	}

	@Override
	public double[] getCenterMap() {
		// Viewport center in world pixel coordinates, the same space that pixelToGeo and
		// geoToPixel use at the current zoom.
		return new double[] {map.getMainMap().getCenter().getX(), map.getMainMap().getCenter().getY()};
	}

	@Override
	public int getWidthMap() {
		return map.getMainMap().getWidth();
	}

	@Override
	public int getHeightMap() {
		return map.getMainMap().getHeight();
	}

	@Override
	public double[] pixelToGeo(double[] xy) {
		GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(xy[0], xy[1]), map.getMainMap().getZoom());
		return new double[]{gp.getLatitude(), gp.getLongitude()};
	}

	@Override
	public double[] geoToPixel(double[] latlon) {
		Point2D p = map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(latlon), map.getMainMap().getZoom());
		return new double[]{p.getX(), p.getY()};
	}
}
