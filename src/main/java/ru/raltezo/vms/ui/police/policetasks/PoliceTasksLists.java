/*
 * An annotated list model for police tasks, with a default view and an "smp" view that share the
 * same layout. Each view has add, edit, remove and search buttons, an UpdateTask panel and a
 * filter panel. The constructor wraps the items in an ObjectUIList and takes over that list's
 * search criteria, so the sort and date set here drive the list's queries. The viewer calls
 * createItems and editItems to prepare a task for its form. Both attach a map value centred on the
 * workplace coordinates, and removeItems deletes a task on the server by its id.
 */
package ru.raltezo.vms.ui.police.policetasks;

import java.util.Date;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CommonObjectWithKey;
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
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.police.policetasks.map.MapValueTask;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PoliceTaskExecWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceTaskTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceTaskWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.police.PoliceTaskSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceTaskExec;
import ru.branerix.ws.objects.police.entities.PoliceTaskType;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;

@ListView(views = {
    @View(title = "Список происшесивий",
            actions = {
                    
            },
            
            layoutKeys = "tabSplitPercentLayoutManager"),
            @View(title = "Список происшесивий", keyView = "smp",
            actions = {
                    
            },
            
            layoutKeys = "tabSplitPercentLayoutManager")
})
public class PoliceTasksLists extends CommonObjectWithKey {

    //
    // Define presentation of items
    //
    private List<PoliceTaskExt> items;
    // Holds three values for the current workplace. initMap reads the first two as doubles and the
    // third as an int, so the array needs at least three non-null entries.
    Double  coord[];
	// This initial object is replaced in the constructor by the list's own criteria object.
	PoliceTaskSearchCriteria searchCriteria=new PoliceTaskSearchCriteria();
    public PoliceTasksLists(String keyPage) throws ExceptionInConstructor {
        super(keyPage);
        // Other code casts getItems() to ObjectUIList, so any list passed to setItems must also be
        // an ObjectUIList.
        items = new ObjectUIList(PoliceTaskExt.class);
        coord    =    CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
        searchCriteria=(PoliceTaskSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
        SortObject so1=new SortObject();
        so1.setDirection(SortObject.DIRECTION_ASC);
        so1.setName("startAt");
        searchCriteria.setListSort(new SortObject[]{so1});
        // The date is computed once, at construction. A list that stays open past midnight keeps
        // filtering on the earlier day's value.
        searchCriteria.setActiveOnDate( PoliceTaskSearchCriteria.endOfDay(new Date()));
         ((ObjectUIList)items).setTotalFill(true);
       
    }

    // The two field definitions differ only in the "smp" keyView, its propertiesField, and the
    // keyView given to the add and edit buttons. Adding and deleting are each gated by a check id,
    // while editing and searching have no check.
    @ListField(fields = {
    /***
     * start of main view part, attribute viewer - define type of presentation
     */
    @Field(title = "", order = 10, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", 
            panels = {
                    //here collected main panels, and their functionality. So, panel have a name and collection of buttons and child panels
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "PoliceTasksWS:save")),
                            @ActionField(clazz = EditorButtonInAsyncList.class),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "PoliceTasksWS:delete")),
                            @ActionField(clazz = SearchButton.class),

                    }, classView = @ClassView(order = 20, name = "update", clazz = UpdateTask.class)),
                    @PanelField(name = "Фильтр", order = 40, classView = @ClassView(name = "sc", clazz = PoliceTaskSearchCriteria.class,
                            extractor = ExtractorSearchCrteria.class))
            }, content = PoliceTaskExt.class),
    @Field(title = "", keyView = "smp", order = 10, propertiesField = "keyContentView=smp", viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels = {
                    //here collected main panels, and their functionality. So, panel have a name and collection of buttons and child panels
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "PoliceTasksWS:save"),keyView="smp"),
                            @ActionField(clazz = EditorButtonInAsyncList.class,keyView="smp"),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "PoliceTasksWS:delete")),
                            @ActionField(clazz = SearchButton.class),
                    }, classView = @ClassView(order = 20, name = "update", clazz = UpdateTask.class)),
                    @PanelField(name = "Фильтр", order = 40, classView = @ClassView(name = "sc", clazz = PoliceTaskSearchCriteria.class,
                            extractor = ExtractorSearchCrteria.class))
            }, content = PoliceTaskExt.class) })
    /***
     * end or main view part
     * There is getter and setter
     */
    public List<PoliceTaskExt> getItems() {
        return items;
    }

    public void setItems(List<PoliceTaskExt> items) {
        this.items = items;
    }

    // Each call replaces the task's map value with a new one centred on coord. The colour is set
    // only when the incident and its colour are both present, and the incident position only when
    // both lat and lon are set.
    protected void initMap(PoliceTaskExt t){
    	MapValueTask value=new MapValueTask(coord[0],coord[1],coord[2].intValue());
    	t.setValueTask(value);
    	if(t.getIncident()!=null&&t.getIncident().getColor()!=null)
    	{
    		value.setColor(t.getIncident().getColor());
    	}
    	    if(t.getLat()!=null&&t.getLon()!=null){
    			GeoPosition p=new GeoPosition(t.getLat().doubleValue(),t.getLon().doubleValue());
    			value.setIncident(p);
    		}
    	
    	
    }
    // Both proxies are fetched once for each instance, when it is created, and are used only by
    // createItems.
    PoliceTaskTypeWSProxy pp=(PoliceTaskTypeWSProxy)CurrentProxyFactory.getProxy(PoliceTaskType.class);
    PoliceTaskExecWSProxy pp1=(PoliceTaskExecWSProxy)CurrentProxyFactory.getProxy(PoliceTaskExec.class);
    // Builds a new task whose creation time and start time are both now. Its type is the first
    // PoliceTaskType whose code matches the pattern, and its exec is the first PoliceTaskExec that
    // matches the second pattern. Either one is left unset when its lookup returns nothing.
    public PoliceTaskExt createItems() {
        PoliceTaskExt t = new PoliceTaskExt();
        t.setCreatedDateTime(new Date());
        t.setStartAt(new Date());
        Object[] tt;
        DirectoriesSearchCriteria sc=(DirectoriesSearchCriteria)pp._getSearchCriteriaTemplate();
        sc.setCode("*Ж*");
        tt=pp.getList(InitializedVariable.context, sc).getObjList();
        if(tt!=null&&tt.length>0)
        	t.setType(( PoliceTaskType)tt[0]);
        
        // The exec lookup uses a fresh criteria object instead of reusing the type proxy's
        // template.
        sc=new DirectoriesSearchCriteria();
        sc.setCode("*Н*");
         tt=pp1.getList(InitializedVariable.context, sc).getObjList();
        if(tt!=null&&tt.length>0)
        	t.setExec(( PoliceTaskExec)tt[0]);
        initMap(t);

        return t;

    }

  
    // Returns the same task it was given, with only its map value rebuilt.
    public PoliceTaskExt editItems(PoliceTaskExt t) {
    	initMap(t);
        return t;
    }

    PoliceTaskWSProxy proxy=(PoliceTaskWSProxy)CurrentProxyFactory.getProxy(PoliceTask.class);
    public void removeItems(PoliceTaskExt o) {
  // Deletes by id alone; the other fields of the task are not read.
  ManagerBD.universalRemove(proxy, o.getId());    }
}
