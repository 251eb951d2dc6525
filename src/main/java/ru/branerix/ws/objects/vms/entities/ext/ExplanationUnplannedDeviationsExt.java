/*
 * Extends the unplanned-deviation explanation with its own addTS Integer property. It defaults to
 * 1 and is not passed to the parent entity.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;

public class ExplanationUnplannedDeviationsExt extends ExplanationUnplannedDeviations {

	private static final long serialVersionUID = 2329872720038428313L;
	
	private Integer addTS = 1;

	/**
	 * @return the addTS
	 */
	public Integer getAddTS() {
		return addTS;
	}

	/**
	 * @param addTS the addTS to set
	 */
	public void setAddTS(Integer addTS) {
		this.addTS = addTS;
	}
	
	

}
