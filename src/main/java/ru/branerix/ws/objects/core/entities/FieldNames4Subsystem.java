/*
 * JPA entity whose only state is what it inherits from LowlevelEntity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Наименование поля для подсистемы.
 */
@Entity
public class FieldNames4Subsystem extends LowlevelEntity {

	private static final long serialVersionUID = -3326210790479063571L;
}
