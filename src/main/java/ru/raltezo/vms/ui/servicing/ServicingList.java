/*
 * Backs the servicing plan list page, which has a normal view and a filterInList view used as a
 * picker. The constructor loads workplace runtime parameters into the static sp map and creates an
 * ObjectUIList of ServicingExt. It then narrows the list's search criteria to the period
 * PeriodDateClass derives from sp. Adder uses the same map to prefill a new record with that
 * period, the work start and end times, and a servicing type looked up by description. Editor only
 * moves focus after opening, and deletion goes through the web service proxy by id.
 */
package ru.raltezo.vms.ui.servicing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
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
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ServicingTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ServicingWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.ServicingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Servicing;
import ru.branerix.ws.objects.vms.entities.ServicingType;
import ru.branerix.ws.objects.vms.entities.ext.ServicingExt;

/**
 * Both views share a title: the default one has no actions, while filterInList adds OK and Cancel
 * and is the view ServicingDirectoryViewer opens for choosing a record.
 */
@ListView(views = {
    @View(title="Планы ТО", actions={}, layoutKeys="tabSplitPercentLayoutManager"),
    @View(title="Планы ТО", keyView="filterInList",actions = {
            @ActionViewer(clazz = OKDirectoryList.class),
            @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys="tabSplitPercentLayoutManager")})

public class ServicingList extends CommonObjectWithKey {
    
    // Set to an ObjectUIList in the constructor, which casts it back to reach the search criteria
    // and the fill mode.
    private List<ServicingExt> items;
    
    
    public static class Adder extends AdderButtonInAsyncList  {
        

        @SuppressWarnings("deprecation")
        public void actionPerformed(Object message) {
            // After the inherited add action runs, the current panel for this key page is looked
            // up to focus the transport field and to prefill its object.
            super.actionPerformed(message);
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("transport"));
            panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            ServicingExt s = (ServicingExt) panel.getObject();
           
            // Start and end dates come from the period PeriodDateClass derives from sp, the same
            // source the constructor uses for the list filter.
            PeriodDateClass pd = new PeriodDateClass(sp);
            s.setStartAt(pd.getFirstDate());
            
            s.setEndAt(pd.getLastDate());
            
            Date date  = null;
            // Times are parsed as HH:mm, so "08:30" gives 08:30 with the date part left at the
            // formatter's default; an unparsable value leaves date null and that time unset.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm",Locale.US);
            if(sp!=null && sp.get("StartWorkTime")!=null)
            {    
                try {date = format.parse(sp.get("StartWorkTime"));} catch (ParseException ex) {}
                if(date!=null)
                {    
                    s.setTimeStart(date);
                    // date is reset so that a failed EndWorkTime parse below cannot reuse the
                    // start time.
                    date = null;
                }    
            }
            if(sp!=null && sp.get("EndWorkTime")!=null)
            {    
                try {date = format.parse(sp.get("EndWorkTime"));} catch (ParseException ex) {}
                if(date!=null)
                {    
                    s.setTimeEnd(date);
                }    
            }
            // The servicing type is fetched through the web service by description; only the first
            // match is used, and with no match the type is left as it was.
            if(sp!=null && sp.get("ServicingTypeForTransport")!=null)
            {
                ServicingTypeWSProxy STProxy = (ServicingTypeWSProxy) CurrentProxyFactory.getProxy(ServicingType.class);
                DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
                sc.setDescription(sp.get("ServicingTypeForTransport"));
                SearchResultList srC = STProxy.getList(InitializedVariable.context, sc);
                if (srC != null && srC.getObjList() != null && srC.getObjList().length > 0) {
                    ServicingType st = (ServicingType) (srC.getObjList())[0];
                    if (st != null) {
                        s.setType(st);
                    } 
                }
            }
            // The prefilled object is set back on the panel and the UI refreshed, so the values
            // show.
            panel.setObject(s);
            panel.updateUI();
            
        }
    }
    
    public static class Editor extends EditorButtonInAsyncList {
        
        @SuppressWarnings("deprecation")
        public void actionPerformed(Object message) {
            super.actionPerformed(message);    
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            // Editing differs from the inherited action only by moving focus to the transport
            // field afterwards.
            panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("transport"));
            
        }
    }
    // Proxy for Servicing objects, used by removeItems.
    ServicingWSProxy proxy = (ServicingWSProxy) CurrentProxyFactory.getProxy(Servicing.class);
    // Static, so Adder, a static nested class, can read it; each constructor call with a workplace
    // id replaces it, and without one it keeps its previous value, null at first.
    static HashMap<String,String> sp = null;
    ServicingSearchCriteria searchCriteria = null;
    
    public ServicingList(String keyPage)  throws ExceptionInConstructor{
        super(keyPage);
      
        // Runtime parameters are loaded only when the key page has a workplace id.
        if(InitializedVariable.getWorkplaceId(keyPage)!=null)
        {
           sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage)); 
        } 
        items = new ObjectUIList(ServicingExt.class);
        searchCriteria = (ServicingSearchCriteria) (((ObjectUIList) items).getSearchCriteria());
        
        
        // One PeriodDateClass supplies both bounds, so the filter period and the dates Adder gives
        // new records share the same source, sp.
        PeriodDateClass pd = new PeriodDateClass(sp);
        searchCriteria.setStartAtTill(pd.getLastDate());
        searchCriteria.setEndAtFrom(pd.getFirstDate());
         
        ((ObjectUIList)items).setTotalFill(true);
    }

    // Both field definitions are the same except that the second applies to the filterInList view;
    // adding and deleting are guarded by the ServicingWS:save and ServicingWS:delete checks, and a
    // double click opens Editor.
    @ListField(fields = {
        @Field(title = "Планы ТО",
        order = 10,
        propertiesField = {"className=ru.branerix.ws.objects.vms.entities.Servicing", "keyView=list"},
        viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
        panels = {
            @PanelField(name = "Основное меню",
            order = 10, actions = {
                @ActionField(clazz = Adder.class,checks= @Check(checkId="ServicingWS:save")),
                @ActionField(clazz = Editor.class, doubleclick = true), 
                @ActionField(clazz = RemoverButtonInAsyncList.class,checks= @Check(checkId="ServicingWS:delete")),
                @ActionField(clazz = SearchButton.class)}),
            @PanelField(name = "Фильтр", order = 30,
            classView = @ClassView(name = "sc", clazz = ServicingSearchCriteria.class, extractor=ExtractorSearchCrteria.class)) 
            },
        content = ServicingExt.class)
    ,
        @Field(title = "Планы ТО", keyView="filterInList",
        order = 10,
        propertiesField = {"className=ru.branerix.ws.objects.vms.entities.Servicing", "keyView=list"},
        viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
        panels = {
            @PanelField(name = "Основное меню",
            order = 10, actions = {
                @ActionField(clazz = Adder.class,checks= @Check(checkId="ServicingWS:save")),
                @ActionField(clazz = Editor.class, doubleclick = true), 
                @ActionField(clazz = RemoverButtonInAsyncList.class,checks= @Check(checkId="ServicingWS:delete")),
                @ActionField(clazz = SearchButton.class)}),
            @PanelField(name = "Фильтр", order = 30,
            classView = @ClassView(name = "sc", clazz = ServicingSearchCriteria.class, extractor=ExtractorSearchCrteria.class)) 
            },
        content = ServicingExt.class)})
    public List<ServicingExt> getItems() {
        return items;
    }

    public void setItems(List<ServicingExt> items) {
        this.items = items;
    }
  
    // Deletes the record on the server through the Servicing proxy by its id; o must not be null.
    public void removeItems(ServicingExt o)   {
        ManagerBD.universalRemove(proxy, o.getId());
    }
}
