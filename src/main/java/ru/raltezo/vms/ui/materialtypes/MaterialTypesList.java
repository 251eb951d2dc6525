/*
 * Backs a list screen of material types for an annotation-driven bean viewer. The class-level
 * @ListView declares two views with the same title: a plain one, and one keyed filterInList whose
 * actions add OK and Cancel. The @ListField on getItems configures a matching list field for each
 * view. The viewer reads the list through getItems, and add, edit and search come from the button
 * classes named in the annotations. removeItems deletes a record on the server through the proxy
 * obtained when the object is built.
 */
package ru.raltezo.vms.ui.materialtypes;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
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
import ru.branerix.client.soap.proxy.vms.MaterialTypesWSProxy;
import ru.branerix.ws.objects.vms.MaterialTypesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MaterialTypes;

@ListView(
        views =
        {
            @View
                    (
                    title = "Типы материалов",
                    actions =
                    {
                    },
                    layoutKeys = "tabSplitPercentLayoutManager"
            )
            ,
            @View(title = "Типы материалов",  keyView = "filterInList",
                    actions =
                    {
                        @ActionViewer(clazz = OKDirectoryList.class)
                        ,
                        @ActionViewer(clazz = PanelContext.CancelButton.class)
                    }, layoutKeys = "tabSplitPercentLayoutManager")
        }
)

public class MaterialTypesList {

    // Starts as an ObjectUIList typed with MaterialTypes.class in the constructor; setItems can
    // swap in any other list, and getItems then returns that one.
    private List<MaterialTypes> items;
    // Looked up per instance from CurrentProxyFactory by entity class and downcast; if the factory
    // returns a proxy of another type, the cast throws ClassCastException while the instance is
    // being created, before the constructor body runs.
    MaterialTypesWSProxy proxy = (MaterialTypesWSProxy) CurrentProxyFactory.getProxy(MaterialTypes.class);
    static HashMap<String, String> sp = null;

    // Declares ExceptionInConstructor, so callers must handle it; the only work done here is
    // creating the initial list.
    public MaterialTypesList() throws ExceptionInConstructor {
        items = new ObjectUIList<MaterialTypes>(MaterialTypes.class);
    }

    // The two field entries are identical except that the second carries keyView filterInList, the
    // key of the second @View, so both views get the same list layout, toolbar and filter. In the
    // toolbar, the add and remove buttons are each tied to a check id, MaterialTypesWS:save and
    // MaterialTypesWS:delete, while the edit button, also bound to double-click, and the search
    // button carry no check. The filter panel holds a MaterialTypesSearchCriteria object named sc,
    // read by ExtractorSearchCrteria.
    @ListField(
            fields =
            {
                @Field(title = "Типы материалов", order = 10,
                        propertiesField = "className=ru.branerix.ws.objects.vms.entities.MaterialTypes",
                        viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                        panels =
                        {
                            @PanelField(
                                    order = 10,
                                    name = "Основное меню", actions =
                            {
                               @ActionField(clazz = AdderButtonInAsyncList.class,
                                        checks = {
                                    @Check(checkId = "MaterialTypesWS:save")})
                                ,
                                @ActionField(clazz = EditorButtonInAsyncList.class,

                                        doubleclick = true)
                                ,
                                @ActionField(clazz = RemoverButtonInAsyncList.class,
                                        checks = {
                                    @Check(checkId = "MaterialTypesWS:delete")})
                                ,
                                @ActionField(
                                        clazz
                                        = SearchButton.class)
                            }),
                            @PanelField(
                            name = "Фильтр", order = 30,
                             classView
                            = @ClassView(
                            name
                            = "sc",
                             clazz = MaterialTypesSearchCriteria.class,
                             extractor = ExtractorSearchCrteria.class))
                        },
                        content = MaterialTypes.class)

                ,

                @Field(title = "Типы материалов", order = 10, keyView = "filterInList",
                        propertiesField = "className=ru.branerix.ws.objects.vms.entities.MaterialTypes",
                        viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                        panels =
                        {
                            @PanelField(name = "Основное меню", order = 10, actions =
                            {
                                @ActionField(clazz = AdderButtonInAsyncList.class,
                                        checks =
                                {
                                    @Check(checkId = "MaterialTypesWS:save")
                                }),
                                @ActionField(
                                        clazz
                                        = EditorButtonInAsyncList.class, doubleclick = true)
                                ,
                                @ActionField(clazz = RemoverButtonInAsyncList.class,
                                        checks =
                                {
                                    @Check(checkId = "MaterialTypesWS:delete")
                                })
                                ,
                                @ActionField(
                                        clazz
                                        = SearchButton.class)
                            }), @PanelField(name = "Фильтр",
                             order = 30,
                             classView
                            = @ClassView(
                            name
                            = "sc",
                             clazz = MaterialTypesSearchCriteria.class,
                             extractor = ExtractorSearchCrteria.class))
                        },
                        content = MaterialTypes.class)
            }
    )
    public List<MaterialTypes> getItems() {
        // Returns the held reference itself, so changes the viewer makes to the list are seen by
        // this object.
        return items;
    }

    public void setItems(List<MaterialTypes> items) {
        // Replaces the list without a null check, so a null argument makes getItems return null.
        this.items = items;
    }

    public void removeItems(MaterialTypes o) {
        // Deletes by id on the server only; the entry is not removed from items here. A null
        // argument fails with NullPointerException at getId before any server call.
        ManagerBD.universalRemove(proxy, o.getId());
    }
}
