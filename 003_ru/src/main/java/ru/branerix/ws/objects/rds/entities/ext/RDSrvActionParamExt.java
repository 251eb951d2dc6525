package ru.branerix.ws.objects.rds.entities.ext;

import ru.branerix.ws.objects.rds.entities.RDSrvActionParam;

public class RDSrvActionParamExt extends RDSrvActionParam {

	private static final long serialVersionUID = 1L;
}
