/*
 * Client stub for the geometry download web service. Every method sends the invocation context and
 * one request object through the ServicesConnection to a named operation. It returns the first
 * element of the reply, or null when the reply is null or empty. Three methods take search
 * criteria and return a count or a download address. The other two send a circle-around-a-point or
 * by-id request object to the area-building operations and return the server's string.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.AbstractGeometrySearchCriteria;
import ru.branerix.ws.objects.cartography.BuildAreaById;
import ru.branerix.ws.objects.cartography.BuildCircleAreaByPoint;

public class GeometryDownloadWSProxy {
    
    /**
     * Service name for all calls; operations are addressed in the same namespace with an xsd/
     * suffix added.
     */
    public final static QName SERVICE_QNAME = 
        new QName("http://ws.branerix.ru/business/cartography/", "GeometryDownloadWS");

    /**
     * Connection set once by the constructor and shared by every call; the proxy holds no other
     * state.
     */
    protected ServicesConnection con;

    public GeometryDownloadWSProxy(ServicesConnection con) {
        this.con = con;
    }

    public Integer getCount(InvocationContext ic, AbstractGeometrySearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getCount"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }

    /**
     * The address is whatever string the server returns for the criteria; nothing is assembled on
     * the client.
     */
    public String getDownloadJSONURL(InvocationContext ic, AbstractGeometrySearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getDownloadJSONURL"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, String.class);
        if (res != null && res.length != 0) {
            return (String) res[0];
        }
        return null;
    }

    public String getDownloadURL(InvocationContext ic, AbstractGeometrySearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getDownloadURL"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, String.class);
        if (res != null && res.length != 0) {
            return (String) res[0];
        }
        return null;
    }

    /**
     * The circle request is sent unchanged; a null result means the reply was null or empty, not
     * that the area is empty.
     */
    public String buildAreaByPoint(InvocationContext ic, BuildCircleAreaByPoint circle) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "buildAreaByPoint"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, circle}, String.class);
        if (res != null && res.length != 0) {
            return (String) res[0];
        }
        return null;
    }

    public String buildAreaById(InvocationContext ic, BuildAreaById byId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "buildAreaById"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, byId}, String.class);
        if (res != null && res.length != 0) {
            return (String) res[0];
        }
        return null;
    }
}
