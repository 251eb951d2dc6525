package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Professions2PersonnelLink extends Directories {
	private static final long serialVersionUID = -143093911980236097L;
}
