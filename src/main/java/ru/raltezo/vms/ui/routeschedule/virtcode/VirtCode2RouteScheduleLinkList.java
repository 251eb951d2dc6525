/*
 * Defines a bean-viewer list screen for VirtCode2RouteScheduleLink entities. The annotations on
 * the class and on getItems declare the tab layout, the list viewer, a button panel and a filter
 * panel. The filter panel binds VirtCode2RouteScheduleLinkSearchCriteria through
 * ExtractorSearchCrteria. Rows are held in an ObjectUIList typed to the entity class. Deletion
 * goes through ManagerBD.universalRemove with one static web-service proxy shared by every
 * instance.
 */
package ru.raltezo.vms.ui.routeschedule.virtcode;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.VirtCode2RouteScheduleLinkWSProxy;
import ru.branerix.ws.objects.vms.VirtCode2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VirtCode2RouteScheduleLink;

@ListView(views = { @View(title = "Связь маршрут-график выхода-виртуальный код Гранита", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class VirtCode2RouteScheduleLinkList {


    // Starts as an ObjectUIList bound to the entity class, but setItems can replace it with any
    // list the viewer hands in.
    private List<VirtCode2RouteScheduleLink> items = new ObjectUIList<>(VirtCode2RouteScheduleLink.class);
    // Resolved once, when the class loads, from CurrentProxyFactory keyed by the entity class, and
    // cast to the specific proxy type that removeItems needs.
    static VirtCode2RouteScheduleLinkWSProxy proxy = (VirtCode2RouteScheduleLinkWSProxy) CurrentProxyFactory.getProxy(VirtCode2RouteScheduleLink.class);



    // The add and remove buttons are gated by the save and delete check ids, the editor also opens
    // on double-click, and the filter panel (order 30) exposes the search criteria under the name
    // "sc" below the button panel (order 10).
    @ListField(fields = { @Field(title = "Список", order = 10, propertiesField = {"className=ru.branerix.ws.objects.vms.entities.VirtCode2RouteScheduleLink"} , viewer=ListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        panels = { @PanelField(name = "Основное меню", order = 10, actions={
                //Actions
                @ActionField(clazz = AdderButtonInAsyncList.class,checks = @Check(checkId = "VirtCode2RouteScheduleLinkWS:save")),
                @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "VirtCode2RouteScheduleLinkWS:delete")),
                @ActionField(clazz = SearchButton.class)
        }),
                @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = VirtCode2RouteScheduleLinkSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
        }, content = VirtCode2RouteScheduleLink.class) })
    public List<VirtCode2RouteScheduleLink> getItems() {
        return items;
    }

    public void setItems(List<VirtCode2RouteScheduleLink> items) {
        this.items = items;
    }
    public void removeItems(VirtCode2RouteScheduleLink o){
        // Deletes on the server by the entity's id only; this list is not changed here, so the row
        // stays until the list is reloaded.
        ru.raltezo.common.ui.ManagerBD.universalRemove(proxy, o.getId());
    }
}
