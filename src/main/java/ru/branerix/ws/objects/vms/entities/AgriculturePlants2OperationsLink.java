/*
 * JPA entity holding a single Long, standardOperationsCulture_id, on top of
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AgriculturePlants2OperationsLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1684674330148543637L;

	/**
	 * A bare ID rather than a relation; the underscore is part of the property name that the
	 * accessors use.
	 */
	private Long standardOperationsCulture_id;

	public Long getStandardOperationsCulture_id() {
		return standardOperationsCulture_id;
	}
	public void setStandardOperationsCulture_id(Long standardOperationsCulture_id) {
		this.standardOperationsCulture_id = standardOperationsCulture_id;
	}
}
