/*
 * Backs the waybill list screen. The constructor reads the workplace's runtime parameters into
 * report flags, paths and an optional subdivision filter, then builds a paged list whose search
 * criteria start with a date period and, when the subdivision is found, that subdivision. The
 * annotations describe two views of one list: a full view with permission-checked actions, and a
 * selection view keyed "filterInListForListId" with only search plus OK and Cancel. The framework
 * calls getItems, createItems, editItems and removeItems for list work and beforeShow before
 * display; Adder and Editor steer focus and prefill the next waybill number.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.previous.PathToPreviousVersion;
import ru.raltezo.vms.ui.buttons.ExportToSIODOVButton;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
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
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.list.pagelistviewer.PageListViewer;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

@ListView(views = {
        @View(
                title    = "Путевые листы",
                actions  = {},
                layoutKeys = "tabSplitPercentLayoutManager"
        ),
        @View(
                title    = "Путевые листы",
                keyView = "filterInListForListId",
                actions  = {
                        @ActionViewer(clazz = OKSelectWayBillList.class),
                        @ActionViewer(clazz = PanelContext.CancelButton.class)
                },
                layoutKeys = "tabSplitPercentLayoutManager"
        )
})
public class WayBillList extends PathToPreviousVersion {

    // The rows shown in the list; the constructor always replaces it with an ObjectUIList, which
    // the constructor and the getItems annotation rely on for search criteria and paging.
    private List<WaybillUI> items;
    // Static, so every instance and removeItems share one waybill web-service proxy obtained when
    // the class loads.
    public static WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);

    // This initial object is discarded: the constructor swaps in the criteria owned by the
    // ObjectUIList so that filter edits reach the list's own queries.
    WayBillSearchCriteria searchCriteria = new WayBillSearchCriteria();
    // Runtime parameters of the workplace; static, so when a later instance has no workplace id it
    // keeps the map loaded by an earlier one, or null if none was loaded.
    static HashMap<String, String> sp = null;
    private String pathToStatementAZS = null;
    // Id of the subdivision looked up by the "CodeCurrentSubdivision" parameter; stays null when
    // the parameter is absent or the lookup returns no rows.
    private Long idSubdivision = null;

    public String getPathToStatementAZS() {
        return pathToStatementAZS;
    }

    public void setPathToStatementAZS(String pathToStatementAZS) {
        this.pathToStatementAZS = pathToStatementAZS;
    }




    //для отчета в путевом листе

    private Integer reportBusStops = 0;

    public Integer getReportBusStops() {
        return reportBusStops;
    }

    public void setReportBusStops(Integer reportBusStops) {
        this.reportBusStops = reportBusStops;
    }

    // keyPage identifies the page and is used to find the workplace whose parameters configure
    // this list.
    public WayBillList(String keyPage) throws ExceptionInConstructor {
        super(keyPage);
        if (InitializedVariable.getWorkplaceId(keyPage) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
            String st = "";
            //заполним переменные
            if (sp.get("PathToPreviousVersionSkad") != null) setPathToPreviousVersionSkad(sp.get("PathToPreviousVersionSkad"));
            if (sp.get("PathToPreviousVersionNar") != null) setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
            if (sp.get("PathToStatementAZS") != null) pathToStatementAZS=sp.get("PathToStatementAZS");
            // Only the presence of the key matters: any value, even "0", switches the flag to 1.
            if (sp.get("ReportBusStops") != null) reportBusStops=1;
            if (sp.get("ReportExceedingSpeedLimit")!=null) reportExceedingSpeedLimit=1;
            if (sp.get("ReportTrafficOnRoute")!=null) reportTrafficOnRoute=1;
            // Unlike the report flags, this one needs the value "1" (case-insensitive); it is
            // static and only ever set to 1 here, so once turned on it stays on for all later
            // instances.
            if (sp.get("ThisIsMVD")!=null&&new String("1").equalsIgnoreCase(sp.get("ThisIsMVD")))
                thisIsMVD=1;

            if (st.length() > 0) {
                InitializedVariable.factory.runMessageEx(new ErrorMessage(st),
                        new BeanViewerAction[]{new MessageOKButton()});
                throw new ExceptionInConstructor();
            }


            // Resolves the subdivision code to an id by a directory search; with several matches
            // the first row is taken.
            if (sp.get("CodeCurrentSubdivision")!=null) {

                SubdivisionWSProxy subProxy = (SubdivisionWSProxy) CurrentProxyFactory.getProxy(Subdivision.class);
                DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
                dsc.setCode(sp.get("CodeCurrentSubdivision"));
                SearchResultList srl = subProxy.getList(InitializedVariable.context,dsc);
                // Guards against a null result, a null array and an empty array, any of which
                // leaves idSubdivision null and skips the subdivision filter.
                if (srl!=null&&srl.getObjList()!=null&&srl.getObjList().length>0) {
                    idSubdivision=((Subdivision)srl.getObjList()[0]).getId();
                }

            }

        }
        // The list must exist before the criteria can be taken from it, which is why the criteria
        // are assigned after it.
        items = new ObjectUIList(WaybillUI.class);
        searchCriteria = (WayBillSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        ((ObjectUIList) items).setTotalFill(true);

        // Built from the static map, so the period follows whatever parameters sp holds at this
        // point; its first and last dates bound the default waybill date filter.
        PeriodDateClass pd = new PeriodDateClass(sp);

        searchCriteria.setWaybillDateFrom(pd.getFirstDate());

        searchCriteria.setWaybillDateTill(pd.getLastDate());

        // Filters by transport subdivision with a one-element id array; without a resolved
        // subdivision all subdivisions are shown.
        if (idSubdivision!=null) {
            //установим фильтрацию  по подразделению
            searchCriteria.setTransportSubdivisionIdList(new Long[]{idSubdivision});
        }

    }
    //для MVD - не выгружаем Siodov

    public static Integer thisIsMVD = new Integer(0);

    // Called before the panel is shown; for the MVD setup it walks the actions of the "items" list
    // viewer and hides the Swing component mapped to each ExportToSIODOVButton.
    public void beforeShow(PanelContext pc) {

        // thisIsMVD is an Integer, so the comparison unboxes it; it starts at 0, so the button
        // stays visible unless the constructor saw ThisIsMVD=1.
        if (thisIsMVD ==1) {

            List<BeanViewerAction<ViewerContext>> l = ((ListViewer) pc.getPanel().getPresentatorForName("items")
                    .getViewer()).getActions();
            for(BeanViewerAction<ViewerContext> bva:l) {

                if (bva instanceof ExportToSIODOVButton)
                    ((JComponent) ((ListViewer) pc.getPanel().getPresentatorForName("items")
                    .getViewer()).getActionsMap().get(bva)).setVisible(false);
            }
            return;
            }
    }


    // Add action: after the base class opens the new-record panel, it prefills the waybill number
    // from the server maximum.
    public static class Adder extends AdderButtonInAsyncList {
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            // The panel is looked up by page key, so it must already be current once the base
            // action returns.
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("waybillDate"));

            WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
            WayBillExt wayBill = (WayBillExt) panel.getObject();

            // Asks the server for the largest number for today's date; e.g. a result of 41 sets
            // index 42 and number "42". A null result leaves both fields as the new object had
            // them.
            Integer num = proxy.getMaxNumber(InitializedVariable.context, new Date());
            if (num != null) {
                num += 1;
                wayBill.setWaybillIndex(num);
                wayBill.setWaybillNum(String.valueOf(num));
            }

            // Setting the object back and refreshing makes the panel show the numbers written into
            // the bean.
            panel.setObject(wayBill);
            panel.updateUI();

            // Focus ends on the number field so the user can check or overwrite the proposed
            // number.
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("waybillNum"));
        }
    }

    // Edit action (also bound to double-click): after the base edit opens the panel, focus moves
    // to the waybill number field.
    public static class Editor extends EditorButtonInAsyncList {
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("waybillNum"));
        }
    }

    // Two field configurations on getItems: the default view offers the full action set, editing
    // actions gated by the WayBillWS save or delete checks; the "filterInListForListId" view
    // offers only search, so waybills can be picked but not changed.
    @ListField(fields = {
            @Field(title          = "Список путевых листов",
                    order          = 10,
                    propertiesField= "className=ru.branerix.ws.objects.vms.entities.WayBill",
                    viewer         = PageListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name    = "Основное меню",
                                    order    = 10,
                                    actions  = {@ActionField(clazz = ReportWayBillListButton.class),
                                            @ActionField(clazz = Adder.class,                   checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = Editor.class,  doubleclick = true,   checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "WayBillWS:delete")),
                                            @ActionField(clazz = SearchButton.class),
                                            @ActionField(clazz = CreateWayBillButton.class, checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = DataExchangeWayBillButton.class, checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = MovingWayBillButton.class, checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = ExportVedomostAZS.class, checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = ExportStatisticWaybillRun.class, checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = CalculatedRegularyList.class, checks = @Check(checkId = "WayBillWS:save")),
                                            @ActionField(clazz = RunReport.class),
                                            @ActionField(clazz = ExportToSIODOVButton.class),
                                    }),
                            @PanelField(
                                    name  = "Фильтр",
                                    order = 30,
                                    classView = @ClassView(name = "sc", clazz = WayBillSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
                            )
                    },
                    content = WaybillUI.class
            ),
            @Field(title          = "",
                    keyView = "filterInListForListId",
                    order          = 10,
                    propertiesField= "className=ru.branerix.ws.objects.vms.entities.WayBill",
                    viewer         = PageListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name    = "Основное меню",
                                    order    = 10,
                                    actions  = {@ActionField(clazz = SearchButton.class)
                                    }),
                            @PanelField(
                                    name  = "Фильтр",
                                    order = 30,
                                    classView = @ClassView(name = "sc", clazz = WayBillSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
                            )
                    },
                    content = WaybillUI.class
            )})

    public List<WaybillUI> getItems() {
        return items;
    }

    public void setItems(List<WaybillUI> items) {
        this.items = items;
    }


    // Called by the list's add action for a blank record to edit.
    public WayBillExt createItems() {
        return new WayBillExt();
    }

    public static WaybillRunWSProxy proxyWBR = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);

    // Rows are lightweight WaybillUI objects; editing reloads the full WayBillExt by the row's id
    // through WaybillCommonActions.
    public WayBillExt editItems(Object o) {
        return editItemsInt(((WaybillUI) o).getId());
    }
    public WayBillExt editItemsInt(Long id) {
        WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
        return wbca.fillWaybillExt(id);

    }

    // Deletes the record behind the row by its id through the shared static proxy.
    public void removeItems(Object o) {
        ManagerBD.universalRemove(proxy, ((WaybillUI) o).getId());
    }

    public WayBillSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(WayBillSearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    // Report flag, 0 by default and 1 when the ReportExceedingSpeedLimit parameter is present.
    private Integer reportExceedingSpeedLimit = 0;

    public Integer getReportExceedingSpeedLimit() {
        return reportExceedingSpeedLimit;
    }

    public void setReportExceedingSpeedLimit(Integer reportExceedingSpeedLimit) {
        this.reportExceedingSpeedLimit = reportExceedingSpeedLimit;
    }

    //для отчета по пробегу в путевом листе
    private Integer reportTrafficOnRoute = 0;

    public Integer getReportTrafficOnRoute() {
        return reportTrafficOnRoute;
    }

    public void setReportTrafficOnRoute(Integer reportTrafficOnRoute) {
        this.reportTrafficOnRoute = reportTrafficOnRoute;
    }


}
