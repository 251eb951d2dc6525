/*
 * JPA entity extending RoadNetwork for a pedestrian crossing, adding a many-to-one crossing type
 * and a Double length that may be null.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Crosswalk extends RoadNetwork {

	private static final long serialVersionUID = 3706552475555719078L;
	
	private TypePedestrianCrossing typePedestrianCrossing;
	
	private Double length;
	
	/**
	 * Mapped on the getter; the setter stores the reference as given, without loading or checking
	 * it.
	 */
	@ManyToOne
	public TypePedestrianCrossing getTypePedestrianCrossing() {
		return typePedestrianCrossing;
	}

	public void setTypePedestrianCrossing(TypePedestrianCrossing typePedestrianCrossing) {
		this.typePedestrianCrossing = typePedestrianCrossing;
	}

	public Double getLength() {
		return length;
	}

	public void setLength(Double length) {
		this.length = length;
	}
    
}
