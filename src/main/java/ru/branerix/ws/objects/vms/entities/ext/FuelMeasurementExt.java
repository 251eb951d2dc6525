/*
 * Adds a display string that joins the measurement date's toString and the fuel level with " - ".
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.FuelMeasurement;

public class FuelMeasurementExt extends FuelMeasurement {
	private static final long serialVersionUID = -5654806220630940379L;
	
	public static String devider = " - ";
	
	public String getIdentifierFuelMeasurement(){
		String sDesc = "";
		if (this.getDate()!=null) sDesc = sDesc.concat(this.getDate().toString());
		// The separator is appended even when both sides are missing. Both null give " - ".
		sDesc = sDesc.concat(this.devider);
		if (this.getFuelLevel()!=null) sDesc = sDesc.concat(this.getFuelLevel().toString());
		return (sDesc!=null)?sDesc:"";
	}
}
