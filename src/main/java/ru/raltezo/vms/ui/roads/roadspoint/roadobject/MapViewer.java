/*
 * Shows one road object on a map and lets the user move it. The viewer draws the object as an
 * icon, or as a coloured circle for crash data, together with the road it belongs to. A Ctrl+click
 * writes new coordinates into the object. setValue takes the object from the parent panel context,
 * rebuilds the icon and reloads the road only when the road id changes. It then hands a fixed
 * start position to the base viewer and zooms. getMinMax joins the road geometry and the icon
 * positions into the bounds the base viewer asks for.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.HashMap;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.IconPainter;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.AbstractRoadObject;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.GravityOfCrash;
import ru.branerix.ws.objects.vms.entities.PointWeightControl;
import ru.branerix.ws.objects.vms.entities.RoadDefect;
import ru.branerix.ws.objects.vms.entities.RoadObject;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {

    /**
     * Runtime parameters of the current workplace; stays null until setViewerContext finds a
     * workplace id.
     */
    HashMap<String, String> sp = null;
    /**
     * Diameter used for crash markers, 15 unless the DiametrDTPonMap parameter is set; a value
     * that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    Integer diametrdtp = 15;

    @Override
    public void setViewerContext(ViewerContext viewerContext) {
        super.setViewerContext(viewerContext);

        // crash marker diameter comes from the workplace runtime parameters
        if (InitializedVariable.getWorkplaceId(viewerContext.getKeyPage()) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(viewerContext.getKeyPage()));
            if (sp.get("DiametrDTPonMap") != null) {
                diametrdtp = Integer.valueOf(sp.get("DiametrDTPonMap"));
            }
        }
    }

    /**
     * Coordinates fetched once in the constructor for workplace id ""; the first two entries and
     * the third, cut to an int, build the start MapValue.
     */
    protected Double[] coord;
    /**
     * Built once and passed to the base setValue on every call, whatever argument setValue
     * receives.
     */
    MapValue value;

    IconPainter<JXMapViewer> iconPainter;
    PainterRoad<JXMapViewer> roadpainter;

    /**
     * The edited object, taken from the parent PanelContext in setValue; updateMap and the click
     * handler use it without a null check, so setValue must have run with a context first.
     */
    AbstractRoadObject roadObject;

    @SuppressWarnings("unchecked")
    public MapViewer(UIFactory<JComponent> factory) {
        super(factory);
        roadpainter = new PainterRoad();
        painter.addPainter(roadpainter);
        iconPainter = new IconPainter<JXMapViewer>();
        painter.addPainter(iconPainter);
        // Every click on the main map is forwarded, but mouseClickedOnMap acts only on a single
        // click with Ctrl held.
        map.getMainMap().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                mouseClickedOnMap(e);
            }
        });

        coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(""));
        value = new MapValue(coord[0], coord[1], coord[2].intValue());
    }

    /**
     * Always null: edits are written straight into roadObject, not returned as a value.
     */
    public Object getValue() {
        return null;
    }

    /**
     * The argument is ignored. With a context, the object is refreshed, its icon redrawn and the
     * road reloaded. Without one, the previous roadObject is kept. The base viewer always receives
     * the start position before zooming.
     */
    public void setValue(Object o) {
        if (getViewerContext() != null) {
            roadObject = (AbstractRoadObject) ((PanelContext) getViewerContext().getParentContext()).getObject();
            updateMap();
            updateRoad();
        }


        super.setValue(value);

        zoomToTracks();
    }
    /**
     * Last road loaded from the server; lets updateRoad skip the call when the object still points
     * at the same road.
     */
    RoadWAExt current = null;
    RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);

    public void updateRoad() {


        // Same road id as the cached road: the painter already holds it, so nothing is reloaded.
        if (current != null && current.getId().equals(roadObject.getRoadId())) {
            return;

        }
        if (roadObject != null && roadObject.getRoadId() != null) {
            // Loads the road through the proxy and passes it to RoadList.updateObjectGeom before
            // setRoad makes it the painter's only road.
            current = (RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, roadObject.getRoadId());

            RoadList.updateObjectGeom(current);
            roadpainter.setRoad(current);
        } else {
            // No road id: the cache and the painter are both emptied so an old road is not drawn
            // under the new object.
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
        for (IconPainter.IconOnMap i : iconPainter.getListIcons()) {
            double lat = i.getPoint().getLatitude();
            double lon = i.getPoint().getLongitude();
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
        // Neither road geometry nor icons were found, so there are no bounds to report.
        if (minLat == null) {
            return null;
        }
        return new Double[]{minLat, maxLat, minLon, maxLon};


    }

    /**
     * Map center is in world pixels, so the click's offset from the widget center is added to it.
     * Example: width 800, click x 500, center x 10000 gives world x 10100; pixelToGeo at the
     * current zoom turns that into a position. The new lat and lon are refreshed in the form
     * through their presenters before the icon is redrawn.
     */
    protected void mouseClickedOnMap(MouseEvent e) {
        if (e.getClickCount() == 1 && e.isControlDown()) {
            double x = map.getMainMap().getCenter().getX() + (e.getPoint().getX() - map.getMainMap().getWidth() / 2);
            double y = map.getMainMap().getCenter().getY() + (e.getPoint().getY() - map.getMainMap().getHeight() / 2);
            GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y), map.getMainMap().getZoom());

            roadObject.setLat(gp.getLatitude());
            roadObject.setLon(gp.getLongitude());
            ((PanelContext) getViewerContext().getParentContext()).getPanel().updateUIForPresentatorName("lat");
            ((PanelContext) getViewerContext().getParentContext()).getPanel().updateUIForPresentatorName("lon");
            updateMap();


        }

    }

    /**
     * Names starting with "http" are already URLs; any other name costs a server call for a
     * download URL.
     */
    public String getURL(String filename) {
        if (filename.startsWith("http")) {
            return filename;
        }
        return new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection()).getURLForDownload(InitializedVariable.context, filename);
    }

    /**
     * Clearing the list first keeps at most one icon on the map. When lat is null, no icon is
     * added but the map is still repainted. The icon comes from the type name of the object's
     * subtype, with a fixed icon for StationAsudd and a question mark as fallback.
     */
    public void updateMap() {
        iconPainter.getListIcons().clear();
        if (roadObject.getLat() != null) {
            String icon = null;
            if (roadObject instanceof RoadObject) {// знаки
                if (((RoadObject) roadObject).getType() != null) {
                    icon = getURL(((RoadObject) roadObject).getType().getName());
                }
            } else if (roadObject instanceof TrafficObject) {// светофор
                if (((TrafficObject) roadObject).getType() != null) {
                    icon = getURL(((TrafficObject) roadObject).getType().getName());
                }
            } else if (roadObject instanceof PointWeightControl) {
                if (((PointWeightControl) roadObject).getTypeControlObject() != null) {
                    icon = getURL(((PointWeightControl) roadObject).getTypeControlObject().getName());
                }
            } else if (roadObject instanceof RoadDefect) {
                if (((RoadDefect) roadObject).getType() != null) {
                    icon = getURL(((RoadDefect) roadObject).getType().getName());
                }
            } else if (roadObject instanceof StationAsudd) {
                icon = "/data/icons/asydd.png";
            }
            GeoPosition g = new GeoPosition(roadObject.getLat(), roadObject.getLon());
            if (icon == null) {
                icon = "/data/icons/question.png";
            }
            IconPainter.IconOnMap i = new IconPainter.IconOnMap(icon, g);

            // ДТП
            if (roadObject instanceof CrashData) {
                // A crash is shown with no image: red by default, the crash gravity's colour when
                // it has one, and diametrdtp as its size.
                i.setImage(null);
                i.setColor(Color.RED.getRGB());
                GravityOfCrash gr = ((CrashData) roadObject).getGravityOfCrash();
                if (gr != null && gr.getColor() != null) {
                    i.setColor(gr.getColor());
                }
                i.setD(diametrdtp);
            }

            iconPainter.addIconOnMap(i);
        }
        repaint();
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

    public Class getTableCellViewerClass() {
        return CellViewer.class;
    }
}
