package ru.branerix.ws.objects.core;

/**
 * Документ отчета BIRT для списка на экране.
 */
public class ReportBirtDocumentUI extends ru.branerix.ws.objects.core.entities.ReportBirtDocument {

	private static final long serialVersionUID = -343184463959864551L;
}
