/*
 * Declares an object type as a JPA entity that adds no state beyond what Directories provides.
 */
package ru.branerix.ws.objects.hpp.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Тип объекта
 */
@Entity
public class ObjectsType  extends Directories 
{
	private static final long serialVersionUID = -4360305018326323267L;
}
