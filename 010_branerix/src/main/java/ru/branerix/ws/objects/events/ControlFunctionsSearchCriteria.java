package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ControlFunctionsSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1L;
}
