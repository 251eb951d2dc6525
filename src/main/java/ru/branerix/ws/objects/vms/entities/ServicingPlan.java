/*
 * Persistent pairing of a ServicingType with a TransportType through two many-to-one references,
 * so many plans may share either side.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ServicingPlan extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2550393450624355835L;

	private ServicingType servicingType;
	private TransportType transportType;

	@ManyToOne
	public ServicingType getServicingType() {
		return servicingType;
	}
	public void setServicingType(ServicingType servicingType) {
		this.servicingType = servicingType;
	}

	@ManyToOne
	public TransportType getTransportType() {
		return transportType;
	}
	public void setTransportType(TransportType transportType) {
		this.transportType = transportType;
	}

	@Transient
	public String getIdentifierServicingPlan() {
		return getId() == null ? "" : getId().toString();
	}
}
