/*
 * Client-side proxy for the checkpoint type directory web service, mapping each typed method to
 * one remote operation over the shared ServicesConnection. Operations are addressed by a QName in
 * the service namespace with "xsd/" added; arguments travel as an Object array led by the context,
 * and the first reply element is the result, or null if the reply is null or empty. Searches use
 * the shared DirectoriesSearchCriteria rather than a type-specific criteria class. The _universal
 * methods adapt everything to UniversalListProxy through casts to the concrete types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Универсальный прокси
 * Тип КПП
 */
public class CheckPointTypeWSProxy implements UniversalListProxy {

    /**
     * Service address for every operation; the operation QNames add "xsd/" to this namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/", "CheckPointTypeWS");

    /** Коннект к серверу */
    protected ServicesConnection con;

    /** Шаблон для поиска */
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Stored as given; each remote call dereferences it, so null fails at the first call.
     */
    public CheckPointTypeWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass providing the class literal that invoke needs for list replies.
     */
    public static final class SearchResultListCheckPointType extends SearchResultList<CheckPointType> {}

    /** Удаление объекта*/
    public void delete(InvocationContext context, Long itemId) {
        // Null result type since delete has no return value; the arguments match those erase
        // sends.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "delete"),
            new Object[] {context, itemId},
            null);
    }

    /** Сохранение*/
    public CheckPointType save(InvocationContext context, CheckPointType checkPointType) {
        // The saved checkpoint type is read from the first reply element, not taken from the
        // argument; null if the reply is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "save"),
            new Object[] {context, checkPointType},
            CheckPointType.class);
        if (resultSet != null && resultSet.length != 0) {
            return (CheckPointType)resultSet[0];
        }
        return null;
    }

    /** Удаление безвозвратное*/
    public void erase(InvocationContext context, Long itemId) {
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "erase"),
            new Object[] {context, itemId},
            null);
    }

    /** Получение кол-ва записей в соответствии с критерием*/
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
        // Returns null instead of 0 when the reply is null or empty.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        if (resultSet != null && resultSet.length != 0) {
            return (Integer)resultSet[0];
        }
        return null;
    }

    /** Получение списка записей в соответствии с критерием*/
    public SearchResultListCheckPointType getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
        // Cast back to the nested list subclass requested from invoke.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListCheckPointType.class);
        if (resultSet != null && resultSet.length != 0) {
            return (SearchResultListCheckPointType)resultSet[0];
        }
        return null;
    }

    /** Получение номера строки по по критерию и Id записи*/
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long itemId) {
        // Row position of itemId under the directory criteria, as the server computes it; null on
        // an empty reply.
        Object[] resultSet = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "getRowIndex"),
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
        // Each call returns a new DirectoriesSearchCriteria and stores it in the field in place of
        // the previous one.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object obj) {
        // Fails with ClassCastException unless obj is a CheckPointType.
        return ((CheckPointType)obj).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The cast through Object compiles for any context, but at runtime it needs the
        // objects-package InvocationContext.
        return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
        // The criteria passed must be DirectoriesSearchCriteria.
        return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria) searchCriteria, objId);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria) searchCriteria);
    }
    @Override
    public CheckPointType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Finds one checkpoint type by id through the list call. For id 12, the criteria get count
        // 1 and idList [12], and the first element of the list is returned. This requires
        // DirectoriesSearchCriteria to extend CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context,_sc );
        // No list or an empty list yields null.
        if (list!=null && !list.isEmpty()) {
            return (CheckPointType)list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        // Only CheckPointType objects pass the cast; the result is save's return value.
        return save((InvocationContext)(Object)context, (CheckPointType)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        delete((InvocationContext)(Object)context, objId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
        erase((InvocationContext)(Object)context, objId);
    }

}
