package ru.branerix.ws.objects.energy;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PowerLineSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1L;
}
