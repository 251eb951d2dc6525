/*
 * Sends report requests and connection checks to remote services over one SOAPConnection. The
 * constructor builds a report-data proxy and a security proxy on that same connection. Both report
 * methods pass their arguments straight to the report-data proxy, and checkConnection asks the
 * security proxy for the current user.
 */
package ru.branerix.client.soap.cartography;

import ru.branerix.client.soap.SOAPConnection;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.ReportDataWSProxy;
import ru.branerix.common.InforConnectMethods;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.ReportRequest;
import ru.branerix.ws.objects.core.ReportResultList;

public class InforConnectMethodsImpl implements InforConnectMethods {

	private ReportDataWSProxy proxy;

	private SecurityWSProxy secutiryProxy;

	public InforConnectMethodsImpl(SOAPConnection connection) {

		this.proxy = new ReportDataWSProxy(connection);
		this.secutiryProxy = new SecurityWSProxy(connection);

	}

	@Override
	public ReportResultList runReport(InvocationContext context, ReportRequest request) {

		return this.proxy.runReport(context, request);

	}

	@Override
	public ReportResultList runReportMethod(InvocationContext context, String registryReportMethod, String[] args) {

		return this.proxy.runReportMethod(context, registryReportMethod, args);

	}

	/*
	 * The connection is considered alive when the security service returns the current user.
	 */
	@Override
	public boolean checkConnection(InvocationContext context) {
		// Any exception from getUser is caught and turned into false, so a caller cannot tell a
		// failed call from a null user.
		try {

			if (this.secutiryProxy.getUser(context) != null) {

				return true;

			} else {

				return false;

			}

		} catch (Exception e) {

			return false;

		}
	}

}
