/*
 * Map value for a police task that adds an incident position and an incident icon colour, kept as
 * an RGB int and red by default.
 */
package ru.raltezo.vms.ui.police.policetasks.map;

import java.awt.Color;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class MapValueTask extends MapValue implements IMapValue {
	MapViewer mapViewer;
	GeoPosition incident;
	
	public GeoPosition getIncident() {
		return incident;
	}
	public void setIncident(GeoPosition incident) {
		this.incident = incident;
	}
	public MapValueTask(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}
	private Integer color=Color.RED.getRGB();
	
	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
	/**
	 * Does nothing until a MapViewer has linked itself in through setValue; after that it
	 * recolours that viewer's incident icons.
	 */
	public void changeColor(){
		if (mapViewer!=null){
			mapViewer.changeColor(getColor());
		}
	}
}
