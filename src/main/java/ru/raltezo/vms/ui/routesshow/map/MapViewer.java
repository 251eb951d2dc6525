/*
 * Route map viewer: init adds a route painter and a car painter to the base painter stack.
 * setValue gives both painters the same MapValueRoute, links that value back to this viewer and
 * zooms to the tracks. A click toggles the hit car's selection, or else the hit route point, then
 * repaints. getMinMax supplies the bounds of all selected route coordinates for zooming.
 */
package ru.raltezo.vms.ui.routesshow.map;

import com.vividsolutions.jts.geom.Coordinate;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.routesshow.Car;
import ru.raltezo.vms.ui.routesshow.Route;
import ru.branerix.beanviewer.core.UIFactory;

@SuppressWarnings("unchecked")
public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {
    public MapViewer(UIFactory<JComponent> component) {
        super(component);
    }

    @Override
    protected void init() {
        super.init();
        routePainter = new RoutePainter<>();
        painter.addPainter(routePainter);
        carPainter = new CarPainter<>();
        painter.addPainter(carPainter);
    }

    RoutePainter<JXMapViewer> routePainter;
    CarPainter<JXMapViewer> carPainter;

    @Override
    protected void mouseClickedOnMap(double x, double y, GeoPosition gp, MouseEvent e) {
        super.mouseClickedOnMap(x, y, gp, e);

        Point2D pClick=new Point2D.Double(x, y);


        // Cars are tested first, so a car lying over a route point takes the click.
        Object[] oo =carPainter.include(pClick, map.getMainMap());
        if (oo!=null){
            ((Car)oo[1]).setSelect(!((Car)oo[1]).isSelect());
        } else {
            oo =routePainter.include(pClick, map.getMainMap());
            if (oo!=null) {
                // oo[1] is typed Object, so remove uses the value overload and drops that point
                // index rather than the element at that position.
                if (((Route) oo[0]).getSelectPoinst().contains(oo[1])) ((Route) oo[0]).getSelectPoinst().remove(oo[1]);
                else ((Route) oo[0]).getSelectPoinst().add((Integer) oo[1]);
            }
        }

        repaint();
    }

    @Override
    protected void mouseMovedN(MouseEvent e) {}

    @Override
    protected void mouseWheelMovedN(MouseWheelEvent e) {}

    @Override
    protected boolean canGoToData() {
        return true;
    }

    /**
     * Returns minLat, maxLat, minLon, maxLon, reading coordinate x as latitude and y as longitude,
     * or null when no selected route has coordinates.
     */
    @Override
    protected Double[] getMinMax() {
        Double minLat = null;
        Double maxLat = null;
        Double minLon = null;
        Double maxLon = null;

        if (value != null && value.getSelectList() != null)
            for (Route r : value.getSelectList()) {
                if(r.getCoord()==null) continue;
                for (Coordinate c : r.getCoord()) {
                    if (minLat == null || c.x < minLat) minLat = c.x;
                    if (maxLat == null || c.x > maxLat) maxLat = c.x;
                    if (minLon == null || c.y < minLon) minLon = c.y;
                    if (maxLon == null || c.y > maxLon) maxLon = c.y;
                }
            }

        if (minLat == null) return null;
        return new Double[]{minLat, maxLat, minLon, maxLon};
    }

    MapValueRoute value;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // Links the value back first so its Change and zoom methods reach this viewer;
        // routePainter and carPainter come from init, which must therefore have run already.
        if (value != null)
            ((MapValueRoute) value).mapViewer = this;
        super.setValue(value);
        this.value = (MapValueRoute) value;
        routePainter.setValue((IMapValue) value);
        carPainter.setValue((IMapValue) value);
        zoomToTracks();
    }
}
