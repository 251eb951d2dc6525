/*
 * Join entity tying one Transport to one PoliceTransportGroup through two many-to-one references.
 * A vehicle that belongs to several groups needs one link row per group.
 * PoliceTransportGroupLinkSearchCriteria carries a matching trGroupIdList.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;
import ru.branerix.ws.objects.vms.entities.Transport;

@Entity
public class PoliceTransportGroupLink extends LowlevelEntity {

	private static final long serialVersionUID = -7973100884303756893L;

	private PoliceTransportGroup trGroup;
	private Transport transport;

	@ManyToOne
	public PoliceTransportGroup getTrGroup() {
		return trGroup;
	}
	public void setTrGroup(PoliceTransportGroup trGroup) {
		this.trGroup = trGroup;
	}
	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}
}
