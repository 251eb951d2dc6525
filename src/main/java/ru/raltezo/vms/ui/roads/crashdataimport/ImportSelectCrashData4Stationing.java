/*
 * Imports the crash rows selected in the parent panel's "items" list as saved crash records, then
 * refreshes that list and reports how many rows went through. It first asks the form for the
 * current UI values and requires a default road. It then gets or creates one severity directory
 * entry for each distinct severity text in the selection. For each row it picks a road and
 * coordinates, either from the form's road-name map plus a nearest-stationing query, or from the
 * default road's first geometry point. It reuses the id of a matching existing record and saves;
 * the two proxy and criteria fields are shared across all rows of one run.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import java.awt.Cursor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.postgis.Geometry;
import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.CrashDataWSProxy;
import ru.branerix.client.soap.proxy.vms.GravityOfCrashWSProxy;
import ru.branerix.client.soap.proxy.vms.StationingWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.BuildingSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.StationingData;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.GravityOfCrash;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Stationing;

public class ImportSelectCrashData4Stationing extends BeanViewerAction<ViewerContext>{

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object message) {
		PanelContext parentPC = getContext().getParentContext();
		UISetter<?> panel = parentPC.getPanel();
		// Pulls the current UI values into the form object first, so the road read below is what
		// the user sees now.
		panel.updateMainObject();
		CrashDataImportForm4Stationing form = (CrashDataImportForm4Stationing) panel.getObject();
		RoadWA roadDefault = form.getRoadWA(); 
		// Without a default road nothing is imported and the selection is left as is.
		if(roadDefault==null){
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Не выбрана дорога по умолчанию "),new MessageOKButton());
			return;
		}
		List<Object> listImportSelect = panel.getPresentatorForName("items").getSelectedItems();
		int recCount = 0;
		if(listImportSelect!=null&&listImportSelect.size()>0){
	        // The wait cursor goes on the page's current panel, and the finally block puts the
	        // default cursor back even if the import throws.
	        BeanPanel beanPanel = (BeanPanel) InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
	        JPanel temp = (JPanel)beanPanel.getPanel();	
	        temp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try{
				recCount = importData(listImportSelect, roadDefault);
				// Refreshes the items list so the import-result values set during the run become
				// visible.
				FieldPresentation fp = panel.getPresentatorForName("items");
				panel.updateField(fp);
				panel.updateUIForPresentatorName( "items" );
			} finally {
				temp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			// For example, 5 selected rows where 2 failed or were never saved give "3 из выбранных
			// : 5".
			InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ", new String[]{" Импортировано строк : "+recCount+" из выбранных : "+listImportSelect.size()}),new MessageOKButton());
		}else{
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Не выбраны строки для импорта "),new MessageOKButton());
		}
	}
	
	/**
	 * Returns the number of rows that threw no exception and ended with a road id. Each row is
	 * saved only when it has a road id.
	 */
	private int importData( List<Object> listImportSelect, RoadWA roadDef ){
		int objImportCount = 0;
		// The map must be filled by gravityOfCrashAdd2Dir before the loop reads severity entries
		// from it.
		HashMap<String, GravityOfCrash> listGravityOfCrash = getGravityOfCrashMap( listImportSelect);
		gravityOfCrashAdd2Dir( listGravityOfCrash );
		CrashDataImportForm4Stationing form = (CrashDataImportForm4Stationing) getContext().getParentContext().getObject();
		Map<String, Long> allRoads = form.getRoadsMap();
		StationingWSProxy sProxy = (StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class);
		
		// The fallback point is the first vertex of the default road's geometry. It stays null
		// when the geometry string yields no geometry or no points, and then rows that fall back
		// to the default road get a road id but no coordinates.
		Point pointDef = null;
		Geometry p = GeoUtils.buildGeometryFromString(roadDef.getRoadgeom());
		if (p!=null){
			Point[] points = GeoUtils.getAllPoints(p);
			if (points.length>0)
				pointDef = new Point(points[0].getX(), points[0].getY());
		}
		for( Object obj : listImportSelect){
			InputCrashData4Stationing inputCrashData = (InputCrashData4Stationing)obj;
			CrashData crash = null;
			boolean bImport = true;
			try{
				crash = inputCrashData.mapCrashData();
				// The key is trimmed just as in getGravityOfCrashMap, so the lookup hits the entry
				// built for it.
				crash.setGravityOfCrash( listGravityOfCrash.get(inputCrashData.getField08().trim()));
				// The road name is normalized by the form before lookup; a name missing from the
				// map sends the row to the default road.
				String roadName = form.getRightString(inputCrashData.getField02());
				Long roadId = allRoads.get(roadName);
				if (roadId != null){
					crash.setRoadId(roadId);
			    	try{
						Stationing stationing = new Stationing();
						stationing.setRoad_id(roadId);
				    	// field03 supplies the stationing number and field04 the length along the
				    	// road. Any exception in this block, such as a non-numeric cell or a
				    	// failed query, is swallowed, so the row is still saved with its road id
				    	// but without coordinates.
				    	stationing.setNum(Integer.parseInt(inputCrashData.getField03()));
						StationingData sd = new StationingData();
						sd.setLength(Double.parseDouble(inputCrashData.getField04()));
						sd.setStationing(stationing);
						sd = sProxy.nearStationing(InitializedVariable.context, sd);
						if (sd!= null && sd.getLat() != null && sd.getLon() != null){
							crash.setLat(sd.getLat());
							crash.setLon(sd.getLon());
						} 
			    	}catch(Exception ee){
					}
			    	
				}else{
					crash.setRoadId(roadDef.getId());
					if (pointDef!=null){
						crash.setLon(pointDef.getX());
						crash.setLat(pointDef.getY());
					}
				}
				// The shared criteria object is reused for every row. Matching on severity,
				// description and crash date lets a repeated import update an existing record
				// instead of adding a duplicate.
				sc.setGravityOfCrashIdList(new Long[]{crash.getGravityOfCrash().getId()});
				sc.setDescription(crash.getDescription());
				sc.setCount(1);
				sc.setCrashDateFrom(crash.getCrashDate());
				sc.setCrashDateTill(crash.getCrashDate());
				SearchResultList srList = proxy.getList(InitializedVariable.context, sc );
				// Copying the first match's id makes the save below act on that existing record.
				if (srList != null && !srList.isEmpty() ){	
					crash.setId(((CrashData)srList.getObjList()[0]).getId());
				}
				// This only skips the save when the row fell back to a default road that has no
				// id.
				if (crash.getRoadId() != null)
					crash = proxy.save(InitializedVariable.context, crash);
			}catch(Exception e){
				// A failed row is not counted and its import result is left unchanged.
				bImport = false;
				e.printStackTrace();
			}
			if ( bImport && crash != null && crash.getRoadId() != null){
				objImportCount++;
				inputCrashData.setImportRes("Выполнено");
			}
		}
		return objImportCount;
	}
	
	
	/**
	 * Keys are the trimmed field08 values with null placeholders, so duplicate severities collapse
	 * and each distinct one is looked up only once.
	 */
	private HashMap<String, GravityOfCrash> getGravityOfCrashMap(List<Object> objects) {
		HashMap<String, GravityOfCrash> map = new HashMap<String, GravityOfCrash>();
		for (Object obj : objects){
			InputCrashData4Stationing tcRec = (InputCrashData4Stationing)obj;
			map.put(tcRec.getField08().trim(), null);
		}
		return map;
	}
	

	/**
	 * For every key it takes the first directory hit, or else saves a new entry whose code and
	 * description are the key. If the search or save throws, the key maps to null. Rows with
	 * severities A, A and B cause two lookups.
	 */
	private void gravityOfCrashAdd2Dir(HashMap<String, GravityOfCrash> map) {
		if(map != null){
			GravityOfCrashWSProxy gcProxy = (GravityOfCrashWSProxy) CurrentProxyFactory.getProxy(GravityOfCrash.class);
			DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
			dSc.setCount(1);
			for(String objKey : map.keySet()){
				// Because of the wildcards, a key that appears inside a longer description can
				// match that existing entry.
				dSc.setDescription("*"+objKey+"*");
				GravityOfCrash obj = null;
				try{
					SearchResultList srList = gcProxy.getList(InitializedVariable.context, dSc );
					if (srList != null && !srList.isEmpty() ){	
						obj = (GravityOfCrash)srList.getObjList()[0];
					}else{
						obj = new GravityOfCrash();
						obj.setCode(objKey);
						obj.setDescription(objKey);
						obj = gcProxy.save(InitializedVariable.context, obj);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				map.put(objKey, obj);
			}
		}
	}

	/**
	 * The proxy and criteria are created once per action instance, so every row in every run
	 * reuses them.
	 */
	CrashDataWSProxy proxy = (CrashDataWSProxy) CurrentProxyFactory.getProxy(CrashData.class);
	CrashDataSearchCriteria sc = new CrashDataSearchCriteria();
	
	BuildingWSProxy bProxy = (BuildingWSProxy)CurrentProxyFactory.getProxy(Building.class);
	BuildingSearchCriteria buildingSC = new BuildingSearchCriteria();

	@Override
	public String getHint() 
	{
		return "Импортировать выбранные";
	}

	@Override
	public String getName() 
	{
		return "Импортировать выбранные";
	}

	@Override
	public String getIcon() 
	{
		return ResourceStrings.btPageAdd;
	}

}
