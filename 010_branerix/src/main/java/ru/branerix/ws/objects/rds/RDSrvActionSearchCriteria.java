package ru.branerix.ws.objects.rds;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RDSrvActionSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1L;
}
