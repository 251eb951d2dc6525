/*
 * Extends a permit statement with a display identifier made of its permit date and number, and
 * holds a related dangerous-goods waybill object.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.text.SimpleDateFormat;

import ru.branerix.ws.objects.vms.entities.Statement4Permit;

public class Statement4PermitExt extends Statement4Permit{
	
	private static final long serialVersionUID = 7109918239859844666L;
	
	static public String devider = " - ";
	/**
	 * Shared by every instance and formats dates as day.month.year.
	 */
	static SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
	
	private WayBillDangerExt waybillDangerExt = null;
	
	public WayBillDangerExt getWaybillDangerExt() {
		return waybillDangerExt;
	}
	public void setWaybillDangerExt(WayBillDangerExt waybillDangerExt) {
		this.waybillDangerExt = waybillDangerExt;
	}
	
	public String getIdentifierStatement4Permit(){
		String sDesc = "";
		// A permit date and number 17 give the formatted date followed by " - 17". With no number
		// the text ends in " - ", and with no date it is just "17".
		if(getDatePermit() != null){ sDesc = (sDesc).concat(df.format(getDatePermit())).concat(devider); }
		if(getNum() != null){ sDesc = (sDesc).concat(getNum()); }
		
		return sDesc != null ? sDesc : "";
	}
	
}
