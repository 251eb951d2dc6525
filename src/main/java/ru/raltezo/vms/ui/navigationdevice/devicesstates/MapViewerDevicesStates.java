/*
 * Map viewer for the device states view. setValue stores a MapValueDevicesStates, points it back
 * at this viewer, passes its centre and zoom to the base viewer, and installs a device marker
 * painter and a route painter. A mouse click is turned into world pixels and hit-tested against
 * each shown device's marker, and against its hint bubble when selected. The first hit has its
 * selection toggled and the map repainted. getValue copies the live centre and zoom back into the
 * stored value.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import java.awt.Polygon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.NDDataThin;

public class MapViewerDevicesStates extends MapViewer {

	public MapViewerDevicesStates(UIFactory<JComponent> factory) {
		super(factory);
	}

	MapValueDevicesStates mapValueDevicesStates;

	@Override
	public void setValue(Object value) {

		// A null value is ignored and leaves the previous value and painters in place.
		if (value != null) {
			this.mapValueDevicesStates = (MapValueDevicesStates) value;
			mapValueDevicesStates.mapViewer = this;

			super.setValue( mapValueDevicesStates.getMapValue());

			// Device markers are added before routes; each setValue with a non-null value replaces
			// the previous pair of painters.
			if (wpp != null) painter.removePainter(wpp);
			if (rp != null) painter.removePainter(rp);
			wpp = new MapDevicePainter<JXMapViewer>();
			wpp.setValue(mapValueDevicesStates);
			painter.addPainter(wpp);

			rp = new ManyRoutePainter<JXMapViewer>();
			rp.setValue(mapValueDevicesStates);
			painter.addPainter(rp);

		}

	}
    MapDevicePainter<JXMapViewer> wpp;
    ManyRoutePainter<JXMapViewer> rp;

	@Override
	public Object getValue() {
		// The stored centre and zoom are refreshed from the live map each time the value is read.
		if (mapValueDevicesStates != null) {
			if (mapValueDevicesStates.getMapValue() != null) {
				mapValueDevicesStates.getMapValue().setLat(map.getMainMap().getCenterPosition().getLatitude());
				mapValueDevicesStates.getMapValue().setLon(map.getMainMap().getCenterPosition().getLongitude());
				mapValueDevicesStates.getMapValue().setZoom(map.getMainMap().getZoom());
			}
		}
		return mapValueDevicesStates;
	}

	@Override
    protected boolean canGoToData() {
        return true;
	}

	@Override
	protected void init() {
		super.init();

		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Converts the click from component coordinates to world pixels as the map centre
				// plus the offset from the component's middle. E.g. centre x 5000, width 800 and
				// click x 100 give 4700.
				double x = map.getMainMap().getCenter().getX() + e.getPoint().getX()
					- map.getMainMap().getWidth() / 2;
				double y = map.getMainMap().getCenter().getY() + e.getPoint().getY()
					- map.getMainMap().getHeight() / 2;
				Point2D p = new Point2D.Double(x, y);

				DeviceStatesViewer.WarrantRealTimeExt w = inPoint(p);
				if (w != null) {
					w.setSelect(!w.isSelect());
					repaint();
				}
			}

		});
	}

	private DeviceStatesViewer.WarrantRealTimeExt inPoint(Point2D p) {

		// Returns the first match in the map's iteration order, which a HashMap does not fix;
		// getMapWB must be non-null here.
		for (DeviceStatesViewer.WarrantRealTimeExt w : mapValueDevicesStates.getMapWB().values()) {
			if (w.isShowOnMap() && w.getW().getNddata() != null) {
				boolean i = include(p, w);
				if (i) return w;
			}
		}

		return null;
	}

	private boolean include(Point2D pClick, DeviceStatesViewer.WarrantRealTimeExt w) {

		NDDataThin d = w.getW().getNddata();

		if (d == null) return false;

		Point2D pDev = map.getMainMap().getTileFactory().geoToPixel(
				new GeoPosition(d.getLat().doubleValue(), d
						.getLon().doubleValue()),
						map.getMainMap().getZoom());

		// Offset of the click from the device pixel; the marker counts as hit when the offset is
		// under 7 px on both axes.
		Point2D p1 = new Point2D.Double(pClick.getX() - pDev.getX(), pClick.getY() - pDev.getY());

		double dx = Math.abs(p1.getX());
		double dy = Math.abs(p1.getY());

		if (dx < 7 && dy < 7) return true;

		if (!w.isSelect()) return false;

		// hint bubble size estimated without font metrics: 8 px per character, 12 px per line
		int l = w.getHint().length;
		int k = 0;
		for (int i=0; i<l; i++){
			if (w.getHint()[i].length()>k) k = w.getHint()[i].length();
		}
		// Uses the same bubble geometry as paintS, built from the estimate. E.g. with 10
		// characters and 2 lines, it spans x -40..50 and y -44..-17 relative to the device.
		Rectangle2D bounds = new Rectangle2D.Double(
			-k*8 + k*8/2, -12*l - 20,   k*8 + 10, 12*l + 3
		);

	    Polygon p = new Polygon();
	    p.addPoint((int)bounds.getMinX(), (int)bounds.getMinY());
	    p.addPoint((int)bounds.getMinX(), (int)bounds.getMaxY());

	    p.addPoint((int)(bounds.getMinX() + bounds.getWidth()/3), (int)bounds.getMaxY());
	    p.addPoint(0, 0);
	    p.addPoint((int)(bounds.getMinX() + 2*bounds.getWidth()/3), (int)bounds.getMaxY());

	    p.addPoint((int)bounds.getMaxX(), (int)bounds.getMaxY());
	    p.addPoint((int)bounds.getMaxX(), (int)bounds.getMinY());

	    if (p.contains(p1)) return true;

		return false;
	}

	@Override
	protected Double[] getMinMax() {

		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;

		// The bounds cover every entry with a position, whether shown or not. The result is
		// {minLat, maxLat, minLon, maxLon}, or null when no entry has a position.
		for (DeviceStatesViewer.WarrantRealTimeExt w : mapValueDevicesStates.getMapWB().values()) {
			NDDataThin d = w.getW().getNddata();
			if (d == null) continue;
			if (minLat == null || d.getLat() < minLat)
				minLat = d.getLat();
			if (maxLat == null || d.getLat() > maxLat)
				maxLat = d.getLat();
			if (minLon == null || d.getLon() < minLon)
				minLon = d.getLon();
			if (maxLon == null || d.getLon() > maxLon)
				maxLon = d.getLon();
		}

		if (minLat == null) return null;

		Double[] minmax = new Double[] {
			minLat, maxLat, minLon, maxLon
		};

		return minmax;
	}

}
