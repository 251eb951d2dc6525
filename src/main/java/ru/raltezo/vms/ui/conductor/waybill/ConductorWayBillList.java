/*
 * Shows conductor waybills as a searchable, totalled list with add, edit, delete, export and
 * search actions, plus a second filterInList view for picking rows with OK and Cancel. The
 * constructor reads the workplace parameters, builds the list and seeds the list's own search
 * criteria with a default date period, so the first search is already filtered. Adder fills a new
 * waybill with the next number and today's date through the shared static proxy. editItems reloads
 * the chosen waybill and attaches its first statistic record, fetched through a second proxy, and
 * removeItems deletes by id through the waybill proxy.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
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
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

@ListView(views = {
    @View(title = "Билетно-учетные листы", layoutKeys = "tabSplitPercentLayoutManager", actions = {

    }),
    @View(title = "Билетно-учетные листы",
        keyView="filterInList",
        layoutKeys = "tabSplitPercentLayoutManager",
        actions = {
            @ActionViewer(clazz = OKDirectoryList.class),
            @ActionViewer(clazz = PanelContext.CancelButton.class)}
    )}
)
public class ConductorWayBillList extends CommonObjectWithKey{


    // Created in the constructor as an ObjectUIList, which the constructor casts to reach its
    // search criteria and to turn on totals.
    private List<ConductorWayBillExt> items;
    // The proxy is static because the static Adder class uses it without an enclosing instance.
    static ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
    // Holds the workplace runtime parameters; it stays null when the page has no workplace.
    HashMap<String, String> sp = null;
    // This initial object is replaced in the constructor by the list's own criteria, so only the
    // list's instance is ever filtered.
    ConductorWayBillSearchCriteria searchCriteria = new ConductorWayBillSearchCriteria();
    // Used only by editItems, to look up the statistic record for the reloaded waybill.
    WaybillStatisticWSProxy wbsProxy = (WaybillStatisticWSProxy) CurrentProxyFactory.getProxy(WaybillStatistic.class);
    // Registered in both list fields below, each time behind the ConductorWayBillWS:save check.
    public static class  Adder extends AdderButtonInAsyncList {
        @Override
		public void actionPerformed(Object event) {
            super.actionPerformed(event);
            // The panel is fetched after the base action has run, and the new waybill is read from
            // that panel's object.
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            ConductorWayBillExt wayBill = (ConductorWayBillExt) panel.getObject();
            // The maximum is asked for today's date, so the numbering follows whatever date scope
            // the service applies.
            Integer num = proxy.getMaxNumber(InitializedVariable.context, new Date());
            // With no prior number the number fields are left as the panel set them, unlike the
            // cash list which falls back to 1.
            if (num != null) {
                // The new number is one past today's maximum, e.g. 41 gives 42.
                num++;
                // The index and the text number get the same value, e.g. 42 and "42".
                wayBill.setWaybillIndex(num);
                wayBill.setWaybillNum(String.valueOf(num));
            }
            // A new waybill is always dated now, regardless of the number lookup.
            wayBill.setWaybillDate(new Date());
            // The object is set back so the panel shows the filled fields before the refresh.
            panel.setObject(wayBill);
            panel.updateUI();
            // Focus is set after updateUI so it lands on the refreshed number field, ready for the
            // user to change the suggested number.
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("waybillNum"));
        }


    }


    public ConductorWayBillList(String keyPage) throws ExceptionInConstructor {
        super(keyPage);
        // The workplace id is looked up twice, once for the check and once for the parameter read.
        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
        }
        items = new ObjectUIList(ConductorWayBillExt.class);
        // The criteria is taken from the list, so setting dates here filters its first search.
        searchCriteria = (ConductorWayBillSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
        // Для заполнения сводного итога
        ((ObjectUIList) items).setTotalFill(true);
        // sp is null without a workplace, and PeriodDateClass receives it as is.
        PeriodDateClass pd = new PeriodDateClass(sp);
        // Both bounds of the period come from the same PeriodDateClass, so the filter always
        // starts as a matching pair of dates.
        searchCriteria.setWaybillDateFrom(pd.getFirstDate());
        searchCriteria.setWaybillDateTill(pd.getLastDate());
    }

    // The first field serves the default view and also offers export; the second is bound to the
    // filterInList view and has no export. Both share the filter panel that edits a
    // ConductorWayBillSearchCriteria through ExtractorSearchCrteria, and in both the save and
    // delete actions are gated by service checks.
    @ListField(fields = {
            @Field(title = "Билетно-учетные листы", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                        @ActionField(clazz = Adder.class, checks = {@Check(checkId = "ConductorWayBillWS:save")}),
                        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "ConductorWayBillWS:delete")}),
                        @ActionField(clazz = ExportConductorWaybill.class),
                        @ActionField(clazz = SearchButton.class),
            }),
            @PanelField(name = "Фильтр",
                order = 30,
                classView = @ClassView(name = "sc", clazz = ConductorWayBillSearchCriteria.class,
                    extractor = ExtractorSearchCrteria.class))
            },
                order = 10,
                viewer = ListViewer.class,
                propertiesLayout = "Split1/v/l/0.8",
                propertiesField = "className=ru.branerix.ws.objects.vms.entities.ConductorWayBill",
                content = ConductorWayBillExt.class),
            @Field(title = "Билетно-учетные листы",
                keyView="filterInList",
                panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                        @ActionField(clazz = Adder.class, checks = {@Check(checkId = "ConductorWayBillWS:save")}),
                        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "ConductorWayBillWS:delete")}),
                        @ActionField(clazz = SearchButton.class),
            }),
            @PanelField(name = "Фильтр",
                order = 30,
                classView = @ClassView(name = "sc", clazz = ConductorWayBillSearchCriteria.class,
                    extractor = ExtractorSearchCrteria.class))
            },
                order = 10,
                viewer = ListViewer.class,
                propertiesLayout = "Split1/v/l/0.8",
                propertiesField = "className=ru.branerix.ws.objects.vms.entities.ConductorWayBill",
                content = ConductorWayBillExt.class)
    }
    )
    public List<ConductorWayBillExt> getItems() {
        return items;
    }
    public void setItems(List<ConductorWayBillExt> items) {
        this.items = items;
    }

    // Returns the reloaded server object, not obj itself, so the editor works on current data with
    // its statistic attached.
    public ConductorWayBillExt editItems(ConductorWayBillExt obj) {
        // The waybill is reloaded by id; if nothing is found the method returns null with no
        // statistic attached.
        ConductorWayBillExt conductorWayBillExt = (ConductorWayBillExt) proxy.getCurrentObject(InitializedVariable.context, obj.getId());
        // The criteria is built before the null check, but it is only filled and used when the
        // waybill was found.
        WaybillStatisticSearchCriteria wbsSc = new WaybillStatisticSearchCriteria();
        WaybillStatistic wbs = null;
        if (conductorWayBillExt != null) {
            // Statistics are searched for this single waybill only, with no warrant filter.
            wbsSc.setWaybillIdList(new Long[] { conductorWayBillExt.getId() });
            wbsSc.setWarrantIdList(null);
            // The search result rows are used only for their ids; a null result or an empty array
            // leaves wbs null.
            SearchResultList srList = wbsProxy.getList(InitializedVariable.context, wbsSc);
            // Only the first found statistic is used, reloaded in full by its id; with none found
            // the statistic is set to null.
            if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0) {
                // The statistic found in the list is loaded again by its id, so the waybill gets
                // the full record rather than the list row.
                wbs = wbsProxy.getCurrentObject(InitializedVariable.context, ((WaybillStatistic)srList.getObjList()[0]).getId());
            }
            // Setting the value even when it is null makes sure that no stale statistic stays on
            // the returned waybill.
            conductorWayBillExt.setConductorWaybillStatistic(wbs);
        }
        return conductorWayBillExt;
    }





    // Deletes only by id through the static waybill proxy; the rest of the row object is not used.
    public void removeItems(ConductorWayBillExt o) {
        ManagerBD.universalRemove(proxy, o.getId());
    }
}
