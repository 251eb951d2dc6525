/*
 * Link row joining one Transport to one RoadJobKind, both through @ManyToOne, with an Integer
 * prioriry that may be null.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RoadJobKind2TransportLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4212452335362129104L;

	private Transport transport;
	private RoadJobKind jobKind;
	private Integer prioriry;
	private DeviceParameterLimits[] limits;

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	@ManyToOne
	public RoadJobKind getJobKind() {
		return jobKind;
	}
	public void setJobKind(RoadJobKind jobKind) {
		this.jobKind = jobKind;
	}

	public Integer getPrioriry() {
		return prioriry;
	}
	public void setPrioriry(Integer prioriry) {
		this.prioriry = prioriry;
	}

	@Transient
	public DeviceParameterLimits[] getLimits() {
		return limits;
	}
	public void setLimits(DeviceParameterLimits[] limits) {
		this.limits = limits;
	}
}
