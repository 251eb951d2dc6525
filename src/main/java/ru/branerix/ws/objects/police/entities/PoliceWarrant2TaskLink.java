/*
 * JPA entity for a warrant-to-task link, with no fields beyond those of LowlevelEntity.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class PoliceWarrant2TaskLink extends LowlevelEntity {

	private static final long serialVersionUID = 1454390937493289459L;
}
