/*
 * Builds a conductor label from the tab number, the devider, then the surname. Tab "17" and
 * surname "X" give "17  X"; with no surname it gives "17  ".
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Conductor;

public class ConductorExt extends Conductor {
	private static final long serialVersionUID = -8726758897958381145L;
	
	/**
	 * Static and not final, so a change applies to the labels of every conductor.
	 */
	public static String devider = "  ";
	
	// Метод описывает идентификатор кондуктора.
	public String getIdentifierConductor()
	{		
		String sDesc="";
		if (getTabNum() != null)
		{
			sDesc = sDesc.concat(getTabNum()).concat(devider);			
		}
		if (getFam() != null)
		{
			sDesc = sDesc.concat(getFam());
		}
		if (sDesc==null) sDesc = "";
		
		return sDesc;
	}

}
