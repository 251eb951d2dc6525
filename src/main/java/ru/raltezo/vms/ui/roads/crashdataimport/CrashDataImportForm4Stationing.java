/*
 * Holds the state of the kilometre-based crash import page: an import file name, a default road
 * and a list of InputCrashData4Stationing rows, with the PreimportCrashData4Stationing and
 * ImportSelectCrashData4Stationing actions in the list menu. During construction it fetches every
 * road from the road web service and builds a map from normalized road name to road id, so rows
 * that name a road can be matched without further requests. Names are normalized by
 * getRightString, so any lookup in that map has to pass its name through the same method to hit a
 * key.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.roads.RoadDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;

@ListView(views = {@View(title = "Импорт ДТП для км.",actions = {},layoutKeys="tabSplitPercentLayoutManager") })
public class CrashDataImportForm4Stationing extends CommonObjectWithKey{

	public CrashDataImportForm4Stationing(String keyPage) {
		super(keyPage);
		// The list is created here, while roadsMap is filled by its field initializer, which runs
		// earlier, right after the super constructor returns.
		items = new ArrayList<InputCrashData4Stationing>();
	}
	
	private String importFileName;

	public String getImportFileName() {
		return importFileName;
	}

	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName;
	}
	
	private List<InputCrashData4Stationing> items;

	
	@ListField(fields = {
			@Field(title="Дорога по умолчанию", order=100, content=RoadWA.class, viewer=RoadDirectoryViewer.class
						,propertiesLayout="01//n/spanx#w 200, cell 1 1# cell 0 1"
			)
	})
	public RoadWA getRoadWA() {
		return roadWA;
	}

	public void setRoadWA(RoadWA roadWA) {
		this.roadWA = roadWA;
	}
	private RoadWA roadWA;
	
	@ListField(fields = { 
			@Field(title="", order=200, viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.5", 
					panels = {
						@PanelField(name = "Основное меню", order = 10, actions = {
							    @ActionField(clazz=PreimportCrashData4Stationing.class)						
							   ,@ActionField(clazz=ImportSelectCrashData4Stationing.class)						
			}) 
	}, 
	content=InputCrashData.class					
	 )})
	public List<InputCrashData4Stationing> getItems() {
		return items;
	}

	public void setItems(List<InputCrashData4Stationing> items) {
		this.items = items;
	}


	// Filled once per form instance, so creating the form costs one road-list request; the map is
	// not refreshed afterwards.
	private Map<String, Long> roadsMap = addRoadIdValue();
	public Map<String, Long> getRoadsMap() {
		return roadsMap;
	}

	// Maps normalized road names to road ids
	private Map<String, Long> addRoadIdValue() {
		RoadWASearchCriteria roadSC = new RoadWASearchCriteria();
		RoadWAWSProxy rProxy = (RoadWAWSProxy) CurrentProxyFactory
				.getProxy(RoadWA.class);
		Map<String, Long> allRoads = new HashMap<String, Long>();
		
		roadSC.setUnion(1);
		// A count of Integer.MAX_VALUE asks the service for all matching roads in a single result
		// list.
		roadSC.setCount(Integer.MAX_VALUE);

		SearchResultList srList = null;
		srList = rProxy.getList(InitializedVariable.context, roadSC);
		// A null or empty result leaves the map empty, and the form still opens with no names to
		// match.
		if (srList != null && !srList.isEmpty()) {

			for (Object obj : srList.getObjList()) {
				RoadWA road = (RoadWA) obj;
				String name = getRightString(road.getName());
				
				// Roads without an id are skipped; when two roads normalize to the same name, the
				// one listed later overwrites the earlier id.
				if (road.getId() != null) {
					allRoads.put(name, road.getId());
				}
			}

			return allRoads;
		}
		return allRoads;
	}
	
	// Cuts the part from '(' on and strips spaces, dashes, "А/д" prefixes, quotes and dots
	public String getRightString(String line){
		// Example: the name "А/д \"Москва-Дон\" (М-4)" is cut before '(' to "А/д \"Москва-Дон\" ",
		// and the replacements below then give "МоскваДон".
		int i = line.indexOf('(');
		if (i > -1){
			line = line.substring(0, i);
		}
		
		// replaceAll takes a regular expression, so the dot is escaped to remove literal dots
		// only; the other patterns contain no special characters and match literally.
		return line.replaceAll(" ", "").replaceAll("-", "")
				.replaceAll("А/д", "").replaceAll("а/д", "")
				.replaceAll("\"", "").replaceAll("\\.", "");
	}
	

}
