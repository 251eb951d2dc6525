/*
 * Pairs an icon name with the navigation data whose position places it; both are set once in the
 * constructor.
 */
package ru.raltezo.vms.ui.mapviewer.newmapviewer;

import ru.branerix.ws.objects.vms.entities.AbstractNDData;

/**
 * A point drawn on the map with an icon at the position of its navigation data.
 */
public class InfoPoint {

	private String icon;

	private AbstractNDData data;

	public InfoPoint(String icon, AbstractNDData data) {
		this.icon = icon;
		this.data = data;
	}

	public String getIcon() {
		return icon;
	}

	public AbstractNDData getData() {
		return data;
	}
}
