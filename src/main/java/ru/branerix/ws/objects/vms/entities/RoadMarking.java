/*
 * JPA entity that extends RoadSafety with a many-to-one link to a TypeRoadMarking and a length,
 * inheriting the traffic-object type and road section from its superclass.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class RoadMarking extends RoadSafety {

	private static final long serialVersionUID = 2015888362782457315L;
	
	private TypeRoadMarking typeRoadMarking;
	private Double length;
	
	@ManyToOne
	public TypeRoadMarking getTypeRoadMarking() {
		return typeRoadMarking;
	}
	public void setTypeRoadMarking(TypeRoadMarking typeRoadMarking) {
		this.typeRoadMarking = typeRoadMarking;
	}
	public Double getLength() {
		return length;
	}
	public void setLength(Double length) {
		this.length = length;
	}

}
