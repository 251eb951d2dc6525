/*
 * Client stub for one remote shortest-path calculation: the parameter object is sent with the call
 * context over the shared ServicesConnection, and the first reply element comes back as a
 * ShortestPath.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.ShortestPath;
import ru.branerix.ws.objects.cartography.ShortestPathParam;

public class ShortestPathWSProxy {
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/route/", "ShortestPathWS");
    
    protected ServicesConnection con;
    
    public ShortestPathWSProxy(ServicesConnection connection) {
        this.con = connection;
    }
    
    
    public ShortestPath calcShortestPath(InvocationContext ctx, ShortestPathParam shortestPathParam) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "calcShortestPath"), new Object[] { ctx, shortestPathParam }, ShortestPath.class);
        // A null or empty reply gives null, so callers must check before use.
        return (result == null || result.length==0) ? null : (ShortestPath) result[0];
    }
    
}
