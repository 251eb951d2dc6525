/*
 * Backs a list screen of route schedules and imports schedule runs from a semicolon-separated text
 * file. The constructor wraps an ObjectUIList and presets its search criteria to schedules active
 * at construction time. getItems carries the annotations that describe two views of that list,
 * editItems attaches a run list sorted by departure time to a schedule, and removeItems deletes a
 * schedule through the web service. loadFromFile reads the file line by line and resolves each
 * reference column to a route, schedule type, shift type or stop. It checks static caches first,
 * falls back to a web-service lookup, creates missing directory entries, and saves one run per
 * accepted line. The caches are static, so all instances share them and they keep their entries
 * between imports.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

/**
 * Both views share a title and layout. The one keyed "filterInList" adds OK and Cancel actions,
 * while the default view declares no actions of its own.
 */
@ListView(views = {
        @View(title = "Расписание", actions = {
        }, layoutKeys = {"tabSplitPercentLayoutManager"})
        ,
        @View(title = "Расписание", keyView = "filterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)
        }, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class RouteScheduleList {

    // Every row-level import problem is logged at debug level only, so it stays invisible unless
    // debug logging is enabled for this class.
    static Logger logger = Logger.getLogger(RouteScheduleList.class);

    // The constructor creates this as an ObjectUIList and casts it back to reach its search
    // criteria and fill settings.
    private List<RouteScheduleExt> items;

    // Each instance gets its own proxies from CurrentProxyFactory, keyed by entity class. Each
    // cast assumes the factory returns the proxy type that matches the class.
    RouteScheduleWSProxy proxy = (RouteScheduleWSProxy) CurrentProxyFactory.getProxy(RouteSchedule.class);
    RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
    RouteWSProxy rProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    TransportStopWSProxy tsProxy = (TransportStopWSProxy) CurrentProxyFactory.getProxy(TransportStop.class);
    RunScheduleTypeWSProxy rstProxy = (RunScheduleTypeWSProxy) CurrentProxyFactory.getProxy(RunScheduleType.class);
    ShiftTypeWSProxy stProxy = (ShiftTypeWSProxy) CurrentProxyFactory.getProxy(ShiftType.class);

    static HashMap<String, String> sp = null;

    /**
     * Справочники
     */
    static HashMap<String, RunScheduleType> rstHash = new HashMap<String, RunScheduleType>(); // справочник "типы расписания"
    // These caches are keyed by the exact column text from the file. An entry is stored only after
    // a lookup succeeds or a save returns, so a failed lookup is retried on the next row with the
    // same text.
    static HashMap<String, ShiftType> stHash = new HashMap<String, ShiftType>(); // справочник "типы смены"
    static HashMap<String, TransportStop> tsHash = new HashMap<String, TransportStop>(); // справочник "остановки"
    static HashMap<String, Route> routeHash = new HashMap<String, Route>(); // справочник "маршруты"

    // The constructor replaces this fresh object with the list's own criteria, so changes made
    // through this field configure the list's search.
    RouteScheduleSearchCriteria searchCriteria = new RouteScheduleSearchCriteria();

    public RouteScheduleList() throws ExceptionInConstructor {
        items = new ObjectUIList(RouteScheduleExt.class);
        searchCriteria = (RouteScheduleSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        // The filter defaults to schedules active at the moment the list is built. The date is
        // captured once and is not refreshed later.
        searchCriteria.setActiveOnDate(new Date());
        ((ObjectUIList) items).setTotalFill(true);
    }

    // The default view's menu also offers RunReport, the file import and the group-priority
    // button, which the "filterInList" view omits. Each @Check ties an action to a permission id
    // such as "RouteScheduleWS:save".
    @ListField(fields = {@Field(title = "Расписание",
            viewer = ListViewer.class,
            propertiesField = "className=ru.branerix.ws.objects.vms.entities.RouteSchedule",
            propertiesLayout = "Split1/v/l/0.8",
            panels = {
                            @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = RunReport.class),
                            @ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "RouteScheduleWS:save")}),
                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteScheduleWS:delete")}),
                            @ActionField(clazz = CopyRouteSchedule.class, checks = {@Check(checkId = "RouteScheduleWS:save")}),
                            @ActionField(clazz = ImportRouteScheduleRunFromFile.class, checks = {@Check(checkId = "RouteScheduleWS:techImportFromFile")}),
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                            @ActionField(clazz = SearchButton.class)}),
                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteScheduleSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
            },
            content = RouteScheduleExt.class),

        @Field(title = "Расписание",
                keyView = "filterInList",
                order = 10,
                propertiesField = "className=ru.branerix.ws.objects.vms.entities.RouteSchedule",
                viewer = ListViewer.class,
                propertiesLayout = "Split1/v/l/0.8",
                panels = {
                                @PanelField(name = "Основное меню", order = 10, actions = {
                                @ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "RouteScheduleWS:save")}),
                                @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteScheduleWS:delete")}),
                                @ActionField(clazz = CopyRouteSchedule.class, checks = {@Check(checkId = "RouteScheduleWS:save")}),
                                @ActionField(clazz = SearchButton.class)}),
                                @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteScheduleSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
                        }, content = RouteScheduleExt.class)})
    public List<RouteScheduleExt> getItems() {
        return items;
    }

    // Only the list is replaced here. The searchCriteria field still refers to the criteria of the
    // list built in the constructor.
    public void setItems(List<RouteScheduleExt> items) {
        this.items = items;
    }

    // A second proxy for RouteScheduleRun, obtained the same way as rsrProxy. In this class only
    // editItems uses it, to count the runs.
    RouteScheduleRunWSProxy linkWSProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);

    // Builds a new run list for the given schedule and sets the server-side total on its criteria.
    // The runs themselves are not fetched here. The list is stored as the schedule's links, and
    // the same object that came in is returned.
    public RouteScheduleExt editItems(RouteScheduleExt routeScheduleExt) {
        List<RouteScheduleRunExt> list = new ObjectUIList(RouteScheduleRunExt.class);
        RouteScheduleRunSearchCriteria sc = (RouteScheduleRunSearchCriteria) (Object) ((ObjectUIList) list).getSearchCriteria();
        // A single-element id array restricts the runs to this schedule.
        sc.setRouteScheduleIdList(new Long[]{routeScheduleExt.getId()});
        SortObject so = new SortObject();
        so.setDirection(SortObject.DIRECTION_ASC);
        so.setName("runAt");
        sc.setListSort(new SortObject[]{so});
        // The count uses the same criteria and the shared InitializedVariable.context, so it
        // covers exactly the runs of this schedule.
        sc.setCount(linkWSProxy._universalGetCount(InitializedVariable.context, sc));
        routeScheduleExt.setLinks(list);
        return routeScheduleExt;
    }

    // Deletes by id through ManagerBD with the schedule proxy. The in-memory items list is not
    // changed here.
    public void removeItems(RouteScheduleExt o) {
        ManagerBD.universalRemove(proxy, o.getId());
    }

    // Kept as a field so the finally block in loadFromFile can close whatever was opened.
    private BufferedReader reader;

    // Each line with at least 11 fields becomes a RouteScheduleRun linked to rs and is saved at
    // once. Shorter lines are skipped without a log entry. A line whose route cannot be resolved
    // is logged and skipped. Other bad columns are logged, that field is left unset or null, and
    // the run is still saved. An exception that escapes a row, for example from the save, ends the
    // import, but runs saved before it remain.
    public void loadFromFile(File file, RouteSchedule rs) {
        try {

            // This initial value is replaced by a new criteria object before every directory
            // lookup.
            DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
            // The file is decoded as Cp1251. A missing file throws here and goes to the outer
            // catch, which shows the error dialog.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "Cp1251"));

            // Used to test whether a column is empty. A column of spaces is not empty, so it goes
            // on to parsing and, for numeric columns, fails and is logged.
            String sEmpty = "";
            int count = 0;
            Date runAt = null;
            Date returnAt = null;
            // Times are parsed as hours and minutes only, so "06:30" yields 06:30 on the epoch day
            // in the default time zone. HelpUtils then converts that value before it is stored.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

            String s = null;

            while ((s = reader.readLine()) != null) {
                // The limit -1 keeps trailing empty strings, so a row ending in ";;" keeps all its
                // fields; each empty weekday column then takes the per-day default below.
                String[] params = s.split(";", -1);
                // Columns 0 to 10 are required. Example: "12;;A;B;1;06:00;07:30;S1;S2;5;10" gives
                // 11 fields and is accepted, and all its weekdays default to 1.
                if (params != null && params.length >= 11) {
                    // The run only references rs. rs itself is not saved by this method.
                    RouteScheduleRun rsr = new RouteScheduleRun();
                    rsr.setSchedule(rs);

                    // Routes are looked up but never created. With no match, the route stays null
                    // and the row is skipped below.
                    Route route = routeHash.get(params[0]);
                    if (route == null) {
                        RouteSearchCriteria rSc = new RouteSearchCriteria();
                        rSc.setCount(1);
                        // The lookup matches the route number exactly with count 1, so "1" does
                        // not resolve to routes such as "10" or "21".
                        rSc.setNum(params[0]);
                        try {
                            SearchResultList srList = rProxy.getList(InitializedVariable.context, rSc);
                            if (srList != null && !srList.isEmpty()) {
                                // Only the first result is used, and it is cached under the column
                                // text.
                                route = (Route) srList.getObjList()[0];
                                routeHash.put(params[0], route);
                            }
                        } catch (Exception e) {
                            // After an exception the route stays null and nothing is cached, so
                            // the row is skipped and the next row with this number queries again.
                            logger.debug("Error: Route" + params[0] + " ( " + s + "):" + e.getMessage());
                        }
                    }
                    if (route != null) {
                        rsr.setRoute(route);
                    } else {
                        logger.debug("Error: Route " + params[0] + " ( " + s + "): not found");
                        // Skipped rows are not counted.
                        continue;
                    }

                    // The owned route is optional. An empty column leaves it untouched, while a
                    // non-empty one that cannot be resolved is logged and explicitly set to null;
                    // the row is kept.
                    if (!sEmpty.equalsIgnoreCase(params[1])) {
                        Route ownedRoute = routeHash.get(params[1]);
                        if (ownedRoute == null) {
                            RouteSearchCriteria rSc = new RouteSearchCriteria();
                            rSc.setCount(1);
                            rSc.setNum(params[1]);
                            try {
                                SearchResultList srList = rProxy.getList(InitializedVariable.context, rSc);
                                if (srList != null && !srList.isEmpty()) {
                                    ownedRoute = (Route) srList.getObjList()[0];
                                    routeHash.put(params[1], ownedRoute);
                                } else {
                                    logger.debug("Error: OwnedRoute" + params[1] + " ( " + s + "): not found");
                                }
                            } catch (Exception e) {
                                logger.debug("Error: OwnedRoute" + params[1] + " ( " + s + "):" + e.getMessage());
                            }
                        }
                        rsr.setOwnedRoute(ownedRoute);
                    }

                    // Missing schedule types are created: if no description matches, a new entry
                    // gets the column text as both code and description and is saved. If the
                    // lookup or save throws, nothing is cached and the run gets null.
                    RunScheduleType rsType = rstHash.get(params[2]);
                    if (rsType == null) {
                        dSc = new DirectoriesSearchCriteria();
                        dSc.setCount(1);
                        // The text is wrapped in "*" on both sides, and the first match is taken,
                        // so several different column texts can resolve to the same directory
                        // entry.
                        dSc.setDescription("*" + params[2] + "*");
                        try {

                            SearchResultList srList = rstProxy.getList(InitializedVariable.context, dSc);
                            if (srList == null || srList.isEmpty()) {
                                rsType = new RunScheduleType();
                                rsType.setCode(params[2]);
                                rsType.setDescription(params[2]);
                                // The object returned by save is kept and cached rather than the
                                // local one.
                                rsType = rstProxy.save(InitializedVariable.context, rsType);
                            } else {
                                rsType = (RunScheduleType) srList.getObjList()[0];
                            }
                            rstHash.put(params[2], rsType);
                        } catch (Exception e) {
                            logger.debug("Error: RsType" + params[2] + " ( " + s + "):" + e.getMessage());
                        }
                    }
                    rsr.setRsType(rsType);

                    // Same lookup-or-create steps as for schedule types, applied to shift types.
                    ShiftType shiftType = stHash.get(params[3]);
                    if (shiftType == null) {
                        dSc = new DirectoriesSearchCriteria();
                        dSc.setCount(1);
                        dSc.setDescription("*" + params[3] + "*");
                        try {
                            SearchResultList srList = stProxy.getList(InitializedVariable.context, dSc);
                            if (srList == null || srList.isEmpty()) {
                                shiftType = new ShiftType();
                                shiftType.setCode(params[3]);
                                shiftType.setDescription(params[3]);
                                shiftType = stProxy.save(InitializedVariable.context, shiftType);
                            } else {
                                shiftType = (ShiftType) srList.getObjList()[0];
                            }
                            stHash.put(params[3], shiftType);
                        } catch (Exception e) {
                            logger.debug("Error: ShiftType" + params[3] + " ( " + s + "): " + e.getMessage());
                        }
                    }
                    rsr.setShiftType(shiftType);

                    // The run type is optional. A non-numeric value is logged and the field is
                    // left unset.
                    if (!sEmpty.equalsIgnoreCase(params[4])) {
                        try {
                            Integer runType = Integer.valueOf(params[4]);
                            rsr.setRunType(runType);
                        } catch (NumberFormatException e) {
                            logger.debug("Error: RunType" + params[4] + " ( " + s + "): " + e.getMessage());
                        }
                    }

                    // ParseException is caught per column, so a bad time does not abort the row.
                    try {
                        runAt = format.parse(params[5]);
                    } catch (ParseException e) {
                        logger.debug("Error: RunAt" + params[5] + " ( " + s + "): " + e.getMessage());
                    }
                    rsr.setRunAt(HelpUtils.getRouteScheduleRunTime(runAt));

                    try {
                        returnAt = format.parse(params[6]);
                    } catch (ParseException e) {
                        logger.debug("Error: ReturnAt" + params[6] + " ( " + s + "): " + e.getMessage());
                    }
                    rsr.setReturnAt(HelpUtils.getRouteScheduleRunTime(returnAt));

                    // First and last stops share tsHash, so when both columns name the same stop
                    // only the first lookup reaches the server.
                    TransportStop firstStop = tsHash.get(params[7]);
                    if (firstStop == null) {
                        dSc = new DirectoriesSearchCriteria();
                        dSc.setCount(1);
                        dSc.setDescription("*" + params[7] + "*");
                        try {
                            SearchResultList srList = tsProxy.getList(InitializedVariable.context, dSc);
                            if (srList == null || srList.isEmpty()) {
                                firstStop = new TransportStop();
                                firstStop.setCode(params[7]);
                                firstStop.setDescription(params[7]);
                                firstStop = tsProxy.save(InitializedVariable.context, firstStop);
                            } else {
                                firstStop = (TransportStop) srList.getObjList()[0];
                            }
                            tsHash.put(params[7], firstStop);
                        } catch (Exception e) {
                            logger.debug("Error: FirstStop" + params[7] + " ( " + s + "): " + e.getMessage());
                        }
                    }
                    rsr.setFirstStop(firstStop);

                    // This can hit the cache entry just stored for the first stop of this row or
                    // of an earlier row.
                    TransportStop lastStop = tsHash.get(params[8]);
                    if (lastStop == null) {
                        dSc = new DirectoriesSearchCriteria();
                        dSc.setCount(1);
                        dSc.setDescription("*" + params[8] + "*");
                        try {
                            SearchResultList srList = tsProxy.getList(InitializedVariable.context, dSc);
                            if (srList == null || srList.isEmpty()) {
                                lastStop = new TransportStop();
                                lastStop.setCode(params[8]);
                                lastStop.setDescription(params[8]);
                                lastStop = tsProxy.save(InitializedVariable.context, lastStop);
                            } else {
                                lastStop = (TransportStop) srList.getObjList()[0];
                            }
                            tsHash.put(params[8], lastStop);
                        } catch (Exception e) {
                            logger.debug("Error: LastStop" + params[8] + " ( " + s + "): " + e.getMessage());
                        }
                    }
                    rsr.setLastStop(lastStop);

                    // Idle times are optional whole numbers of minutes, parsed with the same rules
                    // as the run type.
                    if (!sEmpty.equalsIgnoreCase(params[9])) {
                        try {
                            Integer idleTimeInMin = Integer.valueOf(params[9]);
                            rsr.setIdleTimeInMin(idleTimeInMin);
                        } catch (NumberFormatException e) {
                            logger.debug("Error: IdleTimeInMin" + params[9] + " ( " + s + "):" + e.getMessage());
                        }
                    }

                    if (!sEmpty.equalsIgnoreCase(params[10])) {
                        try {
                            Integer idleRunTimeInMin = Integer.valueOf(params[10]);
                            rsr.setIdleRunTimeInMin(idleRunTimeInMin);
                        } catch (NumberFormatException e) {
                            logger.debug("Error: IdleRunTimeInMin" + params[10] + " ( " + s + "):" + e.getMessage());
                        }
                    }

                    // columns 11..17 hold the weekday flags (Monday..Sunday)
                    if (params.length >= 18) {
                        // An empty weekday column means the run happens on that day and stores 1.
                        // A number is stored as given, and a non-numeric value is logged and left
                        // unset. Example: "1;0;;1;1;0;0" gives Monday 1, Tuesday 0, Wednesday 1
                        // from the empty column, and so on.
                        if (sEmpty.equalsIgnoreCase(params[11])) {
                            rsr.setRunOnMonday(new Integer(1));
                        } else {
                            try {
                                Integer run = Integer.valueOf(params[11]);
                                rsr.setRunOnMonday(run);
                            } catch (NumberFormatException e) {
                                logger.debug("Error: RunOnMonday" + params[11] + " ( " + s + "):" + e.getMessage());
                            }
                        }

                        if (sEmpty.equalsIgnoreCase(params[12])) {
                            rsr.setRunOnTuesday(new Integer(1));
                        } else {
                            try {
                                Integer run = Integer.valueOf(params[12]);
                                rsr.setRunOnTuesday(run);
                            } catch (NumberFormatException e) {
                                logger.debug("Error: RunOnTuesday" + params[12] + " ( " + s + "):" + e.getMessage());
                            }
                        }

                        if (sEmpty.equalsIgnoreCase(params[13])) {
                            rsr.setRunOnWednesday(new Integer(1));
                        } else {
                            try {
                                Integer run = Integer.valueOf(params[13]);
                                rsr.setRunOnWednesday(run);
                            } catch (NumberFormatException e) {
                                logger.debug("Error: RunOnWednesday" + params[13] + " ( " + s + "):" + e.getMessage());
                            }
                        }

                        if (sEmpty.equalsIgnoreCase(params[14])) {
                            rsr.setRunOnThursday(new Integer(1));
                        } else {
                            try {
                                Integer run = Integer.valueOf(params[14]);
                                rsr.setRunOnThursday(run);
                            } catch (NumberFormatException e) {
                                logger.debug("Error: RunOnThursday" + params[14] + " ( " + s + "):" + e.getMessage());
                            }
                        }

                        if (sEmpty.equalsIgnoreCase(params[15])) {
                            rsr.setRunOnFriday(new Integer(1));
                        } else {
                            try {
                                Integer run = Integer.valueOf(params[15]);
                                rsr.setRunOnFriday(run);
                            } catch (NumberFormatException e) {
                                logger.debug("Error: RunOnFriday" + params[15] + " ( " + s + "):" + e.getMessage());
                            }
                        }

                        if (sEmpty.equalsIgnoreCase(params[16])) {
                            rsr.setRunOnSaturday(new Integer(1));
                        } else {
                            try {
                                Integer run = Integer.valueOf(params[16]);
                                rsr.setRunOnSaturday(run);
                            } catch (NumberFormatException e) {
                                logger.debug("Error: RunOnSaturday" + params[16] + " ( " + s + "):" + e.getMessage());
                            }
                        }

                        if (sEmpty.equalsIgnoreCase(params[17])) {
                            rsr.setRunOnSunday(new Integer(1));
                        } else {
                            try {
                                Integer run = Integer.valueOf(params[17]);
                                rsr.setRunOnSunday(run);
                            } catch (NumberFormatException e) {
                                logger.debug("Error: RunOnSunday" + params[17] + " ( " + s + "):" + e.getMessage());
                            }
                        }
                    } else {
                        // Rows with 11 to 17 fields get every day set to 1. Any partial weekday
                        // columns are ignored; with 14 fields, columns 11 to 13 are not read.
                        rsr.setRunOnSunday(new Integer(1));
                        rsr.setRunOnSaturday(new Integer(1));
                        rsr.setRunOnFriday(new Integer(1));
                        rsr.setRunOnThursday(new Integer(1));
                        rsr.setRunOnWednesday(new Integer(1));
                        rsr.setRunOnTuesday(new Integer(1));
                        rsr.setRunOnMonday(new Integer(1));
                    }

                    // Each row is saved on its own. An exception here leaves the row unsaved and
                    // ends the whole import through the outer catch.
                    rsr = rsrProxy.save(InitializedVariable.context, rsr);

                    // Only rows that reached the save are counted.
                    count++;
                }
            }

            // Logged only when the whole file was read without an escaping exception.
            logger.info("Add " + count + " rsr.");
        } catch (Exception e) {
            // The user sees the message in an error dialog with an OK button. Runs and directory
            // entries saved before the failure are kept.
            e.printStackTrace();
            InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка загрузки выходов из файла: " + e.getMessage()),
                    new BeanViewerAction[]{new MessageOKButton()});
        } finally {
            // The reader is closed whether the loop ended normally or by exception. The field
            // keeps the closed reader until the next call replaces it.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
