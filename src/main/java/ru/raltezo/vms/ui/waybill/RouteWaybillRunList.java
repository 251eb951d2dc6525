/*
 * Describes, through annotations, a two-pane selection screen for waybill runs. The master pane
 * lists route schedules, pre-filtered to those active today on today's weekday. The detail pane
 * lists the runs of the first selected schedule, loaded from the service each time it is
 * requested. The master selection must be handed in through setMasterObjectsDetailRS before
 * getDetailRS can return data. The same fields serve both the waybill and the conductor waybill
 * views; these differ only in their OK action.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.conductor.waybill.OKSelectRunConductorWaybill;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

@ListView(
		views = {
		@View(title = "Выбор выходов", keyView = "fromWaybill", 
				actions = {@ActionViewer(clazz = OKSelectRunWaybill.class),
				           @ActionViewer(clazz = PanelContext.CancelButton.class)},
				layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Выбор выходов", keyView = "fromConductorWaybill", 
			actions = {@ActionViewer(clazz = OKSelectRunConductorWaybill.class),
			           @ActionViewer(clazz = PanelContext.CancelButton.class)},
			layoutKeys = "tabSplitPercentLayoutManager")
		})
@SuppressWarnings("unchecked")
public class RouteWaybillRunList {
	
	// Master list of schedules. The constructor sets its filter and sort on the list's own search
	// criteria.
	private List<RouteScheduleExt> itemsRS;
    
	public RouteWaybillRunList()
	{
		itemsRS = new ObjectUIList(RouteScheduleExt.class);
		((ObjectUIList) itemsRS).setTotalFill(true);
        
		
		//Фильтр по дате
		RouteScheduleSearchCriteria rSSc = (RouteScheduleSearchCriteria) ((ObjectUIList) itemsRS).getSearchCriteria();
		// The date is taken once, when the list is built, so the filter keeps that day for the
		// life of this object.
		Date d1=new Date();
		rSSc.setActiveOnDate(d1);
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(d1);
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one weekday
		// flag is set. For example, a Wednesday gives 4 and calls setRunOnWednesday(1).
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek==1) rSSc.setRunOnSunday(1);
		if (dayOfWeek==2) rSSc.setRunOnMonday(1);
		if (dayOfWeek==3) rSSc.setRunOnTuesday(1);
		if (dayOfWeek==4) rSSc.setRunOnWednesday(1);
		if (dayOfWeek==5) rSSc.setRunOnThursday(1);
		if (dayOfWeek==6) rSSc.setRunOnFriday(1);
		if (dayOfWeek==7) rSSc.setRunOnSaturday(1);
		
		//сортируем по имени маршрута
		SortObject so = new SortObject();
		so.setDirection(SortObject.DIRECTION_ASC);
		so.setName("route");
	
		// Schedules are sorted by route, ascending.
		rSSc.setListSort(new SortObject[] {so});
	}
	
	// Master rows currently selected. Only the first element is used to load the detail list.
	List<Object> selDetRS;
	// getDetailRS reads this on every call, so it must be set before the detail list is requested.
	public void setMasterObjectsDetailRS(List<Object> obj)
	{
		this.selDetRS = obj;
	}
	
	@ListField(fields = 
		{
			@Field(title = "Выхода", keyView = "fromWaybill", order = 20,
        			master = "itemsRS",
        			propertiesField = "canselect=false",
        			content = RouteScheduleRunExt.class,
        			propertiesLayout = "Tab1/Поставка:Split1/v/r/0.8"),
    		@Field(title = "Выхода", keyView = "fromConductorWaybill", order = 20,
        			master = "itemsRS",
        			propertiesField = "canselect=false",
        			content = RouteScheduleRunExt.class,
        			propertiesLayout = "Tab1/Поставка:Split1/v/r/0.8"),
    		@Field(title = "Выхода", keyView = "filter", order = 20,
    		        			master = "itemsRS",
    		        			propertiesField = "canselect=false",
    		        			content = RouteScheduleRunExt.class,
    		        			propertiesLayout = "Tab1/Поставка:Split1/v/r/0.8")
		})
	public List<Object> getDetailRS() 
	{
		// Every no-data case returns null rather than an empty list. These are a null or empty
		// selection, a null result, and a null or empty result array.
		List<Object> listDocList=null;
		
		
		// если не выбрали мастерский, то null
		if (selDetRS==null) return listDocList;
		if (selDetRS.size()<1 ) return listDocList;

		RouteScheduleRunSearchCriteria rsrSc= new RouteScheduleRunSearchCriteria();
		// Only the first selected schedule is queried. The cast assumes the master rows are
		// RouteScheduleExt.
		rsrSc.setRouteScheduleIdList(new Long[] {((RouteScheduleExt) selDetRS.get(0)).getId()});
		
		// Runs are ordered by rsType ascending, then shiftType descending, then runAt ascending.
		// For example, two runs with the same rsType and shift types 2 and 1 list the 2 first.
		// Within the same shift, the earlier runAt comes first.
		SortObject so1=new SortObject();
		so1.setDirection(SortObject.DIRECTION_ASC);
		so1.setName("rsType");
		
		SortObject so2=new SortObject();
		so2.setDirection(SortObject.DIRECTION_DESC);
		so2.setName("shiftType");
		
		SortObject so3=new SortObject();
		so3.setDirection(SortObject.DIRECTION_ASC);
		so3.setName("runAt");
	
		rsrSc.setListSort(new SortObject[] {so1,so2,so3});
		// Asks for up to Integer.MAX_VALUE rows so the result is not limited to a smaller count.
		rsrSc.setCount(java.lang.Integer.MAX_VALUE);
	
		RouteScheduleRunWSProxy rSRWS=(RouteScheduleRunWSProxy) 
		CurrentProxyFactory.getProxy(RouteScheduleRun.class);
		// The service is called on each getDetailRS call, and nothing is cached here.
		SearchResultList srList = rSRWS.getList(InitializedVariable.context, rsrSc);
		
		if (srList == null ) return listDocList;
		if (srList.getObjList() == null ) return listDocList;
		if (srList.getObjList().length <= 0 ) return listDocList;
	
		// The result array is copied in service order into a new list.
		listDocList=new LinkedList<>();
		for (int i = 0; i < srList.getObjList().length; i ++) {
			listDocList.add(srList.getObjList()[i]);
		}
		
		return listDocList;
		
		
	}
	
	// Master field: a ListViewer over route schedules with a search button panel and a filter
	// panel. The filter panel is bound to a RouteScheduleSearchCriteria through
	// ExtractorSearchCrteria.
	@ListField(fields = 
		{
			@Field(title = "Расписания выходов", keyView = "fromWaybill",
        		viewer = ListViewer.class,
				propertiesField = "className=ru.branerix.ws.objects.vms.entities.RouteSchedule",
			    propertiesLayout = "Split1/v/l/0.8",
			    panels = {
				@PanelField(
	     				name = "Основное меню",
	     				order = 10,
	     				actions = @ActionField(clazz = SearchButton.class)
						),
	     		@PanelField(	
		     			name = "Фильтр",
		     			order = 30,
		     			classView = @ClassView(
		     					name = "sc",
		     					clazz = RouteScheduleSearchCriteria.class,
		     					extractor = ExtractorSearchCrteria.class))},
			    content = RouteScheduleExt.class),
			    @Field(title = "Расписания выходов", keyView = "fromConductorWaybill",
		        		viewer = ListViewer.class,
						propertiesField = "className=ru.branerix.ws.objects.vms.entities.RouteSchedule",
					    propertiesLayout = "Split1/v/l/0.8",
					    panels = {
						@PanelField(
			     				name = "Основное меню",
			     				order = 10,
			     				actions = @ActionField(clazz = SearchButton.class)
								),
			     		@PanelField(	
				     			name = "Фильтр",
				     			order = 30,
				     			classView = @ClassView(
				     					name = "sc",
				     					clazz = RouteScheduleSearchCriteria.class,
				     					extractor = ExtractorSearchCrteria.class))},
					    content = RouteScheduleExt.class)
		})
	public List<RouteScheduleExt> getItemsRS() 
	{	
		// Returns the same list instance whose criteria were set in the constructor.
		return itemsRS;
		
	}
	
	// A list passed here replaces itemsRS, and it does not get the constructor's date, weekday and
	// sort criteria.
	public void setItemsP(List<RouteScheduleExt> itemsP) 
	{	
		this.itemsRS = itemsP;
		
	}
}
