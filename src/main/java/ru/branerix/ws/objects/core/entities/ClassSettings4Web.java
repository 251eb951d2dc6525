/*
 * JPA entity that adds no fields to the id, soft-delete flag and unique key from LowlevelEntity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Настройки класса для веб-клиента.
 */
@Entity
public class ClassSettings4Web extends LowlevelEntity {

	private static final long serialVersionUID = 709562675659986308L;
}
