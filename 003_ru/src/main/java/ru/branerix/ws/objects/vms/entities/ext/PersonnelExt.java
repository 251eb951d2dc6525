package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Personnel;

public class PersonnelExt extends Personnel {
	private static final long serialVersionUID = 1074801864435657408L;
}
