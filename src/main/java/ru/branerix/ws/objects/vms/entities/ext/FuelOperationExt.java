/*
 * Adds a display string that joins the operation date and the description of the operation type
 * with " - ".
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.FuelOperation;

public class FuelOperationExt extends FuelOperation {
	private static final long serialVersionUID = -5654806220630940379L;
	
	public static String devider = " - ";
	
	public String getIdentifierFuelOperation(){
		String sDesc = "";
		if (this.getDate()!=null) sDesc = sDesc.concat(this.getDate().toString());
		// The separator is kept when a part is missing. A null operation type leaves just the date
		// followed by " - ".
		sDesc = sDesc.concat(this.devider);
		if (this.getOpType()!=null&&this.getOpType().getDescription()!=null) 
			sDesc = sDesc.concat(this.getOpType().getDescription());
		return (sDesc!=null)?sDesc:"";
	}
}
