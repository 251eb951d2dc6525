/*
 * Annotated list model for restrictions, which the bean viewer renders from its annotations. Two
 * views share one item list: a plain view, and a "filterInList" view with OK and Cancel buttons
 * that the directory viewer opens for picking. Items are loaded through a restriction web-service
 * proxy. editItems fetches a current copy by id, and removeItems removes a record through
 * ManagerBD.
 */
package ru.raltezo.vms.ui.restriction;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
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
import ru.branerix.client.soap.proxy.vms.RestrictionWSProxy;
import ru.branerix.ws.objects.vms.RestrictionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.objects.vms.entities.ext.RestrictionExt;

/**
 * The first view has no key and no actions. The second, keyed "filterInList", adds OK and Cancel
 * so a row can be returned to the directory field that opened it.
 */
@ListView(
        views = {
                @View(title = "Препятствия",
                        actions = {
                        },
                        layoutKeys = {"tabSplitPercentLayoutManager"}
                ),
                @View(title = "Препятствия",
                        keyView = "filterInList",
                        actions = {
                                @ActionViewer(clazz = OKDirectoryList.class),
                                @ActionViewer(clazz = PanelContext.CancelButton.class)
                        },
                        layoutKeys = {"tabSplitPercentLayoutManager"}
                )
        }
)
public class RestrictionList {


    // Starts as an ObjectUIList; RestrictionDirectoryViewer casts getItems() to ObjectUIList, so a
    // list set through setItems must also be one for that viewer to work.
    private List<RestrictionExt> items;


    // Each RestrictionList gets its own proxy when it is built, and editing and removal both go
    // through it.
    RestrictionWSProxy proxy = (RestrictionWSProxy) CurrentProxyFactory.getProxy(Restriction.class);
    static HashMap<String, String> sp = null;


    public RestrictionList() throws ExceptionInConstructor {
        items = new ObjectUIList<RestrictionExt>(RestrictionExt.class);
    }

    // Two field definitions, one for each view key, with the same layout. Each has a main-menu
    // panel with a remove button, shown only when the "RestrictionWS:delete" check passes, and a
    // search button. It also has a filter panel bound to RestrictionSearchCriteria under the name
    // "sc". Changing one view's panels needs the same change in the other to keep them alike.
    @ListField(fields =
            {
                    @Field(
                            title = "Препятствия",
                            viewer = ListViewer.class,
                            propertiesField = "className=ru.branerix.ws.objects.vms.entities.Restriction",
                            propertiesLayout = "Split1/v/l/0.8",
                            panels = {
                                    @PanelField(
                                            name = "Основное меню",
                                            order = 10,
                                            actions = {
                                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                            checks = @Check(checkId = "RestrictionWS:delete")
                                                    ),
                                                    @ActionField(
                                                            clazz = SearchButton.class
                                                    )
                                            }
                                    ),
                                    @PanelField(
                                            name = "Фильтр",
                                            order = 30,
                                            classView = @ClassView(name = "sc", clazz = RestrictionSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
                                    )
                            },
                            content = RestrictionExt.class
                    ),
                    @Field(
                            title = "Препятствия",
                            keyView = "filterInList",
                            order = 10,
                            propertiesField = "className=ru.branerix.ws.objects.vms.entities.Restriction",
                            viewer = ListViewer.class,
                            propertiesLayout = "Split1/v/l/0.8",
                            panels = {
                                    @PanelField(
                                            name = "Основное меню",
                                            order = 10,
                                            actions = {
                                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                            checks = @Check(checkId = "RestrictionWS:delete")
                                                    ),
                                                    @ActionField(
                                                            clazz = SearchButton.class
                                                    )
                                            }
                                    ),
                                    @PanelField(
                                            name = "Фильтр",
                                            order = 30,
                                            classView = @ClassView(name = "sc", clazz = RestrictionSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
                                    )
                            },
                            content = RestrictionExt.class
                    )
            })
    /**
     * Метод определяет, отображаемые в списке записи.
     */
    public List<RestrictionExt> getItems() {
        // Returns the stored list itself, not a copy.
        return items;
    }

    public void setItems(List<RestrictionExt> items) {
        this.items = items;
    }

    public RestrictionExt editItems(RestrictionExt data) {
        // Reloads the record from the service by id for editing; data must be non-null and carry
        // an id.
        return (RestrictionExt) proxy._universalGetCurrentObject(InitializedVariable.context, data.getId());
    }

    public void removeItems(RestrictionExt data) {
        // Removal goes by id only, through ManagerBD with this list's proxy.
        ManagerBD.universalRemove(proxy, data.getId());
    }

}
