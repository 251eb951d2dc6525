/*
 * Client-side proxy for the checkpoint schedule web service: one method per remote operation, all
 * routed through the shared ServicesConnection. Each call forms its operation QName from the
 * service namespace plus "xsd/", passes the context and arguments in an Object array, and returns
 * the first element of the reply. A null or empty reply yields null. The _universal methods expose
 * the same operations through UniversalListProxy, casting generic contexts, criteria and objects
 * to the schedule types, so wrong types raise ClassCastException. Records are created by saving;
 * no separate create call exists.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CheckPointScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointSchedule;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Универсальный прокси
 * Расписание работы КПП
 */
public class CheckPointScheduleWSProxy implements UniversalListProxy {

    /**
     * Shared service QName; operations differ by the "xsd/" namespace suffix and the operation
     * name.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/", "CheckPointScheduleWS");

    /** Коннект к серверу */
    protected ServicesConnection con;

    /** Шаблон для поиска */
    private CheckPointScheduleSearchCriteria searchCriteria;

    /**
     * No null check on the connection, so a missing one surfaces as NullPointerException at the
     * first call.
     */
    public CheckPointScheduleWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Lets getList request a concrete result class from invoke, which a generic
     * SearchResultList<CheckPointSchedule> cannot provide as a class literal.
     */
    public static final class SearchResultListCheckPointSchedule extends SearchResultList<CheckPointSchedule> {}

    /** Удаление объекта*/
    public void delete(InvocationContext context, Long itemId) {
        // Null result type because nothing is returned. erase below sends identical arguments
        // under a different operation name.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "delete"),
            new Object[] {context, itemId},
            null);
    }

    /** Сохранение*/
    public CheckPointSchedule save(InvocationContext context, CheckPointSchedule checkPointSchedule) {
        // Returns the schedule the server sends back, read from the first reply element; null on a
        // null or empty reply.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "save"),
            new Object[] {context, checkPointSchedule},
            CheckPointSchedule.class);
        if (resultSet != null && resultSet.length != 0) {
            return (CheckPointSchedule)resultSet[0];
        }
        return null;
    }

    /** Удаление безвозвратное*/
    public void erase(InvocationContext context, Long itemId) {
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "erase"),
            new Object[] {context, itemId},
            null);
    }

    /** Получение кол-ва записей в соответствии с критерием*/
    public Integer getCount(InvocationContext context, CheckPointScheduleSearchCriteria searchCriteria) {
        // A null or empty reply gives null, not 0; callers that unbox must check first.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        if (resultSet != null && resultSet.length != 0) {
            return (Integer)resultSet[0];
        }
        return null;
    }

    /** Получение списка записей в соответствии с критерием*/
    public SearchResultListCheckPointSchedule getList(InvocationContext context, CheckPointScheduleSearchCriteria searchCriteria) {
        // The reply is cast to the nested list subclass that was requested; null when absent.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListCheckPointSchedule.class);
        if (resultSet != null && resultSet.length != 0) {
            return (SearchResultListCheckPointSchedule)resultSet[0];
        }
        return null;
    }

    /** Получение номера строки по по критерию и Id записи*/
    public Integer getRowIndex(InvocationContext context, CheckPointScheduleSearchCriteria searchCriteria, Long itemId) {
        // Position of itemId within the criteria's result set as the server reports it; null when
        // the reply is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "getRowIndex"),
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
        // A new criteria object on each call, also stored in the field; the stored value is
        // replaced every time, including by _universalGetCurrentObject.
        searchCriteria = new CheckPointScheduleSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object obj) {
        // ClassCastException for anything that is not a CheckPointSchedule.
        return ((CheckPointSchedule)obj).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // Casting via Object bypasses compile-time type checks between the two context types; the
        // runtime cast still requires the objects-package InvocationContext.
        return getCount((InvocationContext)(Object)context, (CheckPointScheduleSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
        // Requires CheckPointScheduleSearchCriteria; other criteria types fail the cast.
        return getRowIndex((InvocationContext)(Object)context, (CheckPointScheduleSearchCriteria) searchCriteria, objId);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The list subclass is returned as the generic ISearchResultList.
        return getList((InvocationContext)(Object)context, (CheckPointScheduleSearchCriteria) searchCriteria);
    }
    @Override
    public CheckPointSchedule _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Looks up a single schedule by id using the list operation with a one-row limit. For id
        // 3, the criteria carry count 1 and idList [3], and the first list element is returned.
        // The template must extend CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context,_sc );
        // Null or empty list means no match and gives null.
        if (list!=null && !list.isEmpty()) {
            return (CheckPointSchedule)list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        // The object must be a CheckPointSchedule; the returned value comes from save and may be
        // null.
        return save((InvocationContext)(Object)context, (CheckPointSchedule)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        delete((InvocationContext)(Object)context, objId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        erase((InvocationContext)(Object)context, objId);
    }

}
