/*
 * JPA entity that stores one value, valViewer, for an AdditionalFields definition, against the
 * object whose ID is held in objectId.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AdditionalValueFields extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 247183824141489884L;

	private AdditionalFields additionalField;
	private String valViewer;
	/**
	 * A bare Long ID with no relation mapping, so nothing here ties it to a particular entity type
	 * or checks that the target exists.
	 */
	private Long objectId;

	@ManyToOne
	public AdditionalFields getAdditionalField() {
		return additionalField;
	}
	public void setAdditionalField(AdditionalFields additionalField) {
		this.additionalField = additionalField;
	}

	public String getValViewer() {
		return valViewer;
	}
	public void setValViewer(String valViewer) {
		this.valViewer = valViewer;
	}

	public Long getObjectId() {
		return objectId;
	}
	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}
}
