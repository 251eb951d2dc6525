/*
 * Client-side proxy for the standard-operations-culture SOAP service, sending every call through a
 * ServicesConnection. The typed methods pack the invocation context and arguments into an Object
 * array and name the operation in the service URI with "xsd/" appended. For calls that return a
 * value, they unwrap the first array element, or yield null when the array is null or empty. The
 * UniversalListProxy methods are thin adapters: they cast the generic context, criteria and entity
 * to this service's concrete types and call the matching typed method.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StandardOperationsCulture;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Binds the remote service to the generic list-proxy contract. Every universal method is resolved
 * to exactly one typed remote call.
 */
public class StandardOperationsCultureWSProxy implements UniversalListProxy {
    
    /**
     * The qualified service name shared by all calls. Each operation QName uses this URI followed
     * by "xsd/".
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/", "StandardOperationsCultureWS");

    /**
     * Held for the life of the proxy and never reassigned by this class.
     */
    protected ServicesConnection con;

    public StandardOperationsCultureWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * Результирующий список для класса сущностей.
     * Справочник технологических операций.
     */
    public static final class SearchResultListStandardOperationsCulture extends SearchResultList<StandardOperationsCulture> {
    }

    /**
     * Удаление сущности по идентификатору
     */
    public void delete(InvocationContext context, Long id) {
        // Passes null as the result type because delete has no return value.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "delete"), new Object[] { context, id }, null);
    }

    /**
     * Сохранение сущности.
     * Возвращает: Созданная или отредактированная сущность.
     */
    public StandardOperationsCulture save(InvocationContext context, StandardOperationsCulture entity) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "save"), new Object[] { context, entity }, StandardOperationsCulture.class);
        // A null or zero-length response array produces null, so a save with no reply is not
        // reported as an error here.
        return (retAr != null && retAr.length != 0 ? (StandardOperationsCulture)retAr[0] : null);
    }

    /**
     * Uses the same context and id arguments as delete, but invokes the "erase" operation.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "erase"), new Object[] { context, id }, null);
    }

    /**
     * Метод возвращает количество сущностей, соответствующих условиям, согласно критерию отбора.
     */
    public Integer getCount(InvocationContext context, StandardOperationsCultureSearchCriteria criteria) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
        // Returns null, not zero, when the service sends no value. Callers that unbox the result
        // need a null check.
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }

    public StandardOperationsCulture getCurrentObject(InvocationContext context, Long id) {
        // Asks the service for one entity by id via its dedicated getCurrentObject operation.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getCurrentObject"), new Object[] { context, id }, StandardOperationsCulture.class);
        return (retAr != null && retAr.length != 0 ? (StandardOperationsCulture)retAr[0] : null);
    }

    /**
     * Получение списка сущностей согласно критерию отбора.
     */
    public SearchResultListStandardOperationsCulture getList(InvocationContext context, StandardOperationsCultureSearchCriteria criteria) {
        // The expected result type is the nested list subclass, and the first returned element is
        // cast to it.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListStandardOperationsCulture.class);
        return (retAr != null && retAr.length != 0 ? (SearchResultListStandardOperationsCulture)retAr[0] : null);
    }

    public Integer getRowIndex(InvocationContext context, StandardOperationsCultureSearchCriteria criteria, Long id) {
        // Sends three arguments in the order context, criteria, id. The service's Integer answer
        // is returned as is, or null if absent.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }

    /**
     * Holds the last template created by _getSearchCriteriaTemplate. It is written on each call
     * and read nowhere else in this class.
     */
    private StandardOperationsCultureSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh criteria object is made every time, so callers never share one mutable template.
        searchCriteria = new StandardOperationsCultureSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Fails with ClassCastException for objects of another type and NullPointerException for
        // null.
        return ((StandardOperationsCulture)object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        // Criteria of any other ISearchCriteria type throw ClassCastException at this cast, before
        // the remote call.
        return getCount((InvocationContext)context, (StandardOperationsCultureSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)context, (StandardOperationsCultureSearchCriteria)criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        // The typed list subclass is returned through the ISearchResultList return type, which the
        // assignment requires it to implement.
        return getList((InvocationContext)context, (StandardOperationsCultureSearchCriteria)criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        return getCurrentObject((InvocationContext)context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // Casts the generic entity, so a wrong entity type fails locally rather than in the
        // service.
        return save((InvocationContext)context, (StandardOperationsCulture)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext)context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)context, id);
    }

}
