/*
 * Client-side proxy for an external exchange SOAP service whose operations take contract strings,
 * dates, customer data, transport search criteria and device arrays. It holds no state besides the
 * connection and does not implement UniversalListProxy, so it is reached only through its typed
 * methods. Every method sends an InvocationContext followed by its own arguments through
 * ServicesConnection.invoke and names the operation in the xsd namespace. It returns the first
 * element of the reply array cast to the declared type, or null when the array is null or empty.
 * Integer results are passed through without interpretation.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.Customer;
import ru.branerix.ws.objects.vms.DailyData4Transport;
import ru.branerix.ws.objects.vms.Data2TransportDevice;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.TransportCategory;
import ru.branerix.ws.objects.vms.entities.TypeTransportation;

public class ExchangeWith1CWSProxy {

	/**
	 * Service name in a namespace of its own, distinct from the event proxies; every call here
	 * passes it first.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/external/", "ExchangeWith1CWS");

	protected ServicesConnection con;

	public ExchangeWith1CWSProxy(ServicesConnection _con){
		con = _con;
	}

	/**
	 * unblockCustomer and blockCustomer send the same contract and date arguments and differ only
	 * in the operation name; the Integer reply is returned as is.
	 */
	public Integer unblockCustomer(InvocationContext invocationContext, String contract, Date date) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "unblockCustomer"),
					new Object[] {invocationContext, contract, date},
					Integer.class);
		// Null stands for both a null reply and an empty array, so a caller cannot tell these
		// apart from a reply that holds null.
		return (result!=null && result.length!=0) ? (Integer) result[0]: null;
	}

	public Integer blockCustomer(InvocationContext invocationContext, String contract, Date date) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "blockCustomer"),
					new Object[] {invocationContext, contract, date},
					Integer.class);
		return (result!=null && result.length!=0) ? (Integer) result[0]: null;
	}

	/**
	 * Array results are requested with the array class itself, and the whole array arrives as the
	 * first element of the reply, hence the cast of result[0].
	 */
	public Data2TransportDevice[] introducedTS_ATT(InvocationContext invocationContext, String contract) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "introducedTS_ATT"),
					new Object[] {invocationContext, contract},
					Data2TransportDevice[].class);
		return (result!=null && result.length!=0) ? (Data2TransportDevice[]) result[0]: null;
	}

	public String creatingCustomer(InvocationContext invocationContext, Customer customer) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "creatingCustomer"),
					new Object[] {invocationContext, customer},
					String.class);
		// The String reply from creatingCustomer is returned unchanged; the proxy does not check
		// it.
		return (result!=null && result.length!=0) ? (String) result[0]: null;
	}

	/**
	 * contractIn and contractOut are sent in that order together with the device array, so
	 * swapping the arguments changes the request.
	 */
	public Integer[] transferContract(InvocationContext invocationContext, String contractIn, String contractOut, Data2TransportDevice[] listData) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "transferContract"),
					new Object[] {invocationContext, contractIn, contractOut, listData},
					Integer[].class);
		return (result!=null && result.length!=0) ? (Integer[]) result[0]: null;
	}

	/**
	 * list_t and the dates dateF and dateT go unchanged; the length of the returned Integer array
	 * is not checked against list_t.
	 */
	public Integer[] availabilityData(InvocationContext invocationContext, String[] list_t, Date dateF, Date dateT) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "availabilityData"),
					new Object[] {invocationContext, list_t, dateF, dateT},
					Integer[].class);
		return (result!=null && result.length!=0) ? (Integer[]) result[0]: null;
	}

	/**
	 * Reference lookups like this one take only the InvocationContext; an empty reply yields null
	 * rather than an empty array, so callers must check for null.
	 */
	public TransportCategory[] getTransportCategory(InvocationContext invocationContext) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "getTransportCategory"),
					new Object[] {invocationContext},
					TransportCategory[].class);
		return (result!=null && result.length!=0) ? (TransportCategory[]) result[0]: null;
	}

	/**
	 * Sends the name as given; any trimming or case handling is left to the server.
	 */
	public Integer checkUniqueNameCustomer(InvocationContext invocationContext, String name) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "checkUniqueNameCustomer"),
					new Object[] {invocationContext, name},
					Integer.class);
		return (result!=null && result.length!=0) ? (Integer) result[0]: null;
	}

	public NavigationDeviceType[] getNavigationDeviceType(InvocationContext invocationContext) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "getNavigationDeviceType"),
					new Object[] {invocationContext},
					NavigationDeviceType[].class);
		return (result!=null && result.length!=0) ? (NavigationDeviceType[]) result[0]: null;
	}

	/**
	 * Follows the same contract and date pattern as blockCustomer, with its own operation name.
	 */
	public Integer closingConnection(InvocationContext invocationContext, String contract, Date dateConnect) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "closingConnection"),
					new Object[] {invocationContext, contract, dateConnect},
					Integer.class);
		return (result!=null && result.length!=0) ? (Integer) result[0]: null;
	}

	/**
	 * The two extra parameters are boxed types, so null can be sent for either; the proxy fills in
	 * no defaults.
	 */
	public DailyData4Transport[] dailyReportWithLubricant(InvocationContext invocationContext, TransportSearchCriteria searchCriteria, Integer minFilledPercent, Boolean minusLubricant) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "dailyReportWithLubricant"),
					new Object[] {invocationContext, searchCriteria, minFilledPercent, minusLubricant},
					DailyData4Transport[].class);
		return (result!=null && result.length!=0) ? (DailyData4Transport[]) result[0]: null;
	}

	public TypeTransportation[] getTypeTransportation(InvocationContext invocationContext) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "getTypeTransportation"),
					new Object[] {invocationContext},
					TypeTransportation[].class);
		return (result!=null && result.length!=0) ? (TypeTransportation[]) result[0]: null;
	}

	/**
	 * Returns the NavigationDeviceUI array for a contract, with the same null rule as the other
	 * array calls.
	 */
	public NavigationDeviceUI[] connectionOfDevices(InvocationContext invocationContext, String contract) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/external/xsd/",
		                "connectionOfDevices"),
					new Object[] {invocationContext, contract},
					NavigationDeviceUI[].class);
		return (result!=null && result.length!=0) ? (NavigationDeviceUI[]) result[0]: null;
	}

}
