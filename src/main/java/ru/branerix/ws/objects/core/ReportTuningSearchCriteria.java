/*
 * Inherits the name and className filters from TuningEntitySearchCriteria and adds nothing.
 */
package ru.branerix.ws.objects.core;

/**
 * Критерий поиска настроек отчетов.
 */
public class ReportTuningSearchCriteria extends TuningEntitySearchCriteria {

	private static final long serialVersionUID = 3541772427097376994L;
}
