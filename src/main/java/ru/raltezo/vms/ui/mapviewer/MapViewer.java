/*
 * Wraps a JXMapKit map in a Swing component for a bean-viewer field whose value is a MapValue
 * holding a center latitude, longitude and zoom. init builds the map, a bottom toolbar of buttons
 * and coordinate labels, the overlay painter and the mouse handlers. setKey then applies default
 * UI properties, and setUIProperties turns the chosen provider info into a tile factory with a
 * disk or memory cache while keeping the current value. Subclasses can add buttons, supply track
 * bounds through canGoToData and getMinMax, and handle clicks in mouseClickedOnMap; zoomToTracks
 * fits those bounds using a per-zoom tile-span table. The IMapViewer methods expose zoom, center
 * and pixel/geo conversion in world pixel coordinates.
 */
package ru.raltezo.vms.ui.mapviewer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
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

import ru.raltezo.common.client.application.MainFrame;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.cache.TileCacheFile;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewer;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MultiPainter;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.MapPropertiesUI;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class MapViewer extends FieldViewer<JComponent> implements SwingItem,IMapViewer {
	protected JComponent main;
	public JXMapKit map;

	private AbstractTileFactory tf;

	/**
	 * May be null before setValue runs; setValue(null) replaces it with the workplace default
	 * view.
	 */
	protected MapValue value;
	/**
	 * Default view for the current workplace: index 0 is latitude, 1 is longitude, 2 is zoom, as
	 * every MapValue built from it reads them.
	 */
	public Double[] coord;

	/**
	 * Set only by setUIProperties; the refresh button and clearCache rely on that having run
	 * first.
	 */
	DefaultProvider provider;

	protected MultiPainter<JXMapViewer> painter;

	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
		init();
	}

	/**
	 * Static, so a pattern set through setTemplConvertLatLon on one viewer applies to all viewers.
	 */
	public static String templConvertLatLon = "De.9999";
	JPanel p;
	JLabel st;
	JLabel latlon;
	/**
	 * Hook for subclasses to add buttons to the bottom toolbar; it runs before the built-in
	 * buttons are added, so subclass buttons come first.
	 */
	protected void addPanelBttn(JPanel panel){
		
	}
	
	/**
	 * Geo position under the pointer at its last move, kept so a wheel turn can center on it.
	 */
	GeoPosition geozoom;
	protected void mouseMovedN(MouseEvent e){
		   // World pixel of the pointer: map center in world pixels plus the pointer's offset from
		   // the viewport middle. E.g. center x 5000, width 800, pointer x 100 gives 5000 + 100 -
		   // 400 = 4700.
		   double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
		   double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
		   Point2D pClick=new Point2D.Double(x,y);
	      geozoom=map.getMainMap().getTileFactory().pixelToGeo(pClick, map.getMainMap().getZoom());
	}
	
	
	protected void mouseWheelMovedN(java.awt.event.MouseWheelEvent e){
		// Brings the spot last hovered to the middle of the map on each wheel turn.
		map.setCenterPosition(geozoom);
	}
	
	protected void init() {
		painter = new MultiPainter<JXMapViewer>();
		// Default view comes from the workplace bound to the main page key.
		coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(MainFrame.keyPage));
		map = new JXMapKit();
		map.setAddressLocationShown(false);
		map.getMiniMap().setVisible(false);
		
		map.getMainMap().addMouseMotionListener(new MouseMotionListener() {
			
			@Override
			public void mouseMoved(MouseEvent e) {
				mouseMovedN(e);			
			}
			
			@Override
			public void mouseDragged(MouseEvent arg0) {
			}
		});
		
		map.getMainMap().addMouseWheelListener(new MouseWheelListener() {
			
			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				mouseWheelMovedN(e);
			}
		});
				
				
		// The hook holds the viewer only weakly, so registering it does not keep a discarded
		// viewer reachable; once the viewer is collected the hook does nothing.
		Runtime.getRuntime().addShutdownHook(weakExitHook(new WeakReference<MapViewer>(this)));

		map.setPreferredSize(new Dimension(800, 600));
		main = new JPanel(new BorderLayout());
		main.add(map, BorderLayout.CENTER);

		JPanel p2 = new JPanel(new MigLayout("fillx,ins 0"));
		JPanel p3 = new JPanel(new MigLayout("ins 0"));
		addPanelBttn(p3);
		p = new JPanel(new MigLayout(" ins 0"));
		// The fit-to-tracks button appears only when a subclass reports it has data bounds to go
		// to.
		if (canGoToData()) {
			
			JButton b = new JButton(new ImageIcon(MapViewer.class.getResource("/data/icons/zoom.png")));
			b.setToolTipText("Оптимальный масштаб карты");
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					zoomToTracks();
				}
			});
			p3.add(b);
		}
		
		JButton b = new JButton(new ImageIcon(MapViewer.class.getResource("/data/icons/map_delete.png")));
		b.setToolTipText("Обновить карту для текущего масштаба");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Drops cached tiles for the current zoom, then rebuilds the tile factory; center
				// and zoom are captured before setTileFactory and written back after it, so the
				// reloaded view matches the one before.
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

		latlon = new JLabel();
		p3.add(latlon);

		st = new JLabel();
		p3.add(st);

		p2.add(p3);

		// Empty strings add nothing here; the provider's credits are added once setUIProperties
		// applies provider info.
		p = addCopyRightInfo(p, st, "", "", "", "");

		p2.add(p, "align right");
		main.add(p2, BorderLayout.SOUTH);

		map.getMainMap().setOverlayPainter(painter);
		// The scale bar is the first overlay in the MultiPainter, which draws on the main map.
		ScalePainter<JXMapViewer> pp=new ScalePainter<JXMapViewer>();

		painter.addPainter(pp);
		pp.setMapViewer(this);

		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Same world-pixel conversion as mouseMovedN; both the pixel and the geo position
				// are passed to mouseClickedOnMap.
				double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
				double y = map.getMainMap().getCenter().getY() + e.getPoint().getY()
						- map.getMainMap().getHeight() / 2;
				GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y), map.getMainMap().getZoom());
				mouseClickedOnMap(x, y, gp, e);
			}
		});
	}

	/**
	 * Runs from the shutdown hook: copies the map's current center and zoom into value, or builds
	 * the workplace default if value was never set, and moves the map to it.
	 */
	private void keepViewOnExit() {
		if (value == null) {
			value = new MapValue(coord[0], coord[1], coord[2].intValue());
		} else {
			value.setLat(map.getMainMap().getCenterPosition().getLatitude());
			value.setLon(map.getMainMap().getCenterPosition().getLongitude());
			value.setZoom(map.getMainMap().getZoom());
		}
		map.setAddressLocation(new GeoPosition(value.getLat(), value.getLon()));
		map.setZoom(value.getZoom());
	}

	private static Thread weakExitHook(final WeakReference<MapViewer> ref) {
		return new Thread(new Runnable() {
			public void run() {
				MapViewer v = ref.get();
				if (v != null)
					v.keepViewOnExit();
			}
		});
	}

	/**
	 * The base version shows the clicked latitude and longitude formatted with the shared pattern;
	 * subclasses can override it to handle clicks.
	 */
	protected void mouseClickedOnMap(double x,double y,GeoPosition gp,MouseEvent e){	
		latlon.setText(" Ш: " + HelpUtils.convertLatLon(gp.getLatitude(), getTemplConvertLatLon())+ "  Д: "
				+ HelpUtils.convertLatLon(gp.getLongitude(), getTemplConvertLatLon()));
	}
	
	private JPanel addCopyRightInfo(JPanel p, final JLabel st, String copyright, final String copyrightURL, String extDesc, final String extDescURL) {

		if ((copyright != null && !copyright.trim().equals("")) || (extDesc != null && !extDesc.trim().equals(""))) {

			p.add(new JLabel(" "));
			JLabel l = new JLabel();
			if (extDesc != null && !extDesc.trim().equals("")) {
				if (extDescURL != null && !extDescURL.trim().equals("")) {

					l = new JLabel("<html><a href=\"" + extDescURL + "\">" + extDesc + "</a></html>");
					l.addMouseListener(new MouseAdapter() {

						@Override
						public void mouseClicked(MouseEvent e) {
							try {
								// A malformed URL or missing desktop support is only printed.
								Desktop.getDesktop().browse(new URI(extDescURL));
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}

						@Override
						public void mouseEntered(MouseEvent e) {
							e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
							st.setText("<html><font size=-2>" + extDescURL + "</font>");
						}

						@Override
						public void mouseExited(MouseEvent e) {
							super.mouseExited(e);
							st.setText("");
						}

					});

				} else {
					l = new JLabel(extDesc);
				}
				p.add(l);
			}

			p.add(new JLabel(" "));

			if (copyright != null && !copyright.trim().equals("")) {
				if (copyrightURL != null && !copyrightURL.trim().equals("")) {
					l = new JLabel("<html><a href=\"" + copyrightURL + "\">" + copyright + "</a></html>");
					l.addMouseListener(new MouseAdapter() {
						@Override
						public void mouseClicked(MouseEvent e) {
							try {
								Desktop.getDesktop().browse(new URI(copyrightURL));
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}

						@Override
						public void mouseEntered(MouseEvent e) {
							e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
							st.setText("<html><font size=-2>" + copyrightURL + "</font>");
						}

						@Override
						public void mouseExited(MouseEvent e) {
							super.mouseExited(e);
							st.setText("");
						}

					});

				} else {
					l = new JLabel(copyright);
				}
				p.add(l);
			}
			return p;
		} else {
			return p;
		}
	}

	public void setKey(String key) {
		super.setKey(key);
		// Applies default properties once, so the viewer gets a provider and tile factory even
		// when none were set for the key.
		if (propertiesUI == null) {
			
			setUIProperties(getUIProperties());
		}
	}

	protected MapPropertiesUI propertiesUI = null;

	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return main;
	}

	public Object getValue() {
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
		if (newValue == null) {
			// Null input falls back to the workplace default view.
			value = getNewInstance(coord[0], coord[1], coord[2].intValue());
		} else {
			value = (MapValue) newValue;
		}
		map.setZoom(value.getZoom());
		map.setAddressLocation(new GeoPosition(value.getLat(), value.getLon()));
	}

	protected MapValue getNewInstance(double lat, double lon, int zoom) {
		return new MapValue(coord[0], coord[1], coord[2].intValue());
	}

	@Override
	public Object getUIProperties() {
		// Created lazily with the default provider list; setKey feeds this object back into
		// setUIProperties.
		if (propertiesUI == null) {
			propertiesUI = new MapPropertiesUI();
			propertiesUI.setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
		}
		return propertiesUI;
	}

	public Class<?> getUIPropertiesClass() {
		return MapPropertiesUI.class;
	}

	private ProviderInfo info = null;

	/**
	 * Replaces the map's tile factory with the provider's and gives it either a disk cache under
	 * data/TileCacheFile/ or an in-memory cache, per the properties; propertiesUI and provider
	 * must already be set.
	 */
	private void setTileFactory() {
		tf = provider.getTileFactory();
		map.setTileFactory(tf);
		if (propertiesUI.getWithCache()) {
			tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));
		} else {
			tf.setTileCache(new TileCache());
		}
	}

	public void setUIProperties(Object viewerProperty) {
		if (viewerProperty != null) {
			try {
				propertiesUI = (MapPropertiesUI) viewerProperty;
				// Rebuilds only when the provider info differs from the one last applied; equal or
				// null info leaves the factory and credits untouched.
				if ((propertiesUI.getProvidersInfo() != null)
						&& ((info == null) || (!info.equals(propertiesUI.getProvidersInfo())))) {
					// The value is read before the factory changes and set again after, so center
					// and zoom survive a provider switch.
					Object val = getValue();
					provider = new DefaultProvider(propertiesUI.getProvidersInfo());
					info = propertiesUI.getProvidersInfo();
					setTileFactory();
					setMetMilOnZoomM(info.getMapOnZoom());
					setValue(val);
					// Old credits are removed and the status label cleared before the new
					// provider's credits are added.
					p.removeAll();
					st.setText("");
					p = addCopyRightInfo(p, st, info.getCopyright(), info.getCopyrightURL(), info.getExtDesc(),
							info.getExtDescURL());
				}
			} catch (Exception e) {
				// Any failure, including a properties object of another class, is printed and not
				// rethrown.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Per-zoom table taken from the provider info; this class only stores and returns it.
	 */
	private HashMap<Integer, Object[]> metMilOnZoomM;

	public HashMap<Integer, Object[]> getMetMilOnZoomM() {
		return metMilOnZoomM;
	}

	public void setMetMilOnZoomM(HashMap<Integer, Object[]> metMilOnZoomM) {
		this.metMilOnZoomM = metMilOnZoomM;
	}

	/**
	 * Index is the map zoom level; the value is the longitude span of one tile at that level.
	 */
	static double[] dlonOfZoom = null;

	private void initdLon() {

		// Static and shared; it is rebuilt when the current tile factory has a different zoom
		// count.
		dlonOfZoom = new double[tf.getInfo().getTotalMapZoom() + 1];

		int k = 1;

		for (int z = tf.getInfo().getTotalMapZoom(); z >= 0; z--) {
			// Tiles across the world double with each closer level, so the span halves: with 17
			// levels, index 17 holds 360, index 16 holds 180 and index 0 holds 360/131072.
			dlonOfZoom[z] = 360.0 / k;
			k = k * 2;
		}
	}



	/**
	 * Picks a zoom that fits bounds dd = {minLat, maxLat, minLon, maxLon} into the viewport, using
	 * the larger of the two spans. Zoom numbers grow outward, so the loop walks up from the
	 * closest level until one tile covers the span divided by the number of tiles that fit across
	 * the view, then steps one level further out for margin.
	 */
	public int getZoom(Double[] dd) {

		Double dlat = dd[1] - dd[0];
		Double dlon = dd[3] - dd[2];

		int z = tf.getInfo().getMinimumZoomLevel() - 1;

		if (dlonOfZoom == null || dlonOfZoom.length != tf.getInfo().getTotalMapZoom() + 1) {
			initdLon();
		}
		if (dlon > dlat) {
			// Долготна
			double k = map.getSize().getWidth() / tf.getInfo().getTileSize(0);
			// E.g. width 800 with 256-pixel tiles gives k = 3.125, so a 1.0 degree span needs 0.32
			// per tile; with 17 levels index 7 covers 360/1024 ≈ 0.35, the loop stops there and
			// the result is 8.
			dlon = dlon / k;
			// The loop also stops at the maximum zoom level even if that level's tile is still
			// narrower than the span.
			while ((dlonOfZoom[z] < dlon) && (z < tf.getInfo().getMaximumZoomLevel())) {
				z++;
			}
			z++;
			// Any zoom closer than the configured maxzoom (a provider level, counted the other way
			// from the map's zoom) is raised to it, which caps how close the view can go.
			if (z < tf.getInfo().getTotalMapZoom() - ((MapPropertiesUI) getUIProperties()).getMaxzoom()) {
				z = tf.getInfo().getTotalMapZoom() - ((MapPropertiesUI) getUIProperties()).getMaxzoom();
			}
			return z;
		} else {
			// Широтная
			double k = map.getSize().getHeight() / tf.getInfo().getTileSize(0);
			// The latitude span is divided by the tiles that fit down the view and measured
			// against the same table.
			dlat = dlat / k;
			while ((dlonOfZoom[z] < dlat) && (z < tf.getInfo().getMaximumZoomLevel())) {
				z++;
			}
			z++;
			if (z < tf.getInfo().getTotalMapZoom() - ((MapPropertiesUI) getUIProperties()).getMaxzoom()) {
				z = tf.getInfo().getTotalMapZoom() - ((MapPropertiesUI) getUIProperties()).getMaxzoom();
			}
			return z;
		}
	}

	public void zoomToTracks(Double[] dd) {
		// Null bounds, which the base getMinMax returns, leave the view unchanged; otherwise the
		// center is the midpoint of each span.
		if (dd != null) {
			map.setCenterPosition(new GeoPosition((dd[0].doubleValue() + dd[1].doubleValue()) / 2.0,
					(dd[2].doubleValue() + dd[3].doubleValue()) / 2.0));
			map.setZoom(getZoom(dd));
		}
	}

	public void zoomToTracks() {
			Double[] dd = getMinMax();
			zoomToTracks(dd);
	}

	/**
	 * Subclasses return true here, together with a real getMinMax, to get the fit-to-tracks
	 * button.
	 */
	protected boolean canGoToData() {
		return false;
	}

	protected Double[] getMinMax() {
		return null;
	}

	protected void clearCache(int zoom) {
		String url = provider.getUriZoom(zoom);
		// Only a disk cache is cleared; an in-memory cache is left as is, and a provider URL that
		// is not a valid URI is printed.
		if (tf.getTileCache() instanceof TileCacheFile) {
			try {
				((TileCacheFile) tf.getTileCache()).clearCache(new URI(url));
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
		MapViewer.templConvertLatLon = templConvertLatLon;
	}

	@Override
	public int getZoomValue() {
		return map.getMainMap().getZoom();
	}

	@Override
	public void setCenterPosition(double[] latlon) {
		GeoPosition gp = new GeoPosition(latlon[0],latlon[1]); 
		map.setCenterPosition(gp);
	}
	
	@Override
	public void setZoomValue(int zoom) {
		map.getMainMap().setZoom(zoom);
	}
	
	public void repaint() {
		map.repaint();
	}
	
	@Override
	public double[] getCenterPosition() {
		return new double[]{map.getCenterPosition().getLatitude(),map.getCenterPosition().getLongitude()};
	}
	@Override
	public void addListener(BeanViewerAction bva, int countClick,boolean wCtrl) {
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The click count must match exactly and the Ctrl state must equal wCtrl, so a
				// listener with wCtrl false ignores Ctrl-clicks.
				if (e.getClickCount()== countClick && e.isControlDown()==wCtrl){
					bva.actionPerformed(e);
				}
			}
		});
	}
	
	@Override
	public double[] getCenterMap() {
		// Center in world pixels at the current zoom, the same space pixelToGeo and geoToPixel
		// use, not viewport coordinates.
		return new double[]{map.getMainMap().getCenter().getX(),map.getMainMap().getCenter().getY()};
	}
	
	@Override
	public int getWidthMap() {
		return  map.getMainMap().getWidth();
	}
	
	@Override
	public int getHeightMap() {
		return  map.getMainMap().getHeight();
	}
	
	@Override
	public double[] pixelToGeo(double[] xy) {
		GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(xy[0], xy[1]), map.getMainMap().getZoom());
		return new double[]{gp.getLatitude(),gp.getLongitude()};
	}
	
	@Override
	public double[] geoToPixel(double[] latlon) {
		// latlon is {latitude, longitude}; the result is a world pixel at the current zoom.
		Point2D p=map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(latlon), map.getMainMap().getZoom());
		return new double[]{p.getX(),p.getY()};
	}
	
}
