package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.OutsideTemperature;

public class OutsideTemperatureExt extends OutsideTemperature {
	private static final long serialVersionUID = -309138810418693143L;
}
