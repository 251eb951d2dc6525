/*
 * Places stationing markers at one-kilometre spacing along a road polyline and saves them. It
 * pulls the typed values into the form, rejects an indent that is not shorter than the road, then
 * walks the segments while measuring geodesic distances with GeodeticCalculator. Each marker is
 * placed by linear interpolation inside the segment that crosses the target distance and numbered
 * on from fromNum. All markers are saved only after the whole walk, then the list panel two levels
 * up is refreshed and the dialog closes.
 */
package ru.raltezo.vms.ui.roads.station;

import java.util.ArrayList;
import java.util.List;

import org.geotools.referencing.GeodeticCalculator;
import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.StationingWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Stationing;

public class OKBuildButton extends OkWithoutSave {

    /**
     * Point x is passed as longitude and y as latitude, which matches how addStationing stores
     * them.
     */
    GeodeticCalculator gc = new GeodeticCalculator();
    static Double oneKM = 1000.0;
    static Double zero = 0.0;

    @Override
    public void actionPerformed(Object message) {
        ((PanelContext) getContext()).getPanel().updateMainObject();
        BuildStationingForm form = (BuildStationingForm) ((PanelContext) getContext()).getPanel().getObject();
        // Length in km is compared with the indent converted to km, and an equal value is rejected
        // as well. For example, 2.0 km with an indent of 2500 m gives 2.0 against 2.5, so the
        // error is shown and the dialog closes.
        if(form.getLengthKM().compareTo(form.getIndent()/1000)<1){
        	InitializedVariable.factory.runMessageEx(new ErrorMessage("Отступ больше длины дороги!"),
					new BeanViewerAction[] {new MessageOKButton()});
        	this.close();
        	return;
        }
        Point[] points = form.getPoints();
        if (points != null && points.length > 0) {
            Stationing stationing;
            RoadWA road = form.getRoadWA();
            List<Stationing> liStationings = new ArrayList<>();
            Integer num = form.getFromNum();
            Double indent = form.getIndent();
            int startIndex = 0;
            boolean find;
            // A zero indent puts a marker on the first vertex, and the next target is then one
            // kilometre further on.
            if (indent.compareTo(zero) == 0) {
                stationing = addStationing(points[0].x, points[0].y, road, num);
                liStationings.add(stationing);
                num++;
                indent = oneKM;
            }
            // Each pass looks for the first segment after startIndex at which the distance summed
            // from that vertex becomes strictly greater than the target distance held in indent.
            for (; ; ) {
                // distances are counted from the last reached vertex
                Double distanceForSection = zero;
                Double distance = zero;
                find = false;
                for (int i = startIndex + 1; i < points.length; i++) {
                    gc.setStartingGeographicPoint(points[i - 1].x, points[i - 1].y);
                    gc.setDestinationGeographicPoint(points[i].x, points[i].y);
                    distanceForSection = gc.getOrthodromicDistance();
                    distance += distanceForSection;
                    if (distance > indent) {
                        startIndex = i;
                        find = true;
                        break;
                    }
                }
                // If no segment reaches the target, the rest of the road is shorter than the
                // remaining distance and the walk stops.
                if (!find)
                    break;
                // indent now holds the overshoot, which is how far the marker lies before vertex
                // startIndex. For segments of 600 m and 700 m with a target of 1000 m, the sum
                // reaches 1300, so the marker lies 300 m before vertex 2.
                indent = distance - indent;
                // This is the planar segment length in coordinate units, and it is used to turn
                // metres into coordinate units in proportion.
                Double sectionDistance = Math.sqrt((points[startIndex].x - points[startIndex - 1].x) * (points[startIndex].x - points[startIndex - 1].x) +
                        (points[startIndex].y - points[startIndex - 1].y) * (points[startIndex].y - points[startIndex - 1].y));
                // While the overshoot is 1000 m or more, further markers fall inside the same
                // segment, so they are placed here before the search moves on.
                for (; ; ) {
                    // For example, a 700 m segment that is 0.007 units long, with an overshoot of
                    // 300 m, gives 300 * 0.007 / 700 = 0.003 units.
                    Double indentV = indent * sectionDistance / distanceForSection;
                    // The point is reached by stepping back from the end vertex toward the start
                    // vertex of the segment.
                    Double x = points[startIndex].x - indentV * (points[startIndex].x - points[startIndex - 1].x) / sectionDistance;
                    Double y = points[startIndex].y - indentV * (points[startIndex].y - points[startIndex - 1].y) / sectionDistance;
                    stationing = addStationing(x, y, road, num);
                    liStationings.add(stationing);
                    num++;
                    // With less than a kilometre left, the next target is 1000 minus the
                    // overshoot, counted from vertex startIndex. An overshoot of 300 gives 700.
                    if (indent.compareTo(oneKM) < 0) {
                        indent = oneKM - indent;
                        break;
                    }
                    // A kilometre less of overshoot moves the next marker one kilometre further
                    // along the road. An overshoot of exactly 1000 drops to 0 here, and the next
                    // outer pass then places a marker at the start of the following segment.
                    indent -= oneKM;
                    if (indent.compareTo(zero) <= 0)
                        break;
                }
                if (startIndex <= 0)
                    break;
            }
            // Each marker is saved with its own save call.
            StationingWSProxy proxy = (StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class);
            for (int i = 0; i < liStationings.size(); i++) {
                proxy.save(InitializedVariable.context, liStationings.get(i));
            }
            ((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()).getPanel().updateUI();
        }
        // The dialog also closes when the road has no points, in which case nothing is saved.
        close();
    }

    /**
     * Builds an unsaved record linked to the road's id, with latitude taken from y and longitude
     * taken from x.
     */
    private Stationing addStationing(Double x, Double y, RoadWA road, Integer num) {
        Stationing newStationing = new Stationing();
        newStationing.setRoad_id(road.getId());
        newStationing.setNum(num);
        newStationing.setLat(y);
        newStationing.setLon(x);
        return newStationing;
    }
}
