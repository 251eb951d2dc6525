package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Тип объектов (Справочник)
 */
@Entity
public class TypeObjects extends Directories
{
	private static final long	serialVersionUID	= -5497932372478744029L;
}
