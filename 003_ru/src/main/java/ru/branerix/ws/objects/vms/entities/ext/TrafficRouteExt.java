package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.TrafficRoute;

public class TrafficRouteExt extends TrafficRoute {
	private static final long serialVersionUID = 3966888075899009980L;
}
