/*
 * Holds one stop of an imported route, with position, name and direction fixed by the constructor
 * and id and order set later.
 */
package ru.raltezo.vms.ui.importbusstop;

/**
 * A stop node of an imported bus route: its place, name, direction code (StationDirection) and
 * position among the route relation's members.
 */
public class Station {
	private long id;
	private double lat;
	private double lon;
	private String name;
	private Integer direction;
	/**
	 * Stays null until setOrder is called; id has no getter in this class and is 0 until setId.
	 */
	private Integer order;

	public Station(double lat, double lon, String name, Integer direction) {
		this.lat = lat;
		this.lon = lon;
		this.name = name;
		this.direction = direction;
	}

	public void setId(long id) {
		this.id = id;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public String getName() {
		return name;
	}

	public Integer getDirection() {
		return direction;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}
}
