/*
 * Declares the services provision form directory as a JPA entity with no fields beyond its
 * Directories base.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Форма обслуживания (Справочник)
 */
@Entity
public class ServicesProvisionForm extends Directories
{
	private static final long	serialVersionUID	= -4861383573884208890L;
}
