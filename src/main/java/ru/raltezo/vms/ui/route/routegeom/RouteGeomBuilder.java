/*
 * Backs a form for building a route's geometry: the user picks a route, loads its stored elements
 * and shapes, adds stops or points from the map or a checkpoint list, reorders them and then
 * builds path segments, either through a routing service (buildRoute) or straight through the
 * points (buildRoute2). All steps share one ordered element list, `lists`, whose element types
 * drive every decision: 0 path segment, 1 stop, 2 waypoint, 5 start, 6 finish. Each step that
 * changes `lists` also keeps `num` equal to position plus one and calls calcCommonTime to refresh
 * the totals. The shared `currentLine`, `currentPolygon`, width and speed hold the built geometry,
 * which saveDateRoute writes back together with the elements and the colour-by-speed conditions.
 */
package ru.raltezo.vms.ui.route.routegeom;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.jxmapviewer.viewer.GeoPosition;
import org.opengis.geometry.DirectPosition;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;
import org.postgis.Geometry;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.checkpoint.CheckPointList;
import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.police.operationalinformation.Routes;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.raltezo.vms.ui.tracks.json.LoaderFromInternet;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVAWithErrorInfo;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2ColorConditionLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.draw.entities.ColorCondition;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.Route2ColorConditionLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteElementSearchCriteria;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2ColorConditionLink;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.objects.vms.entities.ext.Route2ColorConditionLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Declares a single list view with a split tab layout and no view-level actions; the form's
 * buttons come from the action getters annotated below.
 */
@ListView(
        views = {

                @View(layoutKeys = {"tabSplitPercentLayoutManager"}, title = "Построитель геометрии маршрута", actions = {})
        }
)

public class RouteGeomBuilder extends CommonObjectWithKey {
    // Used only for debug messages, when a build completes and when the colour-condition lookup
    // fails.
    static Logger logger = Logger.getLogger(RouteGeomBuilder.class);

    // Change action on the route field: it moves the chosen route into the builder and locks or
    // unlocks the number and name fields to match.
    public static class ChangeRouter extends ActionCalculatedObject {
        /**
         * Each action instance gets its own route proxy from the shared factory.
         */
        RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

        @Override
        public void actionPerformed(Object message) {
            // Ignores events raised while the form is being filled.
            if (initializing) {
                return;
            }
            // The presentator of the route field, whose viewer holds the route just picked in the
            // directory.
            FieldPresentation fp = getContext().getPresentator();

            // Loads a fresh copy of the route. Number and name are locked while a route is chosen
            // and become editable again when it is cleared.
            Route r = (Route) fp.getViewer().getValue();
            // The builder is the object of the enclosing panel, one context level up from the
            // field.
            RouteGeomBuilder rr = (RouteGeomBuilder) getContext().getParentContext().getObject();
            if (r != null) {

                // The route is refetched by id so the builder works on the stored record. setRoute
                // compares with equals, so a refetched route equal to the current one leaves the
                // element list untouched.
                Route r2 = routeWSProxy.getCurrentObject(InitializedVariable.context, r.getId());
                rr.setRoute(r2);
                getContext().getParentContext()
                        .getPanel().getPresentatorForName("routeNum").getViewer().setEditable(false);
                getContext().getParentContext()
                        .getPanel().getPresentatorForName("routeName").getViewer().setEditable(false);
            } else {
                rr.setRoute(null);
                getContext().getParentContext()
                        .getPanel().getPresentatorForName("routeNum").getViewer().setEditable(true);
                getContext().getParentContext()
                        .getPanel().getPresentatorForName("routeName").getViewer().setEditable(true);
            }
            // Number and name may have been changed by setRoute, so their fields are redrawn.
            rr.updUI(getContext().getParentContext().getPanel());
        }
    }

    // Gets a new value whenever the element data is replaced by a build, a clear or a segment
    // clear, so the value differs after each such change.
    private long timestamp = System.nanoTime();

    public long getTimestamp() {
        return timestamp;
    }

    // Refreshes only the number and name fields; the rest of the form is left as it is.
    public void updUI(UISetter<?> panel) {
        panel.updateUIForPresentatorName("routeNum");
        panel.updateUIForPresentatorName("routeName");
    }

    // Before the form appears both fields are editable so a new route can be typed in;
    // ChangeRouter and a successful save lock them again.
    public void beforeShow(PanelContext pc) {
        pc.getPanel().getPresentatorForName("routeNum").getViewer().setEditable(true);
        pc.getPanel().getPresentatorForName("routeName").getViewer().setEditable(true);
    }

    // Runtime parameters of the workplace; stays null when the page has no workplace id.
    HashMap<String, String> sp = null;

    private Route route;
    // Static, so a DefaultRadiusStation value read by one builder changes the stop radius used by
    // every builder and by the static helpers.
    public static Integer defaultRadius = 50;
    // Speed handed to CreateGeomRoute on each build; the build then replaces it with the speed
    // CreateGeomRoute returns.
    private Double speed = 40.0;
    // Width of the buffer drawn around the route line, in metres as the field title says; a build
    // replaces it, and a save turns null or zero into 20.
    Double widthRoute = 20.0;
    // When still null at the first external build, buildRoute fills in the LoaderFromInternet
    // default key and keeps it for later builds.
    String apiKeyForMapQuest = null;
    // Passed unchanged to the inner router as its transport type.
    String transportType4CalcPathKey = null;
    // Map model built once in the constructor; setValue ignores incoming values, so this instance
    // stays bound to the form.
    MapValue value;
    public Double coord[];
    // Selects the leg-by-leg inner router in buildRoute instead of the external routing service.
    boolean innerRoute = false;

    // Fleet taken from the selected route in setRoute; null when no route is selected.
    VehicleFleet currentContractor;

    // Reads the workplace overrides, finds the map centre, creates the map model linked back to
    // this builder and registers the report button.
    public RouteGeomBuilder(String keyPage) {
        super(keyPage);

        // Workplace parameters override the defaults; a value that is not a number throws here and
        // stops construction.
        if (InitializedVariable.getWorkplaceId(keyPage) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
            if (sp.get("DefaultRadiusStation") != null) {
                defaultRadius = Integer.parseInt(sp.get("DefaultRadiusStation"));
            }
            if (sp.get("DefaultSpeedRoute") != null) {
                speed = Double.parseDouble(sp.get("DefaultSpeedRoute"));
            }
            if (sp.get("DefaultWidthRoute") != null) {
                widthRoute = Double.parseDouble(sp.get("DefaultWidthRoute"));
            }
            if (sp.get("ApiKeyForMapQuest") != null) {
                apiKeyForMapQuest = sp.get("ApiKeyForMapQuest");
            }
            if (sp.get("TransportType4CalcPathKey") != null) {
                transportType4CalcPathKey = sp.get("TransportType4CalcPathKey");
            }
            if (sp.get("InnerRoute") != null) {
                String s = sp.get("InnerRoute");
                // InnerRoute is on only for the exact strings 1 or true.
                if ("1".equals(s) || "true".equals(s)) {
                    innerRoute = true;
                }
            }

            // The centre comes from the same parameter map; the else branch passes the workplace
            // id, which is null there.
            coord = CoordinatesDownTown.getCoordinatesDownTown(sp);

        } else {
            coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
        }
        // coord holds latitude, longitude and zoom, in that order.
        value = new MapValue(coord[0], coord[1], coord[2].intValue());
        // The back reference lets the map model reach the builder.
        value.setRouteGeomBuilder(this);

        // RunReport becomes the first entry of the quick action buttons.
        addListEasyBt((BeanViewerAction) new RunReport());

    }


    // Route field in the left split; picking a value in it fires ChangeRouter.
    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0/wrap 1, fillx:m1/wrap 4/Маршрут/growx#w 300, spanx 3",
                    title = "Маршрут", order = 100, viewer = RouteDirectoryViewer.class, changeAction = ChangeRouter.class)
    })
    public Route getRoute() {
        return route;
    }

    // Set only by setRoute, from the route's fleet.
    public VehicleFleet getCurrentContractor() {
        return currentContractor;
    }

    // Data is cleared only when the route really changes, so choosing the same route again keeps
    // unsaved edits.
    public void setRoute(Route route) {
        // Example: with route A loaded, choosing B clears the elements and geometry and fills in
        // B's number, name and state; choosing A again changes nothing. Choosing a route does not
        // load its elements, which loadR does.
        if ((route == null && this.route != null)
                || (route != null && this.route == null)
                || (route != null && !route.equals(this.route))) {
            this.clearData();
            this.route = route;
            if (route != null) {
                setRouteNum(route.getNum());
                setRouteName(route.getName());
                // Only a coordination value of 1 counts as agreed; null or any other value does
                // not.
                if (route.getCoordination() != null && route.getCoordination() == 1) {
                    setState("Согласован");
                } else {
                    setState("Не согласован");
                }
                currentContractor = route.getFleet();
            } else {
                setRouteNum("");
                setRouteName("");
                setState("");
                currentContractor = null;
            }
        }

    }

    // Number, name and agreement state shown in the form. saveDateRoute uses the number and name
    // to create a new route when none is selected.
    String routeNum = "";
    String routeName = "";
    String state = "";

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setRouteNum(String routeNum) {
        this.routeNum = routeNum;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    @ListField(
            fields = {
                    @Field(
                            propertiesLayout = "Split1/h/l/0.3:0:m1",
                            title = "Номер", order = 200)
            })
    public String getRouteNum() {
        return routeNum;
    }

    @ListField(
            fields = {
                    @Field(
                            propertiesLayout = "Split1/h/l/0.3:0:m1# spanx 3",
                            title = "Название", order = 400)
            })
    public String getRouteName() {
        return routeName;
    }


    // The map viewer field filling the right side of the split.
    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/r/0.3",
                    title = "", order = 1000, viewer = MapViewerPeriods.class)
    })
    public MapValue getValue() {
        return value;
    }

    // Intentionally empty, so the form cannot replace the map model.
    public void setValue(MapValue value) {
    }

    // Editable build speed; it is read into CreateGeomRoute when a route is built.
    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m2/wrap 4//growx",
                    title = "Скорость", order = 900)
    })
    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }


    // Change action for the begin time: it recomputes the end and the other totals from the new
    // start.
    public static class ChangeBegin extends ActionCalculatedObject {

        @Override
        public void actionPerformed(Object message) {
            if (initializing) {
                return;
            }
            RouteGeomBuilder e = (RouteGeomBuilder) getContext().getParentContext().getObject();
            FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("begin");
            // The begin field is updated before calcCommonTime, which adds the total time to begin
            // to get end.
            getContext().getParentContext().getPanel().updateField(fp);
            e.calcCommonTime();
            e.UpdateUIForCommon(getContext().getParentContext());

        }
    }

    // Redraws every field that calcCommonTime and the builds can change.
    public void UpdateUIForCommon(PanelContext pc) {
        pc.getPanel().updateUIForPresentatorName("end");
        pc.getPanel().updateUIForPresentatorName("time");
        pc.getPanel().updateUIForPresentatorName("length");
        pc.getPanel().updateUIForPresentatorName("speed");
    }


    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m2", viewer = TimeFormatLongViewer.class,
                    title = "Начало", order = 950, changeAction = ChangeBegin.class)
    })
    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    private long begin;

    // Sum of the element times, set by calcCommonTime.
    private long time = 0l;

    @ListField(fields = {
            @Field(
                    readOnly = true,
                    propertiesLayout = "Split1/h/l/0.3:0:m2", viewer = TimeFormatLongViewer.class,
                    title = "Прод-ть", order = 950)
    })
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @ListField(fields = {
            @Field(readOnly = true,
                    propertiesLayout = "Split1/h/l/0.3:0:m2", viewer = TimeFormatLongViewer.class,
                    title = "Окончание", order = 950)
    })
    public long getEnd() {
        return end;
    }

    // Overwritten by calcCommonTime, so a value set here lasts only until the next recomputation.
    public void setEnd(long end) {
        this.end = end;
    }

    private long end = 0l;

    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m2#spanx 2#spanx 2",
                    title = "Общая длина пути (км)", order = 970, readOnly = true)
    })
    public String getLength() {
        // length is null until calcCommonTime first runs, and the field is then shown empty; after
        // that it is at least zero.
        if (length == null) return "";
        return RouteElementExt.convertSpeedToString(length);
    }

    // Total of the element lengths, written only by calcCommonTime.
    private Double length;


    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m2#spanx 2#spanx 2",
                    title = "Ширина вокруг маршрута, м", order = 980)
    })
    public Double getWidthRoute() {
        return widthRoute;
    }

    // A later build replaces this value with the width CreateGeomRoute returns.
    public void setWidthRoute(Double widthRoute) {
        this.widthRoute = widthRoute;
    }

    // Ordered route elements; every operation here keeps num equal to list position plus one.
    List<RouteElement> lists = new ArrayList<RouteElement>();


    // List viewer that enables its row actions by the type of the selected element and passes the
    // selection on to the builder.
    public static class ListViewerT<T> extends ListViewer<T> {

        public ListViewerT(UIFactory<T> factory) {
            super(factory);
            // Registers actionOnSelect so it runs on every selection change.
            addActionOnSelect();
        }

        protected void actionOnSelect() {

            // Only the first selected row is used, even when several rows are selected.
            List l = getSelectedItems();
            RouteElement sel = null;
            if (l != null && l.size() > 0) {
                sel = ((RouteElement) l.get(0));
            }
            // Remove, Up and Down are enabled only for types 1 through 4, so the start, finish and
            // generated segments cannot be moved or removed from the list.
            boolean cenRemove = (sel != null && sel.getType() > 0 && sel
                    .getType() < 5);
            // The checkpoint editor action is enabled only for stops, type 1.
            boolean cenEG = (sel != null && sel.getType() == 1);

            // Both the button component and the action itself are switched, and each still needs
            // its own isRightForEnable permission.
            for (BeanViewerAction<ViewerContext> bva : getActions()) {
                if ((Object) bva instanceof BeanViewerAction.Remover || bva instanceof Up || bva instanceof Down) {

                    getFactory().setComponentEditable(this.getActionsMap().get(bva),
                            cenRemove && bva.isRightForEnable());

                    bva.setEnable(cenRemove && bva.isRightForEnable());
                }

                if (bva instanceof EditorCheckPointInJosm) {

                    getFactory().setComponentEditable(this.getActionsMap().get(bva),
                            cenEG && bva.isRightForEnable());

                    bva.setEnable(cenEG && bva.isRightForEnable());
                }
            }
            // Without a viewer context the selection is not passed to the builder.
            if (getViewerContext() != null)
                ((RouteGeomBuilder) getViewerContext().getParentContext().getObject()).setSelect(sel,
                        getViewerContext().getParentContext());

        }

    }

    // Currently selected element; addState inserts after it, and moveUp and moveDown move it.
    RouteElement select = null;

    public RouteElement getSelect() {
        return select;
    }

    public void setSelect(RouteElement select) {
        this.select = select;
    }

    // Centres the map on the selected element, or just repaints it when the selection is cleared.
    public void setSelect(RouteElement select, PanelContext pc) {
        setSelect(select);
        if (select != null) {
            ((MapViewer) (pc).getPanel().getPresentatorForName("value").getViewer()).setCenterPosition(new double[]{
                    select.getLat(),
                    select.getLon()
            });
        } else {
            ((MapViewer) (pc).getPanel().getPresentatorForName("value").getViewer()).repaint();
        }
    }


    // Static proxy shared by every builder for checkpoint lookups in findKT.
    static CheckPointWSProxy pointWSProxy = (CheckPointWSProxy) CurrentProxyFactory
            .getProxy(CheckPoint.class);

    // Fills the element's checkpoint name and current checkpoint from its stored checkpoint id,
    // with one server call when an id is present.
    public static void findKT(RouteElementExt r) {
        // With no checkpoint id the name is cleared and no current checkpoint is kept.
        if (r.getCheckpoint_id() == null) {
            r.setNameKT("");
            r.setCurrent(null);
        } else {
            CheckPoint p = pointWSProxy.getCurrentObject(InitializedVariable.context,
                    r.getCheckpoint_id());
            r.setNameKT(p.getName());
            r.setCurrent(p);
        }

    }

    // Edit button for route elements that opens a different form layout depending on the element
    // type.
    public static class Editor extends EditorButton {

        @Override
        public void actionPerformed(Object message) {
            try {
                if (getContext().getPresentator()
                        .getViewer() instanceof BigContentViewer) {

                    // The button's action id is placed in the context before the form is opened.
                    getContext().setActionID(getActionID());
                    BigContentViewer<?> bg = (BigContentViewer<?>) getContext()
                            .getPresentator().getViewer();

                    // With no row selected the edit instance is null and nothing opens.
                    Object o = (bg).getEditInstance();
                    if (o != null) {
                        // Type 0 opens the segment form. Stops, start and finish open the station
                        // form after their checkpoint is looked up; any other type opens the point
                        // form.
                        if (((RouteElement) o).getType() == 0) {
                            setKeyView("editPath");
                        } else {
                            if (((RouteElement) o).getType() == 1
                                    || ((RouteElement) o).getType() == 5 || ((RouteElement) o).getType() == 6) {
                                findKT(((RouteElementExt) o));
                                setKeyView("editStation");
                            } else {
                                setKeyView("editPoint");
                            }

                        }
                        // Opens a page for the element's class, laid out by the key view chosen
                        // above.
                        getContext().getPresentator()
                                .getViewer()
                                .getFactory()
                                .newPage(null, o.getClass(), o,
                                        getContext(),
                                        getKeyView(), this);
                    }

                }
            } catch (Exception e1) {
                // Any failure while opening the form is printed and no form appears.
                e1.printStackTrace();
            }
        }


        /**
         * Runs after the element form is shown, so the checkpoint fields can be switched only once
         * the form exists.
         */
        public void afterShowForm(PanelContext pc) {
            RouteElementExt e = (RouteElementExt) pc.getPanel().getObject();
            // Fields for a new checkpoint are locked when the element is already linked to one.
            if (e.getCheckpoint_id() != null) {
                pc.getPanel().getPresentatorForName("nameKT").getViewer().setEditable(false);
                pc.getPanel().getPresentatorForName("saveCheckPoint").getViewer().setEditable(false);
            } else {
                FieldPresentation fp = pc.getPanel().getPresentatorForName("nameKT");
                // Forms without a nameKT field are left as they are.
                if (fp != null) {
                    pc.getPanel().getPresentatorForName("nameKT").getViewer().setEditable(true);
                    pc.getPanel().getPresentatorForName("saveCheckPoint").getViewer().setEditable(true);
                }
            }
            super.afterShowForm(pc);
        }

    }


    // Toolbar action that moves the selected element one row up through moveUp.
    public static class Up extends BeanViewerAction<ViewerContext> {
        public String getHint() {
            return "Переместить вверх";
        }

        public String getIcon() {
            return ResourceString.btUpImage;
        }

        public void actionPerformed(Object message) {
            ((RouteGeomBuilder) getContext()
                    .getParentContext().getObject()).moveUp(getContext()
                    .getParentContext());

        }
    }

    // Toolbar action that moves the selected element one row down through moveDown.
    public static class Down extends BeanViewerAction<ViewerContext> {
        public String getHint() {
            return "Переместить вниз";
        }

        public String getIcon() {
            return ResourceString.btDownImage;
        }

        public void actionPerformed(Object message) {
            ((RouteGeomBuilder) getContext()
                    .getParentContext().getObject()).moveDown(getContext()
                    .getParentContext());

        }
    }

    // Only stops and waypoints move. Their nums are swapped along with their positions so num
    // keeps following position. If k is 0 the list is left unchanged but row -1 is still selected.
    public void moveUp(PanelContext pc) {
        // Example: in [start num 1, A num 2, B num 3] with B selected, k is 2, B gets num 2 and A
        // num 3, giving [start, B, A]. Only the moved element's type is checked, not the
        // neighbour's.
        if (select != null && (select.getType() == 1 || select.getType() == 2)) {
            int k = lists.indexOf(select);
            if (k > 0) {
                select.setNum(k);
                lists.get(k - 1).setNum(k + 1);
                lists.set(k, lists.get(k - 1));
                lists.set(k - 1, select);
            }
            // The list is redrawn first and then the moved row is selected again at its new index.
            pc.getPanel().updateUIForPresentatorName("lists");
            ((ListViewerT) pc.getPanel().getPresentatorForName("lists").getViewer()).getTM()
                    .setSelectedRows(new int[]{
                            k - 1
                    });
        }


    }

    // Mirror of moveUp; on the last element nothing moves but the row past the end is selected.
    public void moveDown(PanelContext pc) {
        // Example: with A selected at k 1 of 3, A gets num 3, the next element gets num 2, and
        // they swap.
        if (select != null && (select.getType() == 1 || select.getType() == 2)) {
            int k = lists.indexOf(select);
            if (k < lists.size() - 1) {
                select.setNum(k + 2);
                lists.get(k + 1).setNum(k + 1);
                lists.set(k, lists.get(k + 1));
                lists.set(k + 1, select);
            }
            pc.getPanel().updateUIForPresentatorName("lists");
            ((ListViewerT) pc.getPanel().getPresentatorForName("lists").getViewer()).getTM()
                    .setSelectedRows(new int[]{
                            k + 1
                    });
        }
    }

    // Colour-by-speed links shown in their own tab and written to the server by saveDateRoute.
    private List<Route2ColorConditionLinkExt> listCondition = new ArrayList<Route2ColorConditionLinkExt>();

    // Links removed in the form; saveDateRoute deletes them on the server, and loadR resets the
    // list.
    private List<Route2ColorConditionLinkExt> listRemove = new ArrayList<Route2ColorConditionLinkExt>();

    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:Tab1/Установки цвета от скорости:m3/wrap 1,fillx//growx",
                    title = "", order = 1200, viewer = ListViewer.class, content = Route2ColorConditionLinkExt.class,
                    panels = {
                            @PanelField(actions = {
                                    @ActionField(clazz = AdderButton.class),
                                    @ActionField(clazz = EditorButton.class),
                                    @ActionField(clazz = RemoverButton.class)
                            })
                    })
    })
    public List<Route2ColorConditionLinkExt> getListCondition() {
        return listCondition;
    }

    public void setListCondition(List<Route2ColorConditionLinkExt> listCondition) {
        this.listCondition = listCondition;
    }

    // A new link carries an empty ColorCondition, so save can store the condition before the link
    // that refers to it.
    public Route2ColorConditionLinkExt createListCondition() {
        Route2ColorConditionLinkExt e = new Route2ColorConditionLinkExt();
        e.setCondition(new ColorCondition());
        return e;
    }

    // Only records the link for deletion at save time; nothing is deleted on the server here.
    public void removeListCondition(Route2ColorConditionLinkExt e) {
        listRemove.add(e);
    }


    // Route element list with its row actions and two extra panels for setting speed and geometry.
    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:Tab1/Участки маршрута:m3/wrap 1,fillx//growx",
                    title = "", order = 1100, viewer = ListViewerT.class, content = RouteElementExt.class,
                    panels = {
                            @PanelField(actions = {
                                    @ActionField(clazz = AdderStateFromList.class),
                                    @ActionField(clazz = Editor.class),
                                    @ActionField(clazz = EditorCheckPointInJosm.class),
                                    @ActionField(clazz = BeanViewerAction.Remover.class),
                                    @ActionField(clazz = Up.class),
                                    @ActionField(clazz = Down.class)
                            },
                                    classView = {
                                            @ClassView(clazz = ChangeSpeedPanel.class, name = "Установка скорости", order = 1000),
                                            @ClassView(clazz = ChangeGeomElement.class, name = "Установка геометрии", order = 1010),
                                    })

                    })
    })
    public List<RouteElement> getLists() {
        return lists;
    }


    // Called for an element that is still in the list: every element after it gets its position as
    // its num, one less than before, so the numbering closes the gap once the element is gone.
    public void removeLists(RouteElement e) {
        // Example: removing b from [a, b, c, d] gives k 2, so c gets num 2 and d gets num 3. An
        // element not in the list gives k 0, which renumbers every element to its own position.
        int k = lists.indexOf(e) + 1;
        for (int i = k; i < lists.size(); i++) {
            lists.get(i).setNum(i);
        }

        calcCommonTime();

        // The panel is reached through the build action's context, so this depends on that button
        // being placed on the form.
        UpdateUIForCommon(getBuildRoute2().getContext().getParentContext());

    }

    // Unboxes the element's coordinates, so an element without a latitude or longitude throws
    // here.
    public static Polygon getDefaultPolygonStation(RouteElement e, int r) {
        return getDefaultPolygonStation(e.getLat().doubleValue(), e.getLon().doubleValue(), r);
    }

    // Builds a circle of radius r metres around a point. Lon comes first because the transform
    // takes x before y. Returns null if the buffer is not a single polygon or if a transform
    // fails.
    public static Polygon getDefaultPolygonStation(double lat, double lon, int r) {
        // The factory builds the JTS geometries; the result is converted into the PostGIS type at
        // the end.
        GeometryFactory f = new GeometryFactory();
        Polygon p3 = null;

        try {

            // Both coordinate systems are parsed from WKT on every call.
            CoordinateReferenceSystem sourceCRS = CRS.parseWKT(GeoUtils.wkt4326);
            CoordinateReferenceSystem targetCRS = CRS.parseWKT(GeoUtils.wkt3395);
            MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);

            // buffer is built in metric projection 3395 and transformed back to 4326
            DirectPosition pt1 = new GeneralDirectPosition(lon, lat);
            DirectPosition pt2 = math.transform(pt1, null);
            Coordinate c = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);

            Point pp = f.createPoint(c);
            // The buffer is taken in projected units around the point, and JTS approximates the
            // circle with straight segments.
            com.vividsolutions.jts.geom.Geometry buffer = pp.buffer(r);
            MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);
            if (buffer instanceof com.vividsolutions.jts.geom.Polygon) {
                com.vividsolutions.jts.geom.Polygon p = (com.vividsolutions.jts.geom.Polygon) buffer;
                Coordinate[] cc1 = new Coordinate[p.getCoordinates().length];
                for (int i = 0; i < p.getCoordinates().length; i++) {
                    c = p.getCoordinates()[i];
                    pt1 = new GeneralDirectPosition(c.x, c.y);
                    // Each buffer vertex goes back to 4326 one point at a time, keeping the lon,
                    // lat order.
                    pt2 = math2.transform(pt1, null);
                    cc1[i] = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
                }
                com.vividsolutions.jts.geom.Polygon p2 = f.createPolygon(f.createLinearRing(cc1), null);
                // The PostGIS polygon is built from the JTS WKT text and tagged with SRID 4326.
                p3 = new Polygon(p2.toString());
                p3.setSrid(4326);
            }

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return p3;
    }

    // Buffers a line already in 3395 metres by width and returns the 4326 polygon for the database
    // together with its JTS form. Returns null when the buffer is not one polygon or the ring
    // cannot be built.
    public static Object[] createPolygonByCoordinate3395(Coordinate[] cc, GeometryFactory f, MathTransform math2,
                                                         Double width) throws MismatchedDimensionException, TransformException {

        // The coordinates must already be in 3395; the width is applied in those units.
        LineString s = f.createLineString(cc);
        com.vividsolutions.jts.geom.Geometry buffer = s.buffer(width);
        if (buffer instanceof com.vividsolutions.jts.geom.Polygon) {
            com.vividsolutions.jts.geom.Polygon p = (com.vividsolutions.jts.geom.Polygon) buffer;
            // One slot more than the buffer ring, left for the repeated closing point.
            Coordinate[] cc1 = new Coordinate[p.getCoordinates().length + 1];
            for (int i = 0; i < p.getCoordinates().length; i++) {
                Coordinate c = p.getCoordinates()[i];
                DirectPosition pt1 = new GeneralDirectPosition(c.x, c.y);
                DirectPosition pt2 = math2.transform(pt1, null);
                cc1[i] = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
            }
            // The last slot repeats the first point so the ring is explicitly closed after the
            // transform.
            cc1[cc1.length - 1] = cc1[0];

            try {
                com.vividsolutions.jts.geom.Polygon p2 = f.createPolygon(f.createLinearRing(cc1), null);
                Polygon currentPolygon = new Polygon(p2.toString());
                currentPolygon.setSrid(4326);
                // Element 0 is the PostGIS polygon in 4326, element 1 the JTS polygon with the
                // same 4326 coordinates.
                return new Object[]{currentPolygon, p2};
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the buffer is not a single polygon or the ring could not be built.
        return null;
    }

    // Rebuilds all path segments through a router, then puts the stops, waypoints, start and
    // finish back in order among the new segments and renumbers everything.
    public void buildRoute() {
        List<NavigationPoint> list = new ArrayList<NavigationPoint>();
        List<RouteElement> listStat = new ArrayList<RouteElement>();
        if (lists != null) {
            for (RouteElement r : lists) {
                // Only stops and waypoints feed the routing service as via points; start (5) and
                // finish (6) go separately as from/to, and path segments (0) are dropped because
                // they are rebuilt.
                if (r.getType() > 0 && r.getType() != 5 && r.getType() != 6) {
                    NavigationPoint p = new NavigationPoint();
                    p.setLat(r.getLat());
                    p.setLon(r.getLon());
                    list.add(p);
                    listStat.add(r);
                }
            }
        }

        // The map's route geometry is reset before the rebuild.
        value.setRouteGeomMap(null);

        // Captured before lists is replaced by the generated segments; needs at least one element,
        // otherwise get(0) throws.
        RouteElement beginS = lists.get(0);
        RouteElement endS = lists.get(lists.size() - 1);

        NavigationPoint[] points = null;

        // The inner router is asked leg by leg between consecutive elements, so it also routes
        // through existing path segments; the results are joined in order.
        if (innerRoute) {
            List<NavigationPoint> rez = new ArrayList<NavigationPoint>();
            for (int i = 0; i < lists.size() - 1; i++) {
                GeoPosition from = new GeoPosition(lists.get(i).getLat(), lists.get(i).getLon());
                GeoPosition to = new GeoPosition(lists.get(i + 1).getLat(), lists.get(i + 1).getLon());
                // Each leg runs from element i to element i+1, so n elements give n-1 router
                // calls.
                NavigationPoint[] point = Routes.caclPath(from, to, innerRoute, transportType4CalcPathKey);
                rez.addAll(Arrays.asList(point));
            }
            points = rez.toArray(new NavigationPoint[rez.size()]);
        } else {
            NavigationPoint from = new NavigationPoint();
            from.setLat((lists.get(0).getLat()));
            from.setLon((lists.get(0).getLon()));

            NavigationPoint to = new NavigationPoint();
            to.setLat((lists.get(lists.size() - 1).getLat()));
            to.setLon((lists.get(lists.size() - 1).getLon()));

            RouteNavigationParam param = new RouteNavigationParam();
            param.setFrom(from);
            param.setTo(to);
            param.setLimitRange(null);
            // Fixed parameter passed to the routing request.
            param.setFintessID(1l);

            if (apiKeyForMapQuest == null) {
                apiKeyForMapQuest = LoaderFromInternet.MapQuest_API_KEY;
            }

            // Stops and waypoints are passed as intermediate points between the start and the
            // finish.
            points = LoaderFromInternet.getRouteWithPoints(InitializedVariable.context, param, apiKeyForMapQuest,
                    list.toArray(new NavigationPoint[]{}));
        }

        // CreateGeomRoute turns the points into segment elements and gives the combined line and
        // area; its list replaces lists, so earlier segments are dropped.
        CreateGeomRoute createGeomRoute = new CreateGeomRoute();
        createGeomRoute.setSpeed(getSpeed());
        createGeomRoute.setWidthRoute(getWidthRoute());
        createGeomRoute.create(points);
        lists = createGeomRoute.getLists();
        timestamp = System.currentTimeMillis();

        currentLine = createGeomRoute.getCurrentLine();
        currentPolygon = createGeomRoute.getCurrentPolygon();
        widthRoute = createGeomRoute.getWidthRoute();
        speed = createGeomRoute.getSpeed();

        // insert each stop before the nearest path segment
        for (RouteElement e : listStat) {
            // Nearest is measured as a plain distance in degrees between the point and each
            // segment element's coordinates.
            double d = Double.MAX_VALUE;
            int k = -1;
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getType() == 0) {
                    double dd = Math
                            .sqrt(Math.pow((lists.get(i).getLon() - e.getLon()), 2) + Math.pow((lists.get(i).getLat() - e.getLat()), 2));
                    if (dd < d) {
                        k = i;
                        d = dd;
                    }
                }
            }
            // The point goes in front of its nearest segment. If the new list holds no type 0
            // element, k stays -1 and add throws IndexOutOfBoundsException.
            lists.add(k, e);
            // A stop without an area gets the default circle of defaultRadius metres.
            if (e.getType() == 1 && e.getAreaGeom() == null) {
                e.setAreaGeom(getDefaultPolygonStation(e, defaultRadius).toString());
            }
        }
        // The first and last elements captured before the rebuild are put back at both ends, so
        // the start and finish frame the generated segments.
        lists.add(0, beginS);
        lists.add(endS);
        // Numbers are rewritten from 1 after all insertions, since insert positions shift every
        // later element.
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).setNum(i + 1);
        }

        // Totals are recomputed from the new segments and the reinserted points.
        calcCommonTime();
    }

    // Same steps as buildRoute, but the line is built straight through the points in list order,
    // with no router and no network call.
    public void buildRoute2() {
        List<NavigationPoint> list = new ArrayList<NavigationPoint>();
        List<RouteElement> listStat = new ArrayList<RouteElement>();
        if (lists != null) {
            for (RouteElement r : lists) {
                // Unlike buildRoute, start and finish are kept here, so the geometry is built
                // straight through every non-segment point without calling a router.
                if (r.getType() > 0) {
                    NavigationPoint p = new NavigationPoint();
                    p.setLat(r.getLat());
                    p.setLon(r.getLon());
                    list.add(p);
                    if (r.getType() != 5 && r.getType() != 6) {
                        listStat.add(r);
                    }
                }
            }
        }

        value.setRouteGeomMap(null);

        RouteElement beginS = lists.get(0);
        RouteElement endS = lists.get(lists.size() - 1);

        // Point order follows the element order, including the start and the finish.
        NavigationPoint[] points = list.toArray(new NavigationPoint[list.size()]);
        CreateGeomRoute createGeomRoute = new CreateGeomRoute();
        createGeomRoute.setSpeed(getSpeed());
        createGeomRoute.setWidthRoute(getWidthRoute());
        createGeomRoute.create(points);
        lists = createGeomRoute.getLists();
        timestamp = System.currentTimeMillis();

        currentLine = createGeomRoute.getCurrentLine();
        currentPolygon = createGeomRoute.getCurrentPolygon();
        widthRoute = createGeomRoute.getWidthRoute();
        speed = createGeomRoute.getSpeed();

        // Stops and waypoints go back in front of their nearest generated segment, as in
        // buildRoute.
        for (RouteElement e : listStat) {
            double d = Double.MAX_VALUE;
            int k = -1;
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getType() == 0) {
                    double dd = Math
                            .sqrt(Math.pow((lists.get(i).getLon() - e.getLon()), 2) + Math.pow((lists.get(i).getLat() - e.getLat()), 2));
                    if (dd < d) {
                        k = i;
                        d = dd;
                    }
                }
            }
            lists.add(k, e);
            if (e.getType() == 1 && e.getAreaGeom() == null) {
                e.setAreaGeom(getDefaultPolygonStation(e, defaultRadius).toString());
            }
        }
        lists.add(0, beginS);
        lists.add(endS);
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).setNum(i + 1);
        }

        calcCommonTime();
    }

    // Built route area and line; set by a build or by loadR, cleared by clearData and by the
    // segment clear, and written out by saveDateRoute.
    Geometry currentPolygon = null;
    MultiLineString currentLine = null;

    public Geometry getCurrentPolygon() {
        return currentPolygon;
    }

    public void setCurrentPolygon(Geometry currentPolygon) {
        this.currentPolygon = currentPolygon;
    }

    // Recomputes total duration, total length and end time from the elements. Null times or
    // lengths count as zero, and an empty or null list gives zeros with end equal to begin.
    public void calcCommonTime() {
        // Example: times 0, 300 and 0 with begin 1000 give time 300 and end 1300; lengths 2.5 and
        // null give length 2.5.
        Long l = 0l;
        length = 0d;
        // This local shadows the speed field, which is reached as this.speed below.
        double speed = 0d;
        int k = 0;
        if (lists != null) {
            for (RouteElement e : lists) {
                if (e.getTime() != null) {
                    l += e.getTime();
                }
                if (e.getLength() != null) {
                    length += e.getLength();
                }
                if (e.getType() == 0 && e.getSpeed() != null) {
                    speed += e.getSpeed();
                    k++;
                }
            }
        }
        time = l;
        end = begin + time;
        // Average speed is taken from path segments only and only when no speed is set, rounded to
        // two decimals: speeds 40 and 45 give 42.5.
        if (this.speed == null && k > 0) {
            this.speed = Math.round(speed / k * 100.0) / 100.0;
        }
    }


    // Async action behind the first build button; it runs buildRoute, which uses the router, off
    // the event thread.
    private AsyncBVAWithErrorInfo<String, ViewerContext> buildRoute2 = new AsyncBVAWithErrorInfo<String, ViewerContext>(
            (message, context) -> {
                // The form values are written into the bean first so the build uses the speed and
                // width just entered.
                context.getParentContext().getPanel().updateMainObject();
                // At least two elements, a start and an end, are needed before building.
                if (lists.size() < 2) {
                    context.getParentContext().getPanel().getFactory().runMessageEx(new WarningMessage(
                                    "Необходимо двойным щелчком c нажатым CTRL на карте задать начальные и конечные точки"),
                            new BeanViewerAction[]{new MessageOKButton()});

                } else {
                    buildRoute();
                }

                // The returned string is not used by the completion handler.
                return "";
            },
            (result, context) -> {
                // After a successful build the whole panel is redrawn and the map zooms to the new
                // tracks.
                context.getParentContext().getPanel().updateUI();
                ((MapViewer) context.getParentContext().getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();
                logger.debug("Route was completed");
            },
            "Не могу построить маршрут") {
        public String getIcon() {
            return ResourceStrings.btBuildRoute;
        }

        public String getHint() {
            return "Построить маршрут";
        }

    };


    // Opens the checkpoint list in its selection view, within this list's context, so a stop can
    // be added from an existing checkpoint.
    public static class AdderStateFromList extends
            BeanViewerAction<ViewerContext> {
        public String getIcon() {
            return ResourceStrings.btAddStation;
        }

        public String getHint() {
            return "Добавить остановку из списка";
        }

        public void actionPerformed(Object message) {
            CheckPointList list = new CheckPointList();

            InitializedVariable.factory.newPage(CheckPointList.class, CheckPointList.class, list,
                    getContext(), "selectInBuildRoute");

        }
    }


    // Adds a stop (ost true, type 1) or a waypoint (type 2) at a map position, optionally linked
    // to a checkpoint, after the selected row.
    public void addState(GeoPosition gp, PanelContext pc, boolean ost, CheckPoint p) {
        if (lists == null) {
            lists = new ArrayList<RouteElement>();
        }
        RouteElement e = new RouteElementExt();
        e.setLat(gp.getLatitude());
        e.setLon(gp.getLongitude());
        // ost chooses the type: stops get type 1, other points type 2.
        e.setType(ost ? 1 : 2);
        if (ost) {
            // A new stop gets a circular area of defaultRadius metres around its point; a picked
            // checkpoint then overrides it with the checkpoint's own geometry.
            e.setAreaGeom(getDefaultPolygonStation(e, defaultRadius).toString());
        }
        if (p != null) {
            e.setCheckpoint_id(p.getId());
            e.setAreaGeom(p.getGeom());
        }

        // new element goes after the selected one, but never after the finish (type 6)
        int k = lists.size();
        if (select != null) {
            k = lists.indexOf(select) + 1;
            if (k == lists.size() && lists.get(k - 1).getType() == 6) {
                k--;
            }
            e.setNum(k + 1);
            for (int i = k; i < lists.size(); i++) {
                lists.get(i).setNum(i + 2);
            }
        } else {
            // With no selection the element is appended, but it still goes in front of a trailing
            // finish element; the size check keeps an empty list from being indexed at -1.
            if (k == lists.size() && lists.size() > 0 && lists.get(k - 1).getType() == 6) {
                k--;
            }
            e.setNum(k + 1);
        }
        // Inserting after renumbering keeps num equal to position plus one for every element.
        lists.add(k, e);
        // The list is redrawn and the new row selected, which recentres the map through the list's
        // selection callback.
        pc.getPanel().updateUIForPresentatorName("lists");
        ((ListViewerT) pc.getPanel().getPresentatorForName("lists").getViewer()).getTM().setSelectedRows(new int[]{
                k
        });

    }

    // Async action behind the second build button; it runs buildRoute2, which builds straight
    // through the points.
    private AsyncBVAWithErrorInfo<String, ViewerContext> buildRoute3 = new AsyncBVAWithErrorInfo<String, ViewerContext>(
            (message, context) -> {
                context.getParentContext().getPanel().updateMainObject();
                if (lists.size() < 2) {
                    context.getParentContext().getPanel().getFactory().runMessageEx(new WarningMessage(
                                    "Необходимо двойным щелчком c нажатым CTRL на карте задать начальные и конечные точки"),
                            new BeanViewerAction[]{new MessageOKButton()});

                } else {
                    buildRoute2();
                }

                return "";
            },
            (result, context) -> {
                context.getParentContext().getPanel().updateUI();
                ((MapViewer) context.getParentContext().getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();
                logger.debug("Route was completed");
            },
            "Не могу построить маршрут") {
        public String getIcon() {
            return ResourceStrings.btBuildPoint;
        }

        public String getHint() {
            return "Построить маршрут через точки прохождения";
        }

    };

    // Order 1050 and 1051 put the two build buttons side by side.
    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m4/fillx//growx",
                    title = "", order = 1050, viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getBuildRoute2() {
        return buildRoute2;
    }

    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m4/fillx//growx",
                    title = "", order = 1051, viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getBuildRoute3() {
        return buildRoute3;
    }

    // Proxies for routes, route-condition links and colour conditions, used by loadR and
    // saveDateRoute.
    RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    Route2ColorConditionLinkWSProxy conditionLinkWSProxy = (Route2ColorConditionLinkWSProxy) CurrentProxyFactory
            .getProxy(Route2ColorConditionLink.class);
    UniversalProxy condProxy = CurrentProxyFactory.getProxy(ColorCondition.class);


    // Replaces the element list, the geometry and the colour conditions with the stored data of
    // the current route, which must be non-null.
    public void loadR() {
        RouteElementSearchCriteria sc = new RouteElementSearchCriteria();
        // The count limit is set to its maximum so every element of the route is returned.
        sc.setCount(Integer.MAX_VALUE);
        sc.setRouteIdList(new Long[]{route.getId()});

        RouteElement rr[] = proxy.getRouteElements(InitializedVariable.context, sc);
        lists = new ArrayList<RouteElement>();
        for (RouteElement e : rr) {
            lists.add(e);
        }

        // Sorted by RouteElement's own ordering before the start and finish are fixed.
        Collections.sort(lists);

        // first element is the start (type 5), last one is the finish (type 6)
        if (lists.size() > 0) {
            // With a single element it first becomes the start and is then turned into the finish,
            // since it is also the last one.
            if (lists.get(0).getType() != 5) {
                lists.get(0).setType(5);
                // Start and finish get time zero so they add nothing to the total duration.
                lists.get(0).setTime(0l);
            }
            int k = lists.size() - 1;
            if (lists.get(k).getType() != 6) {
                lists.get(k).setType(6);
                lists.get(k).setTime(0l);
            }
        }

        calcCommonTime();

        // Width comes from the stored route and may be null until the next save.
        setWidthRoute(route.getWidthRoute());
        currentPolygon = null;
        currentLine = null;
        try {
            if (route.getRouteGeom() != null && !"".equals(route.getRouteGeom())) {
                // Stored geometry is WKT text; a parse error is printed and the remaining geometry
                // is left null.
                currentLine = new MultiLineString(route.getRouteGeom());
            }
            if (route.getAreaRouteGeom() != null && !"".equals(route.getAreaRouteGeom())) {
                // The stored area may be a single polygon or a multipolygon, chosen by looking for
                // the MULTIPOLYGON tag in the text.
                if (route.getAreaRouteGeom().contains("MULTIPOLYGON")) {
                    currentPolygon = new MultiPolygon(route.getAreaRouteGeom());
                } else {
                    currentPolygon = new Polygon(route.getAreaRouteGeom());
                }
            }
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        // Fresh lists, so removals recorded for an earlier route are not applied to this one.
        listCondition = new ArrayList<Route2ColorConditionLinkExt>();
        listRemove = new ArrayList<Route2ColorConditionLinkExt>();

        Route2ColorConditionLinkSearchCriteria sc2 = new Route2ColorConditionLinkSearchCriteria();
        sc2.setRouteIdList(new Long[]{route.getId()});
        try {
            // Each returned object is cast to the extended link type shown in the list.
            Object[] oo = conditionLinkWSProxy.getList(InitializedVariable.context, sc2).getObjList();
            if (oo != null) {
                for (Object o : oo) {
                    listCondition.add((Route2ColorConditionLinkExt) o);
                }
            }
        } catch (Exception e) {
            // A failed condition lookup leaves the condition list empty instead of stopping the
            // load.
            logger.debug("No objects for Route2ColorCondition");
        }
    }

    // Action behind the load button: it checks that a route is selected, rereads it and loads its
    // data.
    private BeanViewerAction<ViewerContext> loadDateRoute = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Прочитать геометрию маршрута";
        }

        public void actionPerformed(Object message) {
            // Pending form edits are applied to the bean first.
            getContext().getParentContext().getPanel().updateMainObject();
            if (route == null) {
                InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать маршрут"),
                        new BeanViewerAction[]{new MessageOKButton()});
                return;
            }
            // Rereads the route so the latest stored geometry is loaded.
            route = proxy.getCurrentObject(InitializedVariable.context, route.getId());
            loadR();

            getContext().getParentContext().getPanel().updateUI();

        }
    };

    // Async action behind the save button: it creates the route if needed, then writes the
    // geometry, width, elements and colour conditions.
    private BeanViewerAction<ViewerContext> saveDateRoute = new AsyncBVAWithErrorInfo<String, ViewerContext>(
            (object, context) -> {
                context.getParentContext().getPanel().updateMainObject();
                if (route == null) {
                    // A new route needs both a name and a number; an empty value raises an Error,
                    // which the async action reports with its error message.
                    if (getRouteName() == null || "".equals(getRouteName()) || getRouteNum() == null
                            || "".equals(getRouteNum())) {
                        throw new Error();
                    }
                    Route r = new Route();
                    r.setName(routeName);
                    r.setNum(routeNum);
                    // The saved route replaces the local one, so the following calls use the id
                    // the server assigned.
                    route = proxy.save(InitializedVariable.context, r);
                }

                // Geometry is written as text; a null shape clears the stored value.
                route.setAreaRouteGeom(null);
                if (currentPolygon != null) {
                    route.setAreaRouteGeom(currentPolygon.toString());
                }
                route.setRouteGeom(null);
                if (currentLine != null) {
                    route.setRouteGeom(currentLine.toString());
                }
                route.setWidthRoute(getWidthRoute());
                // A missing or zero width is saved as 20 metres and copied back into the form.
                if (route.getWidthRoute() == null || route.getWidthRoute() == 0d) {
                    route.setWidthRoute(20.0d);
                    widthRoute = 20.0d;
                }

                // Elements are saved in list order, carrying their num values.
                proxy.saveRouteElements(InitializedVariable.context, route, lists.toArray(new RouteElement[]{}));

                // Removals run before saves so deleted links and conditions are gone before the
                // remaining ones are written. Each delete runs only for an object that already has
                // an id.
                for (Route2ColorConditionLinkExt l : listRemove) {
                    if (l.getCondition().getId() != null) {
                        condProxy._universalDelete(InitializedVariable.context, l.getCondition().getId());
                    }
                    if (l.getId() != null) {
                        conditionLinkWSProxy.delete(InitializedVariable.context, l.getId());
                    }
                }

                // The condition is saved first so the link points at the stored condition.
                for (Route2ColorConditionLinkExt l : listCondition) {
                    ColorCondition cc = (ColorCondition) condProxy._universalSave(InitializedVariable.context,
                            l.getCondition());
                    // The stored condition replaces the local one so its id is reused on the next
                    // save.
                    l.setCondition(cc);
                    l.setRoute(route);
                    conditionLinkWSProxy.save(InitializedVariable.context, l);
                }

                return "";
            },
            (result, context) -> {
                // After saving, number and name are locked, as when a route is chosen.
                context.getParentContext().getPanel().updateUI();
                context.getParentContext().getPanel().getPresentatorForName("routeNum").getViewer().setEditable(false);
                context.getParentContext().getPanel()
                        .getPresentatorForName("routeName").getViewer().setEditable(false);
            },
            "Ошибка сохранения маршрута") {

        public String getHint() {
            return "Сохранить геометрию маршрута";
        }

        public String getIcon() {
            return ResourceString.btSavetoDBImage;
        }
    };

    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m1#spanx 4",
                    title = "", order = 1300, viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getLoadDateRoute() {
        return loadDateRoute;
    }

    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m4",
                    title = "", order = 1400, viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getSaveDateRoute() {
        return saveDateRoute;
    }

    // Empties the element list and the geometry but keeps the route, number, name and speed;
    // calcCommonTime then gives zero totals with end equal to begin.
    public void clearData() {

        lists = new ArrayList<RouteElement>();
        // Changing the timestamp marks the data as new so it is treated as changed after a clear.
        timestamp = System.nanoTime();
        calcCommonTime();
        currentPolygon = null;
        currentLine = null;
    }

    private BeanViewerAction<ViewerContext> clearDataRoute = new BeanViewerAction<ViewerContext>() {

        @Override
        public String getHint() {
            return "Очистить геометрию маршрута";
        }

        @Override
        public String getIcon() {
            return ResourceString.btCross;
        }

        @Override
        public void actionPerformed(Object message) {
            // Pending form edits are applied before the data is cleared.
            getContext().getParentContext().getPanel().updateMainObject();

            ((RouteGeomBuilder) getContext().getParentContext().getPanel()
                    .getObject()).clearData();

            getContext().getParentContext().getPanel().updateUI();

        }
    };

    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m4",
                    title = "", order = 1700, viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getClearDataRoute() {
        return clearDataRoute;
    }

    // Action that drops only the path segments and keeps every point. Example: [start, seg, A,
    // seg, finish] becomes [start, A, finish] numbered 1 to 3.
    private BeanViewerAction<ViewerContext> clearDataRoutePath = new BeanViewerAction<ViewerContext>() {

        @Override
        public String getHint() {
            return "Очистить только отрезки маршрута";
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btRemoveRoute;
        }

        @Override
        public void actionPerformed(Object message) {
            getContext().getParentContext().getPanel().updateMainObject();

            // Segments are collected first and removed afterwards so the list is not changed while
            // it is being iterated.
            List<RouteElement> listDel = new ArrayList<RouteElement>();
            for (RouteElement r : lists) {
                if (r.getType() == 0) {
                    listDel.add(r);
                }
            }

            for (RouteElement r : listDel) {
                lists.remove(r);
            }

            // The timestamp changes because the element data changed, and the geometry is reset to
            // match the list without segments.
            timestamp = System.nanoTime();
            calcCommonTime();
            currentPolygon = null;
            currentLine = null;
            // Positions shift after the removals, so nums are rewritten from 1.
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).setNum(i + 1);
            }

            getContext().getParentContext().getPanel().updateUI();

        }
    };

    @ListField(fields = {
            @Field(
                    propertiesLayout = "Split1/h/l/0.3:0:m4",
                    title = "", order = 1700, viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getClearDataRoutePath() {
        return clearDataRoutePath;
    }


    // Quick action buttons shown at the top of the form (order 5); the constructor adds the report
    // action.
    List<BeanViewerAction<ViewerContext>> listEasyBt = new ArrayList<BeanViewerAction<ViewerContext>>();

    @ListField(fields = {
            @Field(
                    propertiesUI = "onlyOnePressed=false",propertiesLayout = "Split1/h/l/0.3:0/wrap 1, fillx:m1/wrap 4/Маршрут/growx#w 300, spanx 3",
                    title = "", order = 5, viewer = ListActionViewer.class)
    })
    public List<BeanViewerAction<ViewerContext>> getListEasyBt() {
        return listEasyBt;
    }

    // Appends to the end, so buttons appear in the order they were added.
    public void addListEasyBt(BeanViewerAction<ViewerContext> newA) {
        listEasyBt.add(newA);
    }


}
