/*
 * Shows executed road-maintenance works on a map whose mini-map is hidden, drawing each work's
 * road through an added RoadPainter2 layer. setValue links the MapValueWork back to this viewer,
 * passes its information to that painter and then calls zoomToTracks. getMinMax builds a bounding
 * box from each work's current road polygon, in the order minLat, maxLat, minLon, maxLon, and
 * returns null when there is nothing to frame. UI properties are a MapPropertiesUIColor, created
 * with the default provider info the first time they are requested.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Geometry;
import org.postgis.Point;

import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {
	
	RoadPainter2<JXMapViewer> painterRoads;
	
	MapValueWork value;
	
	MapPropertiesUIColor prop;
	
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	protected void init() {
		super.init();
		map.getMiniMap().setVisible(false);
		painterRoads = new RoadPainter2<JXMapViewer>();
				
		painter.addPainter(painterRoads);
	}
	
	protected boolean canGoToData() {
		return true;
	}
	
	/**
	 * Widens latlon in place, with slot order [minLat, maxLat, minLon, maxLon], reading Y as
	 * latitude and X as longitude; a null slot counts as unset, and a null geometry changes
	 * nothing. Example: points (X=37, Y=55) and (X=38, Y=54) fed into an all-null array give [54,
	 * 55, 37, 38].
	 */
	protected void addMinMax (Geometry geometry, Double[] latlon) {
		if (geometry!=null) {
			for (int i=0; i<geometry.numPoints(); i++) {
				Point point = geometry.getPoint(i);
				if (latlon[0]==null || point.getY()<latlon[0]) {
					latlon[0] = point.getY();
				}
				if (latlon[1]==null || point.getY()>latlon[1]) {
					latlon[1] = point.getY();
				}
				if (latlon[2]==null || point.getX()<latlon[2]) {
					latlon[2] = point.getX();
				}
				if (latlon[3]==null || point.getX()>latlon[3]) {
					latlon[3] = point.getX();
				}
				
			}
		}		
	}
	
	/**
	 * Every road of a work must be a RoadWAExt, or the cast throws ClassCastException. A polygon
	 * with zero points leaves d all null, just as a null polygon does, so that road is skipped as
	 * well.
	 */
	protected Double[] getMinMax() {
		Double minLat = null;
        Double maxLat = null;
        Double minLon = null;
        Double maxLon = null;
        if (value!=null && value.information.getMaintenanceOfRoads()!=null) {
            for (WorksOnMaintenanceOfRoads p : value.information.getMaintenanceOfRoads()) {
            	Geometry polygon = ((RoadWAExt)p.getRoad()).getCurrentPolygon();
            	Double[] d = new Double[4];
            	this.addMinMax(polygon, d);
            	// If a road polygon is null, d stays all null and the road adds nothing to the
            	// bounds, so it is skipped.
            	if (d[0] == null) {
            		continue;
            	}
            	if (minLat == null || d[0] < minLat) {
                    minLat = d[0];
                }
                if (maxLat == null || d[1] > maxLat) {
                    maxLat = d[1];
                }
                if (minLon == null || d[2] < minLon) {
                    minLon = d[2];
                }
                if (maxLon == null || d[3] > maxLon) {
                    maxLon = d[3];
                }
            }
        }
        if (minLat == null) {
            return null;
        } else {
            return new Double[]{minLat, maxLat, minLon, maxLon};
        }
	}
	
	@Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // The back-reference is set before super.setValue, so the value already points at this
        // viewer when the base class receives it; RoadPainter2 reaches its colours through a
        // value's mapViewer field.
        if (value != null) {
            ((MapValueWork) value).mapViewer = this;
        }
        this.value = (MapValueWork) value;
        super.setValue(this.value);
        if (this.value != null) {
        	painterRoads.setWorks(this.value.information);
        }
        this.zoomToTracks();
    }

    @Override
    public Object getUIProperties() {
    	// Created lazily on first request, so getUIProperties never returns null even if
    	// setUIProperties was never called.
    	if (prop == null) {
    		prop = new MapPropertiesUIColor();
    		prop.setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
    	}
        return prop;
    }

    @Override
    public Class<?> getUIPropertiesClass() {
        return MapPropertiesUIColor.class;
    }

    @Override
    public void setUIProperties(Object viewerProperty) {
        // Properties of any other type are ignored completely, so neither prop nor the superclass
        // is updated.
        if (viewerProperty instanceof MapPropertiesUIColor) {
            prop = (MapPropertiesUIColor) viewerProperty;
            super.setUIProperties(viewerProperty);
        }
    }
}
