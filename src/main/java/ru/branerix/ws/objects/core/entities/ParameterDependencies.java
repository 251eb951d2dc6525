/*
 * JPA entity declaring no fields, so only the LowlevelEntity state is persisted.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Зависимость параметров.
 */
@Entity
public class ParameterDependencies extends LowlevelEntity {

	private static final long serialVersionUID = 1123252230403497022L;
}
