package ru.branerix.ws.objects.rds.entities;

import javax.persistence.Entity;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class RDSrvOperationParam extends LowlevelEntity {

	private static final long serialVersionUID = 1L;
}
