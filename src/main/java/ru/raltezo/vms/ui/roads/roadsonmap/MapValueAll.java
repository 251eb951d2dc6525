/*
 * Map view state for the roads map. Besides the base position and zoom, it carries the list of
 * roads to draw, the colour rule for each road and an optional alarm position that PainterAll
 * marks.
 */
package ru.raltezo.vms.ui.roads.roadsonmap;

import java.awt.Color;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class MapValueAll extends MapValue {
	
	public List<RoadWAExt> getList() {
		return list;
	}


	public void setList(List<RoadWAExt> list) {
		this.list = list;
	}


	List<RoadWAExt> list;


	public MapValueAll(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}
	/**
	 * Uses the operational group's colour as a packed RGB integer, falling back to red when the
	 * group or its colour is missing.
	 */
	public Color getColor(RoadWA r){
		Color c=Color.RED;
		if (r.getOperationalGroup()!=null && r.getOperationalGroup().getColor()!=null){
			Integer color=r.getOperationalGroup().getColor();
			c=new Color(color);
		}
		return c;
	}
	private GeoPosition alarm;
	public GeoPosition getAlarm() {
		return alarm;
	}
	public void setAlarm(GeoPosition alarm) {
		this.alarm = alarm;
	}

}
