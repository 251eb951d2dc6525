/*
 * Serializable type whose only declared member is its stream version id.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Запрос на построение отчета.
 */
public class ReportRequest implements Serializable {

	private static final long serialVersionUID = 2297993573905655533L;
}
