/*
 * Renders a ProviderInfo as a type and base URL pair for viewing and as its description for the
 * screen. Failures return an empty string.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class ProviderInfoToString extends ClassToString{
	
	public ProviderInfoToString() {
	}
	
	@Override
	public String toViewString(Object value) {
		try{
			ProviderInfo oe=(ProviderInfo)value;
			// Joins the parts with the literal separator ###, so type "tms" and URL "u" give
			// "tms###u". A null type or URL makes concat throw, which yields an empty string.
			return oe.getType().concat("###").concat(oe.getBaseUrl());
		}catch(Exception e){
			return "";
		}
	}
	
	@Override
	public String toViewCalcString(IntegrationTuningVar[] varInfo,Object[] value) {
		return null;
	}
	
	@Override
	public String toScreenString(Object value) {
		try{
			ProviderInfo oe=(ProviderInfo)value;
			return oe.getDescription();
		}catch(Exception e){
			return "";
		}
    }
}
