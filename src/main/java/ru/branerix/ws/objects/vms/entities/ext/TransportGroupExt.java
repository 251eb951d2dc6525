/*
 * Adds a display value to transport groups: the creator's primary group name from HelpUtils, or an
 * empty string when no creator id is set.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class TransportGroupExt extends  TransportGroup {
	private static final long serialVersionUID = 7223045047616111208L;
	
	public String getGroup(){
		if(this.getCreatedBy_id()!=null)
		return HelpUtils.getPrimaryGroupName(this.getCreatedBy_id());
		else return "";
	}
}
