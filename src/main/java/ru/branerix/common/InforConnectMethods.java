/*
 * Both report calls take the caller's InvocationContext and return a ReportResultList; one is
 * driven by a ReportRequest object, the other by a registryReportMethod name plus string
 * arguments.
 */
package ru.branerix.common;

import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.ReportRequest;
import ru.branerix.ws.objects.core.ReportResultList;

/**
 * Вызовы другого сервера: построение отчетов и проверка связи.
 */
public interface InforConnectMethods {

	ReportResultList runReport(InvocationContext context, ReportRequest request);

	ReportResultList runReportMethod(InvocationContext context, String registryReportMethod, String[] args);

	/**
	 * true, если сервер отвечает на вызовы с этим контекстом.
	 */
	boolean checkConnection(InvocationContext context);
}
