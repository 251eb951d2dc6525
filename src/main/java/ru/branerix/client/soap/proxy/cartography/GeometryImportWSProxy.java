/*
 * Client stub for the geometry import web service, with three operations that each send only the
 * invocation context. Each returns the first element of the reply, or null for a null or empty
 * reply. A null Boolean from isImportDone or stopImport therefore means no answer came back, not
 * false.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;

public class GeometryImportWSProxy {
    
    public final static QName SERVICE_QNAME = 
        new QName("http://ws.branerix.ru/business/cartography/imports/", "GeometryImportWS");

    protected ServicesConnection con;

    public GeometryImportWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Returns the server's integer result for the highway import operation, or null when the reply
     * is empty.
     */
    public Integer importOSMHighways(InvocationContext ic) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/xsd/", "importOSMHighways"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }

    /**
     * The proxy keeps no state between calls, so each check is a separate request to the server.
     */
    public Boolean isImportDone(InvocationContext ic) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/xsd/", "isImportDone"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic}, Boolean.class);
        if (res != null && res.length != 0) {
            return (Boolean) res[0];
        }
        return null;
    }

    public Boolean stopImport(InvocationContext ic) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/xsd/", "stopImport"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic}, Boolean.class);
        if (res != null && res.length != 0) {
            return (Boolean) res[0];
        }
        return null;
    }
}
