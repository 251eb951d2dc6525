package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class FloatArrayCondition extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
