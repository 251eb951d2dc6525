/*
 * Serializable class whose only declared member is its stream version id.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Переменная настройки отчета для веб-клиента.
 */
public class TuningVarToWeb implements Serializable {

	private static final long serialVersionUID = 2336074438438771874L;
}
