/*
 * Extends the node entity with a list of equipment links and a status getter that folds the
 * deleted flag into the accepted status.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.Node;

public class NodeExt extends Node {

	private static final long serialVersionUID = 2942523992807658211L;

	List<AbstractMapEntry2EquipmentLink> list;

	/**
	 * Example: acceptedEntry 1 with isDeleted 1 gives 2, and with isDeleted 0 or null gives 1.
	 * Calling equals on Integer.valueOf(1) keeps a null flag from throwing.
	 */
	public Integer getAcceptedWithDeleted() {
		Integer acc = getAcceptedEntry();
		// deleted entries are reported with status 2
		if (Integer.valueOf(1).equals(getIsDeleted())) {
			acc = 2;
		}
		return acc;
	}

	public List<AbstractMapEntry2EquipmentLink> getList() {
		return list;
	}

	public void setList(List<AbstractMapEntry2EquipmentLink> list) {
		this.list = list;
	}

}
