/*
 * Backing object for the message journal of device events, shown in a default view and in a
 * "filterInList" view with OK and cancel actions. Each constructor stores the initiator ids,
 * transport ids and notLocked flag before calling init. init builds an auto-refreshing EventUI
 * list and fills its search criteria from those values and from a date period derived from
 * workplace runtime parameters. createItems, editItems and removeItems go through the Event proxy,
 * while the list refreshes through the EventUI proxy.
 */
package ru.raltezo.vms.ui.event;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;

@ListView(views = {@View(title = "Журнал сообщений", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Журнал сообщений", keyView = "filterInList",
                actions = {@ActionViewer(clazz = OKDirectoryList.class),
                        @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager")})
public class EventsOfDevicesList extends CommonObjectWithKey {

    private List<EventUI> items;
    // Runtime parameters of the workplace; stays null when the page has no workplace id.
    HashMap<String, String> sp = null;

    // Field initializers run after the superclass constructor returns, so getKeyPage already holds
    // the key passed to the constructor.
    EventUIWSProxy proxyUI = (EventUIWSProxy) CurrentProxyFactory
            .getProxy(EventUI.class, getKeyPage());
    EventWSProxy proxy = (EventWSProxy) CurrentProxyFactory.getProxy(
            Event.class, getKeyPage());
    // This first instance is replaced in init by the list's own criteria object.
    EventSearchCriteria eventSC = new EventSearchCriteria();
    private Long[] initiatorIdList;
    private Long[] transportIdList;
    // Passed straight to the criteria; the callers shown pass 0 from the event-list buttons and 1
    // from the key-only constructor.
    private Integer notLocked;
    private Date dateFrom;
    private Date dateTill;


    // Used by the event-list buttons; the id arrays are stored as given and may be null.
    public EventsOfDevicesList(String keyPage, Long initiatorIdList[], Integer notLocked, Long[] transportId) {
        super(keyPage);
        setNotLocked(notLocked);
        setInitiatorIdList(initiatorIdList);
        setTransportIdList(transportId);
        init();
    }

    public EventsOfDevicesList(String keyPage, Long initiatorIdList[], Integer notLocked) {
        super(keyPage);
        setNotLocked(notLocked);
        setInitiatorIdList(initiatorIdList);
        setTransportIdList(null);
        init();
    }

    // Key-only form with no initiator or transport filter and notLocked set to 1; the event
    // directory viewer uses it.
    public EventsOfDevicesList(String keyPage) {
        super(keyPage);
        setNotLocked(1);
        setInitiatorIdList(null);
        setTransportIdList(null);
        init();
    }

    // Must run after the ids and the flag are set, because it copies them into the criteria.
    private void init() {
        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null)
            sp = InitializedVariable.runtimeParameters(getKeyPage(), InitializedVariable.getWorkplaceId(getKeyPage()));
        // PeriodDateClass receives null when the page has no workplace id.
        PeriodDateClass pd = new PeriodDateClass(sp);
        items = new ObjectUIListWithAutoRefresh<EventUI>(EventUI.class, getKeyPage());
        // The criteria is taken from the list so that the filter panel and the auto refresh work
        // on the same object.
        eventSC = (EventSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        // Importance code is appended before event date, both descending.
        eventSC.appendSorting(SortObject.getInstance("importanceEvent.code",
                SortObject.DIRECTION_DESC));
        eventSC.appendSorting(SortObject.getInstance("eventDate",
                SortObject.DIRECTION_DESC));

        // No constructor sets the dates before init, so both bounds always come from the period
        // here.
        if (getDateFrom() == null)
            setDateFrom(pd.getFirstDate());
        eventSC.setEventDateFrom(getDateFrom());

        if (getDateTill() == null)
            setDateTill(pd.getLastDate());
        eventSC.setEventDateTill(getDateTill());

        eventSC.setInitiatorIdList(getInitiatorIdList());
        eventSC.setTransportIdList(getTransportIdList());
        // The last filter value is set before auto refresh starts on the next statement, so the
        // first refresh already uses the complete criteria.
        eventSC.setNotLocked(getNotLocked());
        ((ObjectUIListWithAutoRefresh) items).startAutoRefresh(15000L,
                proxyUI, eventSC);
    }

    // Two field layouts share these items. The default one adds a panel for setting the reaction
    // result, filled through ExtractorUpdateReactionRezultPanel, beside the main menu and the
    // filter. The "filterInList" one has only the main menu and the filter; both use
    // ListEventsViewer.
    @ListField(fields = {
            @Field(title = "Журнал сообщений", order = 10, propertiesField = "className=ru.branerix.ws.objects.events.entities.ext.EventExt", viewer = ListEventsViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(
                            name = "Установить результат реакции на событие", order = 20,
                            actions = {

                            }, classView = @ClassView(name = "updatereactionrezultpan",
                            order = 20, clazz = UpdateReactionRezultPanel.class, extractor = ExtractorUpdateReactionRezultPanel.class)
                    ),
                    @PanelField(
                            name = "Основное меню",
                            order = 10,
                            actions = {
                                    @ActionField(
                                            clazz = EditorButtonInAsyncList.class,
                                            doubleclick = true),
                                    @ActionField(clazz = SearchButton.class)
                            }),
                    @PanelField(
                            name = "Фильтр",
                            order = 30, classView =
                            @ClassView(name = "sc",
                                    clazz = EventSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
                    )
            }, content = EventUI.class),
            @Field(title = "Журнал сообщений", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.events.entities.ext.EventExt", viewer = ListEventsViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(
                            name = "Основное меню",
                            order = 10,
                            actions = {
                                    @ActionField(
                                            clazz = EditorButtonInAsyncList.class,
                                            doubleclick = true),
                                    @ActionField(clazz = SearchButton.class)
                            }),
                    @PanelField(
                            name = "Фильтр",
                            order = 30, classView =
                            @ClassView(name = "sc",
                                    clazz = EventSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
                    )
            }, content = EventUI.class)

    })
    public List<EventUI> getItems() {
        return items;
    }

    public void setItems(List<EventUI> items) {
        this.items = items;
    }


    // New events start with a preset initiator value of -100 instead of a selected device.
    public Event createItems() {
        Event t = new Event();
        t.setInitiator(-100L);
        return t;
    }

    public Event editItems(EventUI t0) {
        // Loads the full Event for the row's id through the Event proxy, using this page's call
        // context.
        Event t = (Event) proxy._universalGetCurrentObject(
                InitializedVariable.getContext(getKeyPage()), t0
                        .getId());
        return t;
    }

    public void removeItems(EventUI t) {
        // Deletes the event by id through the Event proxy with this page's context.
        proxy._universalDelete(InitializedVariable.getContext(getKeyPage()),
                t.getId());
    }

    public Long[] getInitiatorIdList() {
        return initiatorIdList;
    }

    // Setters only store the value; after init they do not reach eventSC, which took its filter
    // values when the object was built.
    public void setInitiatorIdList(Long[] initiatorIdList) {
        this.initiatorIdList = initiatorIdList;
    }

    public Long[] getTransportIdList() {
        return transportIdList;
    }

    public void setTransportIdList(Long[] transportIdList) {
        this.transportIdList = transportIdList;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTill() {
        return dateTill;
    }

    public void setDateTill(Date dateTill) {
        this.dateTill = dateTill;
    }

    public Integer getNotLocked() {
        return notLocked;
    }

    public void setNotLocked(Integer notLocked) {
        this.notLocked = notLocked;
    }

}
