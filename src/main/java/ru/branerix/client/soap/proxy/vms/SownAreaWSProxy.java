/*
 * Client-side proxy that forwards sown-area save, delete, erase, count, lookup and search calls to
 * a remote SOAP service through a ServicesConnection. Each typed method builds an operation QName
 * in the service URI plus "xsd/" and passes the invocation context and arguments as an Object
 * array. For calls that return a value, it takes the first element of the returned array, or null
 * when the array is null or empty. The underscore-prefixed UniversalListProxy methods cast the
 * generic context, criteria and entity to the concrete types and delegate to the typed methods, so
 * generic list code can use this service without knowing its types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SownAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SownArea;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для сервиса управления
 * объектами учета, справочника Посевные площади.
 * Предназначен для посевных площадей.
 */
public class SownAreaWSProxy implements UniversalListProxy {
    
    /**
     * Service name sent with every call. The operation names reuse this URI with an "xsd/" suffix,
     * so a change to one must be matched in every operation QName below.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/sownarea/", "SownAreaWS");

    /**
     * Set once by the constructor and used for every remote call. With a null connection, the
     * first call fails with a NullPointerException.
     */
    protected ServicesConnection con;

    public SownAreaWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * Результирующий список для класса сущностей
     * посевных площадей.
     */
    public static final class SearchResultListSownArea extends SearchResultList<SownArea> {
    }

    /**
     * Удаление посевной площади по идентификатору
     */
    public void delete(InvocationContext context, Long id) {
        // The result class is null because the operation returns nothing to unwrap.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "delete"), new Object[] { context, id }, null);
    }

    /**
     * Сохранение посевной площади.
     * Возвращает: Созданная или отредактированная посевная площадь.
     */
    public SownArea save(InvocationContext context, SownArea sownArea) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "save"), new Object[] { context, sownArea }, SownArea.class);
        // An empty or missing response becomes null rather than an exception, so callers must
        // check for null before using the saved entity.
        return (retAr != null && retAr.length != 0 ? (SownArea)retAr[0] : null);
    }

    /**
     * Same call shape as delete, but it targets the separate "erase" operation.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "erase"), new Object[] { context, id }, null);
    }

    /**
     * Метод возвращает количество посевных площадей,
     * соответствующих условиям, согласно критерию отбора.
     */
    public Integer getCount(InvocationContext context, SownAreaSearchCriteria criteria) {
        // The count is a boxed Integer and is null when the response is empty. A caller that
        // unboxes it to int would get a NullPointerException.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }

    /**
     * Fetches a single entity by id through the service's own getCurrentObject operation, and
     * returns null when nothing comes back.
     */
    public SownArea getCurrentObject(InvocationContext context, Long id) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "getCurrentObject"), new Object[] { context, id }, SownArea.class);
        return (retAr != null && retAr.length != 0 ? (SownArea)retAr[0] : null);
    }

    /**
     * Получение списка посевных площадей согласно критерию отбора.
     */
    public SearchResultListSownArea getList(InvocationContext context, SownAreaSearchCriteria criteria) {
        // The concrete list subclass is passed as the expected result type, and the unwrapped
        // value is cast to it.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListSownArea.class);
        return (retAr != null && retAr.length != 0 ? (SearchResultListSownArea)retAr[0] : null);
    }

    /**
     * Sends the criteria and the id together in one call, and returns the Integer the service
     * answers, or null for an empty response.
     */
    public Integer getRowIndex(InvocationContext context, SownAreaSearchCriteria criteria, Long id) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }

    /**
     * Replaced by a fresh object on every _getSearchCriteriaTemplate call. No other method in this
     * class reads it.
     */
    private SownAreaSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new instance is created per call, so filling in one template never alters a template
        // handed out earlier.
        searchCriteria = new SownAreaSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // A non-SownArea argument throws ClassCastException, and a null argument throws
        // NullPointerException.
        return ((SownArea)object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        // The casts throw ClassCastException if the generic context or criteria are not the
        // concrete ru.branerix.ws.objects types.
        return getCount((InvocationContext)context, (SownAreaSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)context, (SownAreaSearchCriteria)criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        return getList((InvocationContext)context, (SownAreaSearchCriteria)criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        return getCurrentObject((InvocationContext)context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // The entity is cast as well, so an object of the wrong type fails here, before any
        // request is sent.
        return save((InvocationContext)context, (SownArea)entity);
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
