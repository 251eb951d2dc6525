package ru.branerix.ws.objects.hpp.entities;

import javax.persistence.Entity;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class ObjectsPositioning extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
