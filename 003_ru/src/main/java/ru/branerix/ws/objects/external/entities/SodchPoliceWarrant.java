package ru.branerix.ws.objects.external.entities;

import javax.persistence.Entity;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class SodchPoliceWarrant extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
