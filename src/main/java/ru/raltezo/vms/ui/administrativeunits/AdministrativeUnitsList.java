/*
 * Backs the administrative-units list page that the form framework builds from annotations. The
 * getter's annotations describe the list viewer, its button panel and its filter panel, while the
 * class holds the items and removes entries through the web-service proxy. Items start as an
 * ObjectUIList for AdministrativeUnits, the type the directory viewer casts to when it sets the
 * selection. Two views are declared, a plain one and "filterInList" for picking, and the getter
 * carries one field per view.
 */
package ru.raltezo.vms.ui.administrativeunits;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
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
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.AdministrativeUnitsWSProxy;
import ru.branerix.ws.objects.vms.AdministrativeUnitsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnits;

/**
 * The default view has no dialog actions; the "filterInList" view adds OK and Cancel so a picked
 * unit can be confirmed or dropped.
 */
@ListView(views = {
    @View(title = "Административные единицы", actions = {
        }, layoutKeys = {"tabSplitPercentLayoutManager"}),
     @View(title = "Административные единицы", keyView = "filterInList", actions = {
        @ActionViewer(clazz = OKDirectoryList.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
    }, layoutKeys = {"tabSplitPercentLayoutManager"})
})
public class AdministrativeUnitsList {
    private List<AdministrativeUnits> items;
    // The proxy is fetched once per list instance, when the object is built, and every removal
    // goes through it.
    AdministrativeUnitsWSProxy proxy = (AdministrativeUnitsWSProxy) CurrentProxyFactory.getProxy(AdministrativeUnits.class);

    // The two fields match except for keyView, so changes to buttons, checks or the filter must be
    // made in both. Add is tied to the AdministrativeUnitsWS:save check and Delete to the
    // AdministrativeUnitsWS:delete check. Double-click opens the editor, and the filter panel
    // binds an AdministrativeUnitsSearchCriteria named sc.
    @ListField(fields = {
        @Field(title = "", order = 10,
                propertiesField = "className=ru.branerix.ws.objects.vms.entities.AdministrativeUnits",
                viewer = ListViewer.class,
                propertiesLayout = "Split1/v/l/0.8",
                panels = {
                    @PanelField(name = "Основное меню", order = 10,
                            actions = {
                                @ActionField(clazz = AdderButtonInAsyncList.class, checks = {
                                        @Check(checkId = "AdministrativeUnitsWS:save")}),
                                @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
                                        @Check(checkId = "AdministrativeUnitsWS:delete")}),
                                @ActionField(clazz = SearchButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = {
                        @ClassView(name = "sc", clazz = AdministrativeUnitsSearchCriteria.class, extractor = ExtractorSearchCrteria.class)})}, content = AdministrativeUnits.class),
        @Field(title = "", order = 10,  keyView = "filterInList",
                propertiesField = "className=ru.branerix.ws.objects.vms.entities.AdministrativeUnits",
                viewer = ListViewer.class,
                propertiesLayout = "Split1/v/l/0.8",
                panels = {
                    @PanelField(name = "Основное меню", order = 10,
                            actions = {
                                @ActionField(clazz = AdderButtonInAsyncList.class, checks = {
                                        @Check(checkId = "AdministrativeUnitsWS:save")}),
                                @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
                                        @Check(checkId = "AdministrativeUnitsWS:delete")}),
                                @ActionField(clazz = SearchButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = {
                        @ClassView(name = "sc", clazz = AdministrativeUnitsSearchCriteria.class, extractor = ExtractorSearchCrteria.class)})}, content = AdministrativeUnits.class)
    })
    public List<AdministrativeUnits> getItems() {
        // Returns the field itself, so the directory viewer's setSelection acts on the same list
        // this page holds.
        return items;
    }

    // A replacement that is not an ObjectUIList makes the directory viewer's selection cast fail,
    // and that failure is only logged.
    public void setItems(List<AdministrativeUnits> fils) {
        this.items = fils;
    }

    public AdministrativeUnitsList() {
        // Starting with an ObjectUIList keeps getItems non-null until setItems is given null.
        this.items = new ObjectUIList(AdministrativeUnits.class);
    }

    public void removeItems(AdministrativeUnits fil) {
        // Only the unit's id is passed to the removal, and a null argument throws
        // NullPointerException here. This method does not touch the items list.
        ManagerBD.universalRemove(proxy, fil.getId());
    }
}
