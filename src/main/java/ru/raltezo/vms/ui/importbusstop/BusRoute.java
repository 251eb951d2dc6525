/*
 * Stores a route name and its stations; addStation appends, so the list keeps call order, and
 * getStations hands out the list itself.
 */
package ru.raltezo.vms.ui.importbusstop;

import java.util.ArrayList;
import java.util.List;

/**
 * A bus route read from the route relations: its name and its stations in reading order.
 */
public class BusRoute {
	private String name;
	private List<Station> stations = new ArrayList<Station>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Station> getStations() {
		return stations;
	}

	public void addStation(Station station) {
		stations.add(station);
	}
}
