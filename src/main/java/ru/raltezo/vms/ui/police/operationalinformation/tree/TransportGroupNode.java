/*
 * Tree node for the transport-group tree: group nodes carry a group, and vehicle nodes carry a
 * group link. Its label depends on the inherited type and is a fixed all-groups caption, the group
 * name, or the linked vehicle's registration number, with "---" when that number is null.
 */
package ru.raltezo.vms.ui.police.operationalinformation.tree;

import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroupLink;
import ru.branerix.ws.objects.vms.TransportUI;

public class TransportGroupNode extends TransportTreeNode {
	private PoliceTransportGroup policeTransportGroup;
	private PoliceTransportGroupLink link;
	/**
	 * Package-private; set and read only through its accessors, and toString does not use it.
	 */
	TransportUI transportUI;
	public TransportGroupNode(int type) {
		super(type);
	}
	public PoliceTransportGroupLink getLink() {
		return link;
	}
	public void setLink(PoliceTransportGroupLink link) {
		this.link = link;
	}

	public PoliceTransportGroup getPoliceTransportGroup() {
		return policeTransportGroup;
	}

	public void setPoliceTransportGroup(PoliceTransportGroup policeTransportGroup) {
		this.policeTransportGroup = policeTransportGroup;
	}

	public TransportUI getTransportUI() {
		return transportUI;
	}

	public void setTransportUI(TransportUI transportUI) {
		this.transportUI = transportUI;
	}

	@Override
	public String toString() {
		if (getType() == AllGroup) {
			return "Все группы";
		} else if (getType() == Group) {
			return getPoliceTransportGroup().getName();
		} else if (getType() == Transport) {
			String rn = getLink().getTransport().getRegNum();
			if (rn == null) {
				rn = "---";
			}
			return rn;
		}
		return "";
	}
}
