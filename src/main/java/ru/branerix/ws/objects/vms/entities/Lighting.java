/*
 * JPA entity extending RoadSafety that adds only a lighting class, mapped as a many-to-one
 * reference on its getter; all other state is inherited.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Lighting extends RoadSafety {

	private static final long serialVersionUID = -6862142709799286775L;

	private RoadLightingClass roadLightingClass;
	@ManyToOne
	public RoadLightingClass getRoadLightingClass() {
		return roadLightingClass;
	}

	public void setRoadLightingClass(RoadLightingClass roadLightingClass) {
		this.roadLightingClass = roadLightingClass;
	}

    
}
