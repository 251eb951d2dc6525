/*
 * Plain carrier of one travel-time calculation: type names, departure and arrival in hours, and an
 * extra penalty added to the path cost.
 */
package ru.lanlanix.routing.astar.fitness;

public class TravelTime {
	
	public TravelTime(){}
	
	public TravelTime(String type, String subtype, double depart, double arrival, double additionalFitness)
	{
		this.type = type;
		this.subtype = subtype;
		this.depart = depart;
		this.arrival = arrival;
		this.additionalFitness = additionalFitness;
	}
	
	public String type;
	public String subtype;
	public double depart;
	public double arrival;
	public double additionalFitness;
}
