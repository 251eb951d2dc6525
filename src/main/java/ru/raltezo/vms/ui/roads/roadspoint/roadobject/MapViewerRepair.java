/*
 * Shows a road repair on a map: the road it belongs to and a geometry string. The constructor adds
 * a road painter and a traffic painter and builds a default map value from the workplace's
 * coordinates. setValue passes the string to the traffic painter, reads the RoadRepair from the
 * parent viewer context and loads its road through the web-service proxy, keeping the last one
 * loaded in current. It then applies the stored map value and zooms. getMinMax builds the bounds
 * from that cached road's line, or from its polygon when there is no line.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

/**
 * Map view for a road repair: draws its road plus the geometry passed in as a string.
 */
public class MapViewerRepair extends ru.raltezo.vms.ui.mapviewer.MapViewer {



    PainterTraffic<JXMapViewer> trafficPainter;
    PainterRoad<JXMapViewer> roadpainter;

    RoadRepair roadObject;

    @SuppressWarnings("unchecked")
    public MapViewerRepair(UIFactory<JComponent> factory) {
        super(factory);
        roadpainter = new PainterRoad();
        painter.addPainter(roadpainter);
        trafficPainter = new PainterTraffic<JXMapViewer>();
        painter.addPainter(trafficPainter);

        // coord and value are inherited fields; the first two coordinate entries go into MapValue
        // unchanged and the third is truncated to an int.
        coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(""));
        value = new MapValue(coord[0], coord[1], coord[2].intValue());
    }

    /**
     * Always returns null, so nothing is read back from this viewer.
     */
    public Object getValue() {
        return null;
    }

    public void setValue(Object o) {
        // The value must be a String geometry text; a non-String throws ClassCastException.
        trafficPainter.setObject((String) o);



        // Without a viewer context the road is not reloaded, and any road loaded earlier stays
        // cached and painted.
        if (getViewerContext() != null) {
            roadObject = (RoadRepair) getViewerContext().getParentContext().getObject();
            updateRoad();
        }


        // Passes the map value built in the constructor, not the argument o.
        super.setValue(value);
        // Runs after updateRoad, so current already holds the repair's road.
        zoomToTracks();
    }
    /**
     * Cache of the last road loaded; updateRoad compares its id with the repair's road id to skip
     * repeat service calls.
     */
    RoadWAExt current = null;
    RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);

    public void updateRoad() {


        // Skips reloading when the road id is unchanged; roadObject must not be null here.
        if (current != null && current.getId().equals(roadObject.getRoadId())) {
            return;

        }
        // With no road id the cached road is cleared and nothing is painted.
        if (roadObject != null && roadObject.getRoadId() != null) {
            // The proxy's result is cast to RoadWAExt, which getMinMax needs for the line and
            // polygon accessors.
            current = (RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, roadObject.getRoadId());

            // Called on the loaded road before it is handed to the painter.
            RoadList.updateObjectGeom(current);
            roadpainter.setRoad(current);
        } else {
            current = null;
            roadpainter.clear();
        }

    }

    @Override
    protected boolean canGoToData() {
        return true;
    }

    @Override
    protected Double[] getMinMax() {

        Double minLat = null;
        Double maxLat = null;
        Double minLon = null;
        Double maxLon = null;




        // The line takes precedence, and the polygon is read only when the line is null. For
        // points (x 37.6, y 55.7) and (37.7, 55.8), the result is {55.7, 55.8, 37.6, 37.7}:
        // minimum and maximum latitude from Y, then longitude from X.
        if (current != null) {
            MultiLineString lineString = current.getCurrentLine();

            if (lineString != null) {
                for (int i = 0; i < lineString.numPoints(); i++) {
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
                Geometry g = current.getCurrentPolygon();
                if (g != null) {

                    for (int i = 0; i < g.numPoints(); i++) {
                        double lat = g.getPoint(i).getY();
                        double lon = g.getPoint(i).getX();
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
        // Null when there is no cached road, no geometry, or a geometry with zero points.
        if (minLat == null) {
            return null;
        }
        return new Double[]{minLat, maxLat, minLon, maxLon};


    }

    /**
     * Names starting with "http" are used as they are; other names are resolved to a download URL
     * through the security service.
     */
    public String getURL(String filename) {
        // Any name with this prefix, "https" included, is returned as it is. A null filename
        // throws NullPointerException.
        if (filename.startsWith("http")) {
            return filename;
        }
        return new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection()).getURLForDownload(InitializedVariable.context, filename);
    }

    /**
     * Table cell viewer that shows "---" whatever value it is given.
     */
    public static class CellViewer<T> extends DefaultTableCellViewer<T> {

        public CellViewer(UIFactory<T> factory) {
            super(factory);
        }

        public void setValue(Object o) {
            super.setValue("---");
        }
    }

    /**
     * Tables show this viewer's column with CellViewer, not with the map itself.
     */
    public Class getTableCellViewerClass() {
        return CellViewer.class;
    }
}
