/*
 * Mutable result of crossing one link: the transport used, its type name, the route subtype, the
 * times and an extra penalty.
 */
package ru.lanlanix.routing.astar.fitness;

import ru.lanlanix.routing.astar.transport.TransportType;

public class DistanceCalculaionResult {

	public TransportType type;
	public String stype;
	public String subtype;
	public double arrival;
	public double depart;
	public double additionalFitness;
}
