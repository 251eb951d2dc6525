/*
 * Bean-viewer model for the mobile-device list screen. The annotations describe two variants
 * selected by keyView: a default screen and a "filterInList" picker with OK and Cancel. Both share
 * the same device list, search filter panel and layout. The list is backed by an ObjectUIList.
 * Deletion goes straight to the mobile-device web service by id.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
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
import ru.branerix.client.soap.proxy.vms.MobileDeviceWSProxy;
import ru.branerix.ws.objects.vms.MobileDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MobileDevice;

/**
 * The default view has no dialog actions. The "filterInList" view adds OK and Cancel, for picking
 * a device from a directory-style list. Both views use the same layout key.
 */
@ListView(views = { @View(title = "Список мобильных устройств", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
                    @View(title = "Список мобильных устройств", keyView = "filterInList",
                            actions = { @ActionViewer(clazz = OKDirectoryList.class),
                                        @ActionViewer(clazz = PanelContext.CancelButton.class) },
                            layoutKeys = "tabSplitPercentLayoutManager") })
public class MobileDeviceList {

    // Holds an ObjectUIList from construction. setItems can replace it with any List.
    private List<MobileDevice> items;
    
    // Service proxy looked up from CurrentProxyFactory by the MobileDevice class; removeItems uses
    // it for deletions.
    MobileDeviceWSProxy proxy = (MobileDeviceWSProxy)CurrentProxyFactory.getProxy(MobileDevice.class);
    
    // Creates the ObjectUIList for MobileDevice and enables total fill on it before the screen
    // reads the items.
    public MobileDeviceList() {
        items = new ObjectUIList(MobileDevice.class);
        ((ObjectUIList)(Object)items).setTotalFill(true);
    }

    // Two field descriptions for the same list are matched to the views by keyView. The default
    // one adds SendMessageButton and UpdateGroupPriorityVMSButton, and the latter is shown only
    // when the "UserWS:updateUser" check passes. The "filterInList" one keeps just add, edit,
    // remove and search. Both attach a filter panel that binds a MobileDeviceSearchCriteria under
    // the name "sc" through ExtractorSearchCrteria.
    @ListField(fields = {
            @Field(title = "Список устройств", order = 10, viewer = ListViewer.class,
                    propertiesField = "className=ru.branerix.ws.objects.vms.MobileDevice",
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10, actions = {
                                    @ActionField(clazz = AdderButtonInAsyncList.class),
                                    @ActionField(clazz = EditorButtonInAsyncList.class),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class),
                                    @ActionField(clazz = SearchButton.class),                                           
                                    @ActionField(
                                            clazz = SendMessageButton.class),
                                    @ActionField(
                                            clazz = UpdateGroupPriorityVMSButton.class,
                                            checks = { @Check(checkId = "UserWS:updateUser") }) }),
                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc",
                                            clazz = MobileDeviceSearchCriteria.class,
                                            extractor = ExtractorSearchCrteria.class)) },
                    content = MobileDevice.class),
            @Field(title = "Список устройств", keyView = "filterInList", order = 10, viewer = ListViewer.class,
                    propertiesField = "className=ru.branerix.ws.objects.vms.MobileDevice",
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10, actions = {
                                    @ActionField(clazz = AdderButtonInAsyncList.class),
                                    @ActionField(clazz = EditorButtonInAsyncList.class),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class),
                                    @ActionField(clazz = SearchButton.class) }),
                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc",
                                            clazz = MobileDeviceSearchCriteria.class,
                                            extractor = ExtractorSearchCrteria.class)) },
                    content = MobileDevice.class) })
    public List<MobileDevice> getItems() {
        return items;
    }

    // Replaces the list wholesale. A list passed in here is not given the total-fill setting
    // applied in the constructor.
    public void setItems(List<MobileDevice> items) {
        this.items = items;
    }

    // The argument must be non-null because its id is read. Only the service-side record is
    // removed; items is not changed here.
    public void removeItems(MobileDevice o) {
    	ManagerBD.universalRemove(proxy, o.getId());
    }

}
