/*
 * Declares, through beanviewer annotations, a screen that lists DeviceDriver entities. It has a
 * split layout with the list, a main panel of add, edit, remove and search buttons, and a filter
 * panel bound to a DeviceDriverSearchCriteria. Items are held in an ObjectUIList typed by
 * DeviceDriver. Removal goes through the DeviceDriver web-service proxy by id.
 */
package ru.raltezo.vms.ui.devicedriver;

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
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DeviceDriverWSProxy;
import ru.branerix.ws.objects.vms.DeviceDriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceDriver;

@ListView(views =
@View(title = "Список драйверов",
actions = {},
layoutKeys = "tabSplitPercentLayoutManager"))
public class DeviceDriverList {
    private List<DeviceDriver> items;
    // Looked up per instance from CurrentProxyFactory by entity class and cast; if the factory
    // returns something other than a DeviceDriverWSProxy for DeviceDriver, construction fails with
    // ClassCastException.
    DeviceDriverWSProxy proxy = (DeviceDriverWSProxy) CurrentProxyFactory.getProxy(DeviceDriver.class);

    public DeviceDriverList() {
        // Raw ObjectUIList assigned to a List<DeviceDriver>, so the element type is unchecked at
        // compile time.
        items = new ObjectUIList(DeviceDriver.class);
    }

    // propertiesLayout "Split1/v/l/0.8" sets the split for the list. Add and remove carry the
    // permission checks DeviceDriverWS:save and DeviceDriverWS:delete. Edit also fires on
    // double-click, and the filter panel's sc object is produced by ExtractorSearchCrteria.
    @ListField(fields =
    @Field(title = "Список драйверов",
            order = 10,
            propertiesField = "className=ru.branerix.ws.objects.vms.entities.DeviceDriver",
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",

            panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(
                                    clazz = AdderButtonInAsyncList.class,
                                    checks = @Check(checkId = "DeviceDriverWS:save")),
                            @ActionField(
                                    clazz = EditorButtonInAsyncList.class,
                                    doubleclick = true
                            ),
                            @ActionField(
                                    clazz = RemoverButtonInAsyncList.class,
                                    checks = @Check(checkId = "DeviceDriverWS:delete")
                            ),
                            @ActionField(
                                    clazz = SearchButton.class
                            )
                    }
                    ),
                    @PanelField(name = "Фильтр", order = 30,
                            classView = @ClassView(
                                    name = "sc",
                                    clazz = DeviceDriverSearchCriteria.class,
                                    extractor = ExtractorSearchCrteria.class))

            },

            content = DeviceDriver.class))
    public List<DeviceDriver> getItems() {
        return items;
    }

    public void setItems(List<DeviceDriver> items) {
        this.items = items;
    }

    public void removeItems(DeviceDriver o) {
        // Deletes by id only; a null argument throws NullPointerException before the proxy is
        // reached.
        ManagerBD.universalRemove(proxy, o.getId());
    }

}
