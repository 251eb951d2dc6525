/*
 * Adds a display identifier for the individual contractor. It is the contractor's name, or "" when
 * the name is null.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.IndividualContractor;

public class IndividualContractorExt extends IndividualContractor {

	
	
	private static final long serialVersionUID = -5757224877976855871L;
	
	public static String devider = "  ";
	

	    public String getIdentifierContractor(){
	    	String sDesc = "";
			if (this.getName()!=null) 
				sDesc = getName();
			return (sDesc!=null)?sDesc:"";
	    	}
}
