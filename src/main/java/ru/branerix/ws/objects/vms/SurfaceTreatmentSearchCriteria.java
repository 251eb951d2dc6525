/*
 * Adds a single list of surface-treatment type ids, stored by reference, to the fields inherited
 * from AbstractRoadSafetySearchCriteria.
 */
package ru.branerix.ws.objects.vms;

public class SurfaceTreatmentSearchCriteria extends AbstractRoadSafetySearchCriteria {

	private Long[] typeSurfaceTreatmentIdList;

	public Long[] getTypeSurfaceTreatmentIdList() {
		return typeSurfaceTreatmentIdList;
	}

	public void setTypeSurfaceTreatmentIdList(Long[] typeSurfaceTreatmentIdList) {
		this.typeSurfaceTreatmentIdList = typeSurfaceTreatmentIdList;
	}
}
