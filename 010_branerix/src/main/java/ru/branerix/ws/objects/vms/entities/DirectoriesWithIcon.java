package ru.branerix.ws.objects.vms.entities;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.Directories;

@MappedSuperclass
public abstract class DirectoriesWithIcon extends Directories {
	private static final long serialVersionUID = -3146384469336679745L;
}
