/*
 * Client-side proxy for the change-log request web service: each typed method performs one remote
 * operation through the shared ServicesConnection. A method builds the operation QName from the
 * service namespace plus "xsd/", packs the invocation context and its arguments into an Object
 * array, and unwraps the first element of the returned array. When nothing comes back, it returns
 * null. The _universal methods adapt these typed calls to UniversalListProxy by casting the
 * generic arguments to the concrete types, so passing any other types raises ClassCastException.
 * Apart from the connection, the only state is the most recently created search template.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ChangLogRequestsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ChangLogRequests;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Универсальный прокси
 * ChangLogRequest
 */
public class ChangLogRequestsWSProxy implements UniversalListProxy {

    /**
     * Service name used by every call. The per-operation QNames differ from it only by the "xsd/"
     * namespace suffix and the local operation name.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/request/", "ChangLogRequestsWS");

    /** Коннект к серверу */
    protected ServicesConnection con;

    /** Шаблон для поиска */
    private ChangLogRequestsSearchCriteria searchCriteria;

    /**
     * The connection is stored as given and never checked, so a null connection fails with
     * NullPointerException on the first remote call.
     */
    public ChangLogRequestsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete non-generic subclass, so getList can pass a plain class literal to invoke; Java has
     * no class literal for SearchResultList<ChangLogRequests>.
     */
    public static final class SearchResultListChangLogRequests extends SearchResultList<ChangLogRequests> {}

    /** Удаление объекта*/
    public void delete(InvocationContext context, Long itemId) {
        // The result type is null because the operation returns nothing. delete and erase send
        // identical arguments and differ only in the operation name.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/request/xsd/", "delete"),
            new Object[] {context, itemId},
            null);
    }

    /** Создание объекта*/
public ChangLogRequests create(InvocationContext context, Date createdDate, Long createdUserId, Integer isRead) {
        // Takes the creation date, creating user id and read flag as separate values placed after
        // the context, instead of a ready ChangLogRequests object as save does.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/request/xsd/", "create"),
            new Object[] {context, createdDate, createdUserId, isRead},
            ChangLogRequests.class);
        // A null or empty result array makes the method return null, so callers must check for it
        // before using the record.
        if (resultSet != null && resultSet.length != 0) {
            return (ChangLogRequests)resultSet[0];
        }
        return null;
    }

    /** Сохранение*/
    public ChangLogRequests save(InvocationContext context, ChangLogRequests changLogRequests) {
        // Returns the record read from the first element of the server's result, not the object
        // that was passed in; null if the result is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/request/xsd/", "save"),
            new Object[] {context, changLogRequests},
            ChangLogRequests.class);
        if (resultSet != null && resultSet.length != 0) {
            return (ChangLogRequests)resultSet[0];
        }
        return null;
    }

    /** Удаление безвозвратное*/
    public void erase(InvocationContext context, Long itemId) {
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/request/xsd/", "erase"),
            new Object[] {context, itemId},
            null);
    }

    /** Получение кол-ва записей в соответствии с критерием*/
    public Integer getCount(InvocationContext context, ChangLogRequestsSearchCriteria searchCriteria) {
        // A null or empty result gives null rather than zero, so unboxing the return value
        // directly would throw NullPointerException.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/request/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        if (resultSet != null && resultSet.length != 0) {
            return (Integer)resultSet[0];
        }
        return null;
    }

    /** Получение списка записей в соответствии с критерием*/
    public SearchResultListChangLogRequests getList(InvocationContext context, ChangLogRequestsSearchCriteria searchCriteria) {
        // The result is deserialized as the concrete list subclass and cast back to it; null when
        // the result array is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/request/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListChangLogRequests.class);
        if (resultSet != null && resultSet.length != 0) {
            return (SearchResultListChangLogRequests)resultSet[0];
        }
        return null;
    }

    /** Получение номера строки по по критерию и Id записи*/
    public Integer getRowIndex(InvocationContext context, ChangLogRequestsSearchCriteria searchCriteria, Long itemId) {
        // Returns the position the server reports for itemId within the list that searchCriteria
        // selects; null when the result is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/request/xsd/", "getRowIndex"),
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
        // Every call makes a fresh criteria object and stores it in the field, replacing the
        // previous one. _universalGetCurrentObject also calls this, so the field always holds the
        // most recently created template.
        searchCriteria = new ChangLogRequestsSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object obj) {
        // Throws ClassCastException for any object that is not a ChangLogRequests.
        return ((ChangLogRequests)obj).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // Casting through Object lets the compiler accept the conversion from the
        // interface-package context to the objects-package context. At runtime it succeeds only if
        // the passed object really is the latter type.
        return getCount((InvocationContext)(Object)context, (ChangLogRequestsSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
        // Same context cast as in _universalGetCount; searchCriteria must be a
        // ChangLogRequestsSearchCriteria.
        return getRowIndex((InvocationContext)(Object)context, (ChangLogRequestsSearchCriteria) searchCriteria, objId);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The returned list subclass also serves as ISearchResultList, so no conversion is needed
        // on the way out.
        return getList((InvocationContext)(Object)context, (ChangLogRequestsSearchCriteria) searchCriteria);
    }
    @Override
    public ChangLogRequests _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Fetches one record by id through the list operation. For id 42, the template gets count
        // 1 and idList [42], and the first element of the returned list is the answer. The cast
        // requires the criteria class to extend CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context,_sc );
        // A null or empty list gives null, for example when no record has that id.
        if (list!=null && !list.isEmpty()) {
            return (ChangLogRequests)list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        // The returned Object is whatever save unwrapped, possibly null.
        return save((InvocationContext)(Object)context, (ChangLogRequests)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        delete((InvocationContext)(Object)context, objId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        erase((InvocationContext)(Object)context, objId);
    }

}
