/*
 * SOAP proxy that runs report data requests on a remote service, either by method name with string
 * parameter values or by one ReportRequest, each in two forms. The underscore forms return the raw
 * reply as an Axiom OMElement and turn an AxisFault into a SOAPException, while the plain forms
 * read the reply as a ReportResultList and return null when no element comes back. Every call
 * passes 3600000L as a final argument.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.ReportRequest;
import ru.branerix.ws.objects.core.ReportResultList;

/**
 *
 * SOAP прокси для объекта ReportDataWSI 
 *
 */
public class ReportDataWSProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/report/data/", "ReportDataWS");
	protected ServicesConnection con;

	public ReportDataWSProxy(ServicesConnection conn) {
		super();
		this.con = conn;
	}

	/**
	 * 
	 * @param context
	 * @param methodName 
	 * @param paramValues 
	 */	          
	public OMElement runReportMethod_(  InvocationContext context, String methodName, String[] paramValues ) {
        try {
            return con.invokeWithXMLResult( SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/data/xsd/", "runReportMethod_"), new Object[] {context, methodName, paramValues }, 3600000L);
        } catch (AxisFault af) {
            // Keeps the fault's message and cause, and passes the fault code's local part, or null
            // when the fault has no code.
            throw new SOAPException(af.getMessage(), af.getFaultCode() != null ? af.getFaultCode().getLocalPart() : null, af.getCause());
        }
	}

	/**
	 * 
	 * @param context
	 * @param request 
	 */	          
	public OMElement runReport_(  InvocationContext context, ReportRequest request ) {
        try {
            // Same call shape as runReportMethod_, with one ReportRequest in place of a method
            // name and values.
            return con.invokeWithXMLResult( SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/data/xsd/", "runReport_"), new Object[] {context, request }, 3600000L);
        } catch (AxisFault af) {
            throw new SOAPException(af.getMessage(), af.getFaultCode() != null ? af.getFaultCode().getLocalPart() : null, af.getCause());
        }
	}

	public ReportResultList runReportMethod(InvocationContext context, String methodName, String[] paramValues) {
		// Typed twin of runReportMethod_; no AxisFault is caught here, so faults surface however
		// the connection's invoke reports them.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/data/xsd/", "runReportMethod"), new Object[] {context, methodName, paramValues}, ReportResultList.class, 3600000L);
		return result == null || result.length == 0 ? null : (ReportResultList) result[0];
	}

	public ReportResultList runReport(InvocationContext context, ReportRequest request) {
		// Typed twin of runReport_, unwrapping the first reply element as a ReportResultList.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/data/xsd/", "runReport"), new Object[] {context, request}, ReportResultList.class, 3600000L);
		return result == null || result.length == 0 ? null : (ReportResultList) result[0];
	}
}
