package ru.branerix.ws.objects.draw.entities;

import javax.persistence.MappedSuperclass;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@MappedSuperclass
public abstract class AbstractCondition extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
