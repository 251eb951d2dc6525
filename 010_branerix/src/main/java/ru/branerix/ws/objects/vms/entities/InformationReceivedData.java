package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class InformationReceivedData extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3311078578849007471L;
}
