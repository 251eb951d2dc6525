/*
 * Serializable class with no state beyond its stream version id.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Сущность, ссылающаяся на проверяемую.
 */
public class EntityDependence implements Serializable {

	private static final long serialVersionUID = 114226945483583680L;
}
