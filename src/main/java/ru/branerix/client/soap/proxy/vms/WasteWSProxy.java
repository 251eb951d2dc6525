/*
 * Forwards two request-creation operations of the waste service through a ServicesConnection. Each
 * method sends the context and a request object as a two-element argument array. It returns the
 * first reply element cast to the typed result, or null when the reply is null or empty.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.CreateRouteRequest;
import ru.branerix.ws.objects.vms.CreateRouteResult;
import ru.branerix.ws.objects.vms.StopMonitoringRequest;
import ru.branerix.ws.objects.vms.StopMonitoringResult;

/**
 * WasteWS Сервис для работы с отходами.
 */
public class WasteWSProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waste/rks/", "WasteWS");
	protected ServicesConnection con;

	public WasteWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Создание заявки на создание маршрута.
	 */
	public CreateRouteResult createRouteRequest(InvocationContext context, CreateRouteRequest requestData) {
		// The operation name lives in the "xsd/" sub-namespace, while SERVICE_QNAME names the
		// service itself; a mismatch with the server breaks only that call.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/waste/rks/xsd/", "createRouteRequest"),
				new Object[] { context, requestData }, CreateRouteResult.class);
		return result == null || result.length == 0 ? null : (CreateRouteResult) result[0];
	}

	/**
	 * Создание заявки на остановку контроля передвижения ТС
	 */
	public StopMonitoringResult stopMonitoringRequest(InvocationContext context, StopMonitoringRequest requestData) {
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/waste/rks/xsd/", "stopMonitoringRequest"),
				new Object[] { context, requestData }, StopMonitoringResult.class);
		return result == null || result.length == 0 ? null : (StopMonitoringResult) result[0];
	}

}
