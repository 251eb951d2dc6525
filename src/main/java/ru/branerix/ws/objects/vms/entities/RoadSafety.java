/*
 * Mapped superclass, extended by RoadMarking, that adds to AbstractRoadObject a many-to-one link
 * to a TypeTrafficObject and a free-text road section. It has no table of its own, and its
 * mappings pass to entity subclasses.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class RoadSafety extends AbstractRoadObject {

	private static final long serialVersionUID = -4720433642347883217L;
	
	private TypeTrafficObject typeTrafficObject;
	private String roadSection;
	
	@ManyToOne
	public TypeTrafficObject getTypeTrafficObject() {
		return typeTrafficObject;
	}
	public void setTypeTrafficObject(TypeTrafficObject typeTrafficObject) {
		this.typeTrafficObject = typeTrafficObject;
	}
	public String getRoadSection() {
		return roadSection;
	}
	public void setRoadSection(String roadSection) {
		this.roadSection = roadSection;
	}

	
}
