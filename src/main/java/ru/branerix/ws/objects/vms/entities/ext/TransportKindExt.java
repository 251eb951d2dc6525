/*
 * Adds a group column to transport kinds. getGroup looks up the creator's primary group name
 * through HelpUtils on each call and returns an empty string for a null creator id. setGroup only
 * stores the public group field, which getGroup does not read.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.HashMap;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.ws.objects.vms.entities.TransportKind;

public class TransportKindExt extends  TransportKind {
	private static final long serialVersionUID = 7223045047616111208L;

	HashMap<Long, String> map = new HashMap<Long, String>();

	public String group;
	

	public String getGroup() {
			return getPrimaryGroupName(getCreatedBy_id());
	}
	public String getPrimaryGroupName(Long createdBy_id) {
		String s = "";
		if (createdBy_id != null) {
			s = HelpUtils.getPrimaryGroupName(createdBy_id);
		}
		return s;
	}

	public void setGroup(String group) {
		this.group = group;
	}

}
