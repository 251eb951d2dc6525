/*
 * One support of a power line, with an index and a latitude and longitude pair held as Doubles. It
 * declares no reference to its line, so it is grouped with the other supports only by a
 * PowerLine's items array.
 */
package ru.branerix.ws.objects.energy.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

/**
 * Опора линии электропередачи.
 */
@Entity
public class PowerLineItems extends LowlevelEntity {

	private static final long serialVersionUID = -8998102702118580515L;

	private Integer index;
	private Double lat;
	private Double lon;

	public Integer getIndex() {
		return index;
	}
	public void setIndex(Integer index) {
		this.index = index;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public Double getLon() {
		return lon;
	}
	public void setLon(Double lon) {
		this.lon = lon;
	}
}
