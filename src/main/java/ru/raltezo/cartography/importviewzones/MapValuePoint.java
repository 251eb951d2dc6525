/*
 * Map marker used during interactive import of view zones, whose bounding box depends on type. For
 * WAY the box comes from the way's nodes, for ENTERPOINT from the nodes of zonePoint, and for
 * IMPORTWAY from every way and loose node of objectGeom. Nodes of intersectionWays widen the box
 * whatever the type. getMinMaxWay returns null when zonePoint is unset or when no node was seen,
 * so a caller may get no box at all.
 */
package ru.raltezo.cartography.importviewzones;

import ru.raltezo.cartography.exportimport.ObjectGeom;
import ru.raltezo.cartography.mapviewer.MapValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Отображение на карте при интерактивной загрузке. Точка загрузки
 */
public class MapValuePoint extends MapValue {

	/**
	 * Values for type; a point left at the default -1 matches none of them and gets a box only
	 * from intersectionWays.
	 */
	public static  int WAY = 0;
	public static  int ENTERPOINT = 1;
	public static  int IMPORTWAY = 2;
	
	int type = -1;
	
	/**
	 * Must be set for getMinMaxWay to return anything; while it is null the method returns null
	 * even if way or objectGeom is filled.
	 */
	public ImportViewZones zonePoint ;
	Way way;
	ObjectGeom objectGeom;
	Way[] intersectionWays;
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	
	
	
	public ImportViewZones getZonePoint() {
		return zonePoint;
	}

	public void setZonePoint(ImportViewZones zonePoint) {
		this.zonePoint = zonePoint;
	}

	public MapValuePoint(double latP, double lonP, int zoomP) {
		super(latP, lonP, zoomP);
	}

	public Way getWay() {
		return way;
	}

	public void setWay(Way way) {
		this.way = way;
	}
	

	
	
	public ObjectGeom getObjectGeom() {
		return objectGeom;
	}

	public void setObjectGeom(ObjectGeom objectGeom) {
		this.objectGeom = objectGeom;
	}


	/*** Возвращает массив: минимальная широта, максимальная широта, минимальная долгота, максимальная долгота
	 */
	@Override
	public Double[] getMinMaxWay() {
		// All four bounds start null, so the first node seen sets them and later nodes can only
		// widen them.
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;
		if(zonePoint != null ) {
			// Guards against a missing way or a missing node array before iterating.
			if(type==MapValuePoint.WAY && way != null && way.getNodes() != null) {
				for (Node d : way.getNodes()) {
					if (minLat == null || d.getLat() < minLat) minLat = d.getLat();
					if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();
					if (minLon == null || d.getLon() < minLon) minLon = d.getLon();
					if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();
				}
			} else if(type==MapValuePoint.ENTERPOINT) {
				for (Node d : zonePoint.getNodes()) {
					if (minLat == null || d.getLat() < minLat)minLat = d.getLat();
					if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();
					if (minLon == null || d.getLon() < minLon) minLon = d.getLon();
					if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();
				}
			} else if(type==MapValuePoint.IMPORTWAY && objectGeom != null) {
				// The ways and the loose nodes of objectGeom feed the same four bounds.
				for(Way w:objectGeom.getListWay()) {
					for (Node d : w.getNodes()) {
						if (minLat == null || d.getLat() < minLat)minLat = d.getLat();
						if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();
						if (minLon == null || d.getLon() < minLon) minLon = d.getLon();
						if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();
					}
				}
				for (Node d : objectGeom.getListNode()) {
					if (minLat == null || d.getLat() < minLat)minLat = d.getLat();
					if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();
					if (minLon == null || d.getLon() < minLon) minLon = d.getLon();
					if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();
				}
			}
			
			// Example: a way node at (57.60, 39.80) and an intersecting way node at (57.70, 39.95)
			// give {57.60, 57.70, 39.80, 39.95}.
			if(intersectionWays != null) { 				
					for(Way w:intersectionWays) {
						for (Node d : w.getNodes()) {
							if (minLat == null || d.getLat() < minLat)minLat = d.getLat();
							if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();
							if (minLon == null || d.getLon() < minLon) minLon = d.getLon();
							if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();							
						}
					}				
			}  
			// minLat stays null only when no node was visited, so empty inputs yield null rather
			// than an array of nulls.
			if(minLat==null)return null;
			return new Double[] {minLat, maxLat, minLon, maxLon};
		} else return null;
	}

	public Way[] getIntersectionWays() {
		return intersectionWays;
	}

	public void setIntersectionWays(Way[] intersectionWays) {
		this.intersectionWays = intersectionWays;
	}
	

	private Way selectedWay = null;

	public Way getSelectedWay() {
		return selectedWay;
	}

	public void setSelectedWay(Way selectedWay) {
		this.selectedWay = selectedWay;
	}
	
}
