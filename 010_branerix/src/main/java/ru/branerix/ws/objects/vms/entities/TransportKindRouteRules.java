package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TransportKindRouteRules extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -147214433610366533L;
}
