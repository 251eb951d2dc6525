/*
 * Adds a range label that joins tMin and tMax with " - ". For example, -10 and 0 give "-10 - 0".
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.FuelRatesByTemperature;

public class FuelRatesByTemperatureExt extends FuelRatesByTemperature {
	private static final long serialVersionUID = -4366671663544940411L;
	
	public static String devider = " - ";
	
	public String getIdentifierFuelRatesByTemperature(){
		String sDesc = "";
		if (this.gettMin()!=null) sDesc = sDesc.concat(this.gettMin().toString());
		// The separator is added unconditionally, so a missing bound leaves an open side, such as
		// "-10 - ".
		sDesc = sDesc.concat(this.devider);
		if (this.gettMax()!=null) sDesc = sDesc.concat(this.gettMax().toString());
		return (sDesc!=null)?sDesc:"";
	}
}
