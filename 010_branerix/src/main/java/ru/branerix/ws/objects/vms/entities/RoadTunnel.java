package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RoadTunnel extends Directories {
	private static final long serialVersionUID = -19455302829553911L;
}
