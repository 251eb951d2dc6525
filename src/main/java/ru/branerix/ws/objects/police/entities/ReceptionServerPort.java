/*
 * JPA entity with no fields of its own. PoliceSubdivision holds an unmapped array of these.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class ReceptionServerPort extends LowlevelEntity {

	private static final long serialVersionUID = 1346965649861017644L;
}
