package ru.branerix.ws.objects.events.entities;

import javax.persistence.MappedSuperclass;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@MappedSuperclass
public abstract class AbstractEvent2Device extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
