/*
 * Persistent record pairing one MaterialTypes entity with a quantity, on top of the base fields
 * inherited from LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AvailabilityMaterials extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4216958272057626440L;

	private MaterialTypes materialTypes;
	private Double quantity;

	/**
	 * Many records can point at the same MaterialTypes row, and the mapping sits on the getter.
	 * The quantity is a boxed Double, so it may be null.
	 */
	@ManyToOne
	public MaterialTypes getMaterialTypes() {
		return materialTypes;
	}
	public void setMaterialTypes(MaterialTypes materialTypes) {
		this.materialTypes = materialTypes;
	}

	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
}
