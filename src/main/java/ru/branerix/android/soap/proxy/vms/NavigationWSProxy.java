/*
 * Client stub for the route-navigation web service, with two operations that both read back
 * arrays. Each call goes through the one SOAPConnection in con. It sends serviceQName, an
 * operation name in the service's xsd namespace, parallel name and value arrays that begin with
 * the InvocationContext, and the array class the reply should map to. Unlike the other proxies
 * beside it, it does not implement UniversalListProxy and offers no list or save operations.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationFitness;
import ru.branerix.ws.objects.vms.RouteNavigationParam;

public class NavigationWSProxy {

    protected SOAPConnection con;
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/navigation/", "NavigationWS");

    public NavigationWSProxy() {
        // Uses the same default endpoint on the local host as the other proxies, through the
        // String constructor.
        this("http://localhost:9393/vms-ws/services/");
    }

    public NavigationWSProxy(String endPointURL) {
        // Registers the same five package-to-namespace pairs as the other proxies, before either
        // operation can run.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public RouteNavigationFitness[] getRouteNavigationFitness(InvocationContext param0)
            throws SOAPException {
        // Takes only the context, so both arrays hold one entry.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/navigation/xsd/",
                        "getRouteNavigationFitness"),
                new String[]{"param0"},
                new Object[]{param0},
                RouteNavigationFitness[].class);
        return (RouteNavigationFitness[]) res;
    }

    public NavigationPoint[] getRoute(InvocationContext param0, RouteNavigationParam param1)
            throws SOAPException {
        // The RouteNavigationParam goes as param1. The reply is cast to NavigationPoint[], so
        // invoke must return that array type or null.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/navigation/xsd/",
                        "getRoute"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                NavigationPoint[].class);
        return (NavigationPoint[]) res;
    }

}
