/*
 * Describes a zone list screen through bean-viewer annotations, in five variants chosen by view
 * key, and supplies the items, create, edit and remove hooks that the list buttons call. Rows are
 * WatchAreaExt objects held in an ObjectUIList, and the class keeps that list's search criteria as
 * sc. The "bash" variant switches itself on in beforeShow. After that, both the search filter and
 * newly created rows carry creator 9. Editing and removal go by id through the WatchArea proxy.
 */
package ru.raltezo.vms.ui.josm.zone;

import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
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
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

@ListView (views = { 
        @View(title = "Список зон", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Список зон",keyView="bash", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Список зон", keyView = "filterInList",actions = { @ActionViewer(clazz = OKDirectoryZoneListFilter.class),@ActionViewer(clazz= PanelContext.CancelButton.class) }, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Список зон", keyView = "filterInListSingle",actions = { @ActionViewer(clazz = OKDirectoryList.class),@ActionViewer(clazz= PanelContext.CancelButton.class) }, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Список зон", keyView = "filterInListForId",actions = { @ActionViewer(clazz = OKDirectoryListFilter.class),@ActionViewer(clazz= PanelContext.CancelButton.class) }, layoutKeys = {"tabSplitPercentLayoutManager"})
        
        
    })
public class ZoneList {
	// Class logger; editItems writes the requested id to it.
	static Logger logger = Logger.getLogger(ZoneList.class);

	// WatchArea proxy, used to reload a row before editing and to delete rows by id.
	WatchAreaWSProxy proxy = ((WatchAreaWSProxy)CurrentProxyFactory.getProxy(WatchArea.class));
        // Search criteria of the items list, read once in the constructor; beforeShow narrows it
        // for the bash view.
        AbstractWatchAreaSearchCriteria sc;
        // Set when the bash panel is shown and never cleared, so every later createItems call on
        // this instance stamps creator 9.
        boolean bash = false;
        
        public ZoneList()
        {
            // Field initializers run before a constructor body, so items is already an
            // ObjectUIList here even though it is declared further down. The cast expects that
            // list's criteria to be AbstractWatchAreaSearchCriteria.
            sc = (AbstractWatchAreaSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        }

             // Only a panel whose keyView is "bash" turns on bash mode, and it does so by
             // filtering the search to creator 9. Other views leave sc and bash unchanged.
             public void beforeShow(PanelContext pc) {
            if ("bash".equals(((BeanPanel) pc.getPanel()).getKeyView()))
            {
                bash=true;
                sc.setCreator(9);
            }
    }
     // Must keep its initializer in the declaration, because the constructor reads this list's
     // search criteria; replacing the list later through setItems does not refresh sc.
     private List<WatchAreaExt> items = new ObjectUIList(WatchAreaExt.class); 
    
        
    // One entry per view key above. The default and bash lists offer add, edit, remove, search,
    // group priority update and JOSM zone editing. The bash entry also passes keyView to the add
    // and edit buttons and sets keyContentView=bash. The three selection views drop the priority
    // button. Add and JOSM editing need WatchAreaWS:save, removal needs WatchAreaWS:delete, and
    // the priority update needs UserWS:updateUser.
    @ListField(fields =
	 {
        @Field(
        title = "Список зон",
        order = 10,
        viewer = ListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        panels =
        {
            @PanelField(
            name = "Основное меню",
            order = 10,
            actions =
            {
                @ActionField(clazz = AdderButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:save")),
                @ActionField(clazz = EditorButtonInAsyncList.class),
                @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:delete")),
                @ActionField(clazz = SearchButton.class), 
                @ActionField(clazz = UpdateGroupPriorityVMSButton.class,checks = @Check(checkId = "UserWS:updateUser")),
                @ActionField(clazz = EditorZoneInJosm.class,checks = @Check(checkId = "WatchAreaWS:save"))
            },
            classView = @ClassView(
                name = "sc",order= 100,
                clazz = AbstractWatchAreaSearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
        )},
        content = WatchAreaExt.class),
       @Field(        
        title = "Список зон",
        keyView = "bash",
        order = 10,
        viewer = ListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        panels =
        {
            @PanelField(
            name = "Основное меню",
            order = 10,
            actions =
            {
                @ActionField(clazz = AdderButtonInAsyncList.class,keyView = "bash", checks = @Check(checkId = "WatchAreaWS:save")),
                @ActionField(clazz = EditorButtonInAsyncList.class,keyView = "bash"),
                @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:delete")),
                @ActionField(clazz = SearchButton.class), 
                @ActionField(clazz = UpdateGroupPriorityVMSButton.class,checks = @Check(checkId = "UserWS:updateUser")),
                @ActionField(clazz = EditorZoneInJosm.class,checks = @Check(checkId = "WatchAreaWS:save"))
            },
            classView = @ClassView(
                name = "sc",order= 100,
                clazz = AbstractWatchAreaSearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
        )},
		propertiesField = "keyContentView=bash",
        content = WatchAreaExt.class),
		    @Field(
            title = "Список зон",
            keyView = "filterInList",
            order = 10,
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels =
            {
                @PanelField(
                name = "Основное меню",
                order = 10,
                actions =
                {
                    @ActionField(clazz = AdderButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:save")),
                    @ActionField(clazz = EditorButtonInAsyncList.class),
                  @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:delete")),                
                @ActionField(clazz = SearchButton.class), 
                  @ActionField(clazz = EditorZoneInJosm.class,checks = @Check(checkId = "WatchAreaWS:save"))

                },
                classView = @ClassView(
                name = "sc",order= 100,
                clazz = AbstractWatchAreaSearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
            )},
            content = WatchAreaExt.class),
		    @Field(
            title = "Список зон",
            keyView = "filterInListSingle",
            order = 10,
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels =
            {
                @PanelField(
                name = "Основное меню",
                order = 10,
                actions =
                {
                  @ActionField(clazz = AdderButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:save")),
                  @ActionField(clazz = EditorButtonInAsyncList.class),
                  @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:delete")),                
                  @ActionField(clazz = SearchButton.class), 
                  @ActionField(clazz = EditorZoneInJosm.class,checks = @Check(checkId = "WatchAreaWS:save"))

                },
                classView = @ClassView(
                name = "sc",order= 100,
                clazz = AbstractWatchAreaSearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
            )},
            content = WatchAreaExt.class),
		    @Field(
            title = "Список зон",
			 keyView = "filterInListForId",
            order = 10,
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels =
            {
                @PanelField(
                name = "Основное меню",
                order = 10,
                actions =
                {
                    @ActionField(clazz = AdderButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:save")),
                    @ActionField(clazz = EditorButtonInAsyncList.class),
                  @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "WatchAreaWS:delete")),                
                @ActionField(clazz = SearchButton.class), 
                  @ActionField(clazz = EditorZoneInJosm.class,checks = @Check(checkId = "WatchAreaWS:save"))

                },
                classView = @ClassView(
                name = "sc",
                clazz = AbstractWatchAreaSearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
            )},
            content = WatchAreaExt.class)
    })
		    
    public List<WatchAreaExt> getItems() 
    {		
        // Returns the list built at construction, unless setItems has replaced it.
        return items;
    }

    public void setItems(List<WatchAreaExt> items) 
    {
        // Replaces the list without touching sc, which still refers to the old list's criteria.
        this.items = items;
    }

    public WatchAreaExt createItems() 
    {
        // Blank row for the add button. In bash mode it gets creator 9 so that it matches the bash
        // filter; otherwise creator stays as the constructor left it.
        WatchAreaExt unew = new WatchAreaExt();
        if (bash) unew.setCreator(9);
        return unew;
    }    

    public WatchAreaExt editItems(WatchAreaExt w) {
    	// The id is logged before the server call, so it appears in the log even if the fetch
    	// fails.
    	logger.info("WatchArea id="+w.getId());
        // The list row is swapped for a fresh server copy fetched by id. The cast requires the
        // proxy to return a WatchAreaExt.
        w = (WatchAreaExt) proxy.getCurrentObject(InitializedVariable.context, w.getId());
        return w;
    }
    
    public void removeItems(WatchAreaExt o)
    {
    	// Deletes on the server by id only; the row object itself is not used further.
    	ManagerBD.universalRemove(proxy, o.getId());
    }
}
