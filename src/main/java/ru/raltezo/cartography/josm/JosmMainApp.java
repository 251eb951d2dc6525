/*
 * Runs the JOSM editor inside an application frame and shares its state through statics: the
 * running instance, the data set being edited and the tile layer. initFinal and initLayer work
 * through main_josm, so the caller must assign it after constructing and before calling them. Each
 * initLayer call replaces the data layer of the same name and adds the tile layer only once.
 */
package ru.raltezo.cartography.josm;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Редактор геометрии (JOSM) в окне приложения: меню "Система", пункты которого добавляют
 * наследники, панель карты, слой редактируемого объекта поверх слоя тайлов.
 * Order of use: initCommon, the constructor (stored in main_josm), initFinal, then the layers.
 */
public class JosmMainApp extends Main {

	/** Data set of the layer being edited; the subclasses' save items read it. */
	public static DataSet ds;
	/**
	 * Assigned by the caller, not the constructor; until then initFinal, initLayer and showLayer
	 * throw NullPointerException.
	 */
	public static JosmMainApp main_josm;
	/** The tile layer under the data. */
	public static Layer layer2;

	/**
	 * Well-known text for WGS 84 geographic coordinates; wkt3395 embeds it as the base of World
	 * Mercator.
	 */
	public static final String wkt4326 = "GEOGCS[\"WGS 84\",DATUM[\"WGS_1984\","
			+ "SPHEROID[\"WGS 84\",6378137,298.257223563,AUTHORITY[\"EPSG\",\"7030\"]],AUTHORITY[\"EPSG\",\"6326\"]],"
			+ "PRIMEM[\"Greenwich\",0,AUTHORITY[\"EPSG\",\"8901\"]],"
			+ "UNIT[\"degree\",0.01745329251994328,AUTHORITY[\"EPSG\",\"9122\"]],AUTHORITY[\"EPSG\",\"4326\"]]";
	public static final String wkt3395 = "PROJCS[\"WGS 84 / World Mercator\"," + wkt4326 + ","
			+ "UNIT[\"metre\",1,AUTHORITY[\"EPSG\",\"9001\"]],PROJECTION[\"Mercator_1SP\"],"
			+ "PARAMETER[\"central_meridian\",0],PARAMETER[\"scale_factor\",1],"
			+ "PARAMETER[\"false_easting\",0],PARAMETER[\"false_northing\",0],AUTHORITY[\"EPSG\",\"3395\"]]";

	/**
	 * Initialised before any constructor body runs, so addSystemMenu can add to it.
	 */
	protected JMenuBar menu = new JMenuBar();
	protected JFrame frame;

	/**
	 * initMenu is overridable and called from the constructor, so a subclass override runs before
	 * that subclass's own fields are initialised.
	 */
	public JosmMainApp(JFrame frame) {
		this.frame = frame;
		initMenu(addSystemMenu());
	}

	public JosmMainApp(JFrame frame, String keyPage) {
		this.frame = frame;
		initMenu(addSystemMenu(), keyPage);
	}

	private JMenu addSystemMenu() {
		JMenu sysmenu = new JMenu("Система");
		menu.add(sysmenu);
		return sysmenu;
	}

	/**
	 * The common items; subclasses add theirs before calling this.
	 */
	protected void initMenu(JMenu sysmenu) {
		JMenuItem close = new JMenuItem("Закрыть");
		// closes like the window's own button, so the window listeners of the callers run
		close.addActionListener(e -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		sysmenu.add(close);
	}

	/**
	 * This version ignores keyPage and adds only the common items.
	 */
	protected void initMenu(JMenu sysmenu, String keyPage) {
		initMenu(sysmenu);
	}

	public static void initCommon(JFrame frame) {
		parent = frame;
	}

	/** Puts the editor's menu and panel into the frame and shows it. */
	public static void initFinal(JFrame frame) {
		frame.setJMenuBar(main_josm.menu);
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		// A frame that was never sized gets 1000 by 700; a frame that was already sized keeps its
		// size.
		if (frame.getWidth() == 0) {
			frame.setSize(1000, 700);
		}
		frame.validate();
		frame.setVisible(true);
	}

	/**
	 * Shows the way in a data layer called name, replacing an earlier layer of that name, over the
	 * map tiles of keyPage.
	 */
	public static void initLayer(Way way, String name, String keyPage) {
		try {
			// On SQLException, ds keeps its previous value and no layer changes.
			ds = new GeometryDataSet(way);
		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}
		showLayer(name, ds);
		// Before a map view exists, findLayer returns null, so the first call always adds the tile
		// layer; later calls leave layer2 as it is.
		if (findLayer(WMSLayer.class) == null) {
			main_josm.addLayer(layer2 = new WMSLayer(keyPage));
		}
	}

	protected static void showLayer(String name, DataSet data) {
		if (map != null) {
			for (Layer layer : map.mapView.getAllLayers()) {
				if (layer.getName().equals(name)) {
					main_josm.removeLayer(layer);
				}
			}
		}
		main_josm.addLayer(new OsmDataLayer(data, name, null));
	}

	protected static Layer findLayer(Class<? extends Layer> type) {
		if (map != null) {
			for (Layer layer : map.mapView.getAllLayers()) {
				// Returns the first match in getAllLayers order, subclasses included.
				if (type.isInstance(layer)) {
					return layer;
				}
			}
		}
		return null;
	}
}
