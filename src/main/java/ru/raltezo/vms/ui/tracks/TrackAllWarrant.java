/*
 * Builds a form for choosing which vehicle track to show by working down from warrants: primary
 * group and date, then route, schedule type, shift and run time interval, with each choice
 * narrowing the next list. Changing the group or date queries that day's warrants and collects
 * their distinct routes. The later lists are filtered in memory from the cached warrant array,
 * then waybill runs are queried, and finally the waybill gives the transport and the run gives the
 * inherited track period. The nested change actions call these init methods in cascade order and
 * clear the directory viewers' caches so each dropdown rebuilds from its refreshed list, while the
 * Search action moves the track position to the point nearest a typed time of day.
 */
package ru.raltezo.vms.ui.tracks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = @View(title = "Отображение всего пути по нарядам", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class TrackAllWarrant extends TrackAll {
    public TrackAllWarrant(final String keyPage) {
        super(keyPage);
    }

    // Editing this field fires ChangeContractorOrDate, which reloads the route list through
    // initRoutes.
    @ListField(fields = { @Field(title = "Приоритетная группа", order = 30, viewer = FRCAsyncViewerForIdSingle.class, propertiesField = { "contentclazz=ru.branerix.ws.objects.core.entities.UsersGroup" }, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m1/wrap 2#w 300", changeAction = ChangeContractorOrDate.class) })
    public Long getPrimaryGroupId() {
        return this.groupId;
    }
    
    public void setPrimaryGroupId(final Long groupId) {
        this.groupId = groupId;
    }
    
    // groupIdInit and dateInit hold the group and date used by the last route load, so initRoutes
    // can skip the warrant query when neither has changed.
    private Long groupId;
    private Date dateInit = null;
    private Long groupIdInit;
    
    // Shares ChangeContractorOrDate with the group field, so either change reloads the day's
    // warrants.
    @ListField(fields = { @Field(title = "Дата", order = 40, viewer = DateWithoutButton.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m1/wrap 2", changeAction = ChangeContractorOrDate.class) })
    public Date getDate() {
        return this.date;
    }
    
    public void setDate(final Date value) {
        this.date = value;
    }
    
    // RouteViewerContractor offers getRoutes(), and a change runs ChangeRoute, which rebuilds
    // every list below the route.
    @ListField(fields = { @Field(title = "Маршрут", order = 50, viewer = RouteViewerContractor.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m1/wrap 2", changeAction = ChangeRoute.class) })
    public Route getRoute() {
        return this.route;
    }
    
    public void setRoute(final Route value) {
        this.route = value;
    }
    
    // Offers getScheduleTypes(); a change runs ChangeScheduleType, which rebuilds the shift and
    // interval lists.
    @ListField(fields = { @Field(title = "График выхода", order = 60, viewer = ScheduleTypesViewer.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m1", changeAction = ChangeScheduleType.class) })
    public RunScheduleType getScheduleType() {
        return this.scheduleType;
    }
    
    public void setScheduleType(final RunScheduleType scheduleType) {
        this.scheduleType = scheduleType;
    }
    
    // Offers getShiftTypes(); a change runs ChangeShiftType, which rebuilds the interval list.
    @ListField(fields = { @Field(title = "Смена", order = 70, viewer = ShiftTypeViewer.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m1", changeAction = ChangeShiftType.class) })
    public ShiftType getShiftType() {
        return this.shiftType;
    }
    
    public void setShiftType(final ShiftType shiftType) {
        this.shiftType = shiftType;
    }
    
    // Offers getTimeIntervals(); a change runs ChangeTimeInterval, which looks up the transport
    // and sets the track period.
    @ListField(fields = { @Field(title = "Временной интервал ", order = 80, viewer = TimeIntervalViewer.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m1", changeAction = ChangeTimeInterval.class) })
    public TimeInterval getTimeInterval() {
        return this.timeInterval;
    }
    
    public void setTimeInterval(final TimeInterval timeInterval) {
        this.timeInterval = timeInterval;
    }
    
    // Read-only display of the transport that initTransport found from the selected run's waybill.
    @ListField(fields = { @Field(title = "Транспорт ", readOnly = true, order = 90, viewer = TransportDirectoryViewer.class, propertiesField = { "setKeyView=withoutROA" }, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m1") })
    public Transport getTransportExt() {
        return this.transportExt;
    }
    
    public void setTransportExt(final TransportExt transportExt) {
        this.transportExt = transportExt;
    }
    
    // Only the hours, minutes and seconds of this value are used, by getCurrentOnDate, to find a
    // track point on the day of getDateFrom().
    @ListField(fields = { @Field(title = "Время", order = 100, viewer = TimeFormatViewer.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m2") })
    public Date getDate2() {
        return this.date2;
    }
    
    public void setDate2(final Date date2) {
        this.date2 = date2;
    }
    
    // Returns the index in list of the track point whose createdDateTime is nearest to the day of
    // getDateFrom() combined with the time of day of date2, or null when list is null or empty or
    // no time is entered. The search assumes list is sorted by createdDateTime in ascending order.
    public Integer getCurrentOnDate() {
        if (this.list != null && this.list.size() != 0 && this.date2 != null) {
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the target
            // keeps the day of dateFrom and takes the time of date2. For example, a dateFrom of 5
            // March 07:15 and a date2 of 09:30:00 give 5 March 09:30:00.
            final Calendar c = Calendar.getInstance();
            c.setTime(this.getDateFrom());
            final Calendar c2 = Calendar.getInstance();
            c2.setTime(this.date2);
            c.set(11, c2.get(11));
            c.set(12, c2.get(12));
            c.set(13, c2.get(13));
            // binary search for the track point nearest to the selected time
            int b = 0;
            int e = this.list.size() - 1;
            // The loop stops once b and e are adjacent. For points at 08:00, 09:00, 10:00 and
            // 11:00 and a target of 09:40: b=0, e=3; cc=1 is before, so b=1; cc=2 is not, so e=2;
            // the loop ends with the target between the two.
            while (Math.abs(e - b) > 1) {
                final int cc = (b + e) / 2;
                if (this.list.get(cc).getCreatedDateTime() == c.getTime()) {
                    return cc;
                }
                if (this.list.get(cc).getCreatedDateTime().before(c.getTime())) {
                    b = cc;
                }
                else {
                    e = cc;
                }
            }
            // Both neighbours are measured in milliseconds from the target, and a tie goes to e.
            // In the example, 09:00 is 40 minutes away and 10:00 is 20, so index 2 is returned.
            // With a single point, b and e are both 0, the loop is skipped, and 0 is returned.
            final Calendar cb = Calendar.getInstance();
            final Calendar ce = Calendar.getInstance();
            cb.setTime(this.list.get(b).getCreatedDateTime());
            ce.setTime(this.list.get(e).getCreatedDateTime());
            final long lb = Math.abs(cb.getTimeInMillis() - c.getTimeInMillis());
            final long le = Math.abs(ce.getTimeInMillis() - c.getTimeInMillis());
            if (lb < le) {
                return b;
            }
            return e;
        }
        else {
            return null;
        }
    }
    
    // Redraws the fields below the route, together with the period fields that initTransport can
    // change through the superclass setters, after any step of the cascade.
    public static void update(final UISetter<?> panel) {
        panel.updateUIForPresentatorName("scheduleType");
        panel.updateUIForPresentatorName("shiftType");
        panel.updateUIForPresentatorName("timeInterval");
        panel.updateUIForPresentatorName("transportExt");
        panel.updateUIForPresentatorName("dateFrom");
        panel.updateUIForPresentatorName("dateTill");
        panel.updateUIForPresentatorName("timeFrom");
        panel.updateUIForPresentatorName("timeTill");
    }
    
    // Reloads only when the group or the date differs from the last load, so repeated change
    // events on the same values do not query again.
    public void initRoutes() {
        if (this.groupId != this.groupIdInit || this.date != this.dateInit) {
            // The route list is emptied before the null check, so clearing the group leaves no
            // routes to choose.
            this.getRoutes().clear();
            this.groupIdInit = this.groupId;
            this.dateInit = this.date;
            if (this.groupId != null) {
                // Integer.MAX_VALUE as the count asks for all warrants of the day in one result.
                this.warrantSearchCriteria.setCount(Integer.MAX_VALUE);
                this.warrantSearchCriteria.setPrimaryGroupId(this.groupId);
                this.warrantSearchCriteria.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(this.date));
                this.warrantSearchCriteria.setWarrantDateTill(CommonSearchCriteria.endOfDay(this.date));
                // warrantList is kept and reused by initScheduleTypes, initShiftTypes and
                // initIntervalTimes, which filter it without further queries.
                this.warrantList = this.warrantWSProxy.getList(InitializedVariable.context, this.warrantSearchCriteria).getObjList();
                if (this.warrantList != null) {
                    for (final Object o : this.warrantList) {
                        final Warrant w = (Warrant)o;
                        final Route r = w.getRouteSchedule().getRoute();
                        // Warrants often share a route, so contains (Route.equals) keeps one entry
                        // per route.
                        if (!this.getRoutes().contains(r)) {
                            this.getRoutes().add(r);
                        }
                    }
                }
                // A selected route that the new day or group does not offer is dropped. This
                // method resets only the route, not the lower selections.
                if (this.route != null && !this.getRoutes().contains(this.route)) {
                    this.setRoute(null);
                }
            }
        }
    }
    
    // Gathers the distinct schedule types of the warrants on the selected route. With no route,
    // the list stays empty.
    public void initScheduleTypes() {
        this.getScheduleTypes().clear();
        if (this.route != null) {
            for (final Object o : this.warrantList) {
                final Warrant w = (Warrant)o;
                final Route r = w.getRouteSchedule().getRoute();
                if (this.route.equals(r)) {
                    if (this.getScheduleTypes().contains(w.getRsType())) {
                        continue;
                    }
                    this.getScheduleTypes().add(w.getRsType());
                }
            }
            // Orders types by their description read as an integer, so "2" comes before "10". If
            // either description is not a number, parsing throws and the pair counts as equal.
            Collections.sort(this.getScheduleTypes(), new Comparator<RunScheduleType>() {
                @Override
                public int compare(final RunScheduleType o1, final RunScheduleType o2) {
                    try {
                        final Integer i1 = Integer.parseInt(o1.getDescription());
                        final Integer i2 = Integer.parseInt(o2.getDescription());
                        return i1.compareTo(i2);
                    }
                    catch (Exception e) {
                        return 0;
                    }
                }
            });
        }
        // A schedule type no longer offered is cleared, so the lower levels see no selection.
        if (this.scheduleType != null && !this.getScheduleTypes().contains(this.scheduleType)) {
            this.scheduleType = null;
        }
        // Each init method ends by calling the next one, so a call at any level recomputes every
        // level below it.
        this.initShiftTypes();
    }
    
    // Gathers the distinct shift types of warrants matching both the selected route and the
    // selected schedule type, then sorts them by their text.
    public void initShiftTypes() {
        this.getShiftTypes().clear();
        if (this.route != null && this.scheduleType != null) {
            for (final Object o : this.warrantList) {
                final Warrant w = (Warrant)o;
                final Route r = w.getRouteSchedule().getRoute();
                if (this.route.equals(r) && this.scheduleType.equals(w.getRsType())) {
                    if (this.getShiftTypes().contains(w.getShiftType())) {
                        continue;
                    }
                    this.getShiftTypes().add(w.getShiftType());
                }
            }
            Collections.sort(this.getShiftTypes(), new Comparator<ShiftType>() {
                @Override
                public int compare(final ShiftType o1, final ShiftType o2) {
                    return o1.toString().compareTo(o2.toString());
                }
            });
        }
        // Drops a selected shift that the new list does not contain before the intervals are
        // rebuilt.
        if (this.shiftType != null && !this.getShiftTypes().contains(this.shiftType)) {
            this.shiftType = null;
        }
        this.initIntervalTimes();
    }
    
    // Queries the waybill runs for the selected schedule type and shift and turns each into a
    // TimeInterval choice.
    public void initIntervalTimes() {
        this.getTimeIntervals().clear();
        if (this.route != null && this.scheduleType != null && this.shiftType != null) {
            // The shared criteria object is reconfigured here: all results, actual flag 0, and one
            // schedule type id and one shift type id.
            this.waybillRunSearchCriteria.setCount(Integer.MAX_VALUE);
            this.waybillRunSearchCriteria.setActualFlagList(new Integer[] { 0 });
            this.waybillRunSearchCriteria.setRunScheduleTypeIdList(new Long[] { this.scheduleType.getId() });
            this.waybillRunSearchCriteria.setShiftTypeIdList(new Long[] { this.shiftType.getId() });
            // The warrant ids passed are those of every warrant loaded for the group and day. The
            // criteria set here carry no route filter.
            final List<Long> ids = new ArrayList<Long>();
            for (final Object o : this.warrantList) {
                ids.add(((Warrant)o).getId());
            }
            this.waybillRunSearchCriteria.setWarrantIdList(ids.toArray(new Long[0]));
            this.wayBillRunList = this.waybillRunWSProxy.getList(InitializedVariable.context, this.waybillRunSearchCriteria).getObjList();
            if (this.wayBillRunList != null) {
                for (final Object o : this.wayBillRunList) {
                    final WaybillRun w = (WaybillRun)o;
                    // TimeInterval equality compares the rendered "HH:mm:ss - HH:mm:ss" text, so
                    // runs with the same departure and return times collapse into the first one
                    // seen.
                    final TimeInterval t = new TimeInterval(w);
                    if (!this.getTimeIntervals().contains(t)) {
                        this.getTimeIntervals().add(t);
                    }
                }
            }
            // Orders intervals by departure time. If a run or its departure time is missing, the
            // exception makes the pair compare as equal.
            Collections.sort(this.getTimeIntervals(), new Comparator<TimeInterval>() {
                @Override
                public int compare(final TimeInterval o1, final TimeInterval o2) {
                    try {
                        return o1.getWaybillRun().getRun().getRunAt().compareTo(o2.getWaybillRun().getRun().getRunAt());
                    }
                    catch (Exception e) {
                        return 0;
                    }
                }
            });
        }
        // Clears a selected interval that the new list does not contain, so initTransport then
        // leaves the transport null.
        if (this.timeInterval != null && !this.getTimeIntervals().contains(this.timeInterval)) {
            this.timeInterval = null;
        }
        this.initTransport();
    }
    
    // Resolves the transport and track period from the selected interval's waybill run.
    public void initTransport() {
        // Reset first, so the transport stays null unless a waybill is actually found.
        this.transportExt = null;
        if (this.timeInterval != null && this.timeInterval.getWaybillRun() != null) {
            if (this.timeInterval.getWaybillRun().getWaybill_id() != null) {
                // The waybill is fetched by its id through the shared criteria, and only the first
                // result's transport is used.
                this.wayBillSearchCriteria.setIdList(new Long[] { this.timeInterval.getWaybillRun().getWaybill_id() });
                final Object[] oo = this.wayBillWSProxy.getList(InitializedVariable.context, this.wayBillSearchCriteria).getObjList();
                if (oo != null && oo.length > 0) {
                    final WayBill w = (WayBill)oo[0];
                    this.transportExt = w.getTransport();
                }
            }
            if (this.timeInterval.getWaybillRun().getRun() != null && this.timeInterval.getWaybillRun().getRun().getRoute() != null) {
                // Copies the run's route into the inherited value object, when the run has one.
                this.value.setRoute(this.timeInterval.getWaybillRun().getRun().getRoute());
            }
        }
        // Passes the result, which may be null, to the superclass so the inherited transport field
        // follows the selection.
        super.setTransport(this.transportExt);
        // The track period becomes the selected date with the run's departure time and return time
        // of day. For example, a date of 5 March with a run from 07:15:00 to 18:40:00 gives a
        // period of 5 March 07:15:00 to 5 March 18:40:00. A time the run lacks leaves its end of
        // the period as it was.
        if (this.timeInterval != null && this.getTimeInterval().getWaybillRun().getRun() != null) {
            final Calendar c = Calendar.getInstance();
            c.setTime(this.date);
            final Calendar c2 = Calendar.getInstance();
            if (this.getTimeInterval().getWaybillRun().getRun().getRunAt() != null) {
                c2.setTime(this.getTimeInterval().getWaybillRun().getRun().getRunAt());
                c.set(11, c2.get(11));
                c.set(12, c2.get(12));
                c.set(13, c2.get(13));
                super.setDateFrom(c.getTime());
            }
            if (this.getTimeInterval().getWaybillRun().getRun().getReturnAt() != null) {
                c2.setTime(this.getTimeInterval().getWaybillRun().getRun().getReturnAt());
                c.set(11, c2.get(11));
                c.set(12, c2.get(12));
                c.set(13, c2.get(13));
                super.setDateTill(c.getTime());
            }
        }
    }
    
    // Defaults to the current moment, so the first initRoutes call differs from the null dateInit
    // and runs.
    private Date date = new Date();
    private Route route;
    ShiftType shiftType;
    RunScheduleType scheduleType;
    TimeInterval timeInterval;
    Transport transportExt;
    // Each proxy is obtained from the factory by entity class. Each criteria object is that
    // proxy's template and is reused and mutated on every query, so values set by an earlier call
    // stay until overwritten.
    WarrantWSProxy warrantWSProxy = (WarrantWSProxy)CurrentProxyFactory.getProxy(Warrant.class);
    WarrantSearchCriteria warrantSearchCriteria = (WarrantSearchCriteria)(Object)this.warrantWSProxy._getSearchCriteriaTemplate();
    WaybillRunWSProxy waybillRunWSProxy = (WaybillRunWSProxy)CurrentProxyFactory.getProxy(WaybillRun.class);
    WaybillRunSearchCriteria waybillRunSearchCriteria = (WaybillRunSearchCriteria)(Object)this.waybillRunWSProxy._getSearchCriteriaTemplate();
    WayBillWSProxy wayBillWSProxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class);
    WayBillSearchCriteria wayBillSearchCriteria = (WayBillSearchCriteria)(Object)this.wayBillWSProxy._getSearchCriteriaTemplate();
    Object[] transportList;
    // warrantList holds the last warrant query result and is null until a group has been loaded.
    Object[] warrantList;
    Object[] wayBillRunList;
    // The getters return these live lists, and the init methods clear and refill them in place, so
    // the viewers reading them see the new contents after clearCache.
    private List<Route> routes = new ArrayList<Route>();
    
    public List<Route> getRoutes() {
        return this.routes;
    }
    
    private List<RunScheduleType> scheduleTypes = new ArrayList<RunScheduleType>();
    
    public List<RunScheduleType> getScheduleTypes() {
        return this.scheduleTypes;
    }
    
    private List<ShiftType> shiftTypes = new ArrayList<ShiftType>();
    
    public List<ShiftType> getShiftTypes() {
        return this.shiftTypes;
    }
    
    // Formats run departure and return times for TimeInterval labels. It is assigned in the static
    // block below.
    private static SimpleDateFormat timeFormat;
    
    private List<TimeInterval> timeIntervals = new ArrayList<TimeInterval>();
    
    public List<TimeInterval> getTimeIntervals() {
        return this.timeIntervals;
    }
    Date date2;
    
    // Button action that jumps the track to the point nearest the time entered in the time field.
    public static class Search extends BeanViewerAction<ViewerContext>
    {
        @Override
        public String getName() {
            return "Найти ближайшую точку";
        }
        
        @Override
        public void actionPerformed(final Object message) {
            // Called before reading the bean so that date2 reflects what the panel currently
            // shows.
            this.getContext().getParentContext().getPanel().updateMainObject();
            final TrackAllWarrant tt = (TrackAllWarrant)this.getContext().getParentContext().getObject();
            final Integer cc = tt.getCurrentOnDate();
            // An empty track or time field yields null, and then the position is left unchanged.
            if (cc != null) {
                tt.setState(cc, true);
            }
        }
    }
    
    // One Search instance per bean, exposed through getS as an ActionButton field.
    Search s = new Search();
    
    @ListField(fields = { @Field(title = "", order = 110, viewer = ActionButton.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Из наряда:m2") })
    public Search getS() {
        return this.s;
    }
    
    static {
        TrackAllWarrant.timeFormat = new SimpleDateFormat("HH:mm:ss");
    }
    
    // Supplies the route dropdown from the bean's route list. ChangeContractorOrDate clears this
    // viewer's cache so the list is read again.
    public static class RouteViewerContractor<T> extends BaseDirectoryViewer<T>
    {
        public RouteViewerContractor(final UIFactory<T> factory) {
            super(factory);
        }
        
        protected List<?> getDirectoryItems() {
            return ((TrackAllWarrant)this.getViewerContext().getParentContext().getObject()).getRoutes();
        }
    }
    
    // Supplies the schedule type dropdown from the bean. ChangeRoute clears its cache after
    // recomputing.
    public static class ScheduleTypesViewer<T> extends BaseDirectoryViewer<T>
    {
        public ScheduleTypesViewer(final UIFactory<T> factory) {
            super(factory);
        }
        
        protected List<?> getDirectoryItems() {
            return ((TrackAllWarrant)this.getViewerContext().getParentContext().getObject()).getScheduleTypes();
        }
    }
    
    // Supplies the shift dropdown from the bean. ChangeRoute and ChangeScheduleType clear its
    // cache.
    public static class ShiftTypeViewer<T> extends BaseDirectoryViewer<T>
    {
        public ShiftTypeViewer(final UIFactory<T> factory) {
            super(factory);
        }
        
        protected List<?> getDirectoryItems() {
            return ((TrackAllWarrant)this.getViewerContext().getParentContext().getObject()).getShiftTypes();
        }
    }
    
    // Supplies the time interval dropdown from the bean. Each higher-level change action clears
    // its cache.
    public static class TimeIntervalViewer<T> extends BaseDirectoryViewer<T>
    {
        public TimeIntervalViewer(final UIFactory<T> factory) {
            super(factory);
        }
        
        protected List<?> getDirectoryItems() {
            return ((TrackAllWarrant)this.getViewerContext().getParentContext().getObject()).getTimeIntervals();
        }
    }
    
    // Runs when the group or date changes, and does nothing while initializing is set.
    public static class ChangeContractorOrDate extends ActionCalculatedObject
    {
        @Override
        public void actionPerformed(final Object message) {
            if (!this.initializing) {
                final FieldPresentation fp = this.getContext().getPresentator();
                // The edited value is written into the bean before initRoutes reads groupId and
                // date.
                this.getContext().getParentContext().getPanel().updateField(fp);
                ((TrackAllWarrant)this.getContext().getParentContext().getObject()).initRoutes();
                ((RouteViewerContractor)(Object)this.getContext().getParentContext().getPanel().getPresentatorForName("route").getViewer()).clearCache();
                // The cache is cleared before the redraw so the route dropdown rebuilds from the
                // new list instead of the old one.
                this.getContext().getParentContext().getPanel().updateUIForPresentatorName("route");
            }
        }
    }
    
    // Dropdown item that wraps a waybill run. Its label and its equality both come from the run's
    // departure and return times.
    public static class TimeInterval
    {
        WaybillRun waybillRun;
        String value;
        
        public WaybillRun getWaybillRun() {
            return this.waybillRun;
        }
        
        public void setWaybillRun(final WaybillRun waybillRun) {
            this.waybillRun = waybillRun;
        }
        
        public TimeInterval(final WaybillRun waybillRun) {
            // Builds the label from the two times with " - " between them. A run from 07:15:00 to
            // 18:40:00 gives "07:15:00 - 18:40:00", and a missing return time gives "07:15:00 - ".
            this.value = "";
            this.waybillRun = waybillRun;
            final StringBuilder st = new StringBuilder();
            if (waybillRun.getRun() != null && waybillRun.getRun().getRunAt() != null) {
                st.append(TrackAllWarrant.timeFormat.format(waybillRun.getRun().getRunAt()));
            }
            st.append(" - ");
            if (waybillRun.getRun() != null && waybillRun.getRun().getReturnAt() != null) {
                st.append(TrackAllWarrant.timeFormat.format(waybillRun.getRun().getReturnAt()));
            }
            this.value = st.toString();
        }
        
        @Override
        public String toString() {
            return this.value;
        }
        
        @Override
        public boolean equals(final Object obj) {
            if (obj instanceof TimeInterval) {
                // Two intervals are equal when their labels match, even if they wrap different
                // runs.
                return this.toString().equals(((TimeInterval)obj).toString());
            }
            return false;
        }
    }
    
    // Runs when the interval changes: it resolves the transport and period, redraws the dependent
    // fields, then writes the transport into the viewer named "transport".
    public static class ChangeTimeInterval extends ActionCalculatedObject
    {
        @Override
        public void actionPerformed(final Object message) {
            if (!this.initializing) {
                final FieldPresentation fp = this.getContext().getPresentator();
                this.getContext().getParentContext().getPanel().updateField(fp);
                ((TrackAllWarrant)this.getContext().getParentContext().getObject()).initTransport();
                update(this.getContext().getParentContext().getPanel());
                this.getContext().getParentContext().getPanel().getPresentatorForName("transport").getViewer().setValue((Object)((TrackAllWarrant)this.getContext().getParentContext().getObject()).getTransportExt());
            }
        }
    }
    
    // Runs when the route changes. initScheduleTypes cascades through all lower levels, so the
    // caches of all three lower viewers are cleared before the redraw.
    public static class ChangeRoute extends ActionCalculatedObject
    {
        @Override
        public void actionPerformed(final Object message) {
            if (!this.initializing) {
                final FieldPresentation fp = this.getContext().getPresentator();
                this.getContext().getParentContext().getPanel().updateField(fp);
                ((TrackAllWarrant)this.getContext().getParentContext().getObject()).initScheduleTypes();
                ((ScheduleTypesViewer)(Object)this.getContext().getParentContext().getPanel().getPresentatorForName("scheduleType").getViewer()).clearCache();
                ((ShiftTypeViewer)(Object)this.getContext().getParentContext().getPanel().getPresentatorForName("shiftType").getViewer()).clearCache();
                ((TimeIntervalViewer)(Object)this.getContext().getParentContext().getPanel().getPresentatorForName("timeInterval").getViewer()).clearCache();
                update(this.getContext().getParentContext().getPanel());
                this.getContext().getParentContext().getPanel().getPresentatorForName("transport").getViewer().setValue((Object)((TrackAllWarrant)this.getContext().getParentContext().getObject()).getTransportExt());
            }
        }
    }
    
    // Runs when the schedule type changes. It rebuilds shifts, and through the cascade the
    // intervals and transport, then clears the two lower viewers' caches.
    public static class ChangeScheduleType extends ActionCalculatedObject
    {
        @Override
        public void actionPerformed(final Object message) {
            if (!this.initializing) {
                final FieldPresentation fp = this.getContext().getPresentator();
                this.getContext().getParentContext().getPanel().updateField(fp);
                ((TrackAllWarrant)this.getContext().getParentContext().getObject()).initShiftTypes();
                ((ShiftTypeViewer)(Object)this.getContext().getParentContext().getPanel().getPresentatorForName("shiftType").getViewer()).clearCache();
                ((TimeIntervalViewer)(Object)this.getContext().getParentContext().getPanel().getPresentatorForName("timeInterval").getViewer()).clearCache();
                update(this.getContext().getParentContext().getPanel());
                this.getContext().getParentContext().getPanel().getPresentatorForName("transport").getViewer().setValue((Object)((TrackAllWarrant)this.getContext().getParentContext().getObject()).getTransportExt());
            }
        }
    }
    
    // Runs when the shift changes. It rebuilds the intervals and transport, then clears only the
    // interval viewer's cache.
    public static class ChangeShiftType extends ActionCalculatedObject
    {
        @Override
        public void actionPerformed(final Object message) {
            if (!this.initializing) {
                final FieldPresentation fp = this.getContext().getPresentator();
                this.getContext().getParentContext().getPanel().updateField(fp);
                ((TrackAllWarrant)this.getContext().getParentContext().getObject()).initIntervalTimes();
                ((TimeIntervalViewer)(Object)this.getContext().getParentContext().getPanel().getPresentatorForName("timeInterval").getViewer()).clearCache();
                update(this.getContext().getParentContext().getPanel());
                this.getContext().getParentContext().getPanel().getPresentatorForName("transport").getViewer().setValue((Object)((TrackAllWarrant)this.getContext().getParentContext().getObject()).getTransportExt());
            }
        }
    }
    
}
