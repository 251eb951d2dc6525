package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class VirtCode2RouteScheduleLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1394970230589174345L;
}
