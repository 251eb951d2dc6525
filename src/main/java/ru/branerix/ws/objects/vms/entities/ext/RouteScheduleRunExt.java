/*
 * Extends a route schedule run with a display identifier taken from its run type's description,
 * and with a revert value kept on the object.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

public class RouteScheduleRunExt extends RouteScheduleRun {

	private static final long serialVersionUID = -8997746026529588699L;

	public RouteScheduleRunExt() {
		super();
	}
	
	@Override
	public String getIdentifierRouteScheduleRun() {

		String sDesc = "";
		// Gives an empty string when the run type or its description is null.
		if(getRsType()!= null){ if(getRsType().getDescription() != null) { sDesc = getRsType().getDescription(); } }
		return sDesc != null ? sDesc : "";
	}

	/**
	 * Starts at 0 and is set or read only through the accessors below.
	 */
	Integer revert = 0;
	public Integer getRevert() {
		return revert;
	}
	public void setRevert(Integer revert) {
		this.revert = revert;
	}

}
