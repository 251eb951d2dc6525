/*
 * Entity type that adds no state to RoadNetwork.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class RoadTunnel extends RoadNetwork {
	private static final long serialVersionUID = -19455302829553911L;
}
