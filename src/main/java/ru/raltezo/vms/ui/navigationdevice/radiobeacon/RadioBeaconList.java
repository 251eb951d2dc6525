/*
 * Backs a list screen of navigation devices limited to radio beacon types. On construction it
 * looks up every device type whose plugin name matches "*radiobeacon*", turns them into an id
 * array and sets that on the search criteria of an ObjectUIList of NavigationDeviceUI rows. The
 * annotations on getItems declare three list views that share add, edit, remove and search actions
 * and a filter panel bound to NavigationDeviceSearchCriteria. createItems, editItems and
 * removeItems supply new, loaded and deleted devices through the navigation-device proxy, and each
 * NavigationDeviceExt they return carries the current time.
 */
package ru.raltezo.vms.ui.navigationdevice.radiobeacon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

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
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

@ListView(views = { @View(title = "Радиомаяки", keyView ="radiobeacon", actions = {
}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class RadioBeaconList  extends CommonObjectWithKey {
    static Logger logger = Logger.getLogger(RadioBeaconList.class);
    
    // Add action that, after the inherited add has run, moves keyboard focus to the "deviceType"
    // field of the panel now current for this page. super must run first, since the focus target
    // is looked up in the panel that is current after it returns.
    public static class Adder extends AdderButtonInAsyncList {
        @Override
        public void actionPerformed(Object object) {
            super.actionPerformed(object);
            UISetter uiSetter = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            uiSetter.getLayout().setFocusOnComponent(uiSetter.getPresentatorForName("deviceType"));
        }
    }
    
    // Edit action with the same focus step as Adder: the inherited edit runs first, then the
    // "deviceType" field of the page's current panel receives focus.
    public static class Editor extends EditorButtonInAsyncList {
        @Override
        public void actionPerformed(Object object) {
            super.actionPerformed(object);
            UISetter uiSetter = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            uiSetter.getLayout().setFocusOnComponent(uiSetter.getPresentatorForName("deviceType"));
        }
    }
    
    private List<NavigationDeviceUI> items;
    // Runtime parameters of the page's workplace; stays null when the page has no workplace id.
    HashMap <String, String> sp=null;
    static Boolean[] tabVisible = new Boolean[10];
    // Navigation-device web service proxy, fetched when each instance is created and used for
    // loading and removing devices.
    NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
    // The constructor replaces this with the search criteria taken from the list, so the object
    // created here is discarded there.
    NavigationDeviceSearchCriteria ndSc = new NavigationDeviceSearchCriteria();
    
    public RadioBeaconList (String keyPage) {
        super(keyPage);
        items = new ObjectUIList(NavigationDeviceUI.class);
        // The criteria come from the list so that the device-type restriction below is set on the
        // criteria the list returns.
        ndSc = (NavigationDeviceSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
        // Two-step lookup: first the types matching "*radiobeacon*", then their ids. If none
        // match, both calls yield null and null is what setDeviceTypeIdList receives.
        Long[] ndtList=getNavigationDeviceTypeId(getNavigationDeviceType());
        ndSc.setDeviceTypeIdList(ndtList);
        ((ObjectUIList)items).setTotalFill(true);
        // Runtime parameters are read only when the page has a workplace; otherwise sp keeps its
        // null value.
        if (InitializedVariable.getWorkplaceId(keyPage) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage)); 
        }
    }
    
    // Three views with keyViews "radiobeacon", "filterInList" and "filterInListForId" show the
    // same rows with the same layout, filter panel and add, edit (also on double click), remove
    // and search actions. Only the "radiobeacon" view adds the group priority button, guarded by
    // the "UserWS:updateUser" check. In every view, add is guarded by "NavigationDeviceWS:save"
    // and remove by "NavigationDeviceWS:delete".
    @ListField(fields = {
            @Field(title = "Радиомаяки", keyView = "radiobeacon", order = 10,
            propertiesField = {"className=ru.branerix.ws.objects.vms.NavigationDeviceUI", "keyContentView=radiobeacon"},                       
            viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = Adder.class, keyView = "radiobeacon"
                                    , checks = {@Check(checkId = "NavigationDeviceWS:save")}),
                            @ActionField(clazz = Editor.class, keyView = "radiobeacon",
                                    doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, keyView = "radiobeacon",
                                    checks = {@Check(checkId = "NavigationDeviceWS:delete")}),
                            @ActionField(clazz = SearchButton.class, keyView = "radiobeacon"), 
                            @ActionField(clazz = UpdateGroupPriorityVMSButton.class, 
                                checks = {@Check(checkId = "UserWS:updateUser")})
                            }),                    
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
                            clazz = NavigationDeviceSearchCriteria.class, keyView = "radiobeacon",
                            extractor = ExtractorSearchCrteria.class)) }, content = NavigationDeviceUI.class),
            @Field(title = "Радиомаяки", keyView = "filterInList", order = 10,
                    propertiesField = { "className=ru.branerix.ws.objects.vms.NavigationDeviceUI",
                            "keyContentView=radiobeacon" }, viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8", panels = {
                            @PanelField(name = "Основное меню", order = 10, actions = {
                                    @ActionField(clazz = Adder.class, keyView = "radiobeacon",
                                            checks = { @Check(checkId = "NavigationDeviceWS:save") }),
                                    @ActionField(clazz = Editor.class, keyView = "radiobeacon",
                                            doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                            keyView = "radiobeacon", checks = { @Check(checkId = "NavigationDeviceWS:delete") }),
                                    @ActionField(clazz = SearchButton.class, keyView = "radiobeacon") }),
                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc",
                                            clazz = NavigationDeviceSearchCriteria.class,
                                            keyView = "radiobeacon",
                                            extractor = ExtractorSearchCrteria.class)) },
                    content = NavigationDeviceUI.class),
            @Field(title = "Радиомаяки", keyView = "filterInListForId", order = 10,
                    propertiesField = { "className=ru.branerix.ws.objects.vms.NavigationDeviceUI",
                            "keyContentView=radiobeacon" }, viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8", panels = {
                            @PanelField(name = "Основное меню", order = 10, actions = {
                                    @ActionField(clazz = Adder.class, keyView = "radiobeacon",
                                            checks = { @Check(checkId = "NavigationDeviceWS:save") }),
                                    @ActionField(clazz = Editor.class, keyView = "radiobeacon",
                                            doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                            keyView = "radiobeacon", checks = { @Check(checkId = "NavigationDeviceWS:delete") }),
                                    @ActionField(clazz = SearchButton.class, keyView = "radiobeacon") }),
                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc",
                                            clazz = NavigationDeviceSearchCriteria.class,
                                            keyView = "radiobeacon",
                                            extractor = ExtractorSearchCrteria.class)) },
                    content = NavigationDeviceUI.class) })
    public List<NavigationDeviceUI> getItems() {
        return items;
    }

    // Replacing the list does not touch ndSc, which keeps the criteria taken from the list built
    // in the constructor.
    public void setItems(List<NavigationDeviceUI> items) {
        this.items = items;
    }
    
    // New devices start as a NavigationDeviceExt whose time field holds the creation moment in
    // epoch milliseconds.
    public NavigationDeviceExt createItems () {
        NavigationDeviceExt nd = new NavigationDeviceExt();
        nd.time = System.currentTimeMillis();
        return nd;
    }
    
    // Deletes by the row's id through ManagerBD and the navigation-device proxy; the row object
    // itself is only read for its id.
    public void removeItems (NavigationDeviceUI o) {
        ManagerBD.universalRemove(proxy, o.getId());
    }
    
    // Loads the full device for an id through the proxy with the global context and sets time to
    // the moment of loading, as createItems does for new objects. The cast requires the proxy to
    // return a NavigationDeviceExt.
    public NavigationDeviceExt editItemsInt (Long id){
        System.out.println("Edit RadioBeacon - id="+id);
        logger.debug("Edit RadioBeacon - id="+id);
        NavigationDeviceExt deviceExt = (NavigationDeviceExt)
                proxy._universalGetCurrentObject(InitializedVariable.context,
                        id);
        deviceExt.time = System.currentTimeMillis();
        return deviceExt;
    }
    
    // Takes a list row, which must be a NavigationDeviceUI, and passes its id to editItemsInt.
    public NavigationDeviceExt editItems (Object o){
        return editItemsInt(((NavigationDeviceUI)o).getId());
    }
    
    // Maps types to their ids in the same order; null input gives null, and an empty array gives
    // an empty Long array. Example: types with ids 3 and 7 yield {3, 7}.
    public static Long[] getNavigationDeviceTypeId (NavigationDeviceType[] arr) {
        if (arr==null) return (null);
        List <Long> list = new ArrayList<Long>();
        for (int i=0;i<arr.length;i++) {
            list.add(arr[i].getId());
        }
        return list.toArray(new Long [list.size()]);
    }
    
    // Device types whose plugin name contains "radiobeacon"; null if there are none
    public static NavigationDeviceType[] getNavigationDeviceType () {
        NavigationDeviceTypeWSProxy ndtWSProxy = (NavigationDeviceTypeWSProxy) 
                CurrentProxyFactory.getProxy(NavigationDeviceType.class);
        NavigationDeviceTypeSearchCriteria ndtSC = new NavigationDeviceTypeSearchCriteria();
        // The asterisks make the plugin name a pattern, so any name containing "radiobeacon"
        // matches.
        ndtSC.setPluginName("*radiobeacon*");
        SearchResultList sr = ndtWSProxy.getList (InitializedVariable.context, ndtSC);
        // No matches give null instead of an empty array, and getNavigationDeviceTypeId passes
        // that null through.
        if (sr.isEmpty()) {
            return (null);
        } else {
            List<NavigationDeviceType> list = new ArrayList<NavigationDeviceType> ();
            // Every entry of the result is cast to NavigationDeviceType, so the result must hold
            // only device types.
            for (int i=0;i<sr.getObjList().length;i++) {
                list.add((NavigationDeviceType)sr.getObjList()[i]);
            }
            return list.toArray(new NavigationDeviceType [list.size()]);
        }
    }
}
