/*
 * Adds a display string that joins the driver's surname and the koof value with " - ".
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.FuelMeasurementByDriver;

public class FuelMeasurementByDriverExt extends FuelMeasurementByDriver{

	private static final long serialVersionUID = -5654912397446556904L;
	
	public static String devider = " - ";
	
	public String getIdentifierFuelMeasurementByDriver(){
		String sDesc = "";
		if (this.getDriver()!=null&&this.getDriver().getFam()!=null) sDesc = sDesc.concat(this.getDriver().getFam());
		// The separator is always added. With no driver and koof 1.5 the result is " - 1.5".
		sDesc = sDesc.concat(this.devider);
		if (this.getKoof()!=null) sDesc = sDesc.concat(this.getKoof().toString());
		return (sDesc!=null)?sDesc:"";
	}
}
