/*
 * Serializable point made of a latitude, a longitude and a fitness value, all stored as nullable
 * Doubles.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class NavigationPoint implements Serializable {

	private static final long serialVersionUID = -4225483650894115384L;

	private Double lat;
	private Double lon;
	/**
	 * None of the three values has a range or unit check here, and null is distinct from 0.0.
	 */
	private Double fitness;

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

	public Double getFitness() {
		return fitness;
	}

	public void setFitness(Double fitness) {
		this.fitness = fitness;
	}
}
