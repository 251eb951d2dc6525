/*
 * Holds the data for the conductor directory page. The annotations declare two views: a default
 * one and a "filterInList" one with OK and Cancel actions, which the directory viewers open to
 * pick a value. The single items property is shown as a list with add, edit, remove and search
 * buttons and a filter panel bound to a ConductorSearchCriteria. The items live in an ObjectUIList
 * created in the constructor. Deletions go through the web-service proxy that is fetched when the
 * object is built.
 */
package ru.raltezo.vms.ui.conductor;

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
import ru.branerix.client.soap.proxy.vms.ConductorWSProxy;
import ru.branerix.ws.objects.vms.ConductorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ext.ConductorExt;

/**
 * The second view's keyView matches the string the viewers pass to newPage. Its OK action is what
 * returns a pick, while the default view declares no extra actions.
 */
@ListView(views = {
        @View(title = "Справочник кондукторов", actions = {
        }, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Справочник кондукторов", keyView = "filterInList", actions = {
           @ActionViewer(clazz = OKDirectoryList.class)
            ,@ActionViewer(clazz = PanelContext.CancelButton.class)
        }, layoutKeys = "tabSplitPercentLayoutManager")
})
public class ConductorList {

    private List<ConductorExt> items;
    // Fetched once per instance for the Conductor entity and cast to the conductor proxy;
    // removeItems sends deletions through it.
    ConductorWSProxy proxy = (ConductorWSProxy) CurrentProxyFactory.getProxy(Conductor.class);
    static HashMap<String, String> sp = null;
    ConductorSearchCriteria searchCriteria = new ConductorSearchCriteria();


    // Both field entries describe the same list. The entry with keyView "filterInList" applies to
    // the picker view, and it omits the save check that the default entry puts on the list itself.
    // In both, the add and remove buttons are gated by the ConductorWS:save and ConductorWS:delete
    // checks, double-click opens the editor, and the filter panel uses ExtractorSearchCrteria to
    // build the criteria.
    @ListField(fields = {
            @Field(order = 10, title = "Справочник кондукторов", propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.ConductorExt", viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8", checks = @Check(checkId = "ConductorWS:save"),
                    panels = {
                            @PanelField(order = 10, name = "Основное меню", actions = {@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "ConductorWS:save")),
                                    @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ConductorWS:delete")),
                                    @ActionField(clazz = SearchButton.class)
                            }),
                            @PanelField(order = 30, name = "Фильтр", classView = @ClassView(name = "sc", clazz = ConductorSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
                    }, content = ConductorExt.class),
            @Field(order = 10, title = "Справочник кондукторов", keyView = "filterInList", propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.ConductorExt", viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(order = 10, name = "Основное меню", actions = {@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "ConductorWS:save")),
                                    @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ConductorWS:delete")),
                                    @ActionField(clazz = SearchButton.class)
                            }),
                            @PanelField(order = 30, name = "Фильтр", classView = @ClassView(name = "sc", clazz = ConductorSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
                    }, content = ConductorExt.class)
    })
    public List<ConductorExt> getItems() {
        return items;
    }

    public void setItems(List<ConductorExt> items) {
        this.items = items;
    }


    public void removeItems(ConductorExt o) {
        // Removal uses only the id; a null argument throws before any call is made.
        ManagerBD.universalRemove(proxy, o.getId());
    }

    public ConductorList() throws ExceptionInConstructor {
        // The viewers cast getItems() to ObjectUIList to set the selection, so the list must keep
        // this type. Replacing it through setItems with another List implementation would break
        // that cast.
        items = new ObjectUIList<ConductorExt>(ConductorExt.class);
        ((ObjectUIList<ConductorExt>) items).setTotalFill(true);
    }

}
