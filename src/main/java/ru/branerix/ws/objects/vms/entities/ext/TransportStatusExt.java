/*
 * Adds a display value to transport statuses: the creator's primary group name from HelpUtils, or
 * an empty string when no creator id is recorded.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

public class TransportStatusExt extends  TransportStatus {
	private static final long serialVersionUID = -1971480955836305076L;

	public String getGroup(){
		if(this.getCreatedBy_id()!=null){
			return HelpUtils.getPrimaryGroupName(this.getCreatedBy_id());
		}
		else
			return "";
	}
}
