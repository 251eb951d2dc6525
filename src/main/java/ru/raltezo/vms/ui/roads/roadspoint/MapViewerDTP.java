/*
 * Map view that draws the crash records selected in a ListCrashData parent object as coloured
 * circles and shows the details of a clicked circle in a small internal frame. setValue or update
 * rebuilds the icon list from the selection, repaints, and zooms to the bounding box that
 * getMinMax computes from the icons. The map component and the popup frame share a JDesktopPane,
 * which is what getComponent returns, with the popup on a higher layer. The circle diameter comes
 * from a workplace runtime parameter once a viewer context is set.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.IconPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.IconPainter.IconOnMap;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.vms.CrashDataUI;

@SuppressWarnings("serial")
public class MapViewerDTP extends ru.raltezo.vms.ui.mapviewer.MapViewer {

	HashMap<String, String> sp = null;
	/**
	 * Icon diameter given to each crash icon: 15 unless the workplace runtime parameter
	 * DiametrDTPonMap is set, in which case Integer.valueOf parses it.
	 */
	Integer diametrdtp = 15;
	JInternalFrame f;
	JTextPane textPane;
	JLayeredPane pane;

	/**
	 * Runtime parameters are read only when the key page maps to a workplace id; otherwise sp
	 * stays null and the diameter keeps its current value.
	 */
	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		if (InitializedVariable.getWorkplaceId(viewerContext.getKeyPage()) != null) {
			sp = InitializedVariable
					.runtimeParameters(InitializedVariable.getWorkplaceId(viewerContext.getKeyPage()));
			if (sp.get("DiametrDTPonMap") != null) {
				diametrdtp = Integer.valueOf(sp.get("DiametrDTPonMap"));
			}
		}
	}

	public MapViewerDTP(UIFactory<JComponent> factory) {
		super(factory);
		// Adds the icon painter to painter so the icons built by updateMap are drawn on the map.
		painter.addPainter(iconPainter);
		// The start view comes from the workplace coordinates: elements 0 and 1 feed MapValue's
		// first two arguments, and element 2 is cut to an int for the third.
		coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(""));
		value = new MapValue(coord[0], coord[1], coord[2].intValue());
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				mouseClickedOnMap(e);
			}
		});
		// JDesktopPane, being a JLayeredPane, has no layout manager, so main gets an explicit size
		// here and again on every resize of pane.
		main.setSize(main.getPreferredSize());

		f = new JInternalFrame();
		f.setSize(new Dimension(250, 100));
		f.setClosable(true);
		// HIDE_ON_CLOSE keeps the frame, so later clicks can show it again with new text.
		f.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		textPane = new JTextPane();
		f.getContentPane().add(new JScrollPane(textPane));
		textPane.setEditable(false);

		pane = new JDesktopPane();
		pane.add(main, JLayeredPane.DEFAULT_LAYER);
		// PALETTE_LAYER is above DEFAULT_LAYER, so the popup frame is drawn over the map.
		pane.add(f, JLayeredPane.PALETTE_LAYER);
		pane.setVisible(true);
		pane.addComponentListener(new ComponentListener() {

			@Override
			public void componentShown(ComponentEvent e) {
			}

			@Override
			public void componentResized(ComponentEvent e) {
				main.setSize(pane.getSize());
				main.revalidate();
			}

			@Override
			public void componentMoved(ComponentEvent e) {
			}

			@Override
			public void componentHidden(ComponentEvent e) {
			}
		});
	}

	ViewerContext vc = new ViewerContext();
	protected Double coord[];
	MapValue value;
	IconPainter<JXMapViewer> iconPainter = new IconPainter<>();
	ListCrashData listCrashData;

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return pane;
	}

	/**
	 * Only single clicks are handled. The click becomes world pixel coordinates by adding its
	 * offset from the viewport centre to the map centre, e.g. centre x 1000, width 400 and click x
	 * 250 give 1000 + 250 - 200 = 1050. Each icon's position is compared in the same pixel space
	 * at the current zoom. Every hit rewrites the frame, so with overlapping icons the last one in
	 * the list is shown.
	 */
	protected void mouseClickedOnMap(MouseEvent e) {
		if (e.getClickCount() == 1) {
			double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
			double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;

			Point2D pClick = new Point2D.Double(x, y);
			for (IconOnMap t : iconPainter.getListIcons()) {
				Point2D pPark = map.getMainMap().getTileFactory().geoToPixel(t.getPoint(),
						map.getMainMap().getZoom());
				if (IconPainter.include(pPark, pClick, t)) {
					String s[] = getText(t.getObj());
					if (s != null) {
						f.setTitle(s[0]);
						textPane.setText(s[1]);
						f.setLocation(e.getX(), e.getY());
						f.setVisible(true);
					}
				}
			}
			return;
		}
	}

	@Override
	public Object getValue() {
		return null;
	}

	/**
	 * newValue is ignored. main is first resized to pane, then the crash list is taken from the
	 * parent context's object, the stored start MapValue is passed to the superclass, and the view
	 * zooms to the icons.
	 */
	@Override
	public void setValue(Object newValue) {
		main.setSize(pane.getSize());
		if (getViewerContext() != null) {
			listCrashData = (ListCrashData) getViewerContext().getParentContext().getObject();
			updateMap();
		}
		super.setValue(value);
		zoomToTracks();
	}

	public void update() {
		updateMap();
		zoomToTracks();
	}

	@Override
	protected boolean canGoToData() {
		return true;
	}

	/**
	 * Returns the icons' bounding box as {minLat, maxLat, minLon, maxLon}, or null when there are
	 * no icons, since minLat then stays null.
	 */
	@Override
	protected Double[] getMinMax() {
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;
		for (IconOnMap i : iconPainter.getListIcons()) {
			double lat = i.getPoint().getLatitude();
			double lon = i.getPoint().getLongitude();

			if (minLat == null || lat < minLat)
				minLat = lat;
			if (maxLat == null || lat > maxLat)
				maxLat = lat;
			if (minLon == null || lon < minLon)
				minLon = lon;
			if (maxLon == null || lon > maxLon)
				maxLon = lon;
		}
		if (minLat == null)
			return null;
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}

	/**
	 * Names starting with http, including https, are returned unchanged; anything else is turned
	 * into a download URL by the security web service.
	 */
	public String getURL(String filename) {
		if (filename.startsWith("http"))
			return filename;
		return new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection())
				.getURLForDownload(InitializedVariable.context, filename);
	}

	public static SimpleDateFormat dfYMDS = new SimpleDateFormat(
			"dd.MM.yy HH:mm:ss");

	/**
	 * For a CrashDataUI, returns a title (the description) and a body with the formatted date or
	 * an empty first line, latitude, longitude and severity; any other object gives an empty
	 * array.
	 */
	public String[] getText(Object obj) {
		List<String> l = new ArrayList<>();
		if (obj instanceof CrashDataUI) {
			CrashDataUI ro = (CrashDataUI) obj;
			l.add(ro.getDescription());
			StringBuilder st = new StringBuilder(ro.getCrashDate() == null ? "" : dfYMDS.format(ro.getCrashDate()));
			st.append("\n");
			st.append("Широта: ");
			st.append(HelpUtils.convertLatLon(ro.getLat(), getTemplConvertLatLon()));
			st.append("\n");
			st.append("Долгота: ");
			st.append(HelpUtils.convertLatLon(ro.getLon(), getTemplConvertLatLon()));
			st.append("\n");
			st.append("Тяжесть: ");
			st.append(ro.getGravityOfCrashDescription());
			l.add(st.toString());
		}
		return l.toArray(new String[l.size()]);

	}

	/**
	 * Always clears the icons, then adds one per selected CrashDataUI: red unless the record
	 * supplies a severity colour, with diameter diametrdtp and the record attached for getText.
	 * repaint is called only when a selection exists.
	 */
	public void updateMap() {
		iconPainter.getListIcons().clear();
		if (listCrashData != null && listCrashData.getSelect() != null) {
			for (Object o : listCrashData.getSelect()) {
				CrashDataUI ro = (CrashDataUI) o;
				GeoPosition g = new GeoPosition(ro.getLat(), ro.getLon());
				IconOnMap i = new IconOnMap(null, g);
				i.setColor(Color.RED.getRGB());
				if (ro.getGravityOfCrashColor() != null) {
					i.setColor(ro.getGravityOfCrashColor());
				}
				i.setObj(ro);
				i.setD(diametrdtp);
				iconPainter.addIconOnMap(i);
			}
			repaint();
		}
	}

	/**
	 * Table cells use CellViewer, which shows three dashes whatever the value.
	 */
	@SuppressWarnings("rawtypes")
	public Class getTableCellViewerClass() {
		return CellViewer.class;
	}

	public static class CellViewer<T> extends DefaultTableCellViewer<T> {
		public CellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue("---");
		}
	}

}
