/*
 * Rebuilds a road's route from its passage points, which are the elements with a type above zero.
 * After each passage point it inserts a new segment element of type 0. Each segment gets a length
 * and a corridor polygon, both computed after transforming the points from the wkt4326 system to
 * the wkt3395 system. The stored line keeps the untransformed lon/lat values. The road's element
 * list, total length, line and polygon are then replaced, and the elements are renumbered last.
 */
package ru.raltezo.vms.ui.roads.actions;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.util.ArrayList;
import java.util.List;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.postgis.Geometry;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class BuildRoute2 extends BuildRoute {

    @Override
    public String getIcon() {
        return ResourceStrings.btBuildPoint;
    }

    @Override
    public String getHint() {
        return "Построить маршрут через точки прохождения";
    }

    @Override
    public void buildRoute(RoadWAExt roadWAExt) {
        // listStat keeps only passage points, those with a type greater than zero, in their
        // original order.
        List<RouteElement> listStat = new ArrayList<>();
        if(roadWAExt.getLists()!=null)
        {
            for(RouteElement r : roadWAExt.getLists())
            {
                if(r.getType()>0)
                {
                    listStat.add(r);
                }
            }
        }
        // The first original element heads the new list whatever its type; an empty or null list
        // throws here, before the try block.
        RouteElement beginS = roadWAExt.getLists().get(0);

        // строим маршрут

        double length = 0;

        List<RouteElement> lists = new ArrayList<>();

        GeometryFactory f = new GeometryFactory();

        try {
            // определяем преобразование
            CoordinateReferenceSystem sourceCRS = CRS.parseWKT(wkt4326);
            CoordinateReferenceSystem targetCRS = CRS.parseWKT(wkt3395);
            MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
            MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);

            // A null or zero width defaults to 20 and is passed as the width to every polygon
            // built below.
            if(roadWAExt.getReadWidth()==null || roadWAExt.getReadWidth()==0)
            {
                roadWAExt.setReadWidth(20d);
            }
            // в отрезке будет 2 точки
            // создаём первый терминальный сегмент
            lists.add(beginS);
            // For points A, B, C the new list becomes [first element, segment at A, B, segment at
            // B, C, segment at C]. With no passage points, listStat.get(0) throws, the catch
            // prints it, and the road keeps its list, line and polygon.
            RouteElement e0 = new RouteElementExt();
            e0.setLat(listStat.get(0).getLat());
            e0.setLon(listStat.get(0).getLon());
            e0.setType(0);
            lists.add(e0);

            DirectPosition pt1 = new GeneralDirectPosition(e0.getLon(), e0.getLat());
            DirectPosition pt2 = math.transform(pt1, null);

            Coordinate c = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
            Point p_old = f.createPoint(c);

            Coordinate c_old = c;
            // cc holds the projected coordinates and src the lon/lat ones, one slot per passage
            // point.
            Coordinate[] cc = new Coordinate[listStat.size()];
            Coordinate[] src = new Coordinate[listStat.size()];
            cc[0] = c;
            c = new Coordinate(e0.getLon(), e0.getLat());
            src[0] = c;


            List<Polygon> listsP = new ArrayList<>();

            for (int i = 1; i < listStat.size(); i++)
            {
                // создаём следующий терминальный сегмент
                lists.add(listStat.get(i));
                RouteElement e = new RouteElementExt();
                e.setLat(listStat.get(i).getLat());
                e.setLon(listStat.get(i).getLon());
                e.setType(0);
                c = new Coordinate(e.getLon(), e.getLat());
                src[i] = c;
                // преобразуем координаты
                pt1 = new GeneralDirectPosition(e.getLon(), e.getLat());
                pt2 = math.transform(pt1, null);
                c = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
                cc[i] = c;
                Point pp = f.createPoint(c);

                // расстояние между точками
                e0.setLength(p_old.distance(pp)/1000d/2d);

                length+=e0.getLength();

                // The builder's result is read as a postgis polygon at index 0 and a JTS polygon
                // at index 1. The JTS polygons are kept for the fallback below.
                Object[] oo = RouteGeomBuilder.createPolygonByCoordinate3395(new Coordinate[]{c_old, c}, f, math2, roadWAExt.getReadWidth());

                org.postgis.Polygon p2 = (org.postgis.Polygon) oo[0];
                e0.setAreaGeom(p2.toString());
                listsP.add((Polygon) oo[1]);
                lists.add(e);

                e0 = e;
                p_old = pp;
                c_old = c;
            }

            // координаты в WGS84
            LineString s = f.createLineString(src);
            roadWAExt.setCurrentLine(new MultiLineString(new org.postgis.LineString[]{new org.postgis.LineString(s.toString())}));

            // The polygon is cleared first, so the previous polygon never survives a rebuild.
            roadWAExt.setCurrentPolygon(null);

            // The first choice is one polygon over all the projected points. If the builder
            // returns null, the per-segment polygons are joined into a MultiPolygon instead.
            Object[] oo = RouteGeomBuilder.createPolygonByCoordinate3395(cc, f, math2, roadWAExt.getReadWidth());

            if(oo!=null)
            {
                roadWAExt.setCurrentPolygon((Geometry) oo[0]);
            }
            else {
                com.vividsolutions.jts.geom.Geometry g = f.createMultiPolygon(listsP.toArray(new Polygon[0]));

                MultiPolygon p1 = new MultiPolygon(g.toString());
                roadWAExt.setCurrentPolygon(p1);
            }

            // The warning is shown, but the list and length are still replaced.
            if(roadWAExt.getCurrentPolygon()==null)
            {
                InitializedVariable.factory.runMessageEx(new WarningMessage("Ошибка при построении полигона. Возможно проблема связаны с порядком прохождения точек"), new BeanViewerAction[]{new MessageOKButton()});
            }
            // перебиваем лист
            for (int i=0;i<lists.size();i++){
                lists.get(i).setNum(i+1);
            }

            roadWAExt.setLists(lists);
            roadWAExt.setLength(length);

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
}
