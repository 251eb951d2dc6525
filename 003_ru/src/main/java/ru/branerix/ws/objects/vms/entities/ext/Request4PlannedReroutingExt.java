package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;

public class Request4PlannedReroutingExt extends Request4PlannedRerouting {
	private static final long serialVersionUID = -1508272211342402621L;
}
