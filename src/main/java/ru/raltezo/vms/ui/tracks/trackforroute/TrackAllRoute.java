/*
 * Shows a vehicle's track for a chosen period next to the waybills that overlap that period, and
 * lets the user pick a waybill to highlight its part of the track and zoom the map to it. On each
 * reload the inherited track list is loaded first. setPeriods then fetches the transport's
 * waybills sorted by start time and walks the track points once in list order, storing on each
 * waybill the first and last index of the points inside its period. The waybill the walk ends on
 * also gets its route, route element areas and colour conditions loaded. When a row is selected,
 * ListViewerT writes that waybill's index range onto the first track as its selection and zooms to
 * getMinMax of those indices; beforeShow must run before reload because reload uses the panel
 * context it stores.
 */
package ru.raltezo.vms.ui.tracks.trackforroute;

import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.Polygonal;
import com.vividsolutions.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Route2ColorConditionLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.draw.entities.ColorCondition;
import ru.branerix.ws.objects.vms.Route2ColorConditionLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteElementSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2ColorConditionLink;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt;

@ListView(views = @View(title = "Отображение всего пути", actions ={},layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackAllRoute extends TrackAll {
        // Waybill last picked in ListViewerT; it is only stored here and read back through
        // getSelect.
        WayBillSimpleExt select;
        // Waybills from the latest setPeriods call, each a WayBillSimpleExt carrying the begin and
        // end track indices found for it; null until the first reload.
        private Object[] listWBS;
        // Panel context stored by beforeShow; reload and setPeriods dereference it, so beforeShow
        // has to come first.
        PanelContext pc;

        public TrackAllRoute(String keyPage) {
                super(keyPage);
        }

        // Waybill list viewer that registers for selection in its constructor, so actionOnSelect
        // below runs when the user picks a row.
        public static class ListViewerT<T> extends ListViewer<T> {
                public ListViewerT(UIFactory<T> elegantUIFactory) {
                        super(elegantUIFactory);
                        addActionOnSelect();
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void actionOnSelect() {
                        super.actionOnSelect();

                        // Only the first selected row is used, and nothing happens when there is
                        // no selection or the map holds no track, since the range is written onto
                        // track 0.
                        List<Object> l = getSelectedItems();
                        // The parent context's object is the owning TrackAllRoute, which holds the
                        // map value and the track list.
                        TrackAllRoute t = (TrackAllRoute) getViewerContext().getParentContext().getObject();
                        if (l != null && l.size() > 0 && t.getValue().getTracksNDData().size()>0) {
                                Object o = l.get(0);
                                WayBillSimpleExt w = (WayBillSimpleExt) o;
                                t.setSelect(w);
                                // A waybill the setPeriods walk never reached has null begin and
                                // end; passing null then clears any earlier highlight instead of
                                // leaving a stale one on the map.
                                boolean hasRange = w.getBegin() != null && w.getEnd() != null;
                                t.getValue().getTracksNDData().get(0).setSelected(hasRange ? new Integer[] { w.getBegin(), w.getEnd() } : null);
                                // Redraws the map presenter so the new selection shows before the
                                // zoom.
                                getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");
                                // Zooming needs both indices, so a waybill without a range only
                                // clears the highlight.
                                if (hasRange)
                                        t.getValue().mapViewerWithTrack.zoomToTracks(t.getMinMax(w.getBegin(), w.getEnd()));
                        }
                 }

                }
        // Builds {minLat, maxLat, minLon, maxLon} from just the two points at beginIndex and
        // endIndex of the inherited track list, not from the points between them. For a begin
        // point at 55.7, 37.6 and an end point at 55.8, 37.5 the result is {55.7, 55.8, 37.5,
        // 37.6}. Both indices must be valid positions in list.
        public Double[] getMinMax(int beginIndex, int endIndex){
                Double minLat = Math.min(list.get(beginIndex).getLat(), list.get(endIndex).getLat());
                Double maxLat = Math.max(list.get(beginIndex).getLat(), list.get(endIndex).getLat());
                Double minLon = Math.min(list.get(beginIndex).getLon(), list.get(endIndex).getLon());
                Double maxLon = Math.max(list.get(beginIndex).getLon(), list.get(endIndex).getLon());
                return new Double[]{minLat,maxLat,minLon,maxLon};
        }
        public WayBillSimpleExt getSelect() {
                return select;
        }

        public void setSelect(WayBillSimpleExt select) {
                this.select = select;
        }

        // Puts the waybills in the left part of the split as their own tab, shown by ListViewerT
        // so that picking a row triggers the highlight and zoom.
        @ListField(fields = @Field(title = "Путевые листы", order = 2500, viewer = ListViewerT.class, content = WayBillSimpleExt.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Путевые листы:0/fill#span, growy#wrap, growy 0"))
        public Object[] getListWBS() {
                return listWBS;
        }

        public void setListWBS(final Object[] listWBS) {
                this.listWBS = listWBS;
        }
        @Override
        public void beforeShow(PanelContext pc) {
                this.pc = pc;
                super.beforeShow(pc);
        }
        // Synchronized, and the superclass reload runs first because setPeriods maps waybill
        // periods onto the freshly loaded track list; the hourglass cursor covers the waybill and
        // route service calls.
        @Override
        public synchronized void reload(List<AbstractNDData> list) {
                super.reload(list);
                pc.getPanel().getFactory().setCursor(FlowManager.HOURGLASS_CURSOR, pc.getKeyPage());
                setPeriods();
                pc.getPanel().getFactory().setCursor(FlowManager.NORMAL_CURSOR, pc.getKeyPage());
        }

        // Service proxies and a WKT reader are created once per instance and reused by every
        // setPeriods call.
        WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy) CurrentProxyFactory.getProxy(WayBillSimple.class);
        RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
        GeometryFactory f = new GeometryFactory();
        WKTReader reader = new WKTReader(f);
        Route2ColorConditionLinkWSProxy conditionLinkWSProxy = (Route2ColorConditionLinkWSProxy) CurrentProxyFactory.getProxy(Route2ColorConditionLink.class);

        // Fetches the current transport's waybills, filtered by start up to getDateTill and end
        // from getDateFrom and sorted by ascending start, then assigns each one its range of track
        // indices.
        private void setPeriods() {
                WayBillSimpleSearchCriteria sc = (WayBillSimpleSearchCriteria) proxy._getSearchCriteriaTemplate();
                sc.setTransportIdList(new Long[] { getTransport().getId() });
                sc.setStartAtTill(getDateTill());
                sc.setEndAtFrom(getDateFrom());
                sc.appendSorting(SortObject.getInstance("startAt", SortObject.DIRECTION_ASC));
                listWBS = proxy.getList(InitializedVariable.context, sc).getObjList();

                if (listWBS != null && listWBS.length > 0) {
                        // assign the range of track point indices that falls into each waybill's period
                        int k = 0;
                        WayBillSimpleExt s = (WayBillSimpleExt) listWBS[k++];
                        Date beginCurrent = s.getStartAt();
                        Date endCurrent = s.getEndAt();
                        // Points at or before the current waybill's start are skipped. The first
                        // point strictly inside its period opens the range. The first point at or
                        // after its end closes the range at the previous index and makes the next
                        // waybill current, with that point as its begin even if it comes before
                        // the next start. Example: waybills 10:00–12:00 and 13:00–15:00 with
                        // points at 9:50, 10:30, 11:30, 12:30 and 13:30 give the first waybill
                        // begin 1 and end 2, and the second begin 3, with its end set after the
                        // loop.
                        for (int i = 0; i < list.size(); i++) {
                                NDData d = (NDData) list.get(i);
                                if (d.getCreatedDateTime().after(beginCurrent)) {
                                        if (d.getCreatedDateTime().before(endCurrent)) {
                                                if (s.getBegin() == null)
                                                        s.setBegin(i);
                                        } else {
                                                // The i > 0 check keeps the end from becoming -1.
                                                // Once the last waybill is closed, its end is set
                                                // and k is used up, so later points change nothing.
                                                if (s.getBegin() != null && s.getEnd() == null && i > 0)
                                                        s.setEnd(i - 1);
                                                if (k < listWBS.length) {
                                                        s = (WayBillSimpleExt) listWBS[k++];
                                                        beginCurrent = s.getStartAt();
                                                        endCurrent = s.getEndAt();
                                                        s.setBegin(i);
                                                }
                                        }
                                }
                        }
                        // Closes the range of the waybill the walk ended on at the last track
                        // point when no point passed its end; waybills never reached keep null
                        // begin and end.
                        if (s.getBegin() != null && s.getEnd() == null) {
                                s.setEnd(list.size() - 1);
                        }
                        // Route details are loaded only for s, the waybill the walk ended on, not
                        // for every entry in listWBS.
                        if (s.getRoute() != null) {
                                Route route = routeWSProxy.getCurrentObject(InitializedVariable.context, s.getRoute().getId());
                                // If the route area fails to parse, the error is printed and
                                // skipped; the route is still stored and its elements still
                                // loaded.
                                try {
                                        Polygonal polygon = (Polygonal) reader.read(route.getAreaRouteGeom());
                                        s.setRouteArea(polygon);
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }
                                s.setRoute(route);
                                RouteElementSearchCriteria routeElementSC = new RouteElementSearchCriteria();
                                // Integer.MAX_VALUE as the count means no lower limit cuts off the
                                // route's elements in this single call.
                                routeElementSC.setCount(Integer.MAX_VALUE);
                                routeElementSC.setRouteIdList(new Long[] { route.getId() });

                                RouteElement[] routeElements = routeWSProxy.getRouteElements(InitializedVariable.context, routeElementSC);

                                for (RouteElement e : routeElements) {
                                        if (e.getAreaGeom() != null) {

                                                try {
                                                        // An element whose geometry is not a Polygon throws
                                                        // ClassCastException here, which the catch prints
                                                        // before it moves on to the next element.
                                                        Polygon polygon = (Polygon) reader.read(e.getAreaGeom());
                                                        ((RouteElementExt) e).setElementArea(polygon);
                                                } catch (Exception ee) {
                                                        ee.printStackTrace();
                                                }
                                        }
                                }
                                s.setRe(routeElements);
                                List<ColorCondition> listCondition = new ArrayList<>();
                                Route2ColorConditionLinkSearchCriteria linkSC = new Route2ColorConditionLinkSearchCriteria();
                                linkSC.setRouteIdList(new Long[] { route.getId() });
                                Object[] conditionLinks = conditionLinkWSProxy.getList(InitializedVariable.context, linkSC).getObjList();
                                // Conditions are stored only when the service returns a link
                                // array; if it returns null, listConditions is left untouched.
                                if (conditionLinks != null) {
                                        for (Object o : conditionLinks) {
                                                listCondition.add(((Route2ColorConditionLink) o).getCondition());
                                        }
                                        s.setListConditions(listCondition);
                                }
                        }
                }
                // Runs even when no waybills were found, so the list view always shows listWBS as
                // it now stands.
                pc.getPanel().updateUIForPresentatorName("listWBS");
        }

        // Re-declared only to attach the layout that shows the track map in the right part of the
        // split through MapViewerWithOneTrackRoute.
        @Override
        @ListField(fields = @Field(title = "", order = 500, viewer = MapViewerWithOneTrackRoute.class, propertiesLayout = "Scroll1:Split1/h/r/0.2:Scroll1:Split1/v/l/0.8"))
        public MapValueWithTrack getValue() {
                return super.getValue();
        }

}
