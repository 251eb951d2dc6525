/*
 * A backing model for the road list screen. Its annotations declare three views: a default one,
 * "filterIDs" and "filterInList". Each view has the same action buttons, update-lot and export
 * panels, and a filter panel built from RoadWASearchCriteria. The constructor reads the
 * workplace's runtime parameters to set an optional SRID and the static map-centre coordinates.
 * Other parts of this class read those coordinates when opening roads on the map and when
 * preparing a road for editing. editItems and createItems return a RoadWAExt whose line and area
 * geometry are parsed from WKT text, with a stationing list tied to the road's id. removeItems
 * deletes by id through ManagerBD.
 */
package ru.raltezo.vms.ui.roads;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.postgis.Geometry;
import org.postgis.LineString;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.josm.roadwa.AddRoadFromGpx;
import ru.raltezo.vms.ui.josm.roadwa.ExtractorUpdateLotPanel;
import ru.raltezo.vms.ui.josm.roadwa.UpdateLotPanel;
import ru.raltezo.vms.ui.josm.roadwa.exportroads.ExportPanel;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.raltezo.vms.ui.roads.josm.EditorRoadInJosm;
import ru.raltezo.vms.ui.roads.roadsonmap.RoadOnMap;
import ru.raltezo.vms.ui.roads.station.StationingRoad;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.StationingWSProxy;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.StationingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Stationing;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

@ListView(views = {
		@View(title = "Список дорог", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }),
		@View(title = "Список дорог", keyView = "filterIDs", actions = { @ActionViewer(clazz = OKDirectoryListFilter.class),
				@ActionViewer(clazz = Cancel.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }),
		@View(title = "Список дорог", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKRoadDirectoryList.class), @ActionViewer(clazz = Cancel.class) }, layoutKeys = {
						"tabSplitPercentLayoutManager" }) })

public class RoadList extends CommonObjectWithKey {

	private List<RoadWAUI> items;
	// The workplace's runtime parameters; this stays null when the key page has no workplace.
	HashMap<String, String> sp = null;
	// The SRID stays null unless the "NumberSridForTransformRoad" parameter is present.
	Integer srid=null;
	// The coordinates are static, so every new RoadList overwrites the centre that all instances
	// and ShowOnMap use. initGeom reads indexes 0 to 2 from this array.
	public static Double[] coord;

	public RoadList(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("NumberSridForTransformRoad") != null) {
				// Integer.valueOf throws NumberFormatException if the parameter is not a decimal
				// integer, and that aborts the constructor.
				setSrid(Integer.valueOf(sp.get("NumberSridForTransformRoad")));
			}
			coord = CoordinatesDownTown.getCoordinatesDownTown(sp);
		} else {
			// This branch runs only when the workplace id is null, so the coordinate lookup
			// receives null here.
			coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		}
		// The list starts empty; filling it is left to the list viewer.
		items = new ObjectUIList<>(RoadWAUI.class);
		
	}	
	
		// Opens the stationing page for the road selected in the list. It fetches the full road
		// first, because the list holds only RoadWAUI rows.
		public static class StationingBtn extends BeanViewerAction<ViewerContext> {

			@Override
			public String getName() {
				return "Пикетаж дороги";
			}

			@Override
			public boolean isNotEnableWithEmptySelection() {
				return true;
			}

			RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);

			@Override
			public void actionPerformed(Object message) {
				BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
				List<Object> l = bg.getSelectedItems();
				if (l != null && l.size() > 0) {
					// When several rows are selected, only the first one is used.
					RoadWAUI w = (RoadWAUI) l.get(0);
					RoadWA r = proxy.getCurrentObject(InitializedVariable.context, w.getId());
					StationingRoad stationingRoad = new StationingRoad(r);
					InitializedVariable.factory.newPage(stationingRoad.getClass(), stationingRoad.getClass(), stationingRoad,
							getContext());
				}

			}
		}

		// Shows every selected road on a map page, centred on the static coordinates from the most
		// recently built RoadList.
		public static class ShowOnMap extends BeanViewerAction<ViewerContext> {

			@Override
			public String getName() {
				return "Отобразить на карте";
			}

			@Override
			public boolean isNotEnableWithEmptySelection() {
				return true;
			}

			@Override
			public void actionPerformed(Object message) {
				BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
				List<Object> l = bg.getSelectedItems();
				if (l != null && l.size() > 0) {
					RoadOnMap m = new RoadOnMap(l, coord);
					InitializedVariable.factory.newPage(m.getClass(), m.getClass(), m, getContext());
				}

			}
		}

	// Three field declarations, one per keyView, repeat the same panels; a change to buttons or
	// panels has to be made in each of them to keep the views alike.
	@ListField(fields = {
			@Field(title = "Список дорог", order = 10, viewer = ListViewer.class, propertiesField = {
					"className=ru.branerix.ws.objects.vms.RoadWAUI", "keyContentView=roadNew" }, 
					propertiesLayout = "Split1/v/l/0.8",
					panels = {
							@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class, keyView = "roadNew"),
									@ActionField(clazz = EditorButtonInAsyncList.class, keyView = "roadNew"),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class, keyView = "newRoad"),
									@ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
									@ActionField(clazz = AddRoadFromGpx.class),
									@ActionField(clazz = EditorRoadInJosm.class), 
									@ActionField(clazz = StationingBtn.class)

							}, 
									classView = {
											@ClassView(name = "updatelot", order = 20, clazz = UpdateLotPanel.class, extractor = ExtractorUpdateLotPanel.class),
											@ClassView(name = "export", order = 30, clazz = ExportPanel.class) }), 
							@PanelField(name = "Фильтр", order = 40, 
									classView = @ClassView(name = "sc", keyView = "newRoad", 
											clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class),
									actions = { @ActionField(clazz = ShowOnMap.class) }) }, content = RoadWAUI.class),
			@Field(title = "Список дорог", keyView = "filterIDs", order = 10, viewer = ListViewer.class, propertiesField = {
					"className=ru.branerix.ws.objects.vms.RoadWAUI", "keyContentView=roadNew" }, 
					propertiesLayout = "Split1/v/l/0.8",
					panels = {
							@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class, keyView = "roadNew"),
									@ActionField(clazz = EditorButtonInAsyncList.class, keyView = "roadNew"),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class, keyView = "newRoad"),
									@ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
									@ActionField(clazz = AddRoadFromGpx.class) ,
									@ActionField(clazz = EditorRoadInJosm.class), 
									@ActionField(clazz = StationingBtn.class)
							}, 
									classView = {
											@ClassView(name = "updatelot", order = 20, clazz = UpdateLotPanel.class, extractor = ExtractorUpdateLotPanel.class),
											@ClassView(name = "export", order = 30, clazz = ExportPanel.class) }), 
							@PanelField(name = "Фильтр", order = 40, 
									classView = @ClassView(name = "sc", keyView = "newRoad", 
											clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class),
									actions = { @ActionField(clazz = ShowOnMap.class) }) }, content = RoadWAUI.class),
			@Field(title = "Список дорог", keyView = "filterInList", order = 10, viewer = ListViewer.class, propertiesField = {
					"className=ru.branerix.ws.objects.vms.RoadWAUI", "keyContentView=roadNew" }, 
					propertiesLayout = "Split1/v/l/0.8",
					panels = {
							@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class, keyView = "roadNew"),
									@ActionField(clazz = EditorButtonInAsyncList.class, keyView = "roadNew"),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class, keyView = "newRoad"),
									@ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
									@ActionField(clazz = AddRoadFromGpx.class) ,
									@ActionField(clazz = EditorRoadInJosm.class), 
									@ActionField(clazz = StationingBtn.class)
							}, 
									classView = {
											@ClassView(name = "updatelot", order = 20, clazz = UpdateLotPanel.class, extractor = ExtractorUpdateLotPanel.class),
											@ClassView(name = "export", order = 30, clazz = ExportPanel.class) }), 
							@PanelField(name = "Фильтр", order = 40, 
									classView = @ClassView(name = "sc", keyView = "newRoad", 
											clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class),
									actions = { @ActionField(clazz = ShowOnMap.class) }) }, content = RoadWAUI.class) })

	public List<RoadWAUI> getItems() {
		return items;
	}

	public void setItems(List<RoadWAUI> items) {
		this.items = items;
	}

	static StationingWSProxy proxyStationing = (StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class);
	// The stationing criteria object is static and is replaced on every updateObjectGeom call, so
	// after the call it holds the last road's criteria.
	static StationingSearchCriteria sc = new StationingSearchCriteria();

	// Parses the road line and area from their WKT text and attaches the road's stationing list
	public static void updateObjectGeom(RoadWAExt roadWAExt) {

		Geometry currentPolygon = null;
		MultiLineString currentLine = null;

		try {
			if (roadWAExt.getRoadgeom() != null && !"".equals(roadWAExt.getRoadgeom())) {
				// MULTILINESTRING is tested first because it also contains the substring
				// LINESTRING; the test is case-insensitive. A plain LINESTRING is wrapped into a
				// one-element MultiLineString, and text with neither keyword leaves the line null.
				if (roadWAExt.getRoadgeom().toUpperCase().contains("MULTILINESTRING")) {
					currentLine = new MultiLineString(roadWAExt.getRoadgeom());
				} else if (roadWAExt.getRoadgeom().toUpperCase().contains("LINESTRING")) {
					currentLine = new MultiLineString(new LineString[] { new LineString(roadWAExt.getRoadgeom()) });
				}
			}

			if (roadWAExt.getAreageom() != null && !"".equals(roadWAExt.getAreageom())) {
				// Unlike the line check, this test is case-sensitive: any area text without the
				// exact substring MULTIPOLYGON is parsed as a single Polygon.
				if (roadWAExt.getAreageom().contains("MULTIPOLYGON")) {
					currentPolygon = new MultiPolygon(roadWAExt.getAreageom());
				} else {
					currentPolygon = new Polygon(roadWAExt.getAreageom());
				}
			}
		} catch (SQLException e1) {
			// A parse error is printed and not rethrown. For example, if the road text is
			// malformed, the area is not parsed at all and both geometries are set to null. If
			// only the area is malformed, the parsed line is kept and the polygon is null.
			e1.printStackTrace();
		}

		roadWAExt.setCurrentLine(currentLine);
		roadWAExt.setCurrentPolygon(currentPolygon);

		// The stationing list is created empty; only its search criteria are narrowed to this
		// road's id, here passed as a one-element id array.
		List<Stationing> listStationings = new ObjectUIList<>(Stationing.class);
		sc = (StationingSearchCriteria) ((ObjectUIList<?>) listStationings).getSearchCriteria();
		sc.setRoadIdList(new Long[] { roadWAExt.getId() });
		roadWAExt.setListStationings(listStationings);

	}

	private void initGeom(RoadWAExt roadWAExt) {
		// This requires the constructor to have set coord with at least three elements; the third
		// element is the zoom, truncated to an int.
		MapValue v = new MapValue(coord[0], coord[1], coord[2].intValue());
		roadWAExt.setValue(v);
		// The map value and the road refer to each other, so the map value can reach the road it
		// shows.
		v.setRoadWAExt(roadWAExt);
		updateObjectGeom(roadWAExt);
	}

	public RoadWAExt editItems(RoadWAUI wUI) {
		// Reloads the full road by id and casts it to RoadWAExt. The group name is copied from the
		// list row, because it is taken from the row's primary group name rather than from the
		// reloaded object.
		RoadWAExt w = (RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, wUI.getId());
		w.setGroup(wUI.getPrimaryGroupName());
		initGeom(w);
		return w;
	}

	public RoadWAExt createItems() {
		// A new road gets the same map value and empty geometry handling as an edited one, so both
		// paths produce the same object shape.
		RoadWAExt i = new RoadWAExt();
		initGeom(i);
		return i;
	}

	// This instance field is initialised before the constructor body runs, so it is ready when
	// editItems and removeItems are called.
	RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);

	public void removeItems(RoadWAUI o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}

	public Integer getSrid() {
		return srid;
	}

	public void setSrid(Integer srid) {
		this.srid = srid;
	}

}
