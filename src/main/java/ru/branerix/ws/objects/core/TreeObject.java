/*
 * Serializable class with no fields other than its version id.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Узел дерева объектов.
 */
public class TreeObject implements Serializable {

	private static final long serialVersionUID = -1810244787994141584L;
}
