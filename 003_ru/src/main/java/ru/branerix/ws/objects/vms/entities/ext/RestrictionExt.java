package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Restriction;

public class RestrictionExt extends Restriction {
	private static final long serialVersionUID = 1912567451222652586L;
}
