/*
 * Map position (latitude, longitude, zoom) extended with a layer list describing how each layer is
 * drawn and per-layer point lists that the point painters read.
 */
package ru.raltezo.vms.ui.pointsui.viewers;

import java.util.List;

import ru.branerix.ws.objects.draw.entities.LayerListUI;

public class MapValue extends ru.raltezo.vms.ui.mapviewer.MapValue{

	public MapValue(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	private LayerListUI dataUI = new LayerListUI();
	private List<Object[]> pointsl;

	public LayerListUI getDataUI() {
		return dataUI;
	}

	public void setDataUI(LayerListUI dataUI) {
		this.dataUI = dataUI;
	}

	public List<Object[]> getPointsl() {
		return pointsl;
	}

	public void setPointsl(List<Object[]> pointsl) {
		this.pointsl = pointsl;
	}
}
