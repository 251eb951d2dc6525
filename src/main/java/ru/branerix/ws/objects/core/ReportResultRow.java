/*
 * Declares no fields, so an instance of this class by itself carries no column values.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Строка результата отчета; классы строк с полями строятся ReportResultRowBeanGenerator.
 */
public class ReportResultRow implements Serializable {

	private static final long serialVersionUID = -4192160417113547528L;
}
