package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;

public class OperationalSignificanceParamsExt extends OperationalSignificanceParams {
	private static final long serialVersionUID = 3318299129919541594L;
}
