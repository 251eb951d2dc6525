package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class SurfaceTreatment extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3210692144960928717L;
}
