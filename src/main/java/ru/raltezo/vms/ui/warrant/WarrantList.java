/*
 * Backs the warrant screen: a list of warrants, an entry panel for transport and driver, and two
 * loaders that read warrant data from Cp1251 text files. The constructor reads the workplace's
 * runtime parameters and sets the list's sort, subdivision and date filter. The list viewer then
 * calls createItems, editItems and removeItems to add, open and delete rows.
 * fillingWarrantFromFile matches each file line to an existing warrant through the route, schedule
 * type and shift type proxies and saves transport and driver into it. loadOnServerWarrantFromFile
 * strips '#' comments, unescapes the text and sends it to the server in one call.
 */
package ru.raltezo.vms.ui.warrant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.previous.PathToPreviousVersion;
import ru.raltezo.vms.ui.driver.TabNumViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RunRegularityWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RunRegularitySearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunRegularity;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

/**
 * Three screens share one model: the main list, and two filter pickers that differ in their OK
 * action.
 */
@ListView(views = {
        @View(title = "Наряды", transitionEnter = true, actions = {}, layoutKeys = "tabSplitPercentLayoutManager", properties = "minsize=1050x600"),
        @View(title = "Наряды", keyView = "filterInList", actions = {@ActionViewer(clazz = OkWarrantDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager", properties = "minsize=1050x600"),
        @View(title = "Наряды", keyView = "filterInListForId", actions = {@ActionViewer(clazz = OKDirectoryListFilter.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager")})
public class WarrantList extends PathToPreviousVersion {
    static Logger logger = Logger.getLogger(WarrantList.class);
    // Model of the list viewer. The constructor sets it to an ObjectUIList, and that list's
    // criteria object then becomes searchCriteria.
    private List<WarrantUI> items;
    // Warrant service proxy used to fetch, list, save and remove warrants and to build warrants
    // from file text on the server.
    WarrantWSProxy proxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
    WarrantSearchCriteria searchCriteria = new WarrantSearchCriteria();
    // Runtime parameters of the last constructed instance, shared by all instances.
    static HashMap<String, String> sp = null;
    // Stays null when there is no workplace, no CodeCurrentSubdivision parameter, or no
    // subdivision with that code; the list is then not limited to a subdivision.
    private Long idSubdivision = null;
    // Entry-panel values. They are only held here and reached through their getter and setter;
    // nothing in this class reads them.
    Driver driver;
    Transport transport;

    // Order 20 puts the garage-number field before the tab-number field (25) and the button (40);
    // the list itself has order 10.
    @ListField(fields = @Field(readOnly = false, title = "Гаражный номер ", order = 20, viewer = TransportDirectoryViewerForWarrantPATP.class, propertiesLayout = "0/fill/Ввод наряда/"))
    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    @ListField(fields = @Field(readOnly = false, title = "Табельный номер ", order = 25, viewer = TabNumViewer.class, propertiesLayout = "0"))
    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    // A single button instance is created with the list and exposed read-only; it has no setter,
    // so the view cannot replace it.
    EnterWarrantButton enterWarrantButton = new EnterWarrantButton();
    @ListField(fields = @Field(title = "", order = 40, viewer = ActionButton.class, propertiesLayout = "0"))
    public EnterWarrantButton getEnterWarrantButton() {
        return enterWarrantButton;
    }

    // These four proxies, with stProxy below, serve the per-line lookups in
    // fillingWarrantFromFile.
    RouteWSProxy rProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    TransportWSProxy tProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
    DriverWSProxy dProxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
    RunScheduleTypeWSProxy rstProxy = (RunScheduleTypeWSProxy) CurrentProxyFactory.getProxy(RunScheduleType.class);
    ShiftTypeWSProxy stProxy = (ShiftTypeWSProxy) CurrentProxyFactory.getProxy(ShiftType.class);
    // Plain HashMaps with no synchronization. No code here removes entries, so later server-side
    // changes to a cached type or route are not seen by the file loader.
    static HashMap<String, RunScheduleType> rstHash = new HashMap<String, RunScheduleType>();
    static HashMap<String, ShiftType> stHash = new HashMap<String, ShiftType>();
    static HashMap<String, Route> routeHash = new HashMap<String, Route>();
    // Shared by both file loaders. Only loadOnServerWarrantFromFile closes it.
    private BufferedReader reader;

    // Opens a new warrant with focus on routeSchedule and a warrant date of tomorrow, counted from
    // the current client time.
    public static class Adder extends AdderButtonInAsyncList {
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("routeSchedule"));
            WarrantExt w = (WarrantExt) panel.getObject();
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // Calendar.add carries into larger fields, so adding one day to 31 December gives 1
            // January of the next year.
            c.add(Calendar.DATE, 1);
            w.setWarrantDate(c.getTime());
            // The edited object is set back and the UI refreshed so the new date shows in the
            // field.
            panel.setObject(w);
            panel.updateUI();
        }
    }

    // Opens the selected warrant with focus on the transport field.
    public static class Editor extends EditorButtonInAsyncList {
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("transport"));
            panel.updateUI();
        }
    }

    // Runtime parameters of the current workplace can set the previous-version path and limit the
    // list to one subdivision. The subdivision is found by its code, and the first match is used.
    // If there is no workplace, sp stays as it is; it is static, so it may hold another instance's
    // values or null when passed to PeriodDateClass.
    public WarrantList(String keyPage) throws ExceptionInConstructor {
        // The superclass must be set up first because getKeyPage is read right after.
        super(keyPage);
        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
            // Replaces the static map, so every later instance without a workplace reuses these
            // values.
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
            if (sp.get("PathToPreviousVersionNar") != null)
                setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
            if (sp.get("CodeCurrentSubdivision") != null) {
                SubdivisionWSProxy subProxy = (SubdivisionWSProxy) CurrentProxyFactory.getProxy(Subdivision.class);
                DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
                dsc.setCode(sp.get("CodeCurrentSubdivision"));
                // A null result, a null array or an empty array leaves idSubdivision null instead
                // of failing.
                SearchResultList srl = subProxy.getList(InitializedVariable.context, dsc);
                if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0)
                    idSubdivision = ((Subdivision)srl.getObjList()[0]).getId();
            }
        }
        // searchCriteria is replaced by the list's own criteria object, so the sort order,
        // subdivision and dates set below reach the list's queries.
        items = new ObjectUIList<WarrantUI>(WarrantUI.class);
        searchCriteria = (WarrantSearchCriteria)((ObjectUIList)items).getSearchCriteria();
        SortObject so1 = new SortObject();
        so1.setDirection(SortObject.DIRECTION_ASC);
        so1.setName("routeNum");
        SortObject so2 = new SortObject();
        so2.setDirection(SortObject.DIRECTION_ASC);
        so2.setName("rsTypeCodeInt");
        SortObject so3 = new SortObject();
        so3.setDirection(SortObject.DIRECTION_ASC);
        so3.setName("shiftTypeDescription");
        // Rows are ordered by route number, then run schedule type code, then shift type
        // description, all ascending.
        searchCriteria.setListSort(new SortObject[] {so1, so2, so3});
        if (idSubdivision!=null)
            searchCriteria.setSubdivisionIdList(new Long[] {idSubdivision});
        // The initial date filter comes from the same runtime parameters.
        PeriodDateClass pd = new PeriodDateClass(sp);
        searchCriteria.setWarrantDateFrom(pd.getFirstDate());
        searchCriteria.setWarrantDateTill(pd.getLastDate());

        ((ObjectUIList)items).setTotalFill(true);
    }

    // Three variants of the same list, one per keyView. The main view adds RunReport,
    // CreateWarrantButton, FillingWarrantFrom and MovingWarrantButton; the two picker views keep
    // only add, edit, remove and search. Add, edit and the other write actions need the
    // WarrantWS:save check, and removal needs WarrantWS:delete.
    @ListField(fields = {
            @Field(title = "Список нарядов", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.Warrant", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = RunReport.class),
                            @ActionField(clazz = Adder.class, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = Editor.class, doubleclick = true, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = RemoveWarrantButton.class, checks = @Check(checkId = "WarrantWS:delete")),
                            @ActionField(clazz = SearchButton.class),
                            @ActionField(clazz = CreateWarrantButton.class, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = FillingWarrantFrom.class, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = MovingWarrantButton.class, checks = @Check(checkId = "WarrantWS:save"))}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = WarrantSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = WarrantUI.class),
            @Field(title = "Список нарядов", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.Warrant", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = Adder.class, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = Editor.class, doubleclick = true, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = RemoveWarrantButton.class, checks = @Check(checkId = "WarrantWS:delete")),
                            @ActionField(clazz = SearchButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = WarrantSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = WarrantUI.class),
            @Field(title = "Список нарядов", keyView = "filterInListForId", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.Warrant", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = Adder.class, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = Editor.class, doubleclick = true, checks = @Check(checkId = "WarrantWS:save")),
                            @ActionField(clazz = RemoveWarrantButton.class, checks = @Check(checkId = "WarrantWS:delete")),
                            @ActionField(clazz = SearchButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = WarrantSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = WarrantUI.class)})
    public List<WarrantUI> getItems() {
        return items;
    }

    public void setItems(List<WarrantUI> items) {
        this.items = items;
    }

    public WarrantExt createItems() {
        // Returns an empty warrant; Adder fills in the date after the superclass creates it.
        return new WarrantExt();
    }

    // Loads the full warrant from the server by id for editing.
    public WarrantExt editItemsInt(Long id) {
        // The server object is cast to WarrantExt; a different type returned here throws
        // ClassCastException.
        return (WarrantExt) proxy._universalGetCurrentObject(InitializedVariable.context, id);
    }

    public WarrantExt editItems(Object o) {
        // Only the row's id is used. The row must be a WarrantUI, or the cast throws.
        return editItemsInt(((WarrantUI)o).getId());
    }

    // Run regularities tied to the warrant are first marked deleted one by one, then the warrant
    // itself is removed. If the search returns null, list.getObjList() throws before anything is
    // removed.
    public void removeItems(Object o) {
        // Regularities are not removed but saved with isDeleted set to 1.
        RunRegularityWSProxy proxyRR = (RunRegularityWSProxy) CurrentProxyFactory.getProxy(RunRegularity.class);
        RunRegularitySearchCriteria rrsc = new RunRegularitySearchCriteria();
        rrsc.setWarrantIdList(new Long[] {((WarrantUI)o).getId()});
        SearchResultList list = proxyRR.getList(InitializedVariable.context, rrsc);
        // If a save throws partway through the loop, regularities handled before it stay marked
        // deleted and the warrant is not removed.
        Object[] listRunRegularity = list.getObjList();
        if (listRunRegularity!=null && listRunRegularity.length>0)
            for (Object object : listRunRegularity) {
                RunRegularity rr = (RunRegularity)object;
                rr.setIsDeleted(1);
                proxyRR._universalSave(InitializedVariable.context, rr);
            }
        // The warrant is removed by id only after every linked regularity has been saved.
        ManagerBD.universalRemove(proxy, ((WarrantUI)o).getId());
    }

    public WarrantSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(WarrantSearchCriteria searchCriteria) {
        // Only replaces this field; the list keeps whatever criteria object it already holds.
        this.searchCriteria = searchCriteria;
    }

    // Fills transport and driver into warrants that already exist, one file line at a time. Each
    // line is split on ';' and needs at least six fields: date dd.MM.yyyy, route number, run
    // schedule type description, shift type description, garage number, driver tab number.
    // Example: "05.03.2014;12;...;...;...;..." looks up the warrant for 5 March on route 12. A
    // line with fewer than six fields, or one that fails any lookup, is logged and skipped. Extra
    // fields are ignored. Whole-run failures are only printed.
    public void fillingWarrantFromFile(File file) {
        try {
            Warrant warrant;
            Route route;
            RunScheduleType rsType;
            ShiftType shiftType;
            Transport t;
            Driver d;

            DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
            // Cp1251 is the Windows Cyrillic code page. An unsupported charset or a missing file
            // throws into the outer catch before any line is read.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "Cp1251"));
            SearchResultList srList;
            String s;
            // Counts lines that reached the save step; reported once at the end.
            int count = 0;
            Date date = null;
            // SimpleDateFormat is lenient by default, so "31.02.2014" does not fail but rolls over
            // to 3 March 2014.
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            while((s=reader.readLine()) != null)
            {
                warrant = null;
                // Fresh criteria for each line, so ids from a previous line never leak into this
                // query.
                WarrantSearchCriteria wSc = new WarrantSearchCriteria();
                // split drops trailing empty strings, so "a;b;c;d;e;" gives five fields and the
                // line is skipped. The result is never null; the null check has no effect.
                String[] params = s.split(";");
                if (params!=null && params.length>=6) {
                    // Reset so a date from an earlier line is never used when this line's date
                    // fails to parse.
                    date = null;
                    try {
                        date = format.parse(params[0]);
                    } catch (ParseException e) {
                        logger.info("Error: WarrantDate "+params[0]+" ( "+s+"): "+e.getMessage());
                    }
                    if (date==null)
                        continue;
                    // The span covers the whole calendar day, so a warrant dated at any time on
                    // that day matches.
                    wSc.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(date));
                    wSc.setWarrantDateTill(CommonSearchCriteria.endOfDay(date));

                    // Routes, schedule types and shift types are cached in static maps keyed by
                    // the raw field text. The maps live for the JVM and are shared by every
                    // WarrantList, so a later file reuses earlier matches. Routes are looked up by
                    // exact number. Type lookups use a "*value*" pattern with count 1, so the first
                    // of several partial matches wins.
                    route = routeHash.get(params[1]);
                    if (route==null) {
                        RouteSearchCriteria rSc = new RouteSearchCriteria();
                        // Only one route is asked for, and the first one returned is used.
                        rSc.setCount(1);
                        rSc.setNum(params[1]);
                        try {
                            srList = rProxy.getList(InitializedVariable.context, rSc);
                            // isEmpty is checked before indexing, so getObjList()[0] is not
                            // reached on an empty result.
                            if (srList!=null && !srList.isEmpty()) {
                                route = (Route)srList.getObjList()[0];
                                routeHash.put(params[1], route);
                            }
                        } catch (Exception e) {
                            logger.info("Error: Route "+params[1]+" ( "+s+"): "+e.getMessage());
                        }
                    }
                    if (route==null) {
                        logger.info("Error: Route "+params[1]+" ( "+s+"): not found");
                        continue;
                    }
                    // Filters the warrant search to this route only.
                    wSc.setRouteIdList(new Long[] {route.getId()});

                    rsType = rstHash.get(params[2]);
                    if (rsType==null) {
                        dSc = new DirectoriesSearchCriteria();
                        dSc.setCount(1);
                        // With "*X*" any description containing X matches, so a short value can
                        // pick an unintended type.
                        dSc.setDescription("*"+params[2]+"*");
                        try {
                            srList = rstProxy.getList(InitializedVariable.context, dSc);
                            if (srList!=null && !srList.isEmpty()) {
                                rsType = (RunScheduleType)srList.getObjList()[0];
                                rstHash.put(params[2], rsType);
                            }
                        } catch (Exception e) {
                            logger.info("Error: RsType"+params[2]+" ( "+s+"): "+e.getMessage());
                        }
                    }
                    if (rsType==null) {
                        logger.info("Error: RsType"+params[2]+" ( "+s+"): not found");
                        continue;
                    }
                    // Filters the warrant search to this schedule type.
                    wSc.setRsTypeIdList(new Long[] {rsType.getId()});

                    shiftType = stHash.get(params[3]);
                    if (shiftType==null) {
                        dSc = new DirectoriesSearchCriteria();
                        dSc.setCount(1);
                        dSc.setDescription("*"+params[3]+"*");
                        try {
                            srList = stProxy.getList(InitializedVariable.context, dSc);
                            if (srList!=null && !srList.isEmpty()) {
                                shiftType = (ShiftType)srList.getObjList()[0];
                                stHash.put(params[3], shiftType);
                            }
                        } catch (Exception e) {
                            logger.info("Error: ShiftType"+params[3]+" ( "+s+"): "+e.getMessage());
                        }
                    }
                    if (shiftType==null) {
                        logger.info("Error: ShiftType"+params[3]+" ( "+s+"): not found");
                        continue;
                    }
                    // Filters the warrant search to this shift type.
                    wSc.setShiftTypeIdList(new Long[] {shiftType.getId()});

                    // Date, route, schedule type and shift type together pick one warrant; only
                    // the first result is used.
                    wSc.setCount(new Integer(1));
                    // Searches by the day, route, schedule type and shift type set above.
                    srList = proxy.getList(InitializedVariable.context, wSc);
                    if (srList==null || srList.isEmpty()) {
                        logger.info("Error: warrant ( "+s+"): not found");
                        continue;
                    }
                    warrant = (Warrant)srList.getObjList()[0];
                    // Guards against a null entry inside a non-empty result.
                    if (warrant==null)
                        continue;
                    // A warrant that already has a transport or a driver is not overwritten; the
                    // line is skipped.
                    if (warrant.getTransport()!=null || warrant.getDriver()!=null) {
                        logger.info("Error: warrant ( "+s+"): already exists");
                        continue;
                    }

                    // Transport and driver are not cached, so each line queries the server again
                    // for both.
                    TransportSearchCriteria tSc = new TransportSearchCriteria();
                    tSc.setCount(1);
                    // Looks up the transport by the garage number given in the fifth field.
                    tSc.setGarageNum(params[4]);
                    t = null;
                    try {
                        srList = tProxy.getList(InitializedVariable.context, tSc);
                        if (srList!=null && !srList.isEmpty()) {
                            t = (Transport)srList.getObjList()[0];
                        }
                    } catch (Exception e) {
                        logger.info("Error: Transport ( "+s+"): "+e.getMessage());
                    }
                    if (t==null) {
                        logger.info("Error: Transport ( "+s+"): not found");
                        continue;
                    }
                    // Set on the local object before the driver lookup. If the driver is then not
                    // found, the line is skipped and nothing is saved.
                    warrant.setTransport(t);

                    DriverSearchCriteria driverSc = new DriverSearchCriteria();
                    driverSc.setCount(1);
                    // Looks up the driver by the tab number given in the sixth field.
                    driverSc.setTabNum(params[5]);
                    d = null;
                    try {
                        srList = dProxy.getList(InitializedVariable.context, driverSc);
                        if (srList!=null && !srList.isEmpty()) {
                            d = (Driver)srList.getObjList()[0];
                        }
                    } catch (Exception e) {
                        logger.info("Error: Driver ( "+s+"): "+e.getMessage());
                    }
                    if (d==null) {
                        logger.info("Error: Driver ( "+s+"): not found");
                        continue;
                    }
                    warrant.setDriver(d);
                    try {
                        // The saved object returned by the server replaces the local one; on
                        // failure the local one, with transport and driver set, is only logged.
                        warrant = proxy.save(InitializedVariable.context, warrant);
                    } catch (Exception e) {
                        logger.info("Error: save warrant: "+warrant+" ( "+s+"): "+e.getMessage());
                    }
                    // The counter also goes up when the save throws, so the logged total counts
                    // save attempts, not successful saves.
                    count++;
                }
            }
            // Example: ten lines with three skipped and one failed save logs "Filling 7
            // warrant's."
            logger.info("Filling "+count+" warrant's.");

        } catch (Exception e) {
            // A read error ends the loop; warrants saved for earlier lines stay saved.
            e.printStackTrace();
        }
    }

    // Sends a whole file to the server, which builds the warrants. Text after '#' on a line is
    // dropped. A line that starts with '#' is dropped with no newline. "abc#x" becomes "abc\n",
    // and "  #x" keeps its two spaces. Lines with no '#', empty ones included, are kept whole.
    public void loadOnServerWarrantFromFile(File file) {
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "Cp1251"));
            StringBuilder response = new StringBuilder();
            String inputLine;
            while (((inputLine = reader.readLine()) != null))
            {
                int index = inputLine.indexOf('#');
                if (index>-1) {
                    if (index>0) {
                        response.append(inputLine.substring(0, index));
                        response.append("\n");
                    }
                } else {
                    response.append(inputLine);
                    response.append("\n");
                }
            }
            // Closed only on this normal path; an exception while reading skips the close and goes
            // to the outer catch.
            reader.close();
            //  Обработка полученной строки в окончательном её виде
            String rez = StringEscapeUtils.unescapeJava(response.toString());
            WarrantBuildingError[] list = null;
            try {
                // The whole cleaned text goes to the server in one call; an empty file sends an
                // empty string.
                list = proxy.fillWarrantsFromFile(InitializedVariable.context, rez);
            } catch (SOAPException se) {
                // A SOAP failure is printed and the method returns; any other exception reaches
                // the outer catch.
                se.printStackTrace();
                return;
            }
            // The server returns one entry for each warrant it could not build. Only then is a
            // report written, to a file named warrant_<current millis>.txt. A SOAP failure returns
            // early with no report.
            if (list!=null && list.length>0) {
                // The name comes from the current time in milliseconds, so runs a millisecond or
                // more apart get different names.
                String fileName = new String("warrant_"+new Date().getTime()+".txt");
                System.out.println("Некоторые наряды не были созданы. Подробнее смотреть в "+fileName);
                // The error entries and the file name are handed over, and printList writes the
                // report.
                WarrantBuildingErrorInterpretation wbei = new WarrantBuildingErrorInterpretation(list, fileName);
                wbei.printList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
