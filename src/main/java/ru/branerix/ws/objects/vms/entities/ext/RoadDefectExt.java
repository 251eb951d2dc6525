/*
 * Extends RoadDefect with a list of PhotoData that starts null and is stored and returned by
 * reference, without copying.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.objects.vms.entities.RoadDefect;

public class RoadDefectExt extends RoadDefect {
	private static final long serialVersionUID = -8819245337126061397L;

	/**
	 * Photos of the defect.
	 */
	private List<PhotoData> lists;

	public List<PhotoData> getLists() {
		return lists;
	}
	public void setLists(List<PhotoData> lists) {
		this.lists = lists;
	}
}
