/*
 * JPA entity storing a single traffic count as a boxed Integer, so null means unset rather than
 * zero.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PassengerTraffic4TS extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 576334929433724264L;

	private Integer traffic;

	public Integer getTraffic() {
		return traffic;
	}
	public void setTraffic(Integer traffic) {
		this.traffic = traffic;
	}
}
