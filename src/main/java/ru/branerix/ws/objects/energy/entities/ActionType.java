/*
 * Directory entry for a kind of work; all its fields come from Directories and none are added.
 */
package ru.branerix.ws.objects.energy.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Вид работ по обслуживанию линии электропередачи.
 */
@Entity
public class ActionType extends Directories {

	private static final long serialVersionUID = -3944147465204676014L;
}
