/*
 * Client proxy for a remote SOAP service with two operations. Each sends the invocation context
 * and one argument through the ServicesConnection and returns the first element of the reply, or
 * null when the reply is null or empty. Unlike the list proxies, this class does not implement
 * UniversalListProxy. Its operation QNames reuse the service namespace itself rather than an xsd
 * sub-namespace.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.WayString;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class ExternalUseWSProxy  {

	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/out/", "ExternalUseWS");

    protected ServicesConnection con;

    public ExternalUseWSProxy(ServicesConnection con){
        this.con = con;
    }

    public String getListParam(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/out/", "getListParam"), new Object[] {context, criteria}, String.class);
        return result != null && result.length != 0? (String) result[0]: null;
    }

    public Integer saveWayISOGD(InvocationContext context, WayString way) {
		// The reply's first element must be an Integer, or the cast throws ClassCastException.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/out/", "saveWayISOGD"), new Object[] {context, way}, Integer.class);
        return result != null && result.length != 0? (Integer) result[0]: null;
    }

}
