/*
 * Bean behind the building-address list page, tied to a page key through CommonObjectWithKey. Its
 * annotations declare three views with identical content: a plain one, "filterInList" and
 * "filterInListB". The last two differ only in their OK action: the first converts the picked
 * building into an AdvancedSearchItem, the second returns the BuildingExt as is. The constructor
 * loads workplace runtime parameters when a workplace id exists for the key and creates the items
 * as an ObjectUIList. Deletions go through a building web-service proxy.
 */
package ru.raltezo.vms.ui.building;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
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
import ru.branerix.beanviewer.viewer.list.pagelistviewer.PageListViewer;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.ws.objects.vms.BuildingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;

/**
 * AdvancedItemDirectoryViewer opens "filterInList" and BuildingDirectoryViewer opens
 * "filterInListB"; each key must match the string passed to newPage.
 */
@ListView
        (views = {
                @View(title = "Адреса домов", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
                @View(title = "Адреса домов", keyView = "filterInList",
                        actions = { @ActionViewer(clazz = OKBuildingDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class) },
                        layoutKeys = "tabSplitPercentLayoutManager"),
                @View(title = "Адреса домов", keyView = "filterInListB",
                        actions = { @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class) },
                        layoutKeys = "tabSplitPercentLayoutManager"),})

public class BuildingList extends CommonObjectWithKey{

    // Stays null unless the constructor finds a workplace id for this page key.
    HashMap<String, String> sp=null;
    // The directory viewers cast this to ObjectUIList when setting the selection.
    private List<BuildingExt> items;

    // The three field entries are identical apart from keyView, so any change must be made to all
    // three. Each uses a paged list viewer, gates add and remove behind the BuildingWS save and
    // delete checks, and opens the editor on double-click.
    @ListField(fields = {
            @Field(title = "Адреса домов", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.BuildingExt", viewer = PageListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10,
                                    actions = {
                                            @ActionField(clazz = AdderButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "BuildingWS:save") }),
                                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "BuildingWS:delete") }),
                                            @ActionField(clazz = SearchButton.class) }),

                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc", clazz = BuildingSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
                    content = BuildingExt.class),
            @Field(title = "Адреса домов", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.BuildingExt", viewer = PageListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10,
                                    actions = {
                                            @ActionField(clazz = AdderButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "BuildingWS:save") }),
                                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "BuildingWS:delete") }),
                                            @ActionField(clazz = SearchButton.class) }),

                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc", clazz = BuildingSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
                    content = BuildingExt.class),
            @Field(title = "Адреса домов", keyView = "filterInListB", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.BuildingExt", viewer = PageListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10,
                                    actions = {
                                            @ActionField(clazz = AdderButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "BuildingWS:save") }),
                                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "BuildingWS:delete") }),
                                            @ActionField(clazz = SearchButton.class) }),

                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc", clazz = BuildingSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
                    content = BuildingExt.class),})

    public List<BuildingExt> getItems() {

        // Returns the live list, not a copy, so callers act on the page's own items.
        return items;
    }
    // Initialized after super(key) returns but before the rest of the constructor body runs.
    BuildingWSProxy proxy = (BuildingWSProxy) CurrentProxyFactory
            .getProxy(Building.class);

    // A replacement that is not an ObjectUIList breaks the viewers' selection cast.
    public void setItems(List<BuildingExt> items) {
        this.items = items;
    }

    public void removeItems(BuildingExt item) {

        // Deletes on the server by id only; items is left as it is, and a null item throws
        // NullPointerException.
        ManagerBD.universalRemove(proxy,
                item.getId());
    }
    public BuildingList(String key) {
        // Runs before everything else, and the lookups below go through this.getKeyPage().
        super(key);
        // The workplace id is looked up twice, once to test it for null and once to load the
        // parameters.
        if(InitializedVariable.getWorkplaceId(this.getKeyPage())!=null){
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(this.getKeyPage()));
        }

        // Created last, so every instance starts with an empty ObjectUIList typed to BuildingExt.
        items = new ObjectUIList<BuildingExt>(
                BuildingExt.class);

    }
}
