package ru.branerix.ws.objects.draw;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TrackUISearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1L;
}
