/*
 * Directory entity with no fields of its own beyond those of Directories.
 */
package ru.branerix.ws.objects.energy.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Тип изолятора.
 */
@Entity
public class InsulatorType extends Directories {

	private static final long serialVersionUID = 1568176665912162738L;
}
