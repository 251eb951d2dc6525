/*
 * Swing map viewer that draws tracks and info points from a MapValueWithTrackNew. setValue links
 * the value back to this viewer and passes it to the base viewer and to the painter; getValue
 * copies the map's current center and zoom back into it. init installs the painter, a click
 * listener and a background thread that repaints after change() has been called. getMinMax gives
 * the bounds used to fit the data.
 */
package ru.raltezo.vms.ui.mapviewer.newmapviewer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapPropertiesUItrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

public class MapViewerWithTrackNew extends MapViewer implements IMapViewerWithTrack {

	protected MapValueWithTrackNew mapValueWithTrack;
	/**
	 * Assigned only in init, so setValue needs init to have run first.
	 */
	MapViewPainter<JXMapViewer> wpp;

	public MapViewerWithTrackNew(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public void setValue(Object value) {
		if (value != null) {
			// Any other type throws ClassCastException. A null value is ignored and the previous
			// value stays.
			this.mapValueWithTrack = (MapValueWithTrackNew) value;
			this.mapValueWithTrack.mapViewerWithTrack = this;

			super.setValue(mapValueWithTrack.getMapValue());
			wpp.setValue(mapValueWithTrack);
		}
	}

	@Override
	public Object getValue() {
		if (mapValueWithTrack != null && mapValueWithTrack.getMapValue() != null) {
			this.mapValueWithTrack.getMapValue().setLat(map.getMainMap().getCenterPosition().getLatitude());
			this.mapValueWithTrack.getMapValue().setLon(map.getMainMap().getCenterPosition().getLongitude());
			this.mapValueWithTrack.getMapValue().setZoom(map.getMainMap().getZoom());
		}
		return mapValueWithTrack;
	}

	/**
	 * Set by change() and cleared by the repaint thread after it repaints.
	 */
	private boolean change = false;

	@Override
	public void change() {
		change = true;
	}

	protected NewPainterData<JXMapViewer> nodepd;

	/**
	 * The painter is also kept in nodepd, so the click handler tests points against the same
	 * painter that init installs.
	 */
	protected MapViewPainter<JXMapViewer> getPainter() {
		nodepd = new NewPainterData<JXMapViewer>();
		return nodepd;

	}

	protected void mouseClickedOnMap(MouseEvent e) {
		if (e.getClickCount() == 1) {
			// Turns a click in component coordinates into world pixel coordinates: viewport center
			// plus the offset from the component's center. For example, center x 5000, width 800
			// and click x 500 give 5000 + 500 - 400 = 5100.
			double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
			double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
			Point2D pClick = new Point2D.Double(x, y);
			// The point found is only printed.
			InfoPoint p = nodepd.include(pClick);
			System.out.println(p);
		}
	}

	@Override
	protected void init() {
		super.init();
		this.wpp = getPainter();
		this.painter.addPainter(wpp);
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				mouseClickedOnMap(e);
			}

		});
		initRepaint();
	}

	protected void initRepaint() {
		// Polls once a second and repaints at most once per interval, however many changes arrive.
		// The thread ends on interruption or once the viewer is no longer referenced elsewhere.
		new Thread(repaintPoller(new WeakReference<MapViewerWithTrackNew>(this))).start();
	}

	/**
	 * Holds the viewer only through a weak reference, so the running thread does not keep it
	 * alive.
	 */
	private static Runnable repaintPoller(final WeakReference<MapViewerWithTrackNew> ref) {
		return new Runnable() {
			@Override
			public void run() {
				try {
					while (repaintIfChanged(ref)) {
						Thread.sleep(1000);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Returns false once the viewer has been collected, which ends the polling loop.
	 */
	private static boolean repaintIfChanged(WeakReference<MapViewerWithTrackNew> ref) {
		MapViewerWithTrackNew v = ref.get();
		if (v == null) {
			return false;
		}
		if (v.change) {
			v.repaint();
			v.change = false;
		}
		return true;
	}

	@Override
	public Object getUIProperties() {
		// Created on the first call, then reused.
		if (propertiesUI == null) {
			propertiesUI = new MapPropertiesUItrack();
			propertiesUI.setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
		}
		return propertiesUI;
	}

	@Override
	public Class<?> getUIPropertiesClass() {
		return MapPropertiesUItrack.class;
	}

	@Override
	protected Double[] getMinMax() {
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;

		// Bounds cover only the last node of each track; a track with no nodes is skipped.
		for (TrackData t : mapValueWithTrack.getTracksData()) {
			if (t.getNodes().length == 0) {
				continue;
			}
			AbstractNDData d = t.getNodes()[t.getNodes().length - 1];
			if (minLat == null || d.getLat() < minLat) {
				minLat = d.getLat();
			}
			if (maxLat == null || d.getLat() > maxLat) {
				maxLat = d.getLat();
			}

			if (minLon == null || d.getLon() < minLon) {
				minLon = d.getLon();
			}
			if (maxLon == null || d.getLon() > maxLon) {
				maxLon = d.getLon();
			}
		}

		if (minLat == null) {
			return null;
		} else {
			return new Double[] { minLat, maxLat, minLon, maxLon };
		}
	}

	@Override
	protected boolean canGoToData() {
		return true;
	}

}
