/*
 * Wraps two NavigationWS SOAP operations in typed methods that send the invocation context first
 * through the shared ServicesConnection and return the first reply element, or null when the reply
 * is null or empty. The UniversalProxy entry points do no remote work: _universalGetId returns
 * null, and every other one throws UniversalProxyException with a message naming the annotation
 * the service interface lacks.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;

/**
 * Client proxy for the route navigation SOAP service. It does not take part in the universal list
 * interface.
 */
public class NavigationWSProxy implements UniversalProxy {
    /**
     * Every call names the service with this QName, while the operation QNames use the same URI
     * with an added xsd/ segment.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/navigation/", "NavigationWS");
    /**
     * Connection given to the constructor; both calls go through it, and the proxy holds no other
     * state.
     */
    protected ServicesConnection con;

    public NavigationWSProxy(ServicesConnection con)
    {
        this.con = con;
    }


    public ru.branerix.ws.objects.vms.RouteNavigationFitness[] getRouteNavigationFitness(InvocationContext invocationContext
)
    {
        // Sends only the context, so the result depends on nothing the caller passes beyond it.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/route/navigation/xsd/", "getRouteNavigationFitness"), new Object[]{
invocationContext}, ru.branerix.ws.objects.vms.RouteNavigationFitness[].class);
        return (ret==null || ret.length==0)?null:(ru.branerix.ws.objects.vms.RouteNavigationFitness[])ret[0];
    }

    public ru.branerix.ws.objects.vms.NavigationPoint[] getRoute(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.RouteNavigationParam param)
    {
        // Unlike getRouteNavigationFitness, this uses the invoke overload that takes one more long
        // argument, given here as a literal.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/route/navigation/xsd/", "getRoute"), new Object[]{
invocationContext,
param}, ru.branerix.ws.objects.vms.NavigationPoint[].class, 1200000L);
        return (ret==null || ret.length==0)?null:(ru.branerix.ws.objects.vms.NavigationPoint[])ret[0];
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Generic list code gets an exception here instead of a template, so it cannot build
        // criteria for this proxy.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.vms.route.navigation.NavigationWSI");
    }

    @Override
    public Long _universalGetId(Object o) {
        // Always null whatever object is passed, so generic code that asks this proxy for an id
        // gets no id and no exception.
        return null;
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.vms.route.navigation.NavigationWSI");
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object o) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.route.navigation.NavigationWSI");
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.route.navigation.NavigationWSI");
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.route.navigation.NavigationWSI");
    }
}
