/*
 * JPA entity for a post-to-warrant link, with no fields beyond those of LowlevelEntity.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class PolicePost2WarrantLink extends LowlevelEntity {

	private static final long serialVersionUID = 2912839255669951446L;
}
