/*
 * JPA entity extending RoadSafety that adds a barrier fence type, held as a many-to-one reference,
 * and a Double length. The mapping annotation sits on the getter, not on the field.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class BarrierFencing extends RoadSafety {

	private static final long serialVersionUID = -937746862196191787L;
	private TypeBarrierFences typeBarrierFences;
	private Double length;
	/**
	 * The relation is declared here on the getter; the setter below only stores the reference it
	 * is given.
	 */
	@ManyToOne
	public TypeBarrierFences getTypeBarrierFences() {
		return typeBarrierFences;
	}
	public void setTypeBarrierFences(TypeBarrierFences typeBarrierFences) {
		this.typeBarrierFences = typeBarrierFences;
	}
	public Double getLength() {
		return length;
	}
	public void setLength(Double length) {
		this.length = length;
	}
    
	
    
}
