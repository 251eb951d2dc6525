/*
 * Persistent link row whose only own property is a many-to-one reference to a VehicleFleet, so
 * several link rows may share one fleet, and nothing here stops the reference from being null.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class VehicleFleet2AgriculturePlantsLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2644320961474924836L;

	private VehicleFleet vehicleFleet;

	@ManyToOne
	public VehicleFleet getVehicleFleet() {
		return vehicleFleet;
	}
	public void setVehicleFleet(VehicleFleet vehicleFleet) {
		this.vehicleFleet = vehicleFleet;
	}
}
