/*
 * JPA entity that adds to the inherited road-safety mapping a single many-to-one link to a traffic
 * light type, declared on the getter.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Светофорный объект
 */
@Entity
public class TrafficLight  extends RoadSafety {
	private static final long serialVersionUID = -8763820928156325248L;
	
	private TypeTrafficLight typeTrafficLight;

	@ManyToOne
	public TypeTrafficLight getTypeTrafficLight() {
		return typeTrafficLight;
	}

	public void setTypeTrafficLight(TypeTrafficLight typeTrafficLight) {
		this.typeTrafficLight = typeTrafficLight;
	} 

}
