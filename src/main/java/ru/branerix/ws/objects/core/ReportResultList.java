/*
 * Serializable class declaring no fields; only its stream version id is present.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Результат построения отчета.
 */
public class ReportResultList implements Serializable {

	private static final long serialVersionUID = -5340447853208155813L;
}
