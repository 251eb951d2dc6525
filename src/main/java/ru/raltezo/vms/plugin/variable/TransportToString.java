/*
 * Renders a transport as its id for viewing and as its identifier with registration number for the
 * screen. The two methods cast to different types, and the calculated form is null.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class TransportToString extends ClassToString{
	
	public TransportToString() {
	}
	
	@Override
	public String toViewString(Object value) {
		try{
			Transport oe=(Transport)value;
			// A null or non-Transport value fails here and returns an empty string.
			return String.valueOf(oe.getId());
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
			// This cast requires a TransportExt. A plain Transport instance or any other object
			// throws ClassCastException, and the catch returns an empty string.
			TransportExt oe=(TransportExt)value;
			return oe.getIdentifierTransportWithGosNomer();
		}catch(Exception e){
			return "";
		}
    }
}
