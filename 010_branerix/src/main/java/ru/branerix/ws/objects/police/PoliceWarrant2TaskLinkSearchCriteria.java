package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PoliceWarrant2TaskLinkSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1L;
}
