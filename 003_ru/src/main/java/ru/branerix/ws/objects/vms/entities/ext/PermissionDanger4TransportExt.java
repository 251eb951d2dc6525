package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;

public class PermissionDanger4TransportExt extends PermissionDanger4Transport {
	private static final long serialVersionUID = 49270945058416242L;
}
