package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.RoadMaintenance;

public class RoadMaintenanceExt extends RoadMaintenance {
	private static final long serialVersionUID = -2563184428450859887L;
}
