/*
 * Extends a crew with the primary group name of the user who created the record, or an empty
 * string when no creator id exists.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.ws.objects.vms.entities.Crew;

public class CrewExt extends Crew {
	private static final long serialVersionUID = 1258590536749897446L;

	//Возвращает имя основной группы пользователя, создавшего запись
	public String getGroup(){
		if(getCreatedBy_id()!= null)
			return HelpUtils.getPrimaryGroupName(getCreatedBy_id());
		else return "";
	}
}
