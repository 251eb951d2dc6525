/*
 * Map viewer for a set of roads. init adds a PainterAll for road outlines and creates a
 * PainterStationing that a checkbox attaches or removes. setValue passes the MapValueAll and its
 * road list to both painters and then calls zoomToTracks. getMinMax computes the bounding box of
 * all road geometry.
 */
package ru.raltezo.vms.ui.roads.roadsonmap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class MapViewerAll extends MapViewer {
	PainterAll<JXMapViewer> routePainter2;
	PainterStationing<JXMapViewer> painterStationing;
	JCheckBox showStationing;

	public MapViewerAll(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	protected void init() {
		super.init();
		routePainter2 = new PainterAll<JXMapViewer>();
		painter.addPainter(routePainter2);
		// The stationing painter is only created here; it joins the compound painter when the
		// checkbox is ticked.
		painterStationing = new PainterStationing<JXMapViewer>();
	}

	@Override
	protected boolean canGoToData() {
		return true;
	}

	@Override
	protected void mouseClickedOnMap(double x, double y, GeoPosition gp,
			MouseEvent e) {
		
	}

	@Override
	protected MapValue getNewInstance(double lat, double lon, int zoom) {
		// Builds the value from the inherited coord array, not from the lat, lon and zoom
		// arguments.
		return new MapValueAll(coord[0], coord[1], coord[2].intValue());
	}

	@Override
	protected Double[] getMinMax() {
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;
		// Each road contributes the points of its line if it has one, otherwise the points of its
		// polygon; a road with neither adds nothing.
		if (routePainter2.getValueAll() != null && routePainter2.getValueAll().getList()!=null &&
				routePainter2.getValueAll().getList().size() >0) {
			for (RoadWAExt r:routePainter2.getValueAll().getList()){
				MultiLineString lineString = r.getCurrentLine();
				if (lineString != null) {
					for (int i = 0; i < lineString.numPoints(); i++) {
						// Y is taken as latitude and X as longitude.
						double lat = lineString.getPoint(i).getY();
						double lon = lineString.getPoint(i).getX();
						if (minLat == null || lat < minLat) {
							minLat = lat;
						}
						if (maxLat == null || lat > maxLat) {
							maxLat = lat;
						}
						if (minLon == null || lon < minLon) {
							minLon = lon;
						}
						if (maxLon == null || lon > maxLon) {
							maxLon = lon;
						}
					}
				} else {
					Geometry g=r.getCurrentPolygon();
					if (g!=null){
					for (int i = 0; i < g.numPoints(); i++) {
						double lat = g.getPoint(i)
								.getY();
						double lon = g.getPoint(i)
								.getX();
						if (minLat == null || lat < minLat) {
							minLat = lat;
						}
						if (maxLat == null || lat > maxLat) {
							maxLat = lat;
						}
						if (minLon == null || lon < minLon) {
							minLon = lon;
						}
						if (maxLon == null || lon > maxLon) {
							maxLon = lon;
						}
					}
				}							
			}
		}
		}
		// minLat stays null only when no point was seen, for example with an empty list or with
		// roads lacking geometry, and then null is returned. Otherwise the order is minLat,
		// maxLat, minLon, maxLon.
		if (minLat == null) {
			return null;
		} else {
			return new Double[] { minLat, maxLat, minLon, maxLon };
		}
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		// Painters are only updated for a non-null value, so a null value leaves the previous
		// roads in them; the cast assumes the value is a MapValueAll.
		if (getValue() != null) {
			routePainter2.setValueAll((MapValueAll) getValue());
			painterStationing.setListR(((MapValueAll) getValue())
					.getList());
		}
		// Runs even when the value is null.
		zoomToTracks();
	}

	public boolean isShowStationing() {
		return showStationing.isSelected();
	}

	@Override
	protected void addPanelBttn(JPanel panel) {
		// The checkbox starts unticked, which matches the stationing painter not being attached in
		// init.
		showStationing = new JCheckBox("Отобразить пикетаж");
		showStationing.setSelected(false);
		panel.add(showStationing);
		showStationing.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Ticking attaches the stationing painter and unticking removes it; repaint then
				// redraws with the new set of painters.
				if (showStationing.isSelected()) {
					painter.addPainter(painterStationing);
				} else {
					painter.removePainter(painterStationing);
				}
				repaint();
			}
		});
		super.addPanelBttn(panel);
	}

}
