package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PassingCheckPoint extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1435588469345942048L;
}
