/*
 * Client-side SOAP proxy for the ExternalWS service, offering plain typed calls rather than the
 * UniversalListProxy list contract. Every method packs the invocation context and its arguments
 * into an Object array, sends it through the shared ServicesConnection under an operation QName in
 * the service's xsd/ namespace, and returns element zero of the response cast to the declared
 * type, or null when that array is null or empty. The class keeps no state besides the connection,
 * so its calls carry no required order.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.external.entities.SodchIncident;
import ru.branerix.ws.objects.external.entities.SodchPoliceWarrant;
import ru.branerix.ws.objects.vms.Data4Lexema;

public class ExternalWSProxy
{
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/external/", "ExternalWS");
    
    protected ServicesConnection con;
    
    public ExternalWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Arguments go out by position as context, mapId, dateFrom, dateTo; reordering the array
     * changes what the server receives.
     */
    public Long runReportWithMap(InvocationContext context, Long mapId, Date dateFrom, Date dateTo) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "runReportWithMap"), new Object[] {context, mapId, dateFrom, dateTo}, Long.class); 
        if (ret == null || ret.length == 0) return null;
        return (Long)ret[0];
    }
    
    /**
     * Takes the map id as a String, whereas runReportWithMap takes it as a Long.
     */
    public Data4Lexema getData4Lexema(InvocationContext context, String mapId, Date dateFrom, Date dateTo) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getData4Lexema"), new Object[] {context, mapId, dateFrom, dateTo}, Data4Lexema.class); 
        if (ret == null || ret.length == 0) return null;
        return (Data4Lexema)ret[0];
    }
    
    /**
     * The server's String reply is returned as is; this proxy does not interpret it.
     */
    public String sendPoliceWarrantFromSodch(InvocationContext context, SodchPoliceWarrant warrant) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "sendPoliceWarrantFromSodch"), new Object[] {context, warrant}, String.class); 
        if (ret == null || ret.length == 0) return null;
        return (String)ret[0];
    }
    
    /**
     * Both ids are sent by position after the context, the Long first and the Integer second.
     */
    public String verificationOfCompletionOfReport(InvocationContext context, Long id, Integer id0) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "verificationOfCompletionOfReport"), new Object[] {context, id, id0}, String.class); 
        if (ret == null || ret.length == 0) return null;
        return (String)ret[0];
    }
    
    public String sendIncidentFromSodch(InvocationContext context, SodchIncident incident) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "sendIncidentFromSodch"), new Object[] {context, incident}, String.class); 
        if (ret == null || ret.length == 0) return null;
        return (String)ret[0];
    }
    
    /**
     * The date travels with the transport item id as a second key; a null or empty response yields
     * null rather than an id.
     */
    public Long getDeviceIdFromTransportId(InvocationContext context, Long transportItemId, Date date) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getDeviceIdFromTransportId"), new Object[] {context, transportItemId, date}, Long.class); 
        if (ret == null || ret.length == 0) return null;
        return (Long)ret[0];
    }

}
