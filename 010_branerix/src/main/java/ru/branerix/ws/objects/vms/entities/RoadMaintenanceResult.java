package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RoadMaintenanceResult extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3436295379332729885L;
}
