/*
 * Map state for the routes view: it exposes the selected routes of a RoutesWithTransportList to
 * the painters. It lets callers repaint or recenter the viewer once MapViewer.setValue has linked
 * itself through mapViewer; until then those calls do nothing.
 */
package ru.raltezo.vms.ui.routesshow.map;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.routesshow.Car;
import ru.raltezo.vms.ui.routesshow.Route;
import ru.raltezo.vms.ui.routesshow.RoutesWithTransportList;

public class MapValueRoute extends MapValue implements IMapValue {
    MapViewer mapViewer;

    public MapValueRoute(RoutesWithTransportList routesWithTransport, double lat, double lon, int zoom) {
        super(lat, lon, zoom);
        this.routesWithTransport = routesWithTransport;
    }

    RoutesWithTransportList routesWithTransport;

    public List<Route> getSelectList() {
        return routesWithTransport.getSelectList();
    }

    public void Change() {
        if (mapViewer != null) mapViewer.repaint();
    }

    public void zoomToStop(Route r, Integer stop) {
        // Coordinate x is taken as latitude and y as longitude; stop must be a valid index into
        // the route's coordinates.
        Coordinate c = r.getCoord()[stop];
        if (mapViewer != null) mapViewer.setCenterPosition(new double[]{c.x, c.y});
    }

    public void zoomToCar(Route r, Car car) {
        if (mapViewer != null) mapViewer.setCenterPosition(new double[]{car.getLat(), car.getLon()});
    }

}
