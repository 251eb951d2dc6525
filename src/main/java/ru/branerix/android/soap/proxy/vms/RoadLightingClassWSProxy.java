/*
 * Calls the remote road lighting class directory service from the client side through one
 * SOAPConnection that is set up with five package-to-namespace registrations. Typed methods map
 * one-to-one onto remote operations, including a getListWithUrl operation that returns the same
 * result type as getList. The universal adapters narrow the generic context and criteria and
 * delegate to the typed methods. There is no typed single-object fetch, so the universal
 * current-object lookup is built from the list call by restricting the criteria to one id and
 * taking the first result.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadLightingClass;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadLightingClassWSProxy implements UniversalListProxy {

    /**
     * The connection shared by all operations. It is protected, so a subclass can substitute its
     * own.
     */
    protected SOAPConnection con;
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/", "RoadLightingClassWS");

    /**
     * Chains to the URL constructor with a local default endpoint, so the namespace setup below
     * always runs.
     */
    public RoadLightingClassWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public RoadLightingClassWSProxy(String endPointURL) {
        // The connection is created before the registrations, which all apply to every later
        // invoke on it.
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
        // Passes null as the result class since nothing is returned. The names and values arrays
        // correspond by position.
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "delete"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            null);
    }

    public ru.branerix.ws.objects.vms.entities.RoadLightingClass save(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.vms.entities.RoadLightingClass param1) throws SOAPException {
        // Passes the entity class as the expected result type, and the cast below throws
        // ClassCastException on any other returned type.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "save"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.vms.entities.RoadLightingClass.class);
        return (ru.branerix.ws.objects.vms.entities.RoadLightingClass) result;
    }

    public void erase(
            ru.branerix.ws.objects.InvocationContext param0,
            java.lang.Long param1) throws SOAPException {
        // Takes the same arguments as delete but calls a separately named remote operation.
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "erase"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            null);
    }

    public java.lang.Integer getCount(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
        // Shares its criteria type with getList, getRowIndex and getListWithUrl, so one criteria
        // object can be reused across them.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getCount"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            java.lang.Integer.class);
        return (java.lang.Integer) result;
    }

    public ru.branerix.ws.objects.SearchResultList getList(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getList"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }

    public java.lang.Integer getRowIndex(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1,
            java.lang.Long param2) throws SOAPException {
        // The id is sent third, as param2, after the criteria, which gives three-entry name and
        // value arrays.
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getRowIndex"),
            new String[]{ "param0", "param1", "param2" },
            new Object[]{ param0, param1, param2 },
            java.lang.Integer.class);
        return (java.lang.Integer) result;
    }

    /**
     * Has the same arguments and result type as getList but calls a different remote operation.
     * None of the universal methods call it, so only direct callers reach it.
     */
    public ru.branerix.ws.objects.SearchResultList getListWithUrl(
            ru.branerix.ws.objects.InvocationContext param0,
            ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getListWithUrl"),
            new String[]{ "param0", "param1" },
            new Object[]{ param0, param1 },
            ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new instance each time, and the universal methods cast their criteria to this
        // class.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException unless the object is a RoadLightingClass.
        return ((RoadLightingClass) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The cast through Object lets the two InvocationContext types be converted whatever their
        // declared relation. It fails at run time unless the context is the objects type.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // Passes on the SearchResultList from getList as the interface type, without wrapping it.
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    // Looks the object up through the list call filtered by its id
    @Override
    public RoadLightingClass _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // The return type is narrowed to RoadLightingClass, so callers holding this class get a
        // typed entity. A new template is built on each call, so setting its id list here affects
        // no other lookup.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // Restricts the request to a single id. For example, id 42 gives criteria whose id list is
        // {42}.
        sc.setIdList(new Long[]{id});
        // Goes through _universalLoadList rather than getList, so the context and criteria are
        // narrowed there, and a subclass override of the loader also changes this lookup.
        ISearchResultList list = _universalLoadList(context, sc);
        // An empty result yields null instead of an exception. Otherwise only the first element is
        // used and cast to RoadLightingClass.
        return (RoadLightingClass) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        // The entity cast runs before save is entered, so a wrong type fails without a remote
        // call.
        return save((InvocationContext) (Object) context, (RoadLightingClass) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Narrows the context and forwards the id to the remote delete operation.
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Has the same shape as _universalDelete but reaches the remote erase operation.
        erase((InvocationContext) (Object) context, id);
    }

}
