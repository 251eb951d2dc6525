/*
 * Drives a road list screen whose selection filters several related object lists and a map.
 * Selecting roads, or pressing the apply button, calls setCurrent2. That method turns the selected
 * road ids and the show check boxes into road id filters on the inherited search criteria, then
 * calls compromateAllData on each detail list. The list viewer then calls update on the map
 * viewer. The constructor fills the road-object type filter with every type the service returns,
 * and the list getters at the end only delegate to the parent.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.roads.josm.EditorRoadInJosm;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.client.soap.proxy.vms.TypeRoadObjectWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.PointWeightControl;
import ru.branerix.ws.objects.vms.entities.RoadObject;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.objects.vms.entities.TypeRoadObject;
import ru.branerix.ws.objects.vms.entities.ext.RoadDefectExt;

@ListView(views = @View(title = "Список дорог с информацией" , actions = {}, layoutKeys ="tabSplitPercentLayoutManager"))
public class RoadList3 extends RoadList2 {			
		
	
	// Sets loadWithCurrentObject to 1 on the traffic-object and repair criteria. It then asks the
	// type service for all road-object types and stores their ids in typeObjectRoad, so by default
	// every type passes the filter. A null result leaves an empty array.
	public RoadList3(String keyPage) {
		super(keyPage);		
		trafficObjectSearchCriteria.setLoadWithCurrentObject(1);		
		repairSearchCriteria.setLoadWithCurrentObject(1);
		TypeRoadObjectWSProxy proxy = (TypeRoadObjectWSProxy) CurrentProxyFactory.getProxy(TypeRoadObject.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		Object [] tt = proxy.getList(InitializedVariable.context, sc).getObjList();
		List<Long> ids = new ArrayList<Long>();
		if (tt!= null) for (Object t : tt){
			ids.add(((TypeRoadObject) t).getId());
		}
		typeObjectRoad = ids.toArray(new Long[ids.size()]);
	}	
	// Road list viewer whose selection drives the detail lists and the map through the owning
	// RoadList3.
	public static class ListViewerRoad2<T> extends ListViewer<T>{
		public ListViewerRoad2(UIFactory<T> uiFactory) {
			super(uiFactory);		
		}
		@Override
		protected void actionOnSelect() {		
			List<Object> l = getSelectedItems();					
			refreshDetail(l);	
			super.actionOnSelect();
		}
		/**
		 * Finds the owning RoadList3 through the parent panel's object and passes it the
		 * selection. It then calls update on the viewer of the "value" field, which is declared
		 * with MapViewer.
		 */
		protected void refreshDetail(List<Object> sel){
			RoadList3 r = (RoadList3) getViewerContext().getParentContext().getPanel().getObject();
			r.setCurrent2(sel);
			((MapViewer) getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).update();
}
	}
	// Ids of the selected roads, rebuilt on every setCurrent2 call; -10 is always its first
	// element.
	List<Long> current2 = null;
	// Puts -10L first, so the id array is never empty: selecting roads 5 and 7 gives {-10, 5, 7},
	// and a null or empty selection gives {-10}. Road objects are always filtered by both the
	// selected types and the roads. Every other category gets the road ids only when its show flag
	// is true, and otherwise just {-10L}. The flags are read only here, so a changed check box has
	// no effect until the next selection or apply.
	public void setCurrent2(List<Object> sel){	
		current2 = new ArrayList<Long>();
		current2.add(-10L);		
		if (sel != null) sel.stream().forEach(s ->{
			RoadWAUI r = (RoadWAUI) s;
			current2.add(r.getId());
		});
		Long [] ids =current2.toArray(new Long[current2.size()]);
		
		roadObjectSearchCriteria.setTypeIdList(typeObjectRoad);
		roadObjectSearchCriteria.setRoadIdList(ids);		
		if (isShowTrafficObject()) 	trafficObjectSearchCriteria.setRoadIdList(ids); else    trafficObjectSearchCriteria.setRoadIdList(new Long[]{-10L});	
		if (isShowPointWeightControl()) pointWeightControlSearchCriteria.setRoadIdList(ids); else pointWeightControlSearchCriteria.setRoadIdList(new Long[]{-10L});
		if (isShowRoadRepair()) repairSearchCriteria.setRoadIdList(ids); else repairSearchCriteria.setRoadIdList(new Long[]{-10L});
		if (isShowRoadDefects()) roadDefectSearchCriteria.setRoadIdList(ids); else  roadDefectSearchCriteria.setRoadIdList(new Long[]{-10L});			
		if (isShowCrashData()) crashDataSearchCriteria.setRoadIdList(ids); else  crashDataSearchCriteria.setRoadIdList(new Long[]{-10L});
		if (isShowStationAsudd()) stationAsuddSearchCriteria.setRoadIdList(ids); else  stationAsuddSearchCriteria.setRoadIdList(new Long[]{-10L});
		
		((ObjectUIList) (Object) listRoadObject).compromateAllData();
		((ObjectUIList) (Object) listTrafficObject).compromateAllData();
		((ObjectUIList) (Object) listPointWeightControl).compromateAllData();
		((ObjectUIList) (Object) listRoadRepair).compromateAllData();		
		((ObjectUIList) (Object) listRoadDefects).compromateAllData();	
		((ObjectUIList) (Object) listCrashDatas).compromateAllData();
		((ObjectUIList) (Object) listStationAsudd).compromateAllData();
	}	
	// Declares the road list field with its ListViewerRoad2 viewer, the main menu actions and a
	// filter panel built from RoadWASearchCriteria; the items themselves come from the parent.
	@Override
	@ListField(fields = @Field(title = "Список дорог",  order = 10, viewer = ListViewerRoad2.class,propertiesField= {"className=ru.branerix.ws.objects.vms.RoadWAUI", "keyContentView=roadNew2"},propertiesLayout = "Split1/h/l/0.4:Split2/v/l/0.6",
	panels={@PanelField(name="Основное меню" , order = 10,actions={
			@ActionField( clazz=RunReport.class),
			@ActionField( clazz=AdderButtonInAsyncList.class, keyView="roadNew_2"),
			@ActionField( clazz=EditorButtonInAsyncList.class, keyView="roadNew_2"),
			@ActionField( clazz=RemoverButtonInAsyncList.class),
			@ActionField( clazz=SearchButton.class, keyView="newRoad2"),
			@ActionField( clazz=RoadList.StationingBtn.class),
			@ActionField( clazz=UpdateGroupPriorityVMSButton.class, checks = @Check(checkId="UserWS:updateUser")),
			@ActionField( clazz=EditorRoadInJosm.class),
			@ActionField( clazz=ImportButton.class),			
	}),			
	@PanelField(name="Фильтр", order = 40, classView=@ClassView(name="sc",keyView="newRoad2", clazz = RoadWASearchCriteria.class , extractor =ExtractorSearchCrteria.class),
			actions={			
			@ActionField( clazz=RoadList.ShowOnMap.class)
	})		
}, content = RoadWAUI.class)) 
public List<RoadWAUI> getItems() { 	 
	return super.getItems();
	}	
	// All show flags start true, so every category is filtered by the selected roads until the
	// user clears its box.
	boolean showTrafficObject = true;
	boolean showPointWeightControl = true;
	boolean showRoadRepair = true;
	boolean showRoadDefects = true;
	boolean showCrashData = true;
	boolean showStationAsudd = true;
	
	@ListField(fields = @Field( title = "Объекты безопасности движения",order = 2000, viewer = BooleanViewer.class ,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0:1/wrap 2, ay top/n/growy#w 300"	))	
	public  boolean isShowTrafficObject() {return showTrafficObject;}
	public  void setShowTrafficObject(boolean showTrafficObject) { this.showTrafficObject = showTrafficObject;}
	
	@ListField(fields = @Field( title = "Пункты весового контроля",order = 2010, viewer = BooleanViewer.class,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0:1"	))	
	public boolean isShowPointWeightControl() {return showPointWeightControl;}
	public  void setShowPointWeightControl(boolean showPointWeightControl) { this.showPointWeightControl = showPointWeightControl;}
	
	@ListField(fields = @Field( title = "Ремонт дороги",order = 2020, viewer = BooleanViewer.class,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0:1"	))	
	public boolean isShowRoadRepair() {return showRoadRepair;}
	public  void setShowRoadRepair(boolean showRoadRepair) { this.showRoadRepair = showRoadRepair;	}
	
	@ListField(fields = @Field( title = "НДП",order = 2030, viewer = BooleanViewer.class,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0:1"))	
	public boolean isShowRoadDefects() {return showRoadDefects;}
	public  void setShowRoadDefects(boolean showRoadDefects) { this.showRoadDefects = showRoadDefects;}
	
	@ListField(fields = @Field( title = "ДТП",order = 2040, viewer = BooleanViewer.class,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0:1"))	
	public boolean isShowCrashData() {return showCrashData;	}
	public  void setShowCrashData(boolean showCrashData) { this.showCrashData = showCrashData;}
	
	@ListField(fields = @Field( title = "Станции АСУДД",order = 2040, viewer = BooleanViewer.class,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0:1"))	
	public boolean isShowStationAsudd() {return showStationAsudd;}
	public  void setShowStationAsudd(boolean showStationAsudd) { this.showStationAsudd = showStationAsudd;}
	
	
	// Selected road-object type ids, edited through TypeRoadObjectSelectViewer and used by
	// setCurrent2 as the type filter for road objects.
	Long [] typeObjectRoad;	
	@ListField(fields = @Field( title = "Типы объекта дорожной сети",order = 1900, viewer = TypeRoadObjectSelectViewer.class,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0/wrap 2, fill:2/wrap 1/n/growy"	))	
	public Long [] getTypeObjectRoad() {return typeObjectRoad;}
	public void setTypeObjectRoad(Long[] typeObjectRoad) {this.typeObjectRoad = typeObjectRoad;}
	 		
	// Calls updateMainObject on the panel first, then reruns actionOnSelect of the "items" viewer.
	// This rebuilds every filter, the detail lists and the map from the current selection and
	// flags.
	BeanViewerAction<ViewerContext> apply = new  BeanViewerAction<ViewerContext>() {		
		@Override
		public String getName() {
			return 	"Применить";
		}		
		@Override
		public void actionPerformed(Object message) {	
			getContext().getParentContext().getPanel().updateMainObject();			
			((ListViewerRoad2)getContext().getParentContext().getPanel().getPresentatorForName("items").getViewer()).actionOnSelect();
		}
	};	
	@ListField(fields = @Field( title = "",order = 3000, viewer = ActionButton.class,propertiesLayout = "Split1/h/l/0.4:Split2/v/r/0.6:0#spanx#wrap"))	
	public BeanViewerAction<ViewerContext> getApply() {return apply;}	
			
	
	// The returned value is constant; what matters is the MapViewer declared on this field, which
	// refreshDetail looks up by the name "value".
	@ListField(fields = @Field( title = "", order = 20, viewer = MapViewer.class,propertiesLayout = "Split1/h/r/0.4"))
	public Integer getValue() {	return 0;}
	
	// The list getters from here to the end only return the parent's result.
	@Override
	public List<RoadObject> getListRoadObject() {
		return super.getListRoadObject();
	}	
	@Override
	public List<TrafficObject> getListTrafficObject() {
		return super.getListTrafficObject();
	}

	@Override
	public List<PointWeightControl> getListPointWeightControl() {
		return super.getListPointWeightControl();
	}

	@Override
	public List<RoadRepair> getListRoadRepair() {
		return super.getListRoadRepair();
	}
	@Override
	public List<RoadWAElement> getListRoadWAElement() {
		return super.getListRoadWAElement();
	}
	@Override
	public List<RoadDefectExt> getListRoadDefects() {
		return super.getListRoadDefects();
	}
	@Override
	public List<CrashData> getListCrashDatas() {
		return super.getListCrashDatas();
	}
	
	@Override
	public List<StationAsudd> getListStationAsudd() {
		return super.getListStationAsudd();
	}
}
