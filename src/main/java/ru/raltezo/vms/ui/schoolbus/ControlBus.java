/*
 * Drives a school-bus monitoring panel, with a transport tree and a map, on top of the inherited
 * ControlDDH behaviour. The constructor caches building regions. beforeShow loads map display
 * settings, builds both trees in background threads and starts a periodic task that recolours
 * long-stopped vehicles and switches off stale ones. initTree attaches route bindings and active
 * rerouting requests to transport nodes, and prepareOn uses them to pick each vehicle's colour.
 * The filter fields and the apply button feed applyFilter, which selects or deselects nodes and
 * manages a websocket subscription to route-presence events; sendEvent then reapplies the same
 * rule to each incoming event.
 */
package ru.raltezo.vms.ui.schoolbus;

import java.awt.Color;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.raltezo.vms.ui.controlddh.TransportInfo;
import ru.raltezo.vms.ui.controlddh.map.MapValueTransport;
import ru.raltezo.vms.ui.controlddh.map.TransportToView;
import ru.raltezo.vms.ui.controlddh.tree.FinderNode;
import ru.raltezo.vms.ui.controlddh.tree.RoadTreeNode;
import ru.raltezo.vms.ui.controlddh.tree.TransportTreeNode;
import ru.raltezo.vms.ui.schoolbus.map.MapViewer;
import ru.raltezo.vms.ui.schoolbus.prop.MapPropertiesUISchoolBus;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.client.soap.proxy.vms.Binding2BusRoutesUIWSProxy;
import ru.branerix.client.soap.proxy.vms.BuildingRegionWSProxy;
import ru.branerix.client.soap.proxy.vms.Request4PlannedReroutingWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.EventSocketIntf;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendEventUI;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria;
import ru.branerix.ws.objects.vms.Binding2BusRoutesUI;
import ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

@ListView(views = {@View(title = "Мониторинг школьных автобусов",
actions = {}, layoutKeys="tabSplitPercentLayoutManager")})
public class ControlBus extends ControlDDH implements NDDataSocketIntf, FinderNode.SelectFinder, EventSocketIntf {

    // Builds the map value from the first three entries of the inherited coord array, casting the
    // third to int, and registers this panel as its information source.
    @Override
    protected void init(){
        value = new MapValueTransport(coord[0], coord[1], coord[2].intValue());
        value.setInformation(this);
    }

    // Region cache keyed by region id. It is filled once in the constructor and read by prepareOn
    // when vehicles are coloured by region.
    HashMap<Long, BuildingRegion> mapRegions=new HashMap<Long, BuildingRegion>();
    // Loads every region in one request, using a count of Integer.MAX_VALUE so that no page limit
    // applies. A null object list leaves mapRegions empty, and prepareOn then colours every
    // vehicle gray.
    public ControlBus(String keyPage) {
        super(keyPage);
        BuildingRegionWSProxy proxy = (BuildingRegionWSProxy) CurrentProxyFactory.getProxy(BuildingRegion.class);
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        sc.setCount(Integer.MAX_VALUE);
        Object[] objects = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
        if (objects != null)
            for (Object obj : objects) {
                BuildingRegion reg = (BuildingRegion) obj;
                mapRegions.put(reg.getId(), reg);
            }
    }

    @Override
    public void beforeShow(final PanelContext pc) {
        // The panel context is kept because applyFilter, update and the worker threads later
        // refresh presentators through it.
        this.pc = pc;

        MapPropertiesUISchoolBus prop = (MapPropertiesUISchoolBus) ((MapViewer) pc.getPanel()
                .getPresentatorForName("value").getViewer()).getUIProperties();

        SystemParameterListWSProxy systemParameterListWSProxy =
                (SystemParameterListWSProxy) CurrentProxyFactory.getProxy(SystemParameterList.class);
        // The returned array is positional, and each index feeds exactly one property of the map
        // settings. A null array or a null or empty entry keeps that property's current value.
        // Colour entries go through Color.decode, so "#FF0000" gives the RGB int of red with full
        // alpha.
        String[] val = systemParameterListWSProxy.getVisualisationParametersList(InitializedVariable.context, MapPropertiesUISchoolBus.ident);

        if (val != null){
            if (val[0] != null && !"".equals(val[0]))
                prop.setTimeStop(Integer.parseInt(val[0]));
            if (val[1] != null && !"".equals(val[1]))
                prop.setTimeStopColor(Color.decode(val[1]).getRGB());
            if (val[2] != null && !"".equals(val[2]))
                prop.setArrowWidth(Integer.parseInt(val[2]));
            if (val[3] != null && !"".equals(val[3]))
                prop.setLifetimeTS(Integer.parseInt(val[3]));
            if (val[4] != null && !"".equals(val[4]))
                prop.setColorFrom(val[4]);
            if (val[5] != null && !"".equals(val[5]))
                prop.setColorRequestChildren(Color.decode(val[5]).getRGB());
            if (val[6] != null && !"".equals(val[6]))
                prop.setColorRequestWChildren(Color.decode(val[6]).getRGB());
            if (val[7] != null && !"".equals(val[7]))
                prop.setColorRequestConvoy(Color.decode(val[7]).getRGB());
            if (val[8] != null && !"".equals(val[8]))
                prop.setColorWRequestWRoute(Color.decode(val[8]).getRGB());
            if (val[9] != null && !"".equals(val[9]))
                prop.setColorRoute(Color.decode(val[9]).getRGB());
            if (val[10] != null && !"".equals(val[10]))
                prop.setColorPoint(Color.decode(val[10]).getRGB());
            if (val[11] != null && !"".equals(val[11]))
                prop.setAlphaPoint(Integer.parseInt(val[11]));
        }

        // Runtime parameters exist only when the page has a workplace id. A present
        // RadiusCirclePurposeTravel value overrides the circle radius.
        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null){
            sp =
                    InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
            if (sp.get("RadiusCirclePurposeTravel") != null){
                prop.setRadius(Integer.valueOf(sp.get("RadiusCirclePurposeTravel")));
            }
        }

        // connected runs in the same thread after initTree, so it only starts once the transport
        // tree has been built. initT is set only after the "node" presentator has been refreshed.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                initTree();
                connected();

                pc.getPanel().updateUIForPresentatorName("node");
                initT=true;
            }
        });
        th.start();

        // The second tree is built in parallel with the first, and initG marks when it is done.
        Thread th2 = new Thread(new Runnable() {
            @Override
            public void run() {
                initTreePGO();
                pc.getPanel().updateUIForPresentatorName("nodePGO");
                initG=true;
            }
        });
        th2.start();

        // The first check runs 15 seconds after showing and repeats every 5 seconds on the timer's
        // own thread.
        mTimer=new Timer();
        mTimer.schedule(new TimerUpdateStateTask(this), 15 * 1000, 5 * 1000);
    }

    // Groups transports by region name. A null or empty name falls into the fixed fallback group.
    @Override
    protected String getMainGr(TransportUI t) {
        return (t.getRegionName() != null && !"".equals(t.getRegionName())) ? t.getRegionName() : "Неопределен";
    }

    // Creates the map view with the configured arrow width. It is seeded with whatever rerouting
    // requests and route id the tree node holds when this is called.
    @Override
    protected TransportToView getNewInstance(Object uiProp, TransportUI w, URL url, TransportTreeNode node) {
        MapPropertiesUISchoolBus prop = (MapPropertiesUISchoolBus) uiProp;
        TransportToView view = new TransportToView(w.getId(), w, this, url, prop.getArrowWidth(), 2);
        view.initTarget(node.getlRequest4PlannedRerouting());
        view.setRouteId(node.getRouteId());
        return view;
    }

    // Periodic check over all map views. It reads thresholds from the live map properties on every
    // run, so changes to the settings take effect on the next tick.
    static class TimerUpdateStateTask extends TimerTask {
        ControlBus controlBus;
        public TimerUpdateStateTask(ControlBus controlBus) {
            this.controlBus = controlBus;
        }

        @Override
        public void run() {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // Converts the stop threshold from minutes to milliseconds; for example, 10 gives
            // 600000 ms. The long literal makes the product long.
            Long time = ((MapPropertiesUISchoolBus) controlBus.value.mapViewer.getUIProperties()).getTimeStop() * 60 * 1000L;
            Color color = new Color(((MapPropertiesUISchoolBus) controlBus.value.mapViewer.getUIProperties()).getTimeStopColor());

            Integer lifetime = ((MapPropertiesUISchoolBus) controlBus.value.mapViewer.getUIProperties()).getLifetimeTS();
            // A lifetime of zero or less leaves lifetimeTS at 0, which turns the stale-vehicle
            // switch-off below off.
            Long lifetimeTS = 0L;
            if (lifetime > 0)
                lifetimeTS = lifetime * 60 * 1000L;

            for (TransportToView view : controlBus.view.values()) {
                // A view whose last data is older than the stop threshold gets the stop colour
                // once. The longtimestop flag keeps later ticks from setting it again.
                if (view.getData() != null
                    && (c.getTime().getTime() - view.getData().getData().getCreatedDateTime().getTime() > time)
                    && !view.longtimestop) {
                    view.longtimestop = true;
                    view.setColor2(color);
                }

                // With a lifetime of 30 minutes (1800000 ms), any view whose last data is older
                // than that has its tree node passed to onOff. This is checked again on every tick
                // while the condition holds.
                if (lifetimeTS > 0L
                    && view.getData() != null
                    && (c.getTime().getTime() - view.getData().getData().getCreatedDateTime().getTime()) > lifetimeTS) {
                    TransportTreeNode treeNode = controlBus.transportNode.get(view.getId());
                    controlBus.onOff(treeNode);
                }
            }
        }
    }

    // Bus monitoring computes no road job kinds, so null is returned for every transport.
    @Override
    public RoadJobKind[] calcWork(Long transportId, NDData data) {
        return null;
    }

    @Override
    public RoadTreeNode getNodeRoad() {
        return super.getNodeRoad();
    }

    // Overridden only to attach the annotation that renders the map value with MapViewer in the
    // right split area.
    @Override
    @ListField(
            fields = @Field(title="", order=100, propertiesLayout="Split1/h/r/0.3",
                            viewer = MapViewer.class))
    public MapValueTransport getValue() {
        return super.getValue();
    }

    @Override
    public BeanViewerAction<ViewerContext> getExtWork() {
        return super.getExtWork();
    }

    @Override
    public String getTimeR() {
        return super.getTimeR();
    }

    // Opens a window keyed "kpBUS" plus the transport id and passes it the current map settings.
    // newWindow fills vc, so the node's key page is read from vc only after that call.
    @Override
    public void runTransportInfo(TransportInfo info, TransportTreeNode node) {
        info.setNode(node);
        info.setMapPropertiesUISchoolBus((MapPropertiesUISchoolBus)value.mapViewer.getUIProperties());
        ViewerContext vc = new ViewerContext();
        InitializedVariable.factory.newWindow(info.getClass(), info.getClass(), info, vc,
                                              "bus", "kpBUS" + info.getTransport().getId(), false, true);
        node.setKeyPage(vc.getKeyPage());
    }

    // Picks the vehicle colour. In region mode the region's colour is used, or gray if the region
    // or its colour is missing. Otherwise the node's first rerouting request decides: children
    // flag 1 gives the children colour, else needSupport 1 gives the convoy colour, else the
    // colour without children. A node with no requests gets the no-request-no-route colour when
    // routeId is null, or the route colour when it is not.
    @Override
    public void prepareOn(TransportTreeNode node, TransportToView w) {
        MapPropertiesUISchoolBus prop = (MapPropertiesUISchoolBus)value.mapViewer.getUIProperties();
        if (MapPropertiesUISchoolBus.region.equals(prop.getColorFrom())){
            BuildingRegion reg = mapRegions.get(node.getTransportUI().getRegionId());
            if (reg != null && reg.getColor() != null)
                w.setColor(new Color(reg.getColor()));
            else
                w.setColor(Color.GRAY);
        } else {
            // Only the request at index 0 is inspected; any further requests on the node do not
            // affect the colour.
            if (node.getlRequest4PlannedRerouting().size() > 0)
                if( node.getlRequest4PlannedRerouting().get(0).getTransportingChildren()==1)
                    w.setColor(new Color(prop.getColorRequestChildren()));
                else if( node.getlRequest4PlannedRerouting().get(0).getNeedSupport()==1)
                    w.setColor(new Color(prop.getColorRequestConvoy()));
                else
                    w.setColor(new Color(prop.getColorRequestWChildren()));
            else
            if (node.getRouteId() == null) {
                w.setColor(new Color(prop.getColorWRequestWRoute()));
            } else
                w.setColor(new Color(prop.getColorRoute()));
        }
    }

    @Override
    public void initTree(){
        // The base tree has to be built first, because both worker threads take a snapshot of
        // transportNode's keys as the transport id list.
        super.initTree();

        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                Binding2BusRoutesUIWSProxy busRoutesUIWSProxy = (Binding2BusRoutesUIWSProxy) CurrentProxyFactory.getProxy(Binding2BusRoutesUI.class);
                Binding2BusRoutesSearchCriteria routeCriteria = new Binding2BusRoutesSearchCriteria();
                // Each binding overwrites the node's route id, so if the server returns several
                // bindings for one transport, the last one processed wins.
                routeCriteria.setTransportIdList(transportNode.keySet().toArray(new Long[0]));
                routeCriteria.setCount(Integer.MAX_VALUE);
                Object[] objects = busRoutesUIWSProxy.getList(InitializedVariable.context, routeCriteria).getObjList();
                if (objects != null && objects.length > 0)
                    Arrays.stream(objects).forEach(obj->{
                        Binding2BusRoutesUI binding = (Binding2BusRoutesUI) obj;
                        TransportTreeNode node1 = transportNode.get(binding.getTransportId());
                        node1.setRouteId(binding.getRouteId());
                    });
            }
        });
        th.start();

        Thread th2 = new Thread(new Runnable() {
            @Override
            public void run() {
                // Asks for requests active today and not cancelled, for the known transports, with
                // their current objects loaded.
                Request4PlannedReroutingSearchCriteria reroutingCriteria = new Request4PlannedReroutingSearchCriteria();
                reroutingCriteria.setCount(Integer.MAX_VALUE);
                reroutingCriteria.setActiveOnDate(new Date());
                reroutingCriteria.setCancellationRequest(0);
                reroutingCriteria.setTransportIdList(transportNode.keySet().toArray(new Long[0]));
                reroutingCriteria.setLoadWithCurrentObject(1);
                Object[] objects = reroutingWSProxy.getList(InitializedVariable.context, reroutingCriteria).getObjList();
                if (objects != null && objects.length > 0)
                    Arrays.stream(objects).forEach(obj->{
                        Request4PlannedRerouting rerouting = (Request4PlannedRerouting) obj;
                        // One request can list several transports and is added to each matching
                        // node. Ids that are not in the tree are skipped, and a node can collect
                        // several requests.
                        if (rerouting.getListTS() != null)
                            Arrays.stream(rerouting.getListTS()).forEach(transport->{
                                TransportTreeNode node1 = transportNode.get(transport.getId());
                                if (node1 != null)
                                    node1.addRequest4PlannedRerouting(rerouting);
                            });
                    });
            }
        });
        th2.start();
    }

    // Rerouting service proxy shared by the initTree worker and applyFilter.
    Request4PlannedReroutingWSProxy reroutingWSProxy = (Request4PlannedReroutingWSProxy) CurrentProxyFactory.getProxy(Request4PlannedRerouting.class);

    // inRoute and inReq enable the two filters. route and req hold the chosen radio value and
    // default to ye and is.
    private boolean inRoute;
    private boolean inReq;
    private static String ye = "да";
    private static String no = "нет";
    private static String is = "есть";
    // Filter logic compares these strings with equals against the static constants, so the radio
    // viewers below offer those same constant objects.
    private String route = ye;
    private String req = is;

    // Radio group for the route filter, offering ye and no in a horizontal row.
    public static class InRouteViewer extends RadioButtonViewer<JComponent> {

        public InRouteViewer(UIFactory<JComponent> factory) {
            super(factory);
        }

        static List<String> ss;
        static
        {
            ss = new ArrayList<>();
            ss.add(ControlBus.ye);
            ss.add(ControlBus.no);
        }

        public List<?> getRadioElement() {
            return ss;
        }

        public Integer getDisposition() {
            return RadioButtonViewer.HORIZONTAL;
        }


    }


    // Radio group for the request filter, offering is and no in a horizontal row.
    public static class InReqViewer extends RadioButtonViewer<JComponent> {

        public InReqViewer(UIFactory<JComponent> factory) {
            super(factory);
        }

        static List<String> ss;
        static
        {
            ss = new ArrayList<>();
            ss.add(ControlBus.is);
            ss.add(ControlBus.no);
        }

        public List<?> getRadioElement() {
            return ss;
        }

        public Integer getDisposition() {
            return RadioButtonViewer.HORIZONTAL;
        }
    }

    @ListField (
            fields = @Field(title="В маршруте", order=0, propertiesLayout="Split1/h/l/0.3:Tab1/Основное:Split2/v/l/0.5:1"))
    public boolean isInRoute() {
        return inRoute;
    }

    public void setInRoute(boolean inRoute) {
        this.inRoute = inRoute;
    }

    @ListField (
            fields = @Field(title="Заявка", order=5, propertiesLayout="Split1/h/l/0.3:Tab1/Основное:Split2/v/l/0.5:1##newline"))
    public boolean isInReq() {
        return inReq;
    }

    public void setInReq(boolean inReq) {
        this.inReq = inReq;
    }

    @ListField (
            fields = @Field(title="", order=1, propertiesLayout="Split1/h/l/0.3:Tab1/Основное:Split2/v/l/0.5:1", viewer = InRouteViewer.class))
    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    @ListField (
            fields = @Field(title="", order=6, propertiesLayout="Split1/h/l/0.3:Tab1/Основное:Split2/v/l/0.5:1", viewer = InReqViewer.class))
    public String getReq() {
        return req;
    }

    public void setReq(String req) {
        this.req = req;
    }

    private BeanViewerAction<ViewerContext> btAppl = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Применить фильтр";
        }

        public String getIcon() {
            return ResourceStrings.btFilterApply;
        }

        @Override
        public void actionPerformed(Object message) {
            // Updates the four filter presentators before applyFilter reads inRoute, inReq, route
            // and req.
            FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("inReq");
            getContext().getParentContext().getPanel().updateField(fp);
            fp = getContext().getParentContext().getPanel().getPresentatorForName("inRoute");
            getContext().getParentContext().getPanel().updateField(fp);
            fp = getContext().getParentContext().getPanel().getPresentatorForName("route");
            getContext().getParentContext().getPanel().updateField(fp);
            fp = getContext().getParentContext().getPanel().getPresentatorForName("req");
            getContext().getParentContext().getPanel().updateField(fp);

            applyFilter();
        }
    };

    @ListField(
            fields = @Field(title="", order=3, propertiesLayout="Split1/h/l/0.3:Tab1/Основное:Split2/v/l/0.5:1",
                            viewer = ActionButton.class))
    public BeanViewerAction<ViewerContext> getBtAppl(){
        return btAppl;
    }

    // Recomputes node selection from the filters. Only nodes whose wanted state differs from the
    // current one are touched: onn collects newly shown ids and findLastData fetches their last
    // data, while off hides the others. With both filters off, the selection is left as it is, and
    // only the event subscription is closed and the views refreshed.
    public void applyFilter(){
        if (isInRoute()) {
            // The server returns which of all transports are currently on their route.
            Long[] allTransportInRoute =
                    reroutingWSProxy.lastBeingOnRoute(InitializedVariable.context, allTransport.toArray(new Long[allTransport.size()]));
            List<Long> trInroute = Arrays.asList(allTransportInRoute);
            transportNode.values().stream().forEach(node->{
                // A node passes the route test only if it has a route id and its presence in the
                // on-route list matches the radio choice. For example, with route = ye, a node
                // with a route id that is absent from the list is deselected.
                boolean selR = node.getRouteId() != null;
                if (selR)
                    selR = (ye.equals(route) && trInroute.contains(node.getTransportUI().getId()))
                            || (!ye.equals(route) && !trInroute.contains(node.getTransportUI().getId()));
                boolean sel = true;
                // With the request filter on and req = is, a node needs at least one rerouting
                // request; with any other value, it needs none.
                if (isInReq())
                    sel = (node.getlRequest4PlannedRerouting().size() > 0 && is.equals(req))
                            || (node.getlRequest4PlannedRerouting().size() == 0 && !is.equals(req));
                sel = sel && selR;
                if (sel != node.isSelect()) {
                    if (sel) {
                        List<Long> newIds = new ArrayList<>();
                        onn(node, newIds);
                        findLastData(newIds);
                    } else
                        off(node);
                }
            });

            // Parent checkboxes are recomputed after all leaf changes. The event subscription is
            // then (re)opened so later route-presence changes arrive through sendEvent.
            checkParent();
            connectingEvent();

        } else {
            // Without the route filter, route-presence events are not needed, so the subscription
            // is closed.
            closeEvent();

            if (isInReq()) {
                transportNode.values().stream().forEach(node->{
                    boolean sel = (node.getlRequest4PlannedRerouting().size() > 0 && is.equals(req))
                            || (node.getlRequest4PlannedRerouting().size() == 0 && !is.equals(req));
                    if (sel != node.isSelect()) {
                        if (sel) {
                            List<Long> newIds = new ArrayList<>();
                            onn(node, newIds);
                            findLastData(newIds);
                        } else
                            off(node);
                    }
                });
                checkParent();

            }

        }
        // Refreshes the map and the tree, zooms to the visible tracks and calls connected for the
        // new selection.
        pc.getPanel().updateUIForPresentatorName("value");
        pc.getPanel().updateUIForPresentatorName("node");
        value.mapViewer.zoomToTracks();

        connected();
    }

    // Works bottom-up over three levels: leaves decide their parent, parents decide their group,
    // and groups decide the root. Each level therefore sees values already updated below it. A
    // node with no children counts as selected because the unselected count is 0.
    // setSelectWithoutChildren changes only the node itself and does not push the value down.
    private void checkParent() {
        getNode().getChildrenFromPersistence().stream().forEach(group->{
            group.getChildrenFromPersistence().stream().forEach(child->{
                boolean hasUnselected = child.getChildrenFromPersistence().stream().filter(item -> !((TransportTreeNode)item).isSelect()).count() > 0;
                ((TransportTreeNode)child).setSelectWithoutChildren(!hasUnselected);
            });
            boolean hasUnselected = group.getChildrenFromPersistence().stream().filter(item -> !((TransportTreeNode)item).isSelect()).count() > 0;
            ((TransportTreeNode)group).setSelectWithoutChildren(!hasUnselected);
        });
        boolean hasUnselected = getNode().getChildrenFromPersistence().stream().filter(item -> !((TransportTreeNode)item).isSelect()).count() > 0;
        getNode().setSelectWithoutChildren(!hasUnselected);
    }

    // Subscription id for route-presence events. It is null when not subscribed, and it is sent
    // back on each subscribe call as the sid to use.
    String sidEvent = null;

    // Subscribes to sendEvent events of the event service for all devices, limited to messages
    // like the fixed text. On failure the stack trace is printed and sidEvent keeps its previous
    // value.
    public void connectingEvent(){

        SubscribingOptions_SendEventUI options = new SubscribingOptions_SendEventUI();
        options.setContext(InitializedVariable.context);
        options.setServiceName("EventWS");
        options.setMethodName("sendEvent");
        options.setDeviceIdList(allDevice);
        options.setMessageLike("Нахождение в пределах маршрута");
        options.setSid(sidEvent);

        try {
            sidEvent = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void closeEvent(){
        // sidEvent is cleared only when the unsubscribe succeeds. After a failure it still holds
        // the id, so a later call retries it.
        if (sidEvent != null) {
            UnsubscribingOptions optionsU = new UnsubscribingOptions();
            optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
            optionsU.setServiceName("EventWS");
            optionsU.setMethodName("sendEvent");
            optionsU.setSid(sidEvent);
            try {
                SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
                sidEvent = null;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void beforeDestroy(PanelContext pc) {
        // Unsubscribes from events after the base cleanup when the panel is destroyed.
        super.beforeDestroy(pc);
        closeEvent();
    }

    // Each call starts a new thread that recomputes parent checkboxes, calls connected and
    // refreshes the map and tree.
    public void update(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkParent();
                connected();
                pc.getPanel().updateUIForPresentatorName("value");
                pc.getPanel().updateUIForPresentatorName("node");
                value.mapViewer.zoomToTracks();
            }
        }).start();
    }

    // Applies the filter rule to each event whose initiator equals a node's device id; only the
    // first matching node is used, and events with no match are ignored. The route test uses the
    // upper-cased message instead of a server query. It looks for "ДА" when route is ye and for
    // "НЕТ" otherwise, and unlike applyFilter it does not require a route id.
    public void sendEvent(List<EventUI> events){
        for (EventUI event : events) {
            Optional<TransportTreeNode> found = transportNode.values().stream().filter(node->event.getInitiator().equals(node.getTransportUI().getDeviceId())).findFirst();
            if (found.isPresent()){
                boolean selR = (ye.equals(route) && event.getMessage().toUpperCase().contains("ДА"))
                        || (!ye.equals(route) && event.getMessage().toUpperCase().contains("НЕТ"));
                boolean sel = true;
                if (isInReq())
                    sel = (found.get().getlRequest4PlannedRerouting().size() > 0 && is.equals(req))
                            || (found.get().getlRequest4PlannedRerouting().size() == 0 && !is.equals(req));
                sel = sel && selR;
                if (sel != found.get().isSelect()) {
                    if (sel) {
                        List<Long> newIds = new ArrayList<>();
                        onn(found.get(), newIds);
                        findLastData(newIds);
                    } else
                        off(found.get());
                }
                 // Runs once per matched event, so a batch of n matches starts n refresh threads.
                 update();
            }
        }
    }

    @Override
    public void onClose() {
        super.onClose();

        if (sidEvent != null){
            connectingEvent();
        }
    }
}
