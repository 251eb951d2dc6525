/*
 * Calls a remote SOAP service that manages road job kind to transport link records, with one typed
 * method per remote operation and adapter methods for the generic list interface. The constructor
 * builds a single SOAPConnection and registers five package-to-namespace pairs on it. Every later
 * call goes through that connection under the fixed service QName. The underscore methods take the
 * generic interface types, cast them down to the concrete ones and delegate to the typed methods,
 * so the criteria they receive must be of the class that _getSearchCriteriaTemplate returns.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.RoadJobKind2TransportLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadJobKind2TransportLinkWSProxy implements UniversalListProxy {

    /**
     * Shared by every operation. It is protected, so a subclass can replace it after construction
     * and all later calls use the replacement.
     */
    protected SOAPConnection con;
    /**
     * Passed as the first argument of every invoke. Operation names use a different namespace: the
     * service namespace with an xsd segment appended.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/road/maintanence/", "RoadJobKind2TransportLinkWS");

    /**
     * Chains to the URL constructor with a local default endpoint, so the namespace registration
     * runs in both cases.
     */
    public RoadJobKind2TransportLinkWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public RoadJobKind2TransportLinkWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Registration happens here, before any invoke can run, so every operation works with the
        // same five package-to-namespace pairs.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(
            ru.branerix.ws.objects.InvocationContext param0,
            java.lang.Long param1) throws SOAPException {
        // Passes null as the result class because no value is read back. The name and value arrays
        // line up by position, so the value of param0 is sent under the name param0.
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "delete"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            null);
    }

    public ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink save(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink param1) throws SOAPException {
        // The entity class is passed as the expected result type, and the Object that comes back
        // is then cast to it. That cast throws ClassCastException if the connection yields any
        // other type.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "save"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink.class);
        return (ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink) result;
    }

    public void erase(
            ru.branerix.ws.objects.InvocationContext param0,
            java.lang.Long param1) throws SOAPException {
        // Has the same signature and argument layout as delete but calls a separately named remote
        // operation, so swapping the two calls changes which operation runs.
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "erase"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            null);
    }

    public java.lang.Integer getCount(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.vms.RoadJobKind2TransportLinkSearchCriteria param1) throws SOAPException {
        // Takes the same two arguments as getList, so one criteria object can be used to request
        // both the count and the page.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getCount"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            java.lang.Integer.class);
        return (java.lang.Integer) result;
    }

    public ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink getCurrentObject(
            ru.branerix.ws.objects.InvocationContext param0,
            java.lang.Long param1) throws SOAPException {
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getCurrentObject"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink.class);
        return (ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink) result;
    }

    public ru.branerix.ws.objects.SearchResultList getList(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.vms.RoadJobKind2TransportLinkSearchCriteria param1) throws SOAPException {
        // The declared type is SearchResultList, and _universalLoadList returns it as
        // ISearchResultList. That compiles only because SearchResultList implements that
        // interface.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getList"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }

    public java.lang.Integer getRowIndex(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.vms.RoadJobKind2TransportLinkSearchCriteria param1,
            java.lang.Long param2) throws SOAPException {
        // The id goes last, as param2, after the criteria, so both arrays have three entries.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getRowIndex"),
            new String[]{ "param0", "param1", "param2" },
            new Object[]{ param0, param1, param2 },
            java.lang.Integer.class);
        return (java.lang.Integer) result;
    }

    /**
     * Supplies the criteria class that the universal count, row-index and list methods cast to. A
     * template of any other class would make those casts fail.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new RoadJobKind2TransportLinkSearchCriteria();
    }

    /**
     * Throws ClassCastException for any object that is not a RoadJobKind2TransportLink.
     */
    public Long _universalGetId(Object object) {
        return ((RoadJobKind2TransportLink) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The context arrives as the proxy-interface type and is passed through an Object cast to
        // the objects type. This cast only succeeds if the runtime instance really is
        // ru.branerix.ws.objects.InvocationContext.
        return getCount((InvocationContext) (Object) context, (RoadJobKind2TransportLinkSearchCriteria) searchCriteria);
    }

    /**
     * The id is passed through unchanged as the third remote argument. The context and criteria
     * are narrowed the same way as in _universalGetCount.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (RoadJobKind2TransportLinkSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        return getList((InvocationContext) (Object) context, (RoadJobKind2TransportLinkSearchCriteria) searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        return getCurrentObject((InvocationContext) (Object) context, id);
    }

    /**
     * Java evaluates the entity cast before save is entered, so a wrong entity type fails locally
     * without contacting the service.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        return save((InvocationContext) (Object) context, (RoadJobKind2TransportLink) entity);
    }

    /**
     * Narrows the context and forwards the id to the remote delete operation.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext) (Object) context, id);
    }

    /**
     * Has the same shape as _universalDelete but reaches the remote erase operation.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase((InvocationContext) (Object) context, id);
    }

}
