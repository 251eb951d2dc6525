/*
 * Field viewer that shows a MapValue (latitude, longitude, zoom) as an interactive map with a
 * credits footer. setValue pushes the value into the map kit and then calls the initPainter hook
 * so subclasses can refill the shared overlay painter. setUIProperties takes a MapPropertiesUI and
 * builds a tile factory from the chosen provider class, with either a disk cache or an in-memory
 * cache. The first setKey applies default properties if none were set, and a shutdown hook writes
 * the current center and zoom back into the value.
 */
package ru.branerix.beanviewer.swing.mapviewer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.net.URI;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jxmapviewer.JXMapKit;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.TileCache;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.swing.mapviewer.cache.TileCacheFile;
import ru.branerix.beanviewer.swing.mapviewer.ui.AbstractDefaultProviders;
import ru.branerix.beanviewer.swing.mapviewer.ui.MapPropertiesUI;
import ru.branerix.beanviewer.swing.mapviewer.ui.OpenStreetMapsProviders;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class MapViewer extends FieldViewer<JComponent> implements SwingItem {

	protected JComponent main;
	/**
	 * Wraps the main JXMapViewer. getMainMap() is the source of the center, the zoom and the
	 * overlay painter.
	 */
	public JXMapKit map;

	/**
	 * Assigned only in setUIProperties. It is non-null once providers has been recorded, which the
	 * cache setup below relies on.
	 */
	protected DefaultTileFactory tf;

	/**
	 * Null until setValue runs or the exit hook fills it with the default view.
	 */
	protected MapValue value;

	/**
	 * The single overlay painter installed on the main map in init. Subclasses add their
	 * MapViewPainters to it from initPainter.
	 */
	protected MultiPainter<JXMapViewer> painter;

	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
		// Builds every component before any setter can run, because setValue and setUIProperties
		// both use map.
		init();
	}

	protected MapValue getNewMapValue() {
		// Default view used whenever no value is supplied: the given latitude and longitude at
		// zoom 5.
		return new MapValue(58.0508, 38.8255, 5);
	}

	protected void init() {

		map = new JXMapKit();
		// The address location is used only to center the view, so its marker is hidden.
		map.setAddressLocationShown(false);

		/**
		 * Сохраняем данные для показа карты при закрытии
		 */
		Runtime.getRuntime().addShutdownHook(weakExitHook(new WeakReference<MapViewer>(this)));

		map.setPreferredSize(new Dimension(800, 600));

		main = new JPanel(new BorderLayout());
		main.add(map, BorderLayout.CENTER);

		// Footer row: the status label on the left and the credits panel aligned right, with no
		// insets.
		JPanel southPanel = new JPanel(new MigLayout("fillx, ins 0"));
		JPanel creditsPanel = new JPanel(new MigLayout("ins 0"));

		// Final so the link listeners can write it. It shows a link's target while the pointer is
		// over it and is cleared on exit.
		final JLabel statusLabel = new JLabel();
		southPanel.add(statusLabel);

		creditsPanel.add(new JLabel(" Данные карты "));

		JLabel link = new JLabel("<html><a href=\"http://creativecommons.org/licenses/by-sa/2.0/\">CCBYSA</a></html>");
		// Clicking opens the licence page in the system browser through Desktop. Any failure is
		// only printed.
		link.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					Desktop.getDesktop().browse(new URI("http://creativecommons.org/licenses/by-sa/2.0/"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				statusLabel.setText("<html><font size=-2>http://creativecommons.org/licenses/by-sa/2.0/</font>");
			}

			@Override
			public void mouseExited(MouseEvent e) {
				super.mouseExited(e);
				statusLabel.setText("");
			}
		});

		creditsPanel.add(link);

		creditsPanel.add(new JLabel(" 2010 "));

		// The same variable is reused for the second credit link, whose listener follows the same
		// pattern.
		link = new JLabel("<html><a href=\"http://www.openstreetmap.org/\">OpenStreetMap.org</a></html>");
		link.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					Desktop.getDesktop().browse(new URI("http://www.openstreetmap.org/"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				statusLabel.setText("<html><font size=-2>http://www.openstreetmap.org/</font>");
			}

			@Override
			public void mouseExited(MouseEvent e) {
				super.mouseExited(e);
				statusLabel.setText("");
			}

		});
		creditsPanel.add(link);

		southPanel.add(creditsPanel, "align right");
		main.add(southPanel, BorderLayout.SOUTH);

		painter = new MultiPainter<JXMapViewer>();

		// Overlays on the main map are drawn through this one painter, so the list inside it
		// decides what is drawn.
		map.getMainMap().setOverlayPainter(painter);

		// Sizes the panel to its preferred size: the 800x600 map plus the footer.
		main.setSize(main.getPreferredSize());

	}

	/**
	 * Run from the shutdown hook. With no value it falls back to the default view; otherwise it
	 * copies the map's current center and zoom into value, so getValue reflects what the user last
	 * saw.
	 */
	private void keepViewOnExit() {
		if (value == null) {
			value = getNewMapValue();
		} else {
			value.setLat(map.getMainMap().getCenterPosition().getLatitude());
			value.setLon(map.getMainMap().getCenterPosition().getLongitude());
			value.setZoom(map.getMainMap().getZoom());
		}

		// Pushes the resulting view back into the map, which matters in the null case, where the
		// default has not been shown yet.
		map.setAddressLocation(new GeoPosition(value.getLat(), value.getLon()));
		map.setZoom(value.getZoom());
	}

	/**
	 * The hook holds only a weak reference, so registering it does not keep the viewer reachable.
	 * If the viewer has been collected, the hook does nothing.
	 */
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
	 * Если переопределить этот метод - то можно самому заполнить painter
	 */
	protected void initPainter() {
	}

	/**
	 * On the first key, when no properties exist yet, the defaults are applied: the OpenStreetMap
	 * provider with the disk cache enabled. That creates the tile factory.
	 */
	@Override
	public void setKey(String key) {
		super.setKey(key);
		if (propertiesUI == null) {
			setUIProperties(getUIProperties());
		}
	}

	/**
	 * Null until getUIProperties creates the defaults or setUIProperties stores a caller's object.
	 */
	protected MapPropertiesUI propertiesUI = null;

	@Override
	public JComponent getComponent(boolean first, boolean second) {
		return main;
	}

	@Override
	public Object getValue() {
		return value;
	}

	/**
	 * The viewer never reports edits, so the action is dropped.
	 */
	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
		return;
	}

	@Override
	public int getShape() {
		// Shape code reported to the framework.
		return TABBED_SHAPE;
	}

	@Override
	public void setEditable(boolean editable) {

	}

	/**
	 * A non-null object must be a MapValue, or the cast throws ClassCastException.
	 */
	@Override
	public void setValue(Object object) {

		if (object == null) {
			value = getNewMapValue();

		} else {
			value = (MapValue) object;
		}

		map.setAddressLocation(new GeoPosition(value.getLat(), value.getLon()));
		map.setZoom(value.getZoom());

		// Called after every value change so overrides can rebuild the overlay painters for the
		// new value.
		initPainter();

	}

	/**
	 * Lazily creates the defaults once and returns the same object on later calls.
	 */
	@Override
	public Object getUIProperties() {
		if (propertiesUI == null) {
			propertiesUI = new MapPropertiesUI();
			propertiesUI.setProviders(OpenStreetMapsProviders.class);
		}
		return propertiesUI;
	}

	@Override
	public Class<?> getUIPropertiesClass() {
		return MapPropertiesUI.class;
	}

	/**
	 * The provider class last applied, so the tile factory is rebuilt only when the selection
	 * changes.
	 */
	private Class<? extends AbstractDefaultProviders> providers = null;
	/**
	 * Mirrors the cache flag from the last call.
	 */
	private boolean wc = false;

	@Override
	public void setUIProperties(Object viewerProperty) {
		if (viewerProperty != null) {
			try {

				propertiesUI = (MapPropertiesUI) viewerProperty;

				// Rebuilds on the first call (providers null) or when the chosen class differs.
				// For example, switching from OpenStreetMap to a relief provider creates a new
				// factory, while re-applying the same class keeps the current one.
				if ((providers == null) || (!providers.equals(propertiesUI.getProviders()))) {

					// The value is saved before the factory swap and re-applied after it, so the
					// map re-centers at the same position and zoom on the new tiles.
					Object val = getValue();

					// Requires a public no-argument constructor. A failure jumps to the catch and
					// leaves the previous factory in place.
					AbstractDefaultProviders provider = propertiesUI.getProviders().newInstance();
					tf = provider.getTileFactory();

					map.setTileFactory(tf);
					providers = propertiesUI.getProviders();
					setValue(val);
				}

				// The cache is replaced on every call, even when the provider is unchanged. The
				// disk cache lives under the relative directory data/TileCacheFile/.
				if (propertiesUI.isWithCache()) {
					tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));
				} else {
					tf.setTileCache(new TileCache());
				}

				wc = propertiesUI.isWithCache();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
