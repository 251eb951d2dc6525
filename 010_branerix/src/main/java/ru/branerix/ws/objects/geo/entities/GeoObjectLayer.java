package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class GeoObjectLayer extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
