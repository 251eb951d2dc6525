/*
 * Reuses the ReportBirtDocument entity unchanged for list screens and adds only its own
 * serialization version id.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.core.entities.ReportBirtDocument;

/**
 * Документ отчета BIRT для списка на экране.
 */
public class ReportBirtDocumentUI extends ReportBirtDocument {

	private static final long serialVersionUID = -343184463959864551L;
}
