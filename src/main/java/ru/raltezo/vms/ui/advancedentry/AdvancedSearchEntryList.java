/*
 * Backs the advanced-search entry list page that the form framework builds from annotations. The
 * getter's annotations set the list viewer, a button panel and a filter panel bound to
 * AdvancedSearchCriteria. The class keeps the items and deletes entries through the admin
 * web-service proxy. Items begin as an ObjectUIList for AdvancedSearchEntry, the type the
 * directory viewer casts to when it preselects the current value. The getter carries one field for
 * the default view and one for "filterInList".
 */
package ru.raltezo.vms.ui.advancedentry;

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
import ru.branerix.client.soap.proxy.vms.AdvancedSearchAdminWSProxy;
import ru.branerix.ws.objects.vms.AdvancedSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;

/**
 * The default view has no dialog actions; the "filterInList" view, which the directory viewer opens
 * to pick an entry, has OK and Cancel.
 */
@ListView(views = {
    @View(title = "Список расширений объектов", actions = {
}, layoutKeys = {"tabSplitPercentLayoutManager"}),
    @View(title = "Список расширений объектов", keyView = "filterInList", actions = {@ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class)
}, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class AdvancedSearchEntryList {
    // Holds the rows the list viewer field shows and edits.
    private List<AdvancedSearchEntry> items;
    // Fetched once when the list is built; removals reuse it instead of asking the proxy factory
    // each time.
    AdvancedSearchAdminWSProxy proxy = (AdvancedSearchAdminWSProxy) CurrentProxyFactory.getProxy(AdvancedSearchEntry.class);


    // The list takes 0.2 of the split. Add and Delete are shown only when the
    // AdvancedSearchAdminWS save and delete checks pass. Double-click opens the editor. The two
    // fields differ only in keyView; keep them in step.
    @ListField(fields = {@Field(title = "Список расширений объектов", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.2", panels = {@PanelField(name = "Основное меню", order = 10, actions = {@ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "AdvancedSearchAdminWS:save")}), @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true), @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "AdvancedSearchAdminWS:delete")}), @ActionField(clazz = SearchButton.class)}), @PanelField(name = "Фильтр", order = 30, classView = {@ClassView(name = "sc", clazz = AdvancedSearchCriteria.class, extractor = ExtractorSearchCrteria.class)})}, content = AdvancedSearchEntry.class),
        @Field(title = "Список расширений объектов", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.2", panels = {@PanelField(name = "Основное меню", order = 10, actions = {@ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "AdvancedSearchAdminWS:save")}), @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true), @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "AdvancedSearchAdminWS:delete")}), @ActionField(clazz = SearchButton.class)}), @PanelField(name = "Фильтр", order = 30, classView = {@ClassView(name = "sc", clazz = AdvancedSearchCriteria.class, extractor = ExtractorSearchCrteria.class)})}, content = AdvancedSearchEntry.class)})
    public List<AdvancedSearchEntry> getItems() {
        // Returns the field itself, so the directory viewer's setSelection acts on the same
        // ObjectUIList this page holds.
        return items;
    }


    public void removeItems(AdvancedSearchEntry tto) {
        // Sends only the entry's id. A null entry throws NullPointerException before the call, and
        // the items list is not changed here.
        ManagerBD.universalRemove(proxy, tto.getId());
    }


    public void setItems(List<AdvancedSearchEntry> items) {
        // A replacement that is not an ObjectUIList makes the directory viewer's selection cast
        // fail, and that failure is only logged.
        this.items = items;
    }


    public AdvancedSearchEntryList() {
        // Starting with an ObjectUIList keeps getItems non-null until setItems is given null.
        this.items = new ObjectUIList(AdvancedSearchEntry.class);
    }


}
