/*
 * Backs a list view of the stationing entries for one road (a Way). The constructor builds an
 * ObjectUIList of Stationing and narrows that list's own search criteria to the road's id, so the
 * list and its filter panel start out limited to that road. New entries come from
 * createListStationings already linked to the road. Deletion goes through the stationing
 * web-service proxy with the shared context.
 */
package ru.raltezo.cartography.roads;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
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
import ru.branerix.client.soap.proxy.cartography.StationingWSProxy;
import ru.branerix.ws.objects.cartography.StationingSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Stationing;
import ru.branerix.ws.objects.cartography.entities.Way;

@ListView(views = @View(title = "Пикетаж дороги"
	,layoutKeys="tabSplitPercentLayoutManager"
	,actions = { 
	@ActionViewer(clazz = OKButtonLocate.class) }))
public class StationingRoad {
  
 	Way road;
  	List <Stationing> listStationings;
  	// Holds the criteria object taken from the list itself. The filter panel's classView named
  	// "sc" refers to this field by name.
  	StationingSearchCriteria sc;
  	
  	public StationingRoad (Way road){
  		this.road = road;
  		listStationings = new ObjectUIList(Stationing.class);
  		// The cast relies on ObjectUIList built for Stationing.class returning a
  		// StationingSearchCriteria; any other type throws ClassCastException here.
  		sc = (StationingSearchCriteria) ((ObjectUIList) listStationings).getSearchCriteria();
  		// Filters by a one-element array holding the road id. road must be non-null, or getId
  		// throws NullPointerException.
  		sc.setWayIdList(new Long[]{road.getId()});
  	}
	@ListField(fields = @Field(title = "Пикетаж дороги", order = 100, propertiesLayout="Split1/h/l/0.25"
		, content = Stationing.class
		, panels = {
  		@PanelField(name = "Основное меню", order = 10
			,actions = { 
  			@ActionField(clazz = AdderButtonInAsyncList.class
  			, checks = @Check(checkId = "StationingWS:save")),
			@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true
			,keyView="road"),
  			@ActionField(clazz = RemoverButtonInAsyncList.class
  					, checks = @Check(checkId = "StationingWS:delete")),
  			@ActionField(clazz = BuildStationingBtn.class
  					, checks = @Check(checkId = "StationingWS:save"))
  				
				}),
  		@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc" 
  				, clazz = StationingSearchCriteria.class , extractor = ExtractorSearchCrteria.class)),
  		})
  		)
	public List <Stationing> getListStationings(){
		// Returns the ObjectUIList built in the constructor unless the setter replaced it. A
		// replacement list leaves sc pointing at the old list's criteria.
		return listStationings;
	}
	
	
	public void setListStationings(List<Stationing> listStationings) {
		this.listStationings = listStationings;
	}
	
	public Stationing createListStationings() {
		// Each new entry is linked to this road before it is returned.
		Stationing w = new Stationing();
		w.setWay(road);
		return w;
	}
  	// A field initializer, so it runs before the constructor body and the proxy is looked up once
  	// per instance.
  	StationingWSProxy stationingWSProxy = (StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class);

	
  	public void removeListStationings(Stationing stationing) {
		// Deletes on the server by id only. The in-memory list is not changed here.
		stationingWSProxy.delete(InitializedVariable.context, stationing.getId());
		
	}
  	

}
