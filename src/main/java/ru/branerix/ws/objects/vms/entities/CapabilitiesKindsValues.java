/*
 * JPA entity holding one Long reference to operational significance parameters. It is stored as a
 * raw id rather than a mapped association, so callers must resolve the referenced row themselves.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class CapabilitiesKindsValues extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1904323423933724128L;

	private Long operationalSignificanceParamsId;

	public Long getOperationalSignificanceParamsId() {
		return operationalSignificanceParamsId;
	}
	public void setOperationalSignificanceParamsId(Long operationalSignificanceParamsId) {
		this.operationalSignificanceParamsId = operationalSignificanceParamsId;
	}
}
