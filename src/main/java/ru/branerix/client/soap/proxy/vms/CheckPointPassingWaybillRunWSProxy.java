/*
 * Client-side proxy for the web service that stores check-point passings of waybill runs; each
 * typed method performs one remote operation over the shared ServicesConnection. Every call names
 * its operation by a QName in the service namespace with "xsd/" appended, sends the context and
 * arguments as an Object array, and takes the first element of the reply, or null when the reply
 * is null or empty. The _universal methods let generic list code drive the proxy through
 * UniversalListProxy, casting to the concrete types on the way in. This proxy has no create
 * operation: new records go through save.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CheckPointPassingWaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointPassingWaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Универсальный прокси
 * Проезд по ПВП
 */
public class CheckPointPassingWaybillRunWSProxy implements UniversalListProxy {

    /**
     * Target service for all calls. Operation QNames reuse this namespace with an "xsd/" suffix.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/", "CheckPointPassingWaybillRunWS");

    /** Коннект к серверу */
    protected ServicesConnection con;

    /** Шаблон для поиска */
    private CheckPointPassingWaybillRunSearchCriteria searchCriteria;

    /**
     * The connection is kept without a null check; every remote call below depends on it.
     */
    public CheckPointPassingWaybillRunWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives invoke a concrete class to deserialize list results into, since a parameterized type
     * has no class literal.
     */
    public static final class SearchResultListCheckPointPassingWaybillRun extends SearchResultList<CheckPointPassingWaybillRun> {}

    /** Удаление объекта*/
    public void delete(InvocationContext context, Long itemId) {
        // Passes null as the result type because delete returns nothing; it sends the same
        // arguments as erase, which uses a different operation name.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "delete"),
            new Object[] {context, itemId},
            null);
    }

    /** Сохранение*/
    public CheckPointPassingWaybillRun save(InvocationContext context, CheckPointPassingWaybillRun checkPointPassingWaybillRun) {
        // The record returned is the first element of the reply, which need not be the same
        // instance as the argument; null when the reply is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "save"),
            new Object[] {context, checkPointPassingWaybillRun},
            CheckPointPassingWaybillRun.class);
        if (resultSet != null && resultSet.length != 0) {
            return (CheckPointPassingWaybillRun)resultSet[0];
        }
        return null;
    }

    /** Удаление безвозвратное*/
    public void erase(InvocationContext context, Long itemId) {
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "erase"),
            new Object[] {context, itemId},
            null);
    }

    /** Получение кол-ва записей в соответствии с критерием*/
    public Integer getCount(InvocationContext context, CheckPointPassingWaybillRunSearchCriteria searchCriteria) {
        // Returns null rather than zero on a null or empty reply; auto-unboxing the result without
        // a check would throw.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        if (resultSet != null && resultSet.length != 0) {
            return (Integer)resultSet[0];
        }
        return null;
    }

    /** Получение списка записей в соответствии с критерием*/
    public SearchResultListCheckPointPassingWaybillRun getList(InvocationContext context, CheckPointPassingWaybillRunSearchCriteria searchCriteria) {
        // The reply element is cast to the nested list subclass requested from invoke.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListCheckPointPassingWaybillRun.class);
        if (resultSet != null && resultSet.length != 0) {
            return (SearchResultListCheckPointPassingWaybillRun)resultSet[0];
        }
        return null;
    }

    /** Получение номера строки по по критерию и Id записи*/
    public Integer getRowIndex(InvocationContext context, CheckPointPassingWaybillRunSearchCriteria searchCriteria, Long itemId) {
        // Reports the server's row position for itemId under the given criteria, or null if the
        // reply is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "getRowIndex"),
            new Object[] {context, searchCriteria, itemId},
            Integer.class);
        if (resultSet != null && resultSet.length != 0) {
            return (Integer)resultSet[0];
        }
        return null;
    }

    // Далее (_universal...) - реализация интерфейсов для универса.

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Creates a new criteria instance on every call and overwrites the field with it, so
        // callers each get their own template object.
        searchCriteria = new CheckPointPassingWaybillRunSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object obj) {
        // Works only for CheckPointPassingWaybillRun instances; anything else throws
        // ClassCastException.
        return ((CheckPointPassingWaybillRun)obj).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The double cast via Object compiles regardless of how the two InvocationContext types
        // relate, but fails at runtime unless the argument is the objects-package type.
        return getCount((InvocationContext)(Object)context, (CheckPointPassingWaybillRunSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
        // Criteria must be a CheckPointPassingWaybillRunSearchCriteria, or the cast throws.
        return getRowIndex((InvocationContext)(Object)context, (CheckPointPassingWaybillRunSearchCriteria) searchCriteria, objId);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // Delegates to getList; the nested list subclass is returned directly as
        // ISearchResultList.
        return getList((InvocationContext)(Object)context, (CheckPointPassingWaybillRunSearchCriteria) searchCriteria);
    }
    @Override
    public CheckPointPassingWaybillRun _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Single-record lookup built on the list call: a new template limited to one row and
        // filtered by a one-element id list. For id 7, that means count 1 and idList [7]. The
        // template must be a CommonSearchCriteria for the cast to succeed.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context,_sc );
        // Null or empty results map to null instead of an exception.
        if (list!=null && !list.isEmpty()) {
            return (CheckPointPassingWaybillRun)list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        // The argument must be a CheckPointPassingWaybillRun; the saved record is returned as
        // Object.
        return save((InvocationContext)(Object)context, (CheckPointPassingWaybillRun)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        delete((InvocationContext)(Object)context, objId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        erase((InvocationContext)(Object)context, objId);
    }

}
