package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class FuelMeasurementByDriver extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3777345743059355038L;
}
