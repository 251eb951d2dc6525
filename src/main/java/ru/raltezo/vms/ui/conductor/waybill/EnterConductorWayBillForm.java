/*
 * A data-entry form for conductor waybills, built from annotations that a bean-viewer library
 * reads: each annotated getter is a field placed in a grid, and the change-action classes react to
 * edits. The constructor takes a waybill from the panel context, looks up the conductor's warrant
 * for the return day and then the matching warrant to fill driver and transport, and sorts the
 * waybill's runs to get the working-day start and end. The status stage and the current waybill
 * are static, so every instance and the static helpers share them. getNextRun walks the sorted
 * runs with a cursor. saveConductorWaybillRunTickets stores ticket counts against one run of the
 * shared waybill.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.math.BigDecimal;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.conductor.FIOViewer;
import ru.raltezo.vms.ui.conductor.TabNumViewer;
import ru.raltezo.vms.ui.conductor.statistic.OKButtonLocateUpdateUI;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.raltezo.vms.ui.transport.GarageNumDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.ConductorWaybillRunTicketStatisticWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.TicketRoll;
import ru.branerix.ws.objects.vms.entities.TicketType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

/**
 * One view with two action buttons, ViewStatisticTicketsButton and OKButtonLocateUpdateUI, and a
 * layout selected by the key tabSplitPercentLayoutManager.
 */
@ListView(views = { @View(title = "Ввод билетно-учетных листов", transitionEnter = true, actions = { @ActionViewer(clazz = ViewStatisticTicketsButton.class), 
    @ActionViewer(clazz = OKButtonLocateUpdateUI.class) }, layoutKeys = "tabSplitPercentLayoutManager") })
public class EnterConductorWayBillForm {
    // Route codes compared with Route.getOldID in checkRoute. A run whose route has one of these
    // four codes, or a code above 1000, is left out of working time and out of getNextRun.
    final static Integer ReserveCode = 600;
    final static Integer IdleCode = 601;
    final static Integer SludgeCode = 602;
    final static Integer StageCode = 603;

    // Input stages passed to setStatus. In viewFormFromStatus, EmptyCode and InputNumberCWB clear
    // every entry field, InputCountRoute clears the count and everything after it, InputCodeTicket
    // clears the ticket fields, and InputEndNumberTicket clears only the end number.
    final static Integer EmptyCode = 0;
    final static Integer InputNumberCWB = 1;
    final static Integer InputCountRoute = 2;
    final static Integer InputCodeTicket = 3;
    final static Integer InputEndNumberTicket = 4;

    // Static, so one stage is shared by all forms rather than held per instance.
    private static Integer status;
    // Static and public. Each constructor overwrites it, the amount getters read it, and
    // saveConductorWaybillRunTickets replaces it with the saved, reloaded copy.
    public static ConductorWayBill conductorWaybill;

    // Proxies come from CurrentProxyFactory keyed by entity class and are fetched when each form
    // is created. The search criteria stay null until the constructor builds them.
    ConductorWayBillWSProxy cwbProxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
    ConductorWayBillSearchCriteria cwbSC = null;
    ConductorWarrantWSProxy cwProxy = (ConductorWarrantWSProxy) CurrentProxyFactory.getProxy(ConductorWarrant.class);
    ConductorWarrantSearchCriteria cwSC = null;
    WarrantWSProxy wProxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
    WarrantSearchCriteria wSC = null;

    private String numberCWB;
    private Date returnedDateCWB;
    private Date dateCWB;
    private Conductor conductor;
    private Transport transort;
    private Driver driver;
    private Date beginTime;
    private Date endTime;

    private Integer codeRoute;
    private Route route;
    private Date runAt;
    private Date returnAt;

    private String codeTicket;
    private TicketType ticket;

    private Integer beginNumberTicket;
    private Integer endNumberTicket;

    private String label;
    private String descriptionCodeTicket;

    private Integer countRoute;
    private ConductorWaybillRun[] runs;

    // context.getObject() must be a ConductorWayBillExt with a conductor, because the cast and
    // getConductor().getId() are used without checks.
    public EnterConductorWayBillForm(PanelContext context) {
        // The one-argument setStatus only records the stage. No panel exists yet, so no fields are
        // cleared here.
        setStatus(EnterConductorWayBillForm.EmptyCode);
        ConductorWayBillExt cwb = (ConductorWayBillExt) context.getObject();
        setConductorWaybill(cwb);
        setNumberCWB(cwb.getWaybillNum());
        // setTicketRoll also drops the cached ticket type, so the first number lookup for any type
        // starts again from the rolls.
        setTicketRoll(cwb.getRolls());
        setConductorTabNum(cwb.getConductor());
        setDateCWB(cwb.getWaybillDate());
        setReturnedDateCWB(cwb.getReturnedDate());
        cwSC = new ConductorWarrantSearchCriteria();
        // The search window is the whole calendar day of the returned date, from beginOfDay to
        // endOfDay.
        cwSC.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(cwb.getReturnedDate()));
        cwSC.setWarrantDateTill(CommonSearchCriteria.endOfDay(cwb.getReturnedDate()));
        cwSC.setConductorIdList(new Long[] { cwb.getConductor().getId() });
        // Only the first conductor warrant in the result is used below.
        SearchResultList srList = cwProxy.getList(InitializedVariable.context, cwSC);
        // With no conductor warrant, driver, transport, runs and the begin and end times all stay
        // null, even when the waybill itself has runs.
        if (!srList.isEmpty()) {
            // A general warrant is matched on four things from the conductor warrant: its
            // schedule's route, rolling-stock type, shift type and warrant day.
            wSC = new WarrantSearchCriteria();
            wSC.setRouteIdList(new Long[] { ((ConductorWarrant) srList.getObjList()[0]).getRouteSchedule().getRoute()
                    .getId() });
            wSC.setRsTypeIdList(new Long[] { ((ConductorWarrant) srList.getObjList()[0]).getRsType().getId() });
            wSC.setShiftTypeIdList(new Long[] { ((ConductorWarrant) srList.getObjList()[0]).getShiftType().getId() });
            wSC.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(((ConductorWarrant) srList.getObjList()[0])
                    .getWarrantDate()));
            wSC.setWarrantDateTill(CommonSearchCriteria.endOfDay(((ConductorWarrant) srList.getObjList()[0])
                    .getWarrantDate()));
            // srList is reused, so from here on it holds warrants rather than conductor warrants.
            srList = wProxy.getList(InitializedVariable.context, wSC);
            if (!srList.isEmpty()) {
                // Driver and transport are both taken from the first matching warrant.
                setDriverTabNum(((Warrant) srList.getObjList()[0]).getDriver());
                setTransort(((Warrant) srList.getObjList()[0]).getTransport());
            }
            // setRuns must come before the two time getters, because they scan this.runs, which
            // stays null until setRuns fills it.
            if (cwb.getRuns() != null && cwb.getRuns().length > 0) {
                setRuns(cwb.getRuns());
                setBeginTime(getBeginWorkDay());
                setEndTime(getEndWorkDay());
            }
        }

    }

    // Cursor into runs for getNextRun. Field initializers run before the constructor body, so it
    // starts at 0. setRuns and setCurrentRunInStartWorkDay reset it.
    private Integer currentRun = 0;
    private TicketRoll[] ticketRoll;
    // Cache for getFirstNumberTicketForCode: the last ticket type looked up and the number to
    // return for it next time.
    private TicketType currentTicketType = null;
    private Integer lastNumberTicket;

    public static ConductorWayBill getConductorWaybill() {
        return conductorWaybill;
    }

    public static void setConductorWaybill(ConductorWayBill cwb) {
        conductorWaybill = cwb;
    }

    public static void setStatus(Integer status) {
        EnterConductorWayBillForm.status = status;
    }

    public static Integer getStatus() {
        return EnterConductorWayBillForm.status;
    }

    // Besides recording the stage, this clears the form fields for that stage and blanks the input
    // label on the panel found through the context.
    public static void setStatus(Integer status, ViewerContext context) {
        EnterConductorWayBillForm.status = status;
        viewFormFromStatus(context, status);
    }

    public void setTicketRoll(TicketRoll[] ticketRoll) {
        setCurrentTicketType(null);
        this.ticketRoll = ticketRoll;
    }

    public TicketRoll[] getTicketRoll() {
        return this.ticketRoll;
    }

    private void setCurrentTicketType(TicketType currentTicketType) {
        this.currentTicketType = currentTicketType;
    }

    private TicketType getCurrentTicketType() {
        return currentTicketType;
    }

    public void setLastNumberTicket(Integer lastNumberTicket) {
        this.lastNumberTicket = lastNumberTicket;
    }

    public Integer getLastNumberTicket() {
        return this.lastNumberTicket;
    }

    // Looks up the first ticket number for a type and caches it. Example: rolls A (first 100) and
    // B (first 500). A call for B returns 500 and caches B with 500. After
    // setLastNumberTicket(520), a second call for B returns 520 without reading the rolls. A call
    // for A returns 100 and moves the cache to A. A null type, or a type with no roll, returns
    // null and leaves the cache as it was.
    public Integer getFirstNumberTicketForCode(TicketType type) {
        Integer res = null;
        if (type != null) {
            if (type.equals(getCurrentTicketType())) {
                res = getLastNumberTicket();
            } else {
                if (ticketRoll != null && ticketRoll.length > 0) {
                    int i = 0;
                    // The scan stops at the first roll whose type equals the argument, so later
                    // rolls of the same type are never read.
                    while ((i < ticketRoll.length) && (!type.equals(ticketRoll[i].getType())))
                        i++;
                    if ((i < ticketRoll.length) && (type.equals(ticketRoll[i].getType()))) {
                        res = ticketRoll[i].getFirstNum();
                        setCurrentTicketType(type);
                        setLastNumberTicket(res);
                    }
                }

            }

        }
        return res;
    }

    // Same scan as above, but it returns the roll's last number and does not touch the cache.
    public Integer getLastNumberTicketForCode(TicketType type) {
        Integer res = null;
        if (type != null) {
            if (ticketRoll != null && ticketRoll.length > 0) {
                int i = 0;
                while ((i < ticketRoll.length) && (!type.equals(ticketRoll[i].getType())))
                    i++;
                if ((i < ticketRoll.length) && (type.equals(ticketRoll[i].getType()))) {
                    res = ticketRoll[i].getLastNum();
                }
            }

        }
        return res;
    }

    // Returns true only for a run with a run, a route and an oldID that is neither one of the four
    // special codes nor above 1000. Example: oldID 42 gives true, 601 gives false, 1500 gives
    // false, and a missing route gives false. The argument itself must not be null.
    private boolean checkRoute(ConductorWaybillRun cwbr) {
        boolean res = false;
        if (cwbr.getRun() != null && cwbr.getRun().getRoute() != null && cwbr.getRun().getRoute().getOldID() != null) {
            if (cwbr.getRun().getRoute().getOldID().equals(ReserveCode)
                    || cwbr.getRun().getRoute().getOldID().equals(IdleCode)
                    || cwbr.getRun().getRoute().getOldID().equals(SludgeCode)
                    || cwbr.getRun().getRoute().getOldID().equals(StageCode)
                    || cwbr.getRun().getRoute().getOldID() > 1000) {
                res = false;
            } else {
                res = true;
            }
        }
        return res;
    }

    // Время выхода для первого выхода
    public Date getBeginWorkDay() {
        // The first qualifying run seeds begin. A later qualifying run replaces it whenever
        // HelpUtils.afterTime(begin, runAt) holds. Because setRuns orders runs by runAt, the seed
        // is already first in that order. Runs that fail checkRoute are ignored, and with no
        // qualifying run the result is null.
        Date begin = null;
        if (runs != null && runs.length > 0) {
            for (int i = 0; i < runs.length; i++) {
                if (begin == null && runs[i].getRun() != null && checkRoute(runs[i])) {
                    begin = runs[i].getRun().getRunAt();
                } else {
                    if (checkRoute(runs[i])) {
                        if (HelpUtils.afterTime(begin, runs[i].getRun().getRunAt())) {
                            begin = runs[i].getRun().getRunAt();
                        }
                    }
                }
            }
        }
        return begin;
    }

    // Время возвращения для последнего выхода
    public Date getEndWorkDay() {
        // Mirrors getBeginWorkDay but uses return times and HelpUtils.beforeTime. Runs are sorted
        // by departure, not by return, so every qualifying run has to be checked.
        Date end = null;
        if (runs != null && runs.length > 0) {
            for (int i = 0; i < runs.length; i++) {
                if (end == null && runs[i].getRun() != null && checkRoute(runs[i])) {
                    end = runs[i].getRun().getReturnAt();
                } else {
                    if (checkRoute(runs[i])) {
                        if (HelpUtils.beforeTime(end, runs[i].getRun().getReturnAt())) {
                            end = runs[i].getRun().getReturnAt();
                        }
                    }
                }
            }
        }
        return end;
    }

    // Builds a new RouteScheduleRun holding only departure time, return time and route.
    // getNextRun(Integer) can then change its return time without altering the waybill's run. A
    // null argument, or one with no run, gives an empty object.
    private RouteScheduleRun copyConductorWaybillRun(ConductorWaybillRun temp) {
        RouteScheduleRun rsr = new RouteScheduleRun();
        if (temp != null) {
            if (temp.getRun() != null) {
                rsr.setRunAt(temp.getRun().getRunAt());
                rsr.setReturnAt(temp.getRun().getReturnAt());
                rsr.setRoute(temp.getRun().getRoute());
            }
        }
        return rsr;
    }

    // Учитывать только рабочее время (не внерейсовое время)
    public RouteScheduleRun getNextRun() {
        // Skips runs that fail checkRoute or whose actualFlag is not 0, returns a copy of the next
        // one, and moves the cursor past it. Example: r0 route 600, r1 route 12 flag 0, r2 route
        // 12 flag 1, r3 route 15 flag 0. The first call returns r1 with the cursor at 2, the
        // second returns r3 with the cursor at 4, and the third returns null.
        RouteScheduleRun rsr = null;
        if (runs != null && runs.length > 0 && currentRun < runs.length) {
            // Writing new Integer(0).equals(...) makes a null actualFlag count as not qualifying
            // instead of throwing.
            while (currentRun < runs.length && (!checkRoute(runs[currentRun]) || !(new Integer(0).equals(runs[currentRun].getActualFlag())))) {
                currentRun++;
            }
            if (currentRun < runs.length && checkRoute(runs[currentRun]) && new Integer(0).equals(runs[currentRun].getActualFlag())) {
                rsr = copyConductorWaybillRun(runs[currentRun]);
                currentRun++;
            }
        }
        return rsr;
    }

    // Учитывать только рабочее время (не внерейсовое время)
    // Группируем выходы
    public RouteScheduleRun getNextRun(Integer countRun) {
        // Merges countRun qualifying runs into one result: departure and route come from the first
        // run, return time from the last. countRun must not be null, since it is unboxed in the
        // comparison. Example: qualifying runs at indices 0 to 3 with countRun 3 give a group
        // covering runs 0 to 2, with the cursor left at 3 for the next call.
        int i;
        RouteScheduleRun rsr = null;
        if (runs != null && runs.length > 0 && currentRun < runs.length) {
            while (currentRun < runs.length && (!checkRoute(runs[currentRun]) || !(new Integer(0).equals(runs[currentRun].getActualFlag())))) {
                currentRun++;
            }
            if (currentRun < runs.length && checkRoute(runs[currentRun]) && new Integer(0).equals(runs[currentRun].getActualFlag())) {
                rsr = copyConductorWaybillRun(runs[currentRun]);
                i = 1;
                // The cursor still points at the first run, so this loop counts that run too. It
                // stops with the cursor on the countRun-th qualifying run. With countRun 1 it does
                // not run at all, and the group's return time comes from the first run itself.
                while (currentRun < runs.length && i < countRun) {
                    if ((checkRoute(runs[currentRun]) && (new Integer(0).equals(runs[currentRun].getActualFlag())))) {
                        i++;
                    }
                    currentRun++;
                }

                // Runs that do not qualify are skipped first. If a qualifying run is then under the
                // cursor, its return time becomes the group's return time, and the cursor then
                // moves past it. When none remains, the group keeps the first run's return time.
                while (currentRun < runs.length && (!checkRoute(runs[currentRun]) || !(new Integer(0).equals(runs[currentRun].getActualFlag())))) {
                    currentRun++;
                }
                if (currentRun < runs.length && checkRoute(runs[currentRun])
                        && new Integer(0).equals(runs[currentRun].getActualFlag()) && runs[currentRun] != null
                        && runs[currentRun].getRun() != null) {
                    rsr.setReturnAt(runs[currentRun].getRun().getReturnAt());
                }
                // The cursor always moves one more step, which leaves it past the run that gave
                // the return time.
                currentRun++;

            }
        }
        return rsr;
    }

    // Every layout string here names two cells in "column row" form, the first with width 120 and
    // no grow, the second with width 200. Fields that share the second number, such as this one
    // and the issue date, sit on the same grid row.
    @ListField(fields = { @Field(order = 75, title = "Номер билетно-учетного листа",



    propertiesLayout = "0#cell 1 0, w 120, grow 0#" + " cell 0 0, w 200") })
    public String getNumberCWB() {
        return numberCWB;
    }

    public void setNumberCWB(String numberCWB) {
        this.numberCWB = numberCWB;
    }

    @ListField(fields = { @Field(order = 20, title = "Билетно-учетный лист отработан",



    propertiesLayout = "0#cell 1 1, w 120, grow 0#" + " cell 0 1, w 200") })
    public Date getReturnedDateCWB() {
        return returnedDateCWB;
    }

    public void setReturnedDateCWB(Date returnedDateCWB) {
        this.returnedDateCWB = returnedDateCWB;
    }

    // The order values (17, 20, 75 and so on) do not follow the grid positions given by the cell
    // strings.
    @ListField(fields = { @Field(order = 17, title = "Билетно-учетный лист выписан", propertiesLayout = "0#cell 3 0, w 120, grow 0#"
            + " cell 2 0, w 200") })
    public Date getDateCWB() {
        return dateCWB;
    }

    public void setDateCWB(Date dateCWB) {
        this.dateCWB = dateCWB;
    }

    // The conductor is shown twice and read-only, here through TabNumViewer and below through
    // FIOViewer, and both getters return the same field.
    @ListField(fields = { @Field(order = 30, title = "Табльный кодуктора", readOnly = true, viewer = TabNumViewer.class,

            propertiesLayout = "0#cell 3 1, w 120, grow 0#" + " cell 2 1, w 200", content = Conductor.class) })
    public Conductor getConductorTabNum() {
        return conductor;
    }

    public void setConductorTabNum(Conductor conductor) {
        this.conductor = conductor;
    }

    // No setter pairs with this getter. setConductorTabNum changes what both conductor fields
    // show.
    @ListField(fields = { @Field(order = 40, title = "ФИО кондуктора", readOnly = true, viewer = FIOViewer.class,

            propertiesLayout = "0#cell 5 1, w 120, grow 0#" + " cell 4 1, w 200", content = Conductor.class) })
    public Conductor getConductorFIO() {
        return conductor;
    }

    @ListField(fields = { @Field(order = 50, title = "Гаражный номер", readOnly = true, viewer = GarageNumDirectoryViewer.class,

            propertiesLayout = "0#cell 1 2, w 120, grow 0#" + " cell 0 2, w 200", content = Transport.class) })
    public Transport getTransort() {
        return transort;
    }

    public void setTransort(Transport transort) {
        this.transort = transort;
    }

    // The driver viewers are named by full package because the conductor viewers with the same
    // simple names are imported.
    @ListField(fields = { @Field(order = 60, title = "Табльный водителя", readOnly = true,
            viewer = ru.raltezo.vms.ui.driver.TabNumViewer.class, propertiesLayout = "0#cell 3 2, w 120, grow 0#" + " cell 2 2, w 200",
            content = Driver.class) })
    public Driver getDriverTabNum() {
        return driver;
    }

    public void setDriverTabNum(Driver driver) {
        this.driver = driver;
    }

    @ListField(fields = { @Field(order = 70, title = "ФИО водителя", readOnly = true,
            viewer = ru.raltezo.vms.ui.driver.FIOViewer.class, propertiesLayout = "0#cell 5 2, w 120, grow 0#" + " cell 4 2, w 200",
            content = Driver.class) })
    public Driver getDriverFIO() {
        return driver;
    }

    // Shown with format HH:mm, so only the time of day is displayed.
    @ListField(fields = { @Field(order = 80, title = "Время начала работы",


            viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm",



    propertiesLayout = "0#cell 1 3, w 120, grow 0#" + " cell 0 3, w 200") })
    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    @ListField(fields = { @Field(order = 90, title = "Время окончания работы",


            viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm", propertiesLayout = "0#cell 3 3, w 120, grow 0#"
                    + " cell 2 3, w 200") })
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    @ListField(fields = { @Field(order = 100, title = "Код маршрута",



    propertiesLayout = "0#cell 1 4, w 120, grow 0#" + " cell 0 4, w 200") })
    public Integer getCodeRoute() {
        return codeRoute;
    }

    public void setCodeRoute(Integer codeRoute) {
        this.codeRoute = codeRoute;
    }

    @ListField(fields = { @Field(order = 110, title = "Маршрут", readOnly = true, viewer = RouteDirectoryViewer.class,

            propertiesLayout = "0#cell 3 4, w 120, grow 0#" + " cell 2 4, w 200") })
    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    // Edits to this field go to CountRouteChange, named in changeAction.
    @ListField(fields = { @Field(order = 115, title = "Количество рейсов", changeAction = CountRouteChange.class,



    propertiesLayout = "0#cell 1 5, w 120, grow 0#" + " cell 0 5, w 200") })
    public Integer getCountRoute() {
        return countRoute;
    }

    public void setCountRoute(Integer countRoute) {
        this.countRoute = countRoute;
    }

    // No setter exists for label. viewFormFromStatus writes its viewer directly, so this field
    // itself stays null.
    @ListField(fields = { @Field(title = "Ввод ", readOnly = true, order = 130, viewer = SimpleTextViewer.class,

            propertiesLayout = "0#cell 1 6, w 120, grow 0#" + " cell 0 6, w 200") })
    public String getLabel() {
        return label;
    }

    @ListField(fields = { @Field(order = 150, title = "Время выхода",

            viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm", propertiesLayout = "0#cell 1 7, w 120, grow 0#"
                    + " cell 0 7, w 200") })
    public Date getRunAt() {
        return runAt;
    }

    public void setRunAt(Date runAt) {
        this.runAt = runAt;
    }

    @ListField(fields = { @Field(order = 160, title = "Время возвращения",

            viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm", propertiesLayout = "0#cell 3 7, w 120, grow 0#"
                    + " cell 2 7, w 200") })
    public Date getReturnAt() {
        return returnAt;
    }

    public void setReturnAt(Date returnAt) {
        this.returnAt = returnAt;
    }

    @ListField(fields = { @Field(order = 180, title = "Код билета", changeAction = CodeTicketChange.class,

    propertiesLayout = "0#cell 1 8, w 120, grow 0#" + " cell 0 8, w 200") })
    public String getCodeTicket() {
        return codeTicket;
    }

    public void setCodeTicket(String codeTicket) {
        this.codeTicket = codeTicket;
    }

    // Not annotated, so it is not shown. It holds the ticket type that goes with the entered code.
    public TicketType getTicket() {
        return ticket;
    }

    public void setTicket(TicketType ticket) {
        this.ticket = ticket;
    }

    // Shares order 130 with the input label, but the two sit in different cells, on rows 6 and 8.
    @ListField(fields = { @Field(title = "Билет: ", readOnly = true, order = 130, viewer = SimpleTextViewer.class,

            propertiesLayout = "0#cell 3 8, w 120, grow 0#" + " cell 2 8, w 200") })
    public String getDescriptionCodeTicket() {
        return descriptionCodeTicket;
    }

    public void setDescriptionCodeTicket(String description) {
        descriptionCodeTicket = description;
    }

    @ListField(fields = { @Field(order = 190, title = "Номер на начало выхода",


    propertiesLayout = "0#cell 1 9, w 120, grow 0#" + " cell 0 9, w 200") })
    public Integer getBeginNumberTicket() {
        return beginNumberTicket;
    }

    public void setBeginNumberTicket(Integer beginNumberTicket) {
        this.beginNumberTicket = beginNumberTicket;
    }

    // Edits to the end number go to EndNumberTicketChange, named in changeAction.
    @ListField(fields = { @Field(order = 200, title = "Номер на конец выхода", readOnly = false, changeAction = EndNumberTicketChange.class,

            propertiesLayout = "0#cell 3 9, w 120, grow 0#" + " cell 2 9, w 200") })
    public Integer getEndNumberTicket() {
        return endNumberTicket;
    }

    public void setEndNumberTicket(Integer endNumberTicket) {
        this.endNumberTicket = endNumberTicket;
    }

    // Both amounts read the static waybill, so they show whatever object it was last set to,
    // including the copy reloaded in saveConductorWaybillRunTickets.
    @ListField(fields = { @Field(order = 250, readOnly = true, title = "Сумма по кассе",

            propertiesField = "format=###,##0.00", propertiesLayout = "0#cell 1 10, w 120, grow 0#"
                    + " cell 0 10, w 200", propertiesUI = "background=#FFFFBC") })
    public BigDecimal getCalculatedAmount() {
        return ((ConductorWayBillExt) conductorWaybill).getCalculatedAmount();
    }

    @ListField(fields = { @Field(order = 260, readOnly = true, title = "Сумма по введенным билетам",

            propertiesField = "format=###,##0.00", propertiesLayout = "0#cell 3 10, w 120, grow 0#"
                    + " cell 2 10, w 200", propertiesUI = "background=#FFFFBC") })
    public BigDecimal getTicketsSold() {
        return ((ConductorWayBillExt) conductorWaybill).getTicketsSold();
    }

    // Отсортированные выходы
    public void setRuns(ConductorWaybillRun[] runs) {
        // Insertion sort into a new array by departure time using HelpUtils.beforeTime. Runs with
        // equal times keep their input order. Example: inputs at 9:00, 7:00a, 8:00, 7:00b become
        // [9:00], [7:00a, 9:00], [7:00a, 8:00, 9:00], and finally [7:00a, 7:00b, 8:00, 9:00]. A
        // null or empty argument leaves both the old runs and the cursor unchanged. Every run must
        // have a run.
        if (runs != null && runs.length > 0) {
            int i;
            int j;
            int curLen = 0;
            this.runs = new ConductorWaybillRun[runs.length];
            for (i = 0; i < runs.length; i++) {
                j = 0;
                // Moves past every placed run that the new run is not before, which is what keeps
                // equal times in input order.
                while ((j < curLen) && !HelpUtils.beforeTime(runs[i].getRun().getRunAt(), this.runs[j].getRun().getRunAt())) {
                    j++;
                }
                // This second test tells a found slot apart from reaching the end. Shifting from
                // curLen down to j fits because the array was sized to the full input length.
                if (j < curLen && HelpUtils.beforeTime(runs[i].getRun().getRunAt(), this.runs[j].getRun().getRunAt())) {
                    for (int k = curLen; k > j; k--) {
                        this.runs[k] = this.runs[k - 1];
                    }
                    this.runs[j] = runs[i];
                } else {
                    this.runs[curLen] = runs[i];
                }
                curLen++;
            }
            currentRun = 0;
        }
    }

    // Sends the getNextRun cursor back to the earliest run.
    public void setCurrentRunInStartWorkDay() {
        currentRun = 0;
    }

    public ConductorWaybillRun[] getRuns() {
        return runs;
    }

    // Fetches the current panel from the factory by the context's page key, and the form from the
    // parent context. A null status changes nothing. A status that is none of the five stages only
    // blanks the label.
    private static void viewFormFromStatus(ViewerContext context, Integer status) {
        if (status != null) {
            UISetter panel = InitializedVariable.factory.getCurrentPanel(context.getKeyPage());
            FieldPresentation fLabel = panel.getPresentatorForName("label");
            String lab = "";
            // This branch and the InputNumberCWB branch below clear the same fields. Ticket code
            // and description are set to empty strings rather than null.
            if (status.equals(EnterConductorWayBillForm.EmptyCode)) {
                lab = "";
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setNumberCWB(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setConductorTabNum(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDateCWB(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setTransort(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDriverTabNum(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setBeginTime(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setEndTime(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setRoute(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCodeRoute(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCountRoute(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setRunAt(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setReturnAt(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDescriptionCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setBeginNumberTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setEndNumberTicket(null);
            }
            if (status.equals(EnterConductorWayBillForm.InputNumberCWB)) {
                lab = "";
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setNumberCWB(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setConductorTabNum(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDateCWB(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setTransort(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDriverTabNum(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setBeginTime(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setEndTime(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setRoute(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCodeRoute(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCountRoute(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setRunAt(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setReturnAt(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDescriptionCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setBeginNumberTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setEndNumberTicket(null);
            }
            // Keeps the waybill header, route and times, and clears only the run count and the
            // per-run and ticket fields.
            if (status.equals(EnterConductorWayBillForm.InputCountRoute)) {
                lab = "";
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCountRoute(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setRunAt(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setReturnAt(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDescriptionCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setBeginNumberTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setEndNumberTicket(null);
            }
            // Keeps the run entry and clears only what belongs to a ticket code.
            if (status.equals(EnterConductorWayBillForm.InputCodeTicket)) {
                lab = "";
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setDescriptionCodeTicket("");
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setBeginNumberTicket(null);
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setEndNumberTicket(null);
            }
            // Clears only the end number, so the code and begin number entered for the current
            // ticket stay.
            if (status.equals(EnterConductorWayBillForm.InputEndNumberTicket)) {
                lab = "";
                ((EnterConductorWayBillForm) context.getParentContext().getObject()).setEndNumberTicket(null);
            }
            // lab is empty in every branch, so the input label is always blanked on the panel.
            fLabel.getViewer().setValue(lab);
        }
    }

    // Returns 0 after saving a statistic, -1 when the waybill has no runs, and -2 when a route is
    // given but no run matches. With a null route, no fields are set on the statistic before it is
    // saved.
    public static Integer saveConductorWaybillRunTickets(Transport transport, Route route, boolean descent,
            Date runAt, Date returnAt, Integer routeType, TicketType ticketType, Integer numInBegin, Integer numInEnd) {
        ConductorWayBillWSProxy cwbProxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
        ConductorWaybillRunTicketStatisticWSProxy cwbrtsProxy = (ConductorWaybillRunTicketStatisticWSProxy) CurrentProxyFactory
                .getProxy(ConductorWaybillRunTicketStatistic.class);
        conductorWaybill.setTransport(transport);
        // A waybill without an id is saved first and then reloaded by id, so the run ids read
        // below come from the stored record. Both calls replace the shared static waybill.
        if (conductorWaybill != null && conductorWaybill.getId() == null) {
            conductorWaybill = cwbProxy.save(InitializedVariable.context, conductorWaybill);
            conductorWaybill = cwbProxy.getCurrentObject(InitializedVariable.context, conductorWaybill.getId());
        }
        ConductorWaybillRunTicketStatistic cwbrts = new ConductorWaybillRunTicketStatistic();
        if (conductorWaybill.getRuns() == null) {
            return new Integer(-1);
        }
        if (route != null) {
            int res = -1;
            // A run matches when its departure time equals runAt under
            // HelpUtils.equalsTimeFromDate and its route equals the given route. The loop does not
            // stop early, so the last match wins. Example: matches at indices 1 and 4 give res =
            // 4.
            for (int i = 0; i < conductorWaybill.getRuns().length; i++) {
                if (HelpUtils.equalsTimeFromDate(conductorWaybill.getRuns()[i].getRun().getRunAt(), runAt)
                        && conductorWaybill.getRuns()[i].getRun().getRoute().equals(route)) {
                    res = i;
                }
            }
            if (res == -1) {
                return new Integer(-2);
            }
            // The statistic is linked to the matched run by run id and to the waybill by waybill
            // id, together with the ticket type and the begin and end numbers.
            cwbrts.setRun_id(conductorWaybill.getRuns()[res].getId());
            cwbrts.setNumInBegin(numInBegin);
            cwbrts.setNumInEnd(numInEnd);
            cwbrts.setType(ticketType);
            cwbrts.setWaybill_id(conductorWaybill.getId());
        }
        cwbrts = cwbrtsProxy.save(InitializedVariable.context, cwbrts);
        return new Integer(0);
    }

}
