/*
 * Plain serializable class, not an entity, with no fields of its own.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

/**
 * Строка зависимостей параметров.
 */
public class ParameterDependenciesRow implements Serializable {

	private static final long serialVersionUID = -676398347943779521L;
}
