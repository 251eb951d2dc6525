package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Связь пункта рабочего места с владельцем прав.
 */
@Entity
public class WorkPlaceUserLink extends LowlevelEntity {

	private static final long serialVersionUID = -807209454637784528L;
}
