/*
 * Backs a bean-viewer list screen of vehicle fleets that is shown in four variants, picked by the
 * panel's view key: the default key with "filterInList", CX with CXFilterInList, CP with
 * CPFilterInList, and PZ with PZFilterInList. The constructor builds one ObjectUIList and keeps a
 * reference to that list's own search criteria, so every variant reads from the same list and the
 * same criteria. Before a panel is shown, beforeShow turns the key view into a park type number (1
 * to 4), writes it into the shared criteria and then calls compromateAllData on the list. The
 * nested adder buttons stamp the same number onto a newly added fleet, and both the adders and the
 * editor show or hide the crops tab from that number. editItems attaches a list of plant links for
 * one fleet, and removeItems deletes a fleet by id through the proxy.
 */
package ru.raltezo.vms.ui.vehiclefleet;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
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
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.VehicleFleetWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.VehicleFleet2AgriculturePlantsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.VehicleFleetSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.objects.vms.entities.VehicleFleet2AgriculturePlantsLink;
import ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt;

@ListView(views = {
        @View(title = "Парки", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Парки", keyView = "filterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)
        }, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Парки", keyView = "CX", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Парки", keyView = "CXFilterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)
        }, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Пункты приема урожая", keyView = "CP", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Пункты приема урожая", keyView = "CPFilterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)
        }, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Стоянки ТС", keyView = "PZ", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Стоянки ТС", keyView = "PZFilterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)
        }, layoutKeys = {"tabSplitPercentLayoutManager"})
})
public class VehicleFleetList {

    // Holds the shared ObjectUIList for every view variant; the constructor and beforeShow cast it
    // to ObjectUIList, so it must stay that type.
    private List<VehicleFleetExt> items;
    // Resolved from the proxy factory by the entity class VehicleFleet; among the methods here,
    // only removeItems uses it.
    VehicleFleetWSProxy proxy;
    // Points at the criteria object owned by items, not at a separate copy, so setting a park type
    // here changes what the list is asked to load.
    VehicleFleetSearchCriteria vehicleFleetSC;

    // Order matters here: the list has to exist before its criteria can be fetched, and the
    // sorting has to be added to that fetched criteria so it applies to the list.
    public VehicleFleetList() throws ExceptionInConstructor {
        // The cast assumes the factory returns a VehicleFleetWSProxy for VehicleFleet.class; any
        // other proxy type makes construction fail with a ClassCastException.
        proxy = (VehicleFleetWSProxy) CurrentProxyFactory.getProxy(VehicleFleet.class);
        vehicleFleetSC = new VehicleFleetSearchCriteria();
        items = new ObjectUIList(VehicleFleetExt.class);
        // Replaces the freshly created criteria with the list's own, so later changes made through
        // vehicleFleetSC reach the list.
        vehicleFleetSC = (VehicleFleetSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        // Sorts ascending by the "name" property; since all views share this criteria, every
        // variant is sorted this way.
        vehicleFleetSC.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
    }

    // Defines eight list fields, one per view key. The four editing fields (no key, CX, CP, PZ)
    // have an adder, a double-click editor, a remover and a search button, and the adder and
    // remover are gated by checkIds. The PZ field's checks use VehicleFleetWS, while the others
    // use their own station services. The four FilterInList fields have only a search button.
    // Every field has the same filter panel bound to VehicleFleetSearchCriteria under the name
    // "sc" at order 30. CX and CP also pass a keycontentview property equal to their key.
    @ListField(
            fields = {
                        @Field(
                                title = "Стоянки ТС",
                                keyView = "PZ",
                                viewer = ListViewer.class,
                                propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt"},
                                propertiesLayout = "Split1/v/l/0.8",
                                panels = {
                                    @PanelField(
                                            actions = {
                                                    @ActionField(
                                                            clazz = AdderPZ.class, 
                                                            checks = @Check(checkId = "VehicleFleetWS:save"),
                                                            keyView = "PZ"
                                                    ),
                                                    @ActionField(
                                                            clazz = Editor.class,
                                                            doubleclick = true,
                                                            keyView = "PZ"
                                                    ),
                                                    @ActionField(
                                                            clazz = RemoverButtonInAsyncList.class,
                                                            checks = @Check(checkId = "VehicleFleetWS:delete")
                                                    ),
                                                    @ActionField(
                                                            clazz = SearchButton.class,
                                                            keyView = "PZ"
                                                    )
                                                },
                                            name = "Основное меню",
                                            order = 10
                                    ),
                                    @PanelField(
                                            classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                            name = "Фильтр",
                                            order = 30
                                    )
                                },
                                content = VehicleFleetExt.class
                        ),
                        @Field(
                            title = "Стоянки ТС",
                            keyView = "PZFilterInList",
                            order = 10,
                            propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt"},
                            viewer = ListViewer.class,
                            propertiesLayout = "Split1/v/l/0.8",
                            panels = {
                                @PanelField(
                                        actions = {
                                                @ActionField(clazz = SearchButton.class)
                                        },
                                        name = "Основное меню",
                                        order = 10
                                        ),
                                @PanelField(
                                        classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                        name = "Фильтр",
                                        order = 30
                                        )
                                },
                            content = VehicleFleetExt.class
                        ),
                        
                        @Field(
                                title = "Парки",
                                viewer = ListViewer.class,
                                propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt"},
                                propertiesLayout = "Split1/v/l/0.8",
                                panels = {
                                    @PanelField(
                                            actions = {
                                                @ActionField(
                                                        clazz = AdderAS.class,
                                                        checks = @Check(checkId = "VehicleFleetAvtoStationWS:save")),
                                                @ActionField(clazz = Editor.class,
                                                    doubleclick = true),
                                                @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = @Check(
                                                        checkId = "VehicleFleetAvtoStationWS:delete"
                                                        )),
                                                @ActionField(clazz = SearchButton.class)
                                            },
                                            name = "Основное меню",
                                            order = 10
                                    ),
                                    @PanelField(
                                            classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                            name = "Фильтр",
                                            order = 30
                                    )
                                },
                                content = VehicleFleetExt.class
                ),
                @Field(
                        title = "Парки",
                        keyView = "filterInList",
                        order = 10,
                        propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt"},
                        viewer = ListViewer.class,
                        propertiesLayout = "Split1/v/l/0.8",
                        panels = {
                            @PanelField(
                                    actions = {
                                            @ActionField(clazz = SearchButton.class)
                                    },
                                    name = "Основное меню",
                                    order = 10
                                    ),
                            @PanelField(
                                    classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                    name = "Фильтр",
                                    order = 30
                                    )
                            },
                        content = VehicleFleetExt.class
                    ),
                @Field(
                    title = "Парки",
                    keyView = "CXFilterInList",
                    order = 10,
                    propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt"},
                    viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {@PanelField(
                                actions = {@ActionField(clazz = SearchButton.class)},
                                name = "Основное меню",
                                order = 10
                            ),
                            @PanelField(
                                    classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                    name = "Фильтр",
                                    order = 30
                                )},
                    content = VehicleFleetExt.class
                ),
                @Field(
                    title = "Парки",
                    keyView = "CX",
                    viewer = ListViewer.class,
                    propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt", "keycontentview=CX"},
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(
                            actions = {
                                    @ActionField(
                                            clazz = AdderCX.class,
                                            checks = @Check(checkId = "VehicleFleetCXStationWS:save"),
                                            keyView = "CX"),
                                    @ActionField(clazz = Editor.class,
                                            doubleclick = true,
                                            keyView = "CX"),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                            checks = @Check(checkId = "VehicleFleetCXStationWS:delete")),
                                    @ActionField(clazz = SearchButton.class,
                                            keyView = "CX")},
                            name = "Основное меню",
                            order = 10),
                            @PanelField(
                                    classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                    name = "Фильтр",
                                    order = 30)},
                    content = VehicleFleetExt.class
                ),
                @Field(title = "Парки", keyView = "CPFilterInList",
                    order = 10,
                    propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt"},
                    viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {@PanelField(
                            actions = {
                                    @ActionField(clazz = SearchButton.class)
                            },
                            name = "Основное меню",
                            order = 10
                            ),
                            @PanelField(
                                classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                name = "Фильтр",
                                order = 30
                            )
                    },
                    content = VehicleFleetExt.class
                ),
                @Field(
                        title = "Парки",
                        keyView = "CP",
                        viewer = ListViewer.class,
                        propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt", "keycontentview=CP"},
                        propertiesLayout = "Split1/v/l/0.8",
                        panels = {
                            @PanelField(
                                    actions = {
                                            @ActionField(
                                                    clazz = AdderCP.class,
                                                    checks = @Check(checkId = "VehicleFleetCollectionPointForTheCropWS:save"),
                                                    keyView = "CP"),
                                            @ActionField(clazz = Editor.class,
                                                doubleclick = true,
                                                keyView = "CP"),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = @Check(checkId = "VehicleFleetCollectionPointForTheCropWS:delete")),
                                            @ActionField(clazz = SearchButton.class,
                                                    keyView = "CP")},
                                    name = "Основное меню",
                                    order = 10),
                            @PanelField(
                                    classView = @ClassView(name = "sc", clazz = VehicleFleetSearchCriteria.class, extractor = ExtractorSearchCrteria.class),
                                    name = "Фильтр",
                                    order = 30)},
                        content = VehicleFleetExt.class
                )
            })
    public List<VehicleFleetExt> getItems() {
        // Returns the shared list instance itself, so the viewer and beforeShow work on the same
        // object.
        return items;
    }

    // Anything passed here must be an ObjectUIList, because beforeShow casts items to that type
    // before refreshing it.
    public void setItems(List<VehicleFleetExt> items) {
        this.items = items;
    }
    
    // Gives a fleet a fresh ObjectUIList of VehicleFleet2AgriculturePlantsLink, filtered to this
    // fleet through the list's own criteria, and returns the same fleet object it was given. The
    // criteria is set up on the list before the list is attached to the fleet.
    public VehicleFleetExt editItems(VehicleFleetExt vehicleFleet){
        List<VehicleFleet2AgriculturePlantsLink> links = new ObjectUIList(VehicleFleet2AgriculturePlantsLink.class);
        VehicleFleet2AgriculturePlantsLinkSearchCriteria vflSc = 
                (VehicleFleet2AgriculturePlantsLinkSearchCriteria) ((ObjectUIList) links).getSearchCriteria();
        // Filters the links by a one-element id list that holds this fleet's id.
        vflSc.setVehicleFleetIdList(new Long[]{vehicleFleet.getId()});
        // Sets the criteria count to Integer.MAX_VALUE, so the link list is not held to a smaller
        // count.
        vflSc.setCount(Integer.MAX_VALUE);
        // Attaches the link list to the fleet; the caller gets back the same object it passed in,
        // not a copy.
        vehicleFleet.setLinks(links);
        return vehicleFleet;
    }
    
    // Deletes by id only, through ManagerBD.universalRemove and this screen's proxy; no other
    // field of the fleet is used.
    public void removeItems(VehicleFleet vehicleFleet){
        ManagerBD.universalRemove(proxy, vehicleFleet.getId());
    }
    
    // Works out the park type from the panel's key view and applies it to the shared criteria
    // before the list is shown. The three tests are independent, and each key can match at most
    // one of them. Example: "CPFilterInList" fails the CX test, matches the CP test (parkType
    // becomes 3) and fails the PZ test, so the result is 3. Any other key, including the default
    // view's null key and "filterInList", keeps the value 1.
    public void beforeShow(PanelContext context){
        // park type by view key: 1 - parks, 2 - CX, 3 - crop collection points, 4 - vehicle parkings
        Integer parkType = 1;
        // Casts the panel to BeanPanel to read its key view; a panel of another type makes this
        // method throw.
        if ("CX".equals(((BeanPanel)context.getPanel()).getKeyView()) || "CXFilterInList".equals(((BeanPanel)context.getPanel()).getKeyView())) {
            parkType = 2;
        }
        if ("CP".equals(((BeanPanel)context.getPanel()).getKeyView()) || "CPFilterInList".equals(((BeanPanel)context.getPanel()).getKeyView())) {
            parkType = 3;        
        }
        if ("PZ".equals(((BeanPanel)context.getPanel()).getKeyView()) || "PZFilterInList".equals(((BeanPanel)context.getPanel()).getKeyView())) {
            parkType = 4;        
        }
        // Because vehicleFleetSC is the list's own criteria, this sets the park-type filter for
        // the list. compromateAllData is called right after, once the new value is in place.
        vehicleFleetSC.setParkType(parkType);
        ((ObjectUIList) items).compromateAllData();
    }
    
    // Adder for the default view's list; once the base add action has run, it marks the current
    // panel's fleet as park type 1.
    public static class AdderAS extends AdderButtonInAsyncList{
        
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            // Runs after super.actionPerformed, so setParkType works on whatever panel the factory
            // reports as current for this page once the base action is done.
            setParkType(1, getContext().getKeyPage());
        }         
    }
    
    // Adder for the CX view; it sets park type 2, the same number beforeShow uses for CX keys.
    public static class AdderCX extends AdderButtonInAsyncList{
        
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            setParkType(2, getContext().getKeyPage());
        }
    }
    
    // Adder for the CP view; it sets park type 3, which also makes setTabsVisible show the crops
    // tab.
    public static class AdderCP extends AdderButtonInAsyncList{
        
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            setParkType(3, getContext().getKeyPage());
        }         
    }
    
    // Adder for the PZ view; it sets park type 4, the same number beforeShow uses for PZ keys.
    public static class AdderPZ extends AdderButtonInAsyncList{
        
        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            setParkType(4, getContext().getKeyPage());
        }
    }
    
    // Edit button used by every editing field. After the base edit action, it sets the crops tab
    // from the park type already stored on the edited fleet, because editing does not change that
    // type.
    public static class Editor extends EditorButtonInAsyncList{

        @Override
        public void actionPerformed(Object event) {
            super.actionPerformed(event);
            // Looks up the current panel for this page after the base action has run, as the
            // adders do.
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            setTabsVisible(panel);
        }
        
    } 
    
    // Stamps a new fleet on the current panel: sets possibility to 0, sets the given park type,
    // then updates the crops tab. Each setter is followed by updateUIForPresentatorName for that
    // property, so the panel shows the new value. The panel's object must be a VehicleFleetExt, or
    // the casts throw. Example: AdderCP passes 3, the parkType field shows 3, and the crops tab
    // becomes visible.
    private static void setParkType(Integer type, String keyPage){
        UISetter panel = InitializedVariable.factory.getCurrentPanel(keyPage);
        ((VehicleFleetExt)panel.getObject()).setPossibility(0);
        panel.updateUIForPresentatorName("possibility");
        ((VehicleFleetExt)panel.getObject()).setParkType(type);
        panel.updateUIForPresentatorName("parkType");
        setTabsVisible(panel);
    }
    
    // the crops tab is shown only for crop collection points (park type 3)
    public static void setTabsVisible(UISetter<?> panel){
        // Hides the tab first, so any type other than 3, or a null type, leaves it hidden.
        // Example: type 4 fails the check and the tab stays hidden, while type 3 passes the null
        // check and the value check and shows it again.
        panel.getLayout().setVisibleToTab("Tab1/Культуры", false);
        // The null check comes first because getParkType may return null on an object whose type
        // was never set, and calling intValue on null would throw.
        if(((VehicleFleetExt)panel.getObject()).getParkType() != null 
                && ((VehicleFleetExt)panel.getObject()).getParkType().intValue() == 3){
            panel.getLayout().setVisibleToTab("Tab1/Культуры", true);
        }
    }
    
    static HashMap<String, String> sp = null;
    
}
