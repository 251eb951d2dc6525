package ru.raltezo.cartography.josm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.jxmapviewer.viewer.GeoPosition;
import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.gui.MapView;
import org.postgis.Geometry;
import org.postgis.LineString;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 *  Набор данных поддерживающий отображение геометрии в окне редактирование JOSM
 *  Нужен для задел аналис геометрии из бд.  
 *  Здесь добавлена функция сохранения 
 *
 */
public class GeometryDataSet extends DataSet {

	// Прокси, через которые происходит сохранение
	WayWSProxy proxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
	NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
	
	
	
	
	/**
	 * геометрия в формате JOSM
	 */
	org.openstreetmap.josm.data.osm.Way wayJosm;
	/**
	 * объект бд 
	 */
	Way way;
	/**
	 * Конструктор
	 * @param way Объект в текущей редакции
	 * @throws SQLException
	 */
	public GeometryDataSet(Way way) throws SQLException {
		super();
		this.way = way;
		
		// Parsing happens at construction, so the JOSM ways exist and are selected before the data
		// set is shown.
		analysGeom(way.getGeom());
	}

	/**
	 * Добавить геометрию в формате бд в формат JOSM
	 * 
	 * @param p Геометрия postgis
	 * @return Геометрия JOSM
	 */
	private org.openstreetmap.josm.data.osm.Way addgeom(Geometry p) {
		// Every point but the last becomes a new node; if the last equals the first, the ring is
		// closed by reusing node 0 so JOSM sees a closed way.
		wayJosm = new org.openstreetmap.josm.data.osm.Way();
		// Needs at least one point: empty geometry makes getPoint fail.
		for (int i = 0; i < p.numPoints() - 1; i++) {
			Point pp = p.getPoint(i);
			org.openstreetmap.josm.data.osm.Node trackNode = new org.openstreetmap.josm.data.osm.Node(new LatLon(pp.getY(), pp.getX()));
			addPrimitive(trackNode);
			wayJosm.addNode(trackNode);
		}
		Point pp = p.getPoint(p.numPoints() - 1);
		if (pp.equals(p.getPoint(0))) {
			wayJosm.addNode(wayJosm.getNode(0));
		} else {
			org.openstreetmap.josm.data.osm.Node trackNode = new org.openstreetmap.josm.data.osm.Node(new LatLon(pp.getY(), pp.getX()));
			addPrimitive(trackNode);
			wayJosm.addNode(trackNode);
		}
		addPrimitive(wayJosm);

		return wayJosm;
	}

	/**
	 * список объектов в геометрии JOSM
	 */
	ArrayList<org.openstreetmap.josm.data.osm.Way> col = new ArrayList<org.openstreetmap.josm.data.osm.Way>();

	/**
	 * Анализ геометрии
	 * Геометрия находится в БД в текстовом представлении. Название типа жеометрии идент. стандарту OGC.
	 * Необходимо разбить строку на координаты взависимости от типа геметрии.
	 * Для этого используем конструкторы классов Postgis.
	 * 
	 *   @param geom Геометрия БД в текстовом представлении
	 * @return первый объект геометрии
	 */
	public org.openstreetmap.josm.data.osm.Way analysGeom(String geom){
		
		if(geom==null)
			return null;
		Geometry geometry = null;
		try {
			// The type is chosen by a case-insensitive substring test; anything neither
			// multipolygon nor linestring is parsed as a polygon.
			if (geom.toLowerCase().indexOf(("MultiPolygon").toLowerCase()) > -1)
				geometry = new MultiPolygon(geom);
			else if (geom.toLowerCase().indexOf(("LINESTRING").toLowerCase()) > -1) {
				geometry = new LineString(geom);
			} else
				geometry = new Polygon(geom);
		} catch (Exception e1) {
		}
		// Earlier results are dropped, so only the geometry parsed last is exposed by getWays and
		// getWay.
		col.clear();
		if (geometry instanceof MultiPolygon) { // MultiPolygon
			MultiPolygon mp = (MultiPolygon) geometry;
			// Each polygon of a multipolygon becomes a separate JOSM way, and only its outer
			// boundary points are walked.
			for (Polygon p : mp.getPolygons()) {
				col.add(addgeom(p));
			}
		} else {
			col.add(addgeom(geometry));
		}
		setSelected(col);
		// The first way is returned; the list is never empty here because one way is always added
		// above.
		return col.get(0);
	}
	/**
	 * Добавить - объект, получить первый
	 * @param ww
	 */
	public void analysGeomWithTag(Way ww){
		if(ww.getGeom()!=null) {
			org.openstreetmap.josm.data.osm.Way w = analysGeom(ww.getGeom());
			// Tags are copied only when the way has geometry; without geometry the way is skipped
			// entirely.
			if (ww.getTags() != null) {
				for(Tag t : ww.getTags())
					w.put(t.getKey(), t.getValue());
				return;
			}
		}
	}
	

	@Override
	public Collection<org.openstreetmap.josm.data.osm.Way> getWays() {
		return col;
	}
	
	/**
	 * получить геометрию JOSM
	 * @return
	 */
	public org.openstreetmap.josm.data.osm.Way getWay() {
		
		if(col.isEmpty())
			return null;	
		return col.get(0);
	}
	
	
	/**
	 * Сохранить в БД.
	 * Узлы с положительным id обновляются, остальные создаются заново.
	 */
	public void save() {
		// Only a single selected way is saved; no selection or several selected ways leave the
		// database untouched.
		org.openstreetmap.josm.data.osm.Way[] tracks = null;
			if (getSelectedWays().size() == 0) {
				Logger.getLogger(getClass()).debug("Selected zone is null");
			} else {
				tracks = getSelectedWays().toArray(new org.openstreetmap.josm.data.osm.Way[0]);
				wayJosm = tracks[0];
			}

			if (tracks != null) {
				boolean ok = true;
				if (ok && tracks.length == 1) {
					List<Long> nodeIds = new ArrayList<Long>();
					List<Node> nodeList = new ArrayList<Node>();
					for (int i = 0; i < wayJosm.getNodesCount(); i++) {
							org.openstreetmap.josm.data.osm.Node osmNode = wayJosm.getNode(i);
							int prev = 0;
							while (wayJosm.getNode(prev) != osmNode)
								prev++;
							if (osmNode.getId() <= 0 && prev < i) {
								nodeIds.add(nodeIds.get(prev));
								nodeList.add(nodeList.get(prev));
								continue;
							}
							Node node;
							// Nodes with a positive id load the current stored node and move it;
							// JOSM's new nodes carry non-positive ids and are created at version
							// 1.
							if (osmNode.getId() > 0) {
								node = nodeWSProxy.getCurrentObject(InitializedVariable.context, osmNode.getId());
							} else {
								node = new Node();
								node.setCurrentVersion(1);
							}
							node.setLat(osmNode.getCoor().lat());
							node.setLon(osmNode.getCoor().lon());
						
							// Each node is saved on its own before the way, so the way refers to
							// stored ids, and a closed ring repeats its first node.
							node = nodeWSProxy.save(InitializedVariable.context, node);
							nodeIds.add(node.getId());
							nodeList.add(node);
					}
					way.setNodes(nodeList.toArray(new Node[0]));
					way = proxy.save(InitializedVariable.context, way);
					// Обнавление nodes
					nodeWSProxy.rebuildGeomList(InitializedVariable.context, nodeIds.toArray(new Long[0]));
					// Для Way
					proxy.rebuildGeom(InitializedVariable.context, way.getId());
				}
			}
	}
	
	
	public void addToMapObjectByTag(MapEntryKeyFilter mek, JosmMainApp app) {
		// Fetches all tagged ways matching the key filter that touch the visible map rectangle,
		// and adds each one.
		WaySearchCriteria criteria = proxy._getSearchCriteriaTemplate();
		criteria.setCount(Integer.MAX_VALUE);
		criteria.setKeyFilter(new MapEntryKeyFilter[] {mek});
		criteria.setHaveTags(1);
		
		StringBuilder geomText = new StringBuilder();
		MapView mapView = JosmMainApp.main.map.mapView;
		// The bounds run from the bottom-left to the top-right screen pixel, giving the min and
		// max corners.
		Bounds currentBounds = new Bounds(mapView.getLatLon(0, mapView.getHeight()), mapView.getLatLon(mapView.getWidth(), 0));
		GeoPosition point1 = new GeoPosition(currentBounds.getMax().lat(), currentBounds.getMin().lon());
		GeoPosition point2 = new GeoPosition(currentBounds.getMin().lat(), currentBounds.getMax().lon());
		// WKT wants longitude before latitude; the ring goes around the four corners and repeats
		// the first to close.
		geomText.append("POLYGON((")
		.append(point1.getLongitude() + " " + point1.getLatitude() + ", ")
		.append(point2.getLongitude() + " " + point1.getLatitude() + ", ")
		.append(point2.getLongitude() + " " + point2.getLatitude() + ", ")
		.append(point1.getLongitude() + " " + point2.getLatitude() + ", ")
		.append(point1.getLongitude() + " " + point1.getLatitude() + "))"); 
		criteria.setGeom(geomText.toString());
		
		Object[] objects = proxy.getList(InitializedVariable.context, criteria).getObjList();
		if (objects != null && objects.length > 0) {
			List<org.openstreetmap.josm.data.osm.Way> all = new ArrayList<org.openstreetmap.josm.data.osm.Way>();
			for(Object object : objects){
				// Each way is reloaded in full to get its geometry and tags; since analysGeom
				// clears the list, the ways of each object are gathered and kept together in getWays.
				Way w  = proxy.getCurrentObject(InitializedVariable.context, ((Way)object).getId());
				analysGeomWithTag(w);
				if (w.getGeom() != null)
					all.addAll(col);
			}
			if (!all.isEmpty()) {
				col.clear();
				col.addAll(all);
				setSelected(col);
			}
		} 
	}
		
}
