/*
 * Supplies the data and annotation-driven layout for a list page of WaybillCalendar entries. The
 * constructor builds the backing ObjectUIList and sorts its search criteria by calDate before
 * anything is loaded. getItems carries the field views the list viewer renders. The viewer's edit
 * and delete actions are served by editItems and removeItems, which go through one shared
 * web-service proxy.
 */
package ru.raltezo.vms.ui.waybillcalendar;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.WaybillCalendarWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;

/**
 * Two views are declared: the default one has no toolbar actions, and the "filterInList" one adds
 * OK and cancel actions. The keyView of that second view matches the keyView of the second field
 * annotation on getItems, which is how that field is chosen for it.
 */
@ListView(
        views = {
            @View(title = "Список праздничных дней",
            actions = {},
            layoutKeys = {"tabSplitPercentLayoutManager"}),
            @View(title = "Список праздничных дней",
            keyView = "filterInList",
            actions = {
                @ActionViewer(clazz = ru.branerix.beanviewer.viewer.OKDirectoryList.class),
                @ActionViewer(clazz = ru.branerix.beanviewer.viewer.action.PanelContext.CancelButton.class)},
            layoutKeys = {"tabSplitPercentLayoutManager"})
        })
public class WaybillCalendarList {

    // The constructor casts this to ObjectUIList, so it must hold one until construction finishes;
    // setItems can later replace it with any List.
    private List<WaybillCalendar> items;
    // Fetched once per instance, keyed by the entity class; editItems and removeItems both use it.
    WaybillCalendarWSProxy proxy = (WaybillCalendarWSProxy) CurrentProxyFactory.getProxy(WaybillCalendar.class);
    // Field initializers run before the constructor body, so this fresh object is replaced there
    // by the list's own criteria and never reaches the list.
    WaybillCalendarSearchCriteria searchCriteria = new WaybillCalendarSearchCriteria();
    // Shared across instances and starts as null.
    static HashMap<String, String> sp = null;

    // The steps must run in this order: the list has to exist before its criteria can be read, and
    // the sort has to be set on that same criteria object for loading to use it.
    public WaybillCalendarList() throws ExceptionInConstructor {
        items = new ObjectUIList(WaybillCalendar.class);
        // Takes over the criteria owned by the ObjectUIList, so the sort set below applies to what
        // the list loads.
        searchCriteria = (WaybillCalendarSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        SortObject so1 = new SortObject();
        // Entries load in ascending calDate order.
        so1.setDirection(SortObject.DIRECTION_ASC);
        so1.setName("calDate");
        // Only one sort key is set, so this criteria gives no further order among entries that
        // share a calDate.
        searchCriteria.setListSort(new SortObject[]{so1});
        ((ObjectUIList) items).setTotalFill(true);
    }

    // Both field views are identical apart from keyView; add and delete need the WaybillCalendarWS
    // save and delete checks.
    @ListField(fields = {
        @ru.branerix.beanviewer.annotation.Field(title = "Список праздничных дней", order = 10,
        propertiesField = "className=ru.branerix.ws.objects.vms.entities.WaybillCalendar",
        viewer = ListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        panels = {
            @PanelField(name = "Основное меню", order = 10, actions = {
                @ActionField(clazz = ru.raltezo.common.ui.buttons.AdderButtonInAsyncList.class, checks = @Check(checkId = "WaybillCalendarWS:save")),
                @ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, doubleclick = true),
                @ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, checks = @Check(checkId = "WaybillCalendarWS:delete")),
                @ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class)
            }),
            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria.class,
            extractor = ExtractorSearchCrteria.class))
        },
        content = WaybillCalendar.class)
        , @ru.branerix.beanviewer.annotation.Field(title = "Список праздничных дней", keyView = "filterInList",
        order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.WaybillCalendar",
        viewer = ListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        panels = {
            @PanelField(name = "Основное меню", order = 10, actions = {
                @ActionField(clazz = ru.raltezo.common.ui.buttons.AdderButtonInAsyncList.class, checks = @Check(checkId = "WaybillCalendarWS:save")),
                @ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, doubleclick = true),
                @ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, checks = @Check(checkId = "WaybillCalendarWS:delete")),
                @ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class)
            }),
            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria.class,
            extractor = ExtractorSearchCrteria.class))
        },
        content = WaybillCalendar.class)})
    public List<WaybillCalendar> getItems() {
        return items;
    }

    public void setItems(List<WaybillCalendar> items) {
        this.items = items;
    }

    // value is cast with no check, so anything other than a WaybillCalendar throws
    // ClassCastException; the object returned, not the argument, is what the editor works on.
    public WaybillCalendar editItems(Object value) {

        WaybillCalendar wc = (WaybillCalendar) value;
        // Refetches the entry by id through the proxy so the editor gets the current server copy,
        // not the list row.
        wc = proxy.getCurrentObject(InitializedVariable.context, wc.getId());
        return wc;
    }

    // getId is called on value directly, so a null value throws NullPointerException before
    // anything is removed.
    public void removeItems(WaybillCalendar value) {
        WaybillCalendar wc = value;
        // Deletion goes by id through ManagerBD with the calendar proxy.
        ManagerBD.universalRemove(proxy, wc.getId());
    }
}
