package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class InformationBoard extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 446350732973139100L;
}
