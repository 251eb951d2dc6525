/*
 * Names a servicing plan by its servicing type and transport type descriptions.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.ServicingPlan;

public class ServicingPlanExt extends ServicingPlan {
	
	static public String devider = "  ";
	
	private static final long serialVersionUID = -5522253737984247911L;

	@Override
		public String getIdentifierServicingPlan() {
		String sDesc = "";
		// A servicing type "Oil" and a transport type "Bus" give "Oil  Bus". With no transport
		// type the text is "Oil  ", with the trailing separator.
		if(getServicingType() != null){ if(getServicingType().getDescription() != null) { sDesc = (sDesc).concat(getServicingType().getDescription()).concat(devider); } } 
		if(getTransportType() != null){ if(getTransportType().getDescription() != null) { sDesc = (sDesc).concat(getTransportType().getDescription()); } } 
		return sDesc != null ? sDesc : "";
	}
}
