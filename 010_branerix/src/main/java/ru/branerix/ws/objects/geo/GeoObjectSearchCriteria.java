package ru.branerix.ws.objects.geo;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class GeoObjectSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1L;
}
