package ru.branerix.ws.objects.energy.entities;

import javax.persistence.Entity;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class PowerLineItems extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
