/*
 * Calls the remote road job kind directory service from the client side, with one typed method per
 * remote operation plus adapters for the generic list interface. A single SOAPConnection, built in
 * the constructor with five package-to-namespace registrations, carries every call under the fixed
 * service QName. The search operations take the general DirectoriesSearchCriteria rather than an
 * entity-specific class. _getSearchCriteriaTemplate returns a new DirectoriesSearchCriteria, so
 * the casts in the universal methods succeed for criteria obtained from it.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadJobKindWSProxy implements UniversalListProxy {

    /**
     * Every operation uses this one connection. Because it is protected, a subclass may swap it,
     * and all calls will then use the replacement.
     */
    protected SOAPConnection con;
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/", "RoadJobKindWS");

    /**
     * Uses a local default endpoint and chains to the URL constructor, so both paths register the
     * same namespaces.
     */
    public RoadJobKindWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public RoadJobKindWSProxy(String endPointURL) {
        // The connection is bound to the endpoint once, and every registration below applies to
        // all later invokes.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(
            ru.branerix.ws.objects.InvocationContext param0,
            java.lang.Long param1) throws SOAPException {
        // No result class is given because the operation returns nothing. The parameter names and
        // values are matched by array position.
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/xsd/", "delete"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            null);
    }

    public ru.branerix.ws.objects.vms.entities.RoadJobKind save(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.vms.entities.RoadJobKind param1) throws SOAPException {
        // The returned Object is cast to RoadJobKind. A result of another type throws
        // ClassCastException here rather than later in the caller.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/xsd/", "save"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.vms.entities.RoadJobKind.class);
        return (ru.branerix.ws.objects.vms.entities.RoadJobKind) result;
    }

    public void erase(
            ru.branerix.ws.objects.InvocationContext param0,
            java.lang.Long param1) throws SOAPException {
        // Takes the same arguments as delete but names a different remote operation, so the two
        // are not interchangeable.
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/xsd/", "erase"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            null);
    }

    public java.lang.Integer getCount(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
        // Takes the same criteria type as getList and getRowIndex, so one
        // DirectoriesSearchCriteria can drive the count, the page and the position lookup.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/xsd/", "getCount"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            java.lang.Integer.class);
        return (java.lang.Integer) result;
    }

    public ru.branerix.ws.objects.vms.entities.RoadJobKind getCurrentObject(
            ru.branerix.ws.objects.InvocationContext param0,
            java.lang.Long param1) throws SOAPException {
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/xsd/", "getCurrentObject"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.vms.entities.RoadJobKind.class);
        return (ru.branerix.ws.objects.vms.entities.RoadJobKind) result;
    }

    public ru.branerix.ws.objects.SearchResultList getList(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/xsd/", "getList"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }

    public java.lang.Integer getRowIndex(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1,
            java.lang.Long param2) throws SOAPException {
        // The id is sent third, as param2, so the name and value arrays both hold three entries in
        // the same order.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadjobkind/xsd/", "getRowIndex"),
            new String[]{ "param0", "param1", "param2" },
            new Object[]{ param0, param1, param2 },
            java.lang.Integer.class);
        return (java.lang.Integer) result;
    }

    /**
     * A new instance is returned on each call, so callers that fill in the template do not share
     * state.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }

    /**
     * Works only for RoadJobKind instances; anything else throws ClassCastException.
     */
    public Long _universalGetId(Object object) {
        return ((RoadJobKind) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // Going through Object lets the compiler accept the conversion between the two
        // InvocationContext types whatever their declared relation. At run time, a criteria object
        // that is not a DirectoriesSearchCriteria throws ClassCastException before any remote
        // call.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // Hands back the SearchResultList from getList as the interface type, without copying it.
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Delegates to the remote getCurrentObject operation and returns the entity as a plain
        // Object.
        return getCurrentObject((InvocationContext) (Object) context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        // The entity cast runs before save is entered, so a wrong entity type never reaches the
        // service.
        return save((InvocationContext) (Object) context, (RoadJobKind) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Only narrows the context and forwards the id to the remote delete operation.
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Mirrors _universalDelete but reaches the remote erase operation.
        erase((InvocationContext) (Object) context, id);
    }

}
