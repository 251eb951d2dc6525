/*
 * Imports the rows selected on the address-based crash import form into the crash data service.
 * For each row it geocodes the city, street and house number to a point and picks the nearest road
 * within a configurable distance, falling back to the form's default road. It looks for an
 * existing crash with the same gravity, description and date so that record is updated rather than
 * duplicated. Before the loop it makes sure every gravity text used by the selection exists in the
 * gravity directory. The proxies and search criteria are instance fields reused across rows.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import java.awt.Cursor;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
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
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.BuildingSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.vms.Road4Web;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.GravityOfCrash;
import ru.branerix.ws.objects.vms.entities.RoadWA;

public class ImportSelectCrashData extends BeanViewerAction<ViewerContext> {

	/**
	 * Runtime parameters read on the most recent run; only the distance setting is used.
	 */
	HashMap<String, String> sp = null;
	
	// Search distance in metres converted to degrees of latitude
	Double deltaLat = delta / 111111.111111;


	@Override
	public void actionPerformed(Object message) {
		UISetter<?> panel = getContext().getParentContext().getPanel();
		// Copies the current UI values into the form object so the default road and the rows
		// reflect what the user sees.
		panel.updateMainObject();
		CrashDataImportForm form = (CrashDataImportForm) panel.getObject();
		
		RoadWA roadDefault = form.getRoadWA();
		if (roadDefault == null) {
			InitializedVariable.factory.runMessageEx(new WarningMessage(
					" Не выбрана дорога по умолчанию "),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		
		
		
		List<Object> listImportSelect = panel.getPresentatorForName(
				"items").getSelectedItems();
		int recCount = 0;
		if (listImportSelect != null && listImportSelect.size() > 0) {
			// The distance parameter is re-read on every run; a value that fails to parse keeps
			// the previous delta, because the exception is swallowed.
			sp = InitializedVariable.runtimeParameters(null);
			if (sp.get("DistanceFromAddrToRoad") != null) {
				try {
					delta = Double.parseDouble(sp.get("DistanceFromAddrToRoad"));
				} catch (Exception e) {
				}
				// delta is static, so a parsed value carries over to later instances; for example
				// "250" gives 250 / 111111.111111, about 0.00225 degrees.
				deltaLat = delta / 111111.111111;
			}
			JPanel jpanel = (JPanel) ((BeanPanel) InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage())).getPanel();
			// The wait cursor is reset in finally, so an exception from importData still restores
			// the normal cursor.
			jpanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {
				recCount = importData(listImportSelect, roadDefault.getId());
				
				// The list is refreshed so the status text set on each imported row becomes
				// visible.
				FieldPresentation fp = panel.getPresentatorForName("items");
				panel.updateField(fp);
				panel.updateUIForPresentatorName("items");
				
			} finally {
				jpanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			
			// The message compares the rows actually saved with the number selected, so skipped or
			// failed rows show up as the difference.
			InitializedVariable.factory.runMessageEx(new InfoMessage(
					" Info ", new String[] { " Импортировано строк : " + recCount
							+ " из выбранных : " + listImportSelect.size() }),
					new BeanViewerAction[] { new MessageOKButton() });
		} else {
			InitializedVariable.factory
					.runMessageEx(new WarningMessage(
							" Не выбраны строки для импорта "),
							new BeanViewerAction[] { new MessageOKButton() });
		}
	}

	/**
	 * Returns how many selected rows were saved with a road id; each row is processed on its own,
	 * and an exception only fails that row.
	 */
	private int importData(List<Object> listImportSelect, Long roadDefId) {
		int objImportCount = 0;
		
		// Every distinct gravity text is resolved or created once here, so the loop below only
		// reads the map.
		HashMap<String, GravityOfCrash> listGravityOfCrash = getGravityOfCrashMap(listImportSelect);
		
		gravityOfCrashAdd2Dir(listGravityOfCrash);
		
		
		for (Object obj : listImportSelect) {
			
			InputCrashData inputCrashData = (InputCrashData)obj;
			CrashData crash = null;
			boolean bImport = true;
			

			try {

				crash = inputCrashData.mapCrashData();
				// The key is trimmed the same way as when the map was built; a key whose directory
				// lookup failed maps to null, and that row then throws at
				// getGravityOfCrash().getId() and counts as failed.
				crash.setGravityOfCrash(listGravityOfCrash.get(inputCrashData
						.getField08().trim()));
				
				GPSPoint point = calcPoint(inputCrashData.getField03(),
						inputCrashData.getStreet(), inputCrashData.getNumHouse());
				// Without a geocoded point, the coordinates and road id stay as mapCrashData set
				// them.
				if (point != null) {
					crash.setLat(point.getLat());
					crash.setLon(point.getLon());
					// The search segment runs from the point to a point deltaLat further north,
					// and the first road returned wins.
					Long id = getRoadId(point.getLat(), point.getLon(),
							point.getLat() + deltaLat, point.getLon());
					if (id == null){
						id = roadDefId;
					}
					crash.setRoadId(id); 
				}
				// Duplicate check: same gravity, same description and a date range that covers
				// exactly the crash date; the shared criteria object is overwritten for each row.
				sc.setGravityOfCrashIdList(new Long[] { crash.getGravityOfCrash()
						.getId() });
				sc.setDescription(crash.getDescription());
				sc.setCount(1);
				sc.setCrashDateFrom(crash.getCrashDate());
				sc.setCrashDateTill(crash.getCrashDate());

				SearchResultList srList = null;
				srList = proxy.getList(InitializedVariable.context,
						sc);

				// An existing record with the same data is updated instead of duplicated
				if (srList != null && !srList.isEmpty()) {
					crash.setId(((CrashData) srList.getObjList()[0])
							.getId());
				}
				// A crash with no road id is not saved and is not counted.
				if (crash.getRoadId() != null){
					crash = proxy.save(			InitializedVariable.context, crash );
				}
			} catch (Exception e) {
				bImport = false;
				e.printStackTrace();
			}

			// Only rows that were saved get the success status; failed rows keep whatever status
			// they had.
			if (bImport) {
				if (crash != null && crash.getRoadId() != null) {
					objImportCount++;
					inputCrashData.setImportRes("Выполнено");
				}
			}
		}
		return objImportCount;
	}
	
	/**
	 * Maps each trimmed gravity text to null; duplicate texts collapse into one key.
	 */
	private HashMap<String, GravityOfCrash> getGravityOfCrashMap(List<Object> objects) {
		
		HashMap<String, GravityOfCrash> map = new HashMap<String, GravityOfCrash>();
		
		for (Object obj : objects) {
			InputCrashData tcRec = (InputCrashData)obj;
			map.put(tcRec.getField08().trim(), null);
		}
		
		return map;
	}
	
	// Looks up each gravity in the directory and creates the missing ones
	private void gravityOfCrashAdd2Dir(HashMap<String, GravityOfCrash> map) {
		GravityOfCrashWSProxy gcProxy = (GravityOfCrashWSProxy) CurrentProxyFactory
				.getProxy(GravityOfCrash.class);
		DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
		SearchResultList srList = null;
		dSc.setCount(1);
		for (String objKey : map.keySet()) {
			// The text is wrapped in wildcards, so the first directory entry whose description
			// contains it is taken; only when nothing matches is a new entry saved with code and
			// description equal to the text.
			dSc.setDescription("*" + objKey + "*");
			GravityOfCrash obj = null;
			try {
				srList = gcProxy.getList(InitializedVariable.context,
						dSc);
				if (srList != null && !srList.isEmpty()) {
					obj = (GravityOfCrash) srList.getObjList()[0];
				} else {
					obj = new GravityOfCrash();

					obj.setCode(objKey);
					obj.setDescription(objKey);

					obj = gcProxy.save(					InitializedVariable.context, obj );
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If the lookup or save throws, the key keeps its null value.
			if (obj != null) {
				map.put(objKey, obj);
			}
		}
	}
	
	/**
	 * Shared by all rows of an import; see the duplicate check in importData.
	 */
	CrashDataWSProxy proxy = (CrashDataWSProxy) CurrentProxyFactory.getProxy(CrashData.class);
	CrashDataSearchCriteria sc = new CrashDataSearchCriteria();
	
	BuildingWSProxy bProxy = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
	
	BuildingSearchCriteria buildingSC = new BuildingSearchCriteria();

	private GPSPoint calcPoint(String cityName, String street,
			String houseNumber) {
		// The house number is wrapped in wildcards so that partial matches on the number are
		// accepted.
		buildingSC.setCityName(cityName);
		buildingSC.setStreet(street);
		buildingSC.setHouseNumber("*" + houseNumber + "*");

		GPSPoint point = bProxy.calculateCoordinatesAt(
				InitializedVariable.context, buildingSC);

		return point;
	}
	
	RoadWAWSProxy rProxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
	/**
	 * Returns the id of the first road in the nearest-roads result for the segment, or null when
	 * the result is empty.
	 */
	private Long getRoadId(Double latc, Double lonc, Double latr, Double lonr){
		Road4Web[] r = rProxy
				.findNearestRoads(InitializedVariable.context, latc, lonc, latr, lonr);
		if (r.length > 0) {
			return r[0].getId();

		}
		return null;
	}
	
	/**
	 * Default search distance in metres, replaced by the DistanceFromAddrToRoad runtime parameter
	 * when that parses.
	 */
	static Double delta = 500d;

	@Override
	public String getHint() {
		return "Импортировать выбранные";
	}

	@Override
	public String getName() {
		return "Импортировать выбранные";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPageAdd;
	}
}
