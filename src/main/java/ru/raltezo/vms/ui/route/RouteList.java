/*
 * Backs the route list screen: annotations declare one list layout per view key, and the
 * constructor reads workplace runtime parameters to set the static thisIsMVD flag and, when a
 * route type code is given, to restrict the list's search criteria to the matching route types.
 * The items list is an ObjectUIList of RouteUIExt that is filled through searchCriteria; editItems
 * loads a full route together with its checkpoint links sorted by offset, and removeItems deletes
 * through ManagerBD. In the "withGeom" view each row carries a select mark that SelDes, SelectAll
 * and DeSelectAll change, ListViewer2 repaints the changed rows, and getViewGeometry hands the
 * marked rows to the map value. loadFromFile imports semicolon-separated text lines, creating or
 * updating routes, parks, route types, stops, checkpoints and route-to-checkpoint links through
 * web service proxies.
 */
package ru.raltezo.vms.ui.route;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.previous.PathToPreviousVersion;
import ru.raltezo.vms.ui.buttons.ExportToSIODOVButton;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.raltezo.vms.ui.route.editjosmlayer.EditorRouteInJosmLayer;
import ru.raltezo.vms.ui.route.kpmap.RouteView;
import ru.raltezo.vms.ui.route.routegeom.RouteEdit;
import ru.raltezo.vms.ui.route.routeimport.RouteImportButton;
import ru.raltezo.vms.ui.route.routeinjosm.EditorRouteInJosm;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.ContractorWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.ContractorSearchCriteria;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;

@ListView(views = {
        @View(title = "Маршруты", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Маршруты", keyView = "RouteEasy", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Маршруты", keyView = "selectedFilterInList", actions = {
                @ActionViewer(clazz = OKSelectedRoute.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Маршруты", keyView = "filterInList", actions = {
                @ActionViewer(clazz = OKRouteDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Маршруты", keyView = "filterInListForId", actions = {
                @ActionViewer(clazz = OKDirectoryListFilter.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Маршруты", keyView = "SchoolBus", actions = {
                @ActionViewer(clazz = OKDirectoryListFilter.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(keyView = "josmEdit", title = "Маршруты", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Маршруты", keyView = "withGeom", actions = {}, layoutKeys = "tabSplitPercentLayoutManager")})
public class RouteList extends PathToPreviousVersion {
    // Shared by all instances; editItemsInt logs the route id and loadFromFile logs each rejected
    // or failed line.
    static Logger logger = Logger.getLogger(RouteList.class);
    // Default regular confidence interval for loadFromFile when column 7 of a line is empty: 180
    // seconds, that is 3 minutes.
    Integer IntervalReguleryInSecond = 180;
    // Default actual confidence interval for loadFromFile when column 8 is empty: 1200 seconds,
    // that is 20 minutes.
    Integer IntervalFactInSecond = 1200;
    // Built once in the constructor from the workplace coordinates; getViewGeometry replaces its
    // route list on every call and returns this same object.
    MapValueRoutes value;

    // Obtained from the items list in the constructor; the constructor and beforeShow set filters
    // on it, so it must not be replaced by another criteria object.
    RouteSearchCriteria searchCriteria = null;

    public RouteSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    // Ids of every route type whose code matches the CodeRouteType parameter; stays null when the
    // parameter is missing or nothing matches, and then no route type filter is set.
    private Long[] idRouteType = null;
    private List<RouteUIExt> items;

    // Referenced by the @ActionField entries on getItems; it only forwards to the inherited edit
    // action.
    public static class Editor extends EditorButtonInAsyncList {
        @Override
        public void actionPerformed(Object arg0) {
            super.actionPerformed(arg0);
        }
    }

    // Referenced by the @ActionField entries on getItems; it only forwards to the inherited add
    // action.
    public static class Adder extends AdderButtonInAsyncList {
        @Override
        public void actionPerformed(Object arg0) {
            super.actionPerformed(arg0);
        }
    }

    // Route service proxy used for loading, saving, searching and removing routes.
    RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    // Runtime parameters of the workplace; stays null when the page has no workplace id.
    HashMap<String, String> sp = null;
    // Static, so one list is shared by every RouteList instance; this class only exposes it
    // through the static getter and setter.
    static List<Long> copyIdList = new ArrayList<Long>();
    // Static and shared like copyIdList; starts as null until setOffsetFirstCopy is called.
    static Integer offsetFirstCopy;

    // Opened by loadFromFile on each call and replaced by the next call.
    private BufferedReader reader;

    // Static 0/1 flag; the constructor only ever sets it to 1, so once any instance sees
    // ThisIsMVD=1 it stays 1 for every later instance in the same process.
    public static Integer thisIsMVD = new Integer(0);

    // Parameters are read only when the page maps to a workplace; the list, criteria and map value
    // are built in every case.
    public RouteList(String keyPage) throws ExceptionInConstructor {
        super(keyPage);
        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
            String st = "";
            if (sp.get("PathToPreviousVersionSkad") != null)
                setPathToPreviousVersionSkad(sp.get("PathToPreviousVersionSkad"));
            if (sp.get("PathToPreviousVersionNar") != null)
                setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
            // The comparison ignores case and needs exactly "1"; any other value leaves the flag
            // as it was.
            if (sp.get("ThisIsMVD") != null && new String("1").equalsIgnoreCase(sp.get("ThisIsMVD")))
                thisIsMVD = 1;

            // All route types returned for the code are collected, so a code that matches three
            // types gives a filter of three ids.
            if (sp.get("CodeRouteType") != null) {
                RouteTypeWSProxy routeTypeProxy = (RouteTypeWSProxy) CurrentProxyFactory.getProxy(RouteType.class);
                DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
                dsc.setCode(sp.get("CodeRouteType"));
                SearchResultList srl = routeTypeProxy.getList(InitializedVariable.context, dsc);
                // A null result, null array or empty array leaves idRouteType null.
                if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0) {
                    idRouteType = new Long[srl.getObjList().length];
                    for (int i = 0; i < srl.getObjList().length; i++) {
                        idRouteType[i] = ((RouteType) srl.getObjList()[i]).getId();
                    }
                }

            }

            if (st.length() > 0) {
                InitializedVariable.factory.runMessageEx(new ErrorMessage(st), new BeanViewerAction[]{new MessageOKButton()});
                throw new ExceptionInConstructor();
            }
        }
        // Total fill is switched on for the route list before its criteria are taken.
        items = new ObjectUIList(RouteUIExt.class);
        ((ObjectUIList) items).setTotalFill(true);
        searchCriteria = (RouteSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        // The filter is applied only when at least one route type id was found.
        if (idRouteType != null && idRouteType.length > 0) {
            searchCriteria.setRouteTypeIdList(idRouteType);
        }
        // The third coordinate is cut to an int before it is passed to MapValueRoutes; the first
        // two are passed as they are.
        Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
        value = new MapValueRoutes(coord[0], coord[1], coord[2].intValue());
    }

    // Runs before the panel is shown; only the "withGeom" view turns on the listWithAreaRoute
    // criterion, after which it calls compromateAllData on the list.
    public void beforeShow(PanelContext pc) {
        if ("withGeom".equals(((BeanPanel) pc.getPanel()).getKeyView())) {
            searchCriteria.setListWithAreaRoute(1);
            ((ObjectUIList) items).compromateAllData();
        }

        // With the flag on, the loop walks every action of the "items" viewer and hides the Swing
        // component of each ExportToSIODOVButton it finds in the actions map.
        if (thisIsMVD.intValue() == 1) {
            List<BeanViewerAction<ViewerContext>> l = ((ListViewer) pc.getPanel()
                    .getPresentatorForName("items").getViewer())
                    .getActions();
            for (BeanViewerAction<ViewerContext> b : l) {
                if (b instanceof ExportToSIODOVButton) {
                    ((JComponent) ((ListViewer) pc.getPanel()
                            .getPresentatorForName("items")
                            .getViewer()).getActionsMap().get(b)).setVisible(false);
                }
            }
        }
    }

    // Used only by the "withGeom" field; the constructor registers addActionOnSelect so
    // actionOnSelect runs when the selection changes.
    public static class ListViewer2<T> extends ListViewer<T> {

        public ListViewer2(UIFactory<T> factory) {
            super(factory);
            addActionOnSelect();
        }

        /**
         * Repaints every row of the table model; any exception, such as a table that is not a
         * JTable or a model that is not a DefaultTableModel, is swallowed.
         */
        public void updateTable() {
            try {
                JTable t = (JTable) getTM().getTableComponent();
                ((DefaultTableModel) t.getModel()).fireTableRowsUpdated(0, t.getModel().getRowCount());
            } catch (Exception ex) {
            }
        }

        /**
         * Repaints only the row of the given route; a null route or any exception does nothing.
         */
        public void updateTable(RouteUIExt ro) {
            if (ro != null) {
                try {
                    JTable t = (JTable) getTM().getTableComponent();
                    // The row is repainted by its model index if it is shown under the current
                    // sort or filter.
                    int k = getTM().list.indexOf(ro);
                    // k is the index in the backing list; -1 (not in the list) or an index beyond
                    // the model's rows skips the repaint.
                    if (k >= 0 && k < ((DefaultTableModel) t.getModel()).getRowCount()) {
                        // convertRowIndexToView returns -1 for a row hidden by the filter; for
                        // example model row 5 shown at view row 2 passes the check and rows 5..5
                        // are fired.
                        int i = t.getRowSorter().convertRowIndexToView(k);
                        if (i >= 0 && i < t.getRowCount())
                            ((DefaultTableModel) t.getModel()).fireTableRowsUpdated(k, k);
                    }
                } catch (Exception ex) {
                }
            }
        }

        @Override
        protected void actionOnSelect() {
            super.actionOnSelect();
            List<Object> l = getSelectedItems();
            if (l != null && l.size() > 0) {
                RouteUIExt s = (RouteUIExt) l.get(0);
                if (s.getSelect() > 0) {
                    ((MapViewerRoutes)
                            (getViewerContext().getParentContext()).getPanel()
                                    .getPresentatorForName("viewGeometry").getViewer()).setSelected(s);
                }
            }
        }
    }

    // Inverts the mark of every selected row; Math.abs(select - 1) turns 1 into 0 and 0 into 1,
    // while other values map as 2 to 1 and -1 to 2.
    public static class SelDes extends BeanViewerAction<ViewerContext> {

        @Override
        public String getHint() {
            return "Выбрать/Снять пометку";
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btInvert;
        }

        @Override
        public void actionPerformed(Object message) {
            List<?> list = getContext().getPresentator()
                    .getSelectedItems();
            for (Object o : list) {
                RouteUIExt r = (RouteUIExt) o;
                r.setSelect(Math.abs(r.getSelect() - 1));
                ((ListViewer2) getContext().getPresentator().getViewer())
                        .updateTable(r);
            }
            // The geometry presenter is refreshed first, then the first selected row, whether it
            // was just marked or unmarked, is passed to setSelected on the map viewer.
            RouteUIExt s = (RouteUIExt) list.get(0);
            getContext().getParentContext().getPanel()
                    .updateUIForPresentatorName("viewGeometry");
            ((MapViewerRoutes)
                    (getContext().getParentContext().getPanel()
                            .getPresentatorForName("viewGeometry").getViewer())).setSelected(s);
        }

        /**
         * Returns true here, while SelectAll and DeSelectAll return false.
         */
        @Override
        public boolean isNotEnableWithEmptySelection() {
            return true;
        }
    }

    // Sets the mark of each selected row (not of every row) to getValue() and repaints that row.
    public static class SelectAll extends BeanViewerAction<ViewerContext> {

        @Override
        public String getHint() {
            return "Пометить выделенные";
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btMarkAll;
        }

        /**
         * Hook for the mark value: 1 here, 0 in DeSelectAll.
         */
        protected int getValue() {
            return 1;
        }

        @Override
        public void actionPerformed(Object message) {
            List<?> list = getContext().getPresentator()
                    .getSelectedItems();
            for (Object o : list) {
                ((RouteUIExt) o).setSelect(getValue());
                ((ListViewer2) getContext().getPresentator().getViewer())
                        .updateTable((RouteUIExt) o);
            }
            // The geometry view is refreshed once after all rows are changed rather than once per
            // row.
            getContext().getParentContext()
                    .getPanel().updateUIForPresentatorName("viewGeometry");
        }

        @Override
        public boolean isNotEnableWithEmptySelection() {
            return false;
        }
    }

    // Same loop as SelectAll but writes 0, clearing the mark of each selected row.
    public static class DeSelectAll extends SelectAll {
        @Override
        public String getHint() {
            return "Снять пометки у выделенных";
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btNoMarkAll;
        }

        @Override
        protected int getValue() {
            return 0;
        }

    }

    // Holds a single route; nothing else in this class reads or writes it.
    public RouteUIExt getSelect() {
        return select;
    }

    public void setSelect(RouteUIExt select) {
        this.select = select;
    }

    private RouteUIExt select;

    // Each @Field describes the items list for one keyView with its button set and filter panel;
    // the "withGeom" entry uses ListViewer2, a horizontal split with the list on the left at 0.4,
    // and pairs with the map field on getViewGeometry placed on the right.
    @ListField(fields = {
            @Field(title = "Маршруты", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.RouteUIExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = RunReport.class),
                            @ActionField(clazz = Adder.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = Editor.class, doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteWS:delete")}),
                            @ActionField(clazz = SearchButton.class),
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                            @ActionField(clazz = RouteView.class),
                            @ActionField(clazz = EditorRouteInJosm.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = ImportRouteFromFile.class, checks = {@Check(checkId = "RouteWS:techImportFromFile")}),
                            @ActionField(clazz = RouteImportButton.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = DataExchangeRouteButton.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = ExportToSIODOVButton.class)
                    }),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class),
            @Field(title = "Маршруты", keyView = "SchoolBus", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.RouteUIExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = RunReport.class),
                            @ActionField(clazz = Adder.class, keyView = "SchoolBus", checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = Editor.class, keyView = "SchoolBus", doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteWS:delete")}),
                            @ActionField(clazz = SearchButton.class),
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                            @ActionField(clazz = RouteView.class),
                            @ActionField(clazz = RouteEdit.class),
                            @ActionField(clazz = EditorRouteInJosm.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = ExportToSIODOVButton.class)
                    }),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class),
            @Field(title = "Маршруты", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.RouteUIExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = RunReport.class),
                            @ActionField(clazz = Adder.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = Editor.class, doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteWS:delete")}),
                            @ActionField(clazz = SearchButton.class),
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                            @ActionField(clazz = RouteView.class),
                            @ActionField(clazz = EditorRouteInJosm.class, checks = {@Check(checkId = "RouteWS:save")})}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class),
            @Field(title = "Маршруты", keyView = "selectedFilterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.RouteUIExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = SearchButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class),
            @Field(title = "Маршруты", keyView = "filterInListForId", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.RouteUIExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = SearchButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class),
            @Field(title = "Маршруты", keyView = "RouteEasy", order = 10, propertiesField = {"className=ru.branerix.ws.objects.vms.RouteUIExt", "keycontentview=RouteEasy"}, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = Adder.class, checks = {@Check(checkId = "RouteWS:save")}, keyView = "RouteEasy"),
                            @ActionField(clazz = Editor.class, doubleclick = true, keyView = "RouteEasy"),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteWS:delete")}),
                            @ActionField(clazz = SearchButton.class),
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                            @ActionField(clazz = RouteView.class),
                            @ActionField(clazz = EditorRouteInJosm.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = ExportToSIODOVButton.class)
                    }),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class),
            @Field(title = "Маршруты", keyView = "josmEdit", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.RouteUIExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = RunReport.class),
                            @ActionField(clazz = Adder.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = Editor.class, doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteWS:delete")}),
                            @ActionField(clazz = SearchButton.class),
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                            @ActionField(clazz = RouteView.class),
                            @ActionField(clazz = EditorRouteInJosm.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = EditorRouteInJosmLayer.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = ImportRouteFromFile.class, checks = {@Check(checkId = "RouteWS:save")})
                    }),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class),
            @Field(title = "Маршруты", keyView = "withGeom", order = 10, propertiesField = "keycontentview=wg", viewer = ListViewer2.class, propertiesLayout = "Split1/h/l/0.4", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = SelDes.class, doubleclick = true),
                            @ActionField(clazz = SelectAll.class),
                            @ActionField(clazz = DeSelectAll.class),
                            @ActionField(clazz = RunReport.class),
                            @ActionField(clazz = Adder.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = Editor.class),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "RouteWS:delete")}),
                            @ActionField(clazz = SearchButton.class),
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                            @ActionField(clazz = EditorRouteInJosm.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = ImportRouteFromFile.class, checks = {@Check(checkId = "RouteWS:save")}),
                            @ActionField(clazz = ExportToSIODOVButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = RouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class))},
                    content = RouteUIExt.class)})
    public List<RouteUIExt> getItems() {
        return items;
    }

    public void setItems(List<RouteUIExt> items) {
        this.items = items;
    }

    // Returns a new, empty RouteExt for the add action to fill.
    public RouteExt createItems() {
        return new RouteExt();
    }

    // Used by editItemsInt only to ask the server for the number of links of a route.
    Route2CheckPointLinkWSProxy linkWSProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory
            .getProxy(Route2CheckPointLink.class);

    // Loads the route by id and attaches a totally filled list of its checkpoint links, restricted
    // to that route id and sorted ascending by minOffsetInSec; the list's count is set from the
    // server count so it knows how many links exist, for example 12 links for a route with 12
    // stops.
    public RouteExt editItemsInt(Long id) {
        logger.info("Route id=" + id);
        RouteExt routeExt = (RouteExt) proxy.getCurrentObject(InitializedVariable.context, id);
        List<Route2CheckPointLinkExt> list = new ObjectUIList(Route2CheckPointLinkExt.class);
        ((ObjectUIList) list).setTotalFill(true);
        Route2CheckPointLinkSearchCriteria sc = (Route2CheckPointLinkSearchCriteria) ((ObjectUIList) list).getSearchCriteria();
        sc.setRouteIdList(new Long[]{routeExt.getId()});
        sc.appendSorting(SortObject.getInstance("minOffsetInSec", SortObject.DIRECTION_ASC));
        sc.setCount(linkWSProxy._universalGetCount(InitializedVariable.context, sc));
        routeExt.setLinks(list);
        return routeExt;
    }

    // The object must be a RouteUIExt; only its id is used, and the route is reloaded from the
    // server.
    public RouteExt editItems(Object o) {
        return editItemsInt(((RouteUIExt) o).getId());
    }

    // Deletes by id through ManagerBD with the route proxy; the object must be a RouteUIExt.
    public void removeItems(Object o) {
        ManagerBD.universalRemove(proxy, ((RouteUIExt) o).getId());
    }

    // Map field shown only in the "withGeom" view, on the right of the split.
    @ListField(fields = {
            @Field(title = "", keyView = "withGeom", order = 120, viewer = MapViewerRoutes.class, propertiesLayout = "Split1/h/r/0.4")})
    public MapValueRoutes getViewGeometry() {
        // The list is rebuilt on each call, keeping list order and taking only rows whose mark is
        // above 0.
        List<RouteUIExt> values = new ArrayList<RouteUIExt>();
        for (RouteUIExt r : items) {
            if (r.getSelect() > 0) {
                values.add(r);
            }
        }
        value.setList(values);
        return value;
    }

    public static List<Long> getCopyIdList() {
        return copyIdList;
    }

    public static void setCopyIdList(List<Long> copyIdList) {
        RouteList.copyIdList = copyIdList;
    }

    public static Integer getOffsetFirstCopy() {
        return offsetFirstCopy;
    }

    public static void setOffsetFirstCopy(Integer offsetFirstCopy) {
        RouteList.offsetFirstCopy = offsetFirstCopy;
    }

    // Reads one route per line: columns 0-8 are old id, number, name, distance, duration, park,
    // route type, regular interval and actual interval; columns 9-14 add one checkpoint link with
    // direction, stop, checkpoint, time, distance to next and an optional checkpoint type.
    public void loadFromFile(File file) {
        try {
            Route r = null;
            // Times are "HH:mm"; parsed values are read back through Calendar hour and minute
            // fields, so "01:45" gives 1 * 60 + 45 = 105 minutes.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            TransportStopWSProxy tsProxy = (TransportStopWSProxy) CurrentProxyFactory.getProxy(TransportStop.class);
            Route2CheckPointLinkWSProxy r2cplProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
            CheckPointWSProxy cpProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
            CheckPointTypeWSProxy cptProxy = (CheckPointTypeWSProxy) CurrentProxyFactory.getProxy(CheckPointType.class);
            RouteTypeWSProxy rtProxy = (RouteTypeWSProxy) CurrentProxyFactory.getProxy(RouteType.class);
            ContractorWSProxy cProxy = (ContractorWSProxy) CurrentProxyFactory.getProxy(Contractor.class);

            // The file is read in the Cp1251 charset.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "Cp1251"));

            // One Calendar is reused for every parsed time in every line.
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());

            // Counts routes saved, new or changed; links are not counted.
            int count = 0;
            String s;

            Integer time = 0;

            while ((s = reader.readLine()) != null) {
                String[] params = s.split(";");
                // String.split drops trailing empty strings, so a line ending in empty columns may
                // have fewer than 9 parts and is skipped without a log entry.
                if (params != null && params.length >= 9) {
                    boolean save = false;
                    // Only one route is asked for, so the first route matching number and name is
                    // used.
                    RouteSearchCriteria rSc = new RouteSearchCriteria();
                    rSc.setCount(new Integer(1));
                    try {
                        // Number and name are matched as they are and the first hit is taken.
                        rSc.setNum(params[1]);
                        rSc.setName(params[2]);
                        SearchResultList srList = proxy.getList(InitializedVariable.context, rSc);
                        if (srList != null && !srList.isEmpty()) {
                            r = (Route) srList.getObjList()[0];
                        } else {
                            r = new Route();
                            r.setNum(params[1]);
                            r.setName(params[2]);
                            save = true;
                        }
                        // Once save is true, every following block rewrites its field, so a new
                        // route gets all of them set; otherwise a field is written only when it
                        // differs from the stored value.
                        if (save || !Integer.valueOf(params[0]).equals(r.getOldID())) {
                            r.setOldID(Integer.valueOf(params[0]));
                            save = true;
                        }
                        // Distances are compared with a tolerance of 0.0001, so 12.34 against a
                        // stored 12.3400001 counts as unchanged.
                        if (save
                                || Math.abs(BigDecimal.valueOf(Double.valueOf(params[3]).doubleValue()).doubleValue()
                                - r.getDistance().doubleValue()) > 0.0001d) {
                            r.setDistance(BigDecimal.valueOf(Double.valueOf(params[3])));
                            save = true;
                        }
                        // Длительность
                        c.setTime(format.parse(params[4]));
                        // A stored null duration is not compared, so for an existing route with no
                        // duration and no other change the duration is not filled in.
                        if (save || (r.getRouteDurInMin() != null && new Integer(c.get(Calendar.MINUTE) + (c.get(Calendar.HOUR_OF_DAY)
                                * 60)).intValue() != r.getRouteDurInMin().intValue())) {
                            r.setRouteDurInMin(new Integer(c.get(Calendar.MINUTE) + (c.get(Calendar.HOUR_OF_DAY) * 60)));
                            save = true;
                        }
                        // Парк
                        if (save || ((r.getParkBus() != null && r.getParkBus().getName() != null)
                                && !r.getParkBus().getName().equalsIgnoreCase(params[5])
                                && (params[5] != null && !params[5].equalsIgnoreCase("")))) {
                            // The park is searched by quick search "*name*", the first hit is
                            // used, and a new contractor with that name as name and contact name
                            // is saved when none is found.
                            ContractorSearchCriteria cSc = new ContractorSearchCriteria();
                            cSc.setCount(new Integer(1));
                            cSc.setQuickSearch("*" + params[5] + "*");
                            Contractor cont = null;
                            try {
                                srList = cProxy.getList(InitializedVariable.context, cSc);
                                if (srList != null && !srList.isEmpty()) {
                                    cont = (Contractor) srList.getObjList()[0];
                                } else {
                                    cont = new Contractor();
                                    cont.setName(params[5]);
                                    cont.setContactName(params[5]);
                                    cont = cProxy.save(InitializedVariable.context, cont);
                                }
                            } catch (Exception e) {
                                // On a failed lookup or save, cont stays null and the route's park
                                // is set to null.
                                logger.info(r.getName() + "  : Error park = " + params[5]
                                        + e.getMessage());
                            }
                            r.setParkBus(cont);
                            save = true;
                        }
                        // Маршрут тип
                        if (save || ((r.getRouteType() != null && r.getRouteType().getDescription() != null)
                                && !r.getRouteType().getDescription().equalsIgnoreCase(params[6]))) {
                            DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
                            dSc.setCount(new Integer(1));
                            // Route types are matched by description "*text*"; a new one gets
                            // column 6 as both code and description.
                            dSc.setDescription("*" + params[6] + "*");
                            RouteType rt = null;
                            try {
                                srList = rtProxy.getList(InitializedVariable.context, dSc);
                                if (srList != null && !srList.isEmpty()) {
                                    rt = (RouteType) srList.getObjList()[0];
                                } else {
                                    rt = new RouteType();
                                    rt.setCode(params[6]);
                                    rt.setDescription(params[6]);
                                    rt = rtProxy.save(InitializedVariable.context, rt);
                                }
                            } catch (Exception e) {
                                logger.info(r.getName() + "  : Error route type = " + params[6]
                                        + e.getMessage());
                            }
                            r.setRouteType(rt);
                            save = true;
                        }
                        // Доверительный интервал регулярный
                        if (params[7] != null && (params[7] == null || !params[7].isEmpty())) {
                            c.setTime(format.parse(params[7]));
                            time = new Integer(c.get(Calendar.MINUTE) + (c.get(Calendar.HOUR_OF_DAY) * 60)) * 60;
                        } else {
                            time = IntervalReguleryInSecond;
                        }
                        // The same value goes into both the minimum and maximum regular offset,
                        // and a missing stored minimum forces the update.
                        if (save
                                || r.getMinOffsetInSecDef() == null
                                || (time != null && r.getMinOffsetInSecDef() != null && !time.equals(r
                                .getMinOffsetInSecDef()))) {
                            r.setMinOffsetInSecDef(time);
                            r.setMaxOffsetInSecDef(time);
                            save = true;
                        }
                        // Доверительный интервал фактический
                        if (params[8] != null && (params[8] == null || !params[8].isEmpty())) {
                            c.setTime(format.parse(params[8]));
                            time = new Integer(c.get(Calendar.MINUTE) + (c.get(Calendar.HOUR_OF_DAY) * 60)) * 60;
                        } else {
                            time = IntervalFactInSecond;
                        }
                        // Both the minimum and maximum actual offset get the same value; a missing
                        // stored minimum forces the update.
                        if (save
                                || r.getMinFactInSecDef() == null
                                || (time != null && r.getMinFactInSecDef() != null && !time.equals(r
                                .getMinFactInSecDef()))) {
                            r.setMinFactInSecDef(time);
                            r.setMaxFactInSecDef(time);
                            save = true;
                        }
                    } catch (Exception e) {
                        // Any parse or service failure in the route block cancels the save, but r
                        // keeps the route found or built so far and the link block below still
                        // runs with it.
                        logger.info("Error in " + s + "  : " + e.getMessage());
                        save = false;
                    }
                    // Separate block, so a failure while saving the route or its link only logs
                    // this line and moves on to the next one.
                    try {
                        if (save) {
                            // The returned route replaces r so the link below refers to the saved
                            // route.
                            r = proxy.save(InitializedVariable.context, r);
                            count++;
                        }

                        // Links need at least 14 columns; the point index is set to 0 for each
                        // link.
                        if (r != null && params.length >= 14) {
                            Route2CheckPointLink r2cpl = new Route2CheckPointLink();
                            r2cpl.setRoute(r);
                            r2cpl.setPointIndex(0);
                            r2cpl.setDirection(Integer.valueOf(params[9]));

                            DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
                            dSc.setCount(new Integer(1));
                            // Stops are matched by description "*text*" and the first hit is used;
                            // otherwise a stop with column 10 as code and description is saved.
                            dSc.setDescription("*" + params[10] + "*");

                            TransportStop ts = null;
                            SearchResultList srList = tsProxy.getList(InitializedVariable.context, dSc);
                            if (srList != null && !srList.isEmpty()) {
                                ts = (TransportStop) srList.getObjList()[0];
                            } else {
                                ts = new TransportStop();
                                ts.setCode(params[10]);
                                ts.setDescription(params[10]);
                                ts = tsProxy.save(InitializedVariable.context, ts);
                            }
                            if (ts == null) {
                                logger.info(r.getName() + "  (" + params[10]
                                        + ")  : transport stop not found");
                                // A null stop after saving skips the rest of this line.
                                continue;
                            }
                            r2cpl.setStop(ts);

                            // Checkpoints are matched by name "*text*"; a new one is saved at
                            // latitude and longitude 0 with radius 30 and column 11 as name, code
                            // and short name.
                            CheckPointSearchCriteria cpSc = new CheckPointSearchCriteria();
                            cpSc.setCount(new Integer(1));
                            cpSc.setName("*" + params[11] + "*");
                            CheckPoint cp = null;
                            srList = cpProxy.getList(InitializedVariable.context, cpSc);
                            if (srList != null && !srList.isEmpty()) {
                                cp = (CheckPoint) srList.getObjList()[0];
                            }
                            if (cp == null) {
                                cp = new CheckPoint();
                                cp.setName(params[11]);
                                cp.setLat(0.0d);
                                cp.setLon(0.0d);
                                cp.setRadius(30);
                                cp.setCode(params[11]);
                                cp.setShortName(params[11]);
                                cp = cpProxy.save(InitializedVariable.context, cp);
                                if (cp == null) {
                                    logger.info(r.getName() + "  (" + params[11]
                                            + ")  : checkpoint not found");
                                    continue;
                                }
                            }
                            if (cp != null) {
                                r2cpl.setPoint(cp);
                            }

                            // Column 12 is the time of the link in seconds, for example "08:10"
                            // gives 490 * 60 = 29400.
                            c.setTime(format.parse(params[12]));
                            time = new Integer(c.get(Calendar.MINUTE) + (c.get(Calendar.HOUR_OF_DAY) * 60)) * 60;

                            // The windows are set only when all four route defaults are present;
                            // with regular 300 and actual 1200 seconds and time 29400, the link
                            // gets 29100..29700 and 28200..30600.
                            if (time != null && r.getMinOffsetInSecDef() != null
                                    && r.getMaxOffsetInSecDef() != null
                                    && r.getMinFactInSecDef() != null && r.getMaxFactInSecDef() != null) {
                                r2cpl.setMinOffsetInSec(time.intValue() - r.getMinOffsetInSecDef().intValue());
                                r2cpl.setMaxOffsetInSec(time.intValue() + r.getMaxOffsetInSecDef().intValue());
                                r2cpl.setMinFactInSec(time.intValue() - r.getMinFactInSecDef().intValue());
                                r2cpl.setMaxFactInSec(time.intValue() + r.getMaxFactInSecDef().intValue());
                            }

                            r2cpl.setDistanceToNext(Double.valueOf(params[13]));

                            dSc = new DirectoriesSearchCriteria();
                            dSc.setCount(new Integer(1));
                            // The type pattern comes from column 14 when the line has it,
                            // otherwise "**" is used.
                            if (params.length > 14) {
                                dSc.setDescription("*" + params[14] + "*");
                            } else {
                                dSc.setDescription("**");//Нет типа в файле
                            }

                            CheckPointType type = null;
                            srList = cptProxy.getList(InitializedVariable.context, dSc);
                            if (srList != null && !srList.isEmpty()) {
                                type = (CheckPointType) srList.getObjList()[0];
                            }
                            // Without a type the link is not saved and the line ends here.
                            if (type == null) {
                                logger.info(r.getName() + "  (" + params[14]
                                        + ")  : check point type not found");
                                continue;
                            }

                            r2cpl.setType(type);
                            // The link is saved only after stop, checkpoint and type are all set.
                            r2cpl = r2cplProxy.save(InitializedVariable.context, r2cpl);
                        } else {
                            // Reached for lines with 9 to 13 columns, which update only the route.
                            logger.info(r.getName() + "  : route to checkpoint link is null");
                        }
                    } catch (Exception e) {
                        // The failing line is logged with the error message and reading goes on
                        // with the next line.
                        logger.info(s + "  : " + e.getMessage());
                    }
                }
            }
            // Logs the number of saved routes after the whole file is read.
            logger.info("Add " + count + " route.");

        } catch (Exception e) {
            // Failures outside the per-line blocks, such as an unreadable file, end the import and
            // are logged with the file.
            logger.error("Error loading routes from file " + file, e);
        }
    }
}
