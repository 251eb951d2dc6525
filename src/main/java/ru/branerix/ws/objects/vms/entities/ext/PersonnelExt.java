/*
 * Extends Personnel with a list of Professions2PersonnelLink rows; the list starts null and is
 * stored and returned as the same object, so changes through either reference are shared.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.vms.entities.Personnel;
import ru.branerix.ws.objects.vms.entities.Professions2PersonnelLink;

public class PersonnelExt extends Personnel {
	private static final long serialVersionUID = -3570140839266713811L;

	/**
	 * The professions of this person, attached by the list when the record is edited.
	 */
	private List<Professions2PersonnelLink> link;

	public List<Professions2PersonnelLink> getLink() {
		return link;
	}
	public void setLink(List<Professions2PersonnelLink> link) {
		this.link = link;
	}
}
