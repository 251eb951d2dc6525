/*
 * Plain serializable class, not a JPA entity, with no fields of its own.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

/**
 * Поле файла интеграции.
 */
public class IntegrationTuningField implements Serializable {

	private static final long serialVersionUID = 4191324080182936509L;
}
