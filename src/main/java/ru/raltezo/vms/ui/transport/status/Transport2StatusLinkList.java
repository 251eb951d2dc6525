/*
 * Acts as the page model for browsing transport status changes. The constructor calls init, which
 * builds an auto-refreshing list of Transport2StatusLink. init sorts the list by begin date,
 * newest first, and limits it to links that overlap the period read from the workplace's runtime
 * parameters. The getItems annotation defines two layouts. The default view has a search button
 * and a filter panel. The "filterInList" view has no menu actions and is opened with OK/Cancel by
 * the directory viewer.
 */
package ru.raltezo.vms.ui.transport.status;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.event.ObjectUIListWithAutoRefresh;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Transport2StatusLinkWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;

@ListView(views = {
        @View(title = "Смена статуса ТС", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
        @View(title = "Смена статуса ТС", keyView = "filterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager")})
public class Transport2StatusLinkList extends CommonObjectWithKey {
    
    public Transport2StatusLinkList(String key) {
        super(key);    
        init();
    }
     HashMap<String,String> sp = null;
  
    private void  init(){     
        // Without a workplace id, sp stays null and is passed to PeriodDateClass as null.
        if(InitializedVariable.getWorkplaceId(getKeyPage())!=null){
        sp = InitializedVariable.runtimeParameters(getKeyPage(),InitializedVariable.getWorkplaceId(getKeyPage()));
        }
        PeriodDateClass pd = new PeriodDateClass(sp);
        items = new ObjectUIListWithAutoRefresh(Transport2StatusLink.class,getKeyPage());
        // The criteria object is the list's own, so the later sorting and date limits, and any
        // edits made in the filter panel, apply to the list's queries.
        t2sSC = (Transport2StatusLinkSearchCriteria)((ObjectUIList)items).getSearchCriteria();
        // Descending beginDate puts the most recent status changes first.
        t2sSC.appendSorting(SortObject.getInstance("beginDate", SortObject.DIRECTION_DESC));                
        // A link qualifies when it starts before the period's last date and ends after its first
        // date, so links that only partly overlap the period are included.
        t2sSC.setStartsBefore(pd.getLastDate());
        t2sSC.setEndsAfter(pd.getFirstDate());
        ((ObjectUIListWithAutoRefresh)items).setTotalFill(true);
    }
    Transport2StatusLinkWSProxy proxy = (Transport2StatusLinkWSProxy)CurrentProxyFactory.getProxy(Transport2StatusLink.class, getKeyPage());

    
    // Two field definitions exist, one per view. Each splits the panel vertically at 0.8 and binds
    // a "sc" filter panel to Transport2StatusLinkSearchCriteria through ExtractorSearchCrteria.
    // The "filterInList" one uses the list's filterInList content view.
    @ListField(fields = {
        @Field(title = "", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.Transport2StatusLink", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
            @PanelField(name = "Основное меню", order = 10, actions = {
                @ActionField(clazz = SearchButton.class)}),
            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = Transport2StatusLinkSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = Transport2StatusLink.class),
        @Field(title = "", keyView = "filterInList", order = 10, propertiesField = {"className=ru.branerix.ws.objects.vms.entities.Transport2StatusLink", "keyContentView=filterInList"}, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
            @PanelField(name = "Основное меню", order = 10, actions = {}),
            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", keyView = "filterInList", clazz = Transport2StatusLinkSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = Transport2StatusLink.class)})
    
    
    public List<Transport2StatusLink> getItems() {
        // This returns the list built in init.
        return items;
    }

    public void setItems(List<Transport2StatusLink> items) {
        // Replacing the list does not update t2sSC, which still refers to the old list's criteria.
        this.items = items;
    }

    private List<Transport2StatusLink> items;
    // Java runs this initializer after super(key) and before the constructor body calls init. init
    // then replaces this object with the list's criteria.
    Transport2StatusLinkSearchCriteria t2sSC = new Transport2StatusLinkSearchCriteria();
   
}
