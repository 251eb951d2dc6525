package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class OfficerSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1L;
}
