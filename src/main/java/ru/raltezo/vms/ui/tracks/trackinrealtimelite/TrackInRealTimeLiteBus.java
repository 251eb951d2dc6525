/*
 * Shows traffic on routes for the current day. The tree and list of transports are limited to
 * those with a waybill overlapping today, beside an auto-refreshing journal of today's events
 * raised by the tree's devices. initListTransport reads today's waybills, records their transport
 * ids and writes each transport's route identifier and full route into devices. It runs before the
 * tree is built, and again after initFullListIDFromTree has set the event initiator filter from
 * the devices' full id list. The event list and eventSC share one search-criteria object whose day
 * bounds are reset before each auto refresh starts. Several inherited tree and status hooks are
 * overridden with empty bodies or with plain delegation.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.calltransport.actions.CallButton;
import ru.raltezo.vms.ui.event.ExtractorUpdateReactionRezultPanel;
import ru.raltezo.vms.ui.event.ListEventsViewer;
import ru.raltezo.vms.ui.event.ObjectUIListWithAutoRefresh;
import ru.raltezo.vms.ui.event.UpdateReactionRezultPanel;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = @View(title = "Движение по маршруту", actions ={},layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackInRealTimeLiteBus extends TrackInRealTimeLite{

    private List<EventUI> items;
    EventUIWSProxy proxyUI = (EventUIWSProxy) CurrentProxyFactory.getProxy(EventUI.class, getKeyPage());
    // Event proxy used by editItems to load the full Event behind a journal row.
    EventWSProxy proxy = (EventWSProxy)CurrentProxyFactory.getProxy(Event.class, getKeyPage());
    // The constructor replaces this instance with the criteria object taken from the event list,
    // and that same object is passed to startAutoRefresh2.
    EventSearchCriteria eventSC = new EventSearchCriteria();
    // Ids of transports that have a waybill overlapping today, one entry per waybill so an id can
    // repeat; null until initListTransport has run.
    private List<Long> transportIds;
    RouteWSProxy routeWSProxy;

    // After the parent gathers the tree's device ids, they become the event initiator filter, and
    // then the transport list is read again.
    @Override
    public void initFullListIDFromTree() {
        super.initFullListIDFromTree();
        eventSC.setInitiatorIdList(devices.getFullListId());
        initListTransport();
    }

    public TrackInRealTimeLiteBus(String keyPage) {
        super(keyPage);
        items = new ObjectUIListWithAutoRefresh<EventUI>(EventUI.class, keyPage);
        eventSC = (EventSearchCriteria) ((ObjectUIList<EventUI>)items).getSearchCriteria();
        eventSC.appendSorting(SortObject.getInstance("eventDate", SortObject.DIRECTION_DESC));
        // The day bounds are set here first and recomputed on each refresh of the view (from the
        // tree or the show-all box); the auto refresh between keeps them.
        eventSC.setEventDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
        eventSC.setEventDateTill(CommonSearchCriteria.endOfDay(new Date()));
        // The initiator filter starts as a single 0 entry and is replaced by the devices' ids in
        // initFullListIDFromTree.
        eventSC.setInitiatorIdList(new Long[]{0L});
    }

    @Override
    public void beforeDestroy(PanelContext pc) {
        // Stops the event list's auto refresh after the parent's teardown, so it does not keep
        // running once the view is gone.
        super.beforeDestroy(pc);
        ((ObjectUIListWithAutoRefresh<EventUI>)items).stopAutoRefresh();
    }

    // Transport list with the call button and the ControlTransport panel; the override exists only
    // to carry this layout.
    @ListField(fields = @Field(
            title = "Транспорт",
            order = 0,
            propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Общий список:0/hidemode 1, fill# cell 0 1 4, span, growy # cell 0 0 4, growy 0",
            content = TransportExt.class, viewer = ListViewerT.class,
            propertiesField = "keyContentView=inRealTimeBus",
            panels = @PanelField(actions = @ActionField(clazz = CallButton.class, order = 0), classView = @ClassView(clazz = ControlTransport.class, keyView = "3", name = "control", order = 10))
    ))
    @Override
    public List<Transport> getListTransport() {
        return super.getListTransport();
    }

    @Override
    protected void initListTransport() {
        // Both proxies are fetched for this page's key on each call; routeWSProxy is stored
        // because the loop below loads full routes with it.
        routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class, getKeyPage());
        WayBillSimpleWSProxy proxy=(WayBillSimpleWSProxy)CurrentProxyFactory.getProxy(WayBillSimple.class, getKeyPage());
        WayBillSimpleSearchCriteria sc=(WayBillSimpleSearchCriteria)proxy._getSearchCriteriaTemplate();
        sc.setStartAtTill(CommonSearchCriteria.endOfDay(new Date()));
        sc.setEndAtFrom(CommonSearchCriteria.beginOfDay(new Date()));
        // Setting the count to the total number of matching waybills makes the following getList
        // return them all at once, at the cost of two service calls.
        sc.setCount(proxy.getCount(InitializedVariable.getContext(getKeyPage()), sc));
        // A new list on each call, so transports that no longer have a waybill today drop out of
        // the filter.
        transportIds = new ArrayList<>();
        Object[] ss=proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
        if (ss!=null){
            for (Object o : ss) {
                transportIds.add(((WayBillSimple)o).getTransport().getId());
                devices.getTransport(((WayBillSimple)o).getTransport());
                // A transport with several waybills today has its route fields written once per
                // waybill, so the last waybill in the returned order decides them; with no route
                // the identifier becomes empty and route2 null.
                if (((WayBillSimple)o).getRoute() == null){
                    devices.getTransport(((WayBillSimple)o).getTransport()).setRoute("");
                    devices.getTransport(((WayBillSimple)o).getTransport()).setRoute2(null);
                }else {
                    devices.getTransport(((WayBillSimple)o).getTransport()).setRoute(((RouteExt)((WayBillSimple)o).getRoute()).getIdentifierRoute());
                    // Route2 gets the full route from the route service, fetched once for each
                    // waybill that has a route.
                    RouteExt r = (RouteExt)routeWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()),((RouteExt) ((WayBillSimple) o).getRoute()).getId());
                    devices.getTransport(((WayBillSimple)o).getTransport()).setRoute2(r);

                }
            }
        }
    }

    @Override
    protected void initTree() {
        // isShowObjectOnCrew reads transportIds, which stays null until initListTransport runs, so
        // the list is filled before the parent builds the tree.
        initListTransport();
        super.initTree();
    }

    @Override
    public boolean isShowObjectOnCrew(TransportTreeNode node) {
        Long id = node.getTransport().getId();
        return transportIds.contains(id);
    }

    @ListField(fields = @Field(
            title = "Журнал сообщений",
            order = 10,
            viewer = ListEventsViewer.class,
            propertiesLayout = "Split1/h/l/0.25:Split1/r/l/0.7",
            panels = {
                    @PanelField(name = "Установить результат реакции на событие", order = 20, actions = {}, classView = @ClassView(name = "updatereactionrezultpan", keyView = "realTime", order = 20, clazz = UpdateReactionRezultPanel.class, extractor = ExtractorUpdateReactionRezultPanel.class)),
                    @PanelField(name = "Основное меню", order = 10, actions = @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true))
            },
            content = EventUI.class
    ))
    public List<EventUI> getItems() {
        return items;
    }

    // Loads the full Event for a journal row by its id through the event proxy, using this page's
    // context.
    public Event editItems(EventUI eventUI) {
        return (Event) proxy._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()), eventUI.getId());
    }

    // Empty body, so calls to this update hook do nothing in this view.
    @Override
    protected void updateGP(Long[] devicesFullListTransportId, boolean clear) {

    }

    // Empty body, so this connect hook does nothing in this view.
    @Override
    protected void connectGP() {

    }

    // This and the following getters delegate unchanged to the parent.
    @Override
    public TransportTreeNode getNode2() {
        return super.getNode2();
    }

    @Override
    public TransportStatus getTransportStatus() {
        return super.getTransportStatus();
    }

    @Override
    public BeanViewerAction<ViewerContext> getBtSetStatus() {
        return super.getBtSetStatus();
    }

    @Override
    public Crew getCrew() {
        return super.getCrew();
    }

    @Override
    public BeanViewerAction<ViewerContext> getBtSetCrew() {
        return super.getBtSetCrew();
    }

    // The add-tree hooks are left empty, so no extra tree is built, selected or refreshed in this
    // view.
    @Override
    protected void initAddTrees() {
    }

    @Override
    protected void setSelectAddNode(PanelContext pc) {
    }

    @Override
    protected void refreshAddNode(PanelContext pc) {
    }

    @Override
    protected void refreshViewAddNode(PanelContext pc) {
        // The list is redrawn first; auto refresh then starts with eventSC, so each refresh uses
        // the day bounds just set.
        eventSC.setEventDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
        eventSC.setEventDateTill(CommonSearchCriteria.endOfDay(new Date()));
        pc.getPanel().updateUIForPresentatorName("items");
        ((ObjectUIListWithAutoRefresh<EventUI>)items).startAutoRefresh2(getKeyPage(), eventSC);
    }

    // Empty body: picking a transport on an add node has no effect here.
    @Override
    protected void selectTransportOnAddNode(Transport t, PanelContext pc) {

    }
}
