/*
 * Client-side proxy for the contract state status directory service, reached over SOAP through a
 * ServicesConnection. Save, delete, erase, count, list and row-index calls each send the context
 * and arguments to an operation in the service URI plus "xsd/". Where a value is returned, the
 * first element of the response array is unwrapped, or null if there is none. Searches use the
 * general DirectoriesSearchCriteria type. Unlike the typed methods, the universal current-object
 * lookup makes no dedicated remote call. It builds a one-row criteria filtered by id and reuses
 * the list path, returning the first match or null.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StateContractStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для сервиса управления
 * объектами учета, справочника Статусы состояния контрактов.
 * Предназначен для статусов состояния контрактов.
 */
public class StateContractStatusWSProxy implements UniversalListProxy {
    
    /**
     * Service name for all calls. Operation names append "xsd/" to this same URI.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/", "StateContractStatusWS");

    /**
     * Connection supplied at construction and used by every remote call.
     */
    protected ServicesConnection con;

    public StateContractStatusWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * Результирующий список для класса сущностей
     * статусов состояния контрактов.
     */
    public static final class SearchResultListStateContractStatus extends SearchResultList<StateContractStatus> {
    }

    /**
     * Удаление статуса состояния контракта по идентификатору
     */
    public void delete(InvocationContext context, Long id) {
        // No result class is given, since delete returns nothing.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "delete"), new Object[] { context, id }, null);
    }

    /**
     * Сохранение статуса состояния контракта.
     * Возвращает: Созданный или отредактированный статус состояния контракта.
     */
    public StateContractStatus save(InvocationContext context, StateContractStatus entity) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "save"), new Object[] { context, entity }, StateContractStatus.class);
        // Returns null instead of throwing when the response array is null or empty.
        return (retAr != null && retAr.length != 0 ? (StateContractStatus)retAr[0] : null);
    }

    /**
     * Mirrors delete's arguments but calls the "erase" operation.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "erase"), new Object[] { context, id }, null);
    }

    /**
     * Метод возвращает количество статусов состояния контрактов,
     * соответствующих условиям, согласно критерию отбора.
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        // The count arrives as a boxed Integer, and it is null if the service returns nothing.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }

    /**
     * Получение списка статусов состояния контрактов согласно критерию отбора.
     */
    public SearchResultListStateContractStatus getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        // Passes the nested list subclass as the expected type, then casts the first element to
        // it.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListStateContractStatus.class);
        return (retAr != null && retAr.length != 0 ? (SearchResultListStateContractStatus)retAr[0] : null);
    }

    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        // Returns the service's Integer answer for the id under the given criteria, or null for an
        // empty response.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }

    /**
     * Overwritten on each template request, including the one made inside
     * _universalGetCurrentObject.
     */
    private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new DirectoriesSearchCriteria is created per call, so templates are never shared
        // between callers.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((StateContractStatus)object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        return getCount((InvocationContext)context, (DirectoriesSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        return getList((InvocationContext)context, (DirectoriesSearchCriteria)criteria);
    }

    @Override
    public StateContractStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Casting to CommonSearchCriteria relies on DirectoriesSearchCriteria being a subtype of
        // it; otherwise this throws ClassCastException.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Limits the request to a single row.
        _sc.setCount(1);
        // Filters by this one id. For example, id 42 gives an id list of [42] with count 1, and
        // the list call returns the status with that id or an empty list.
        _sc.setIdList(new Long[]{id});
        // Goes through _universalLoadList, so the remote call is the ordinary "getList" operation.
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        if (list != null && !list.isEmpty()) {
            // Only element 0 is read. A null list and an empty list both produce null.
            return (StateContractStatus) list.getObjList()[0];
        } else {
            return null;
        }
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // Casts the entity first, so an object of the wrong type fails before the request is sent.
        return save((InvocationContext)context, (StateContractStatus)entity);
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
