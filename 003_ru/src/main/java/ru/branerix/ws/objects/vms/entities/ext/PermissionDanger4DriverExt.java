package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;

public class PermissionDanger4DriverExt extends PermissionDanger4Driver {
	private static final long serialVersionUID = 378857536236624642L;
}
