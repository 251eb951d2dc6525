package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceRepairingHistorySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingHistory;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Оснастка. Сервис просмотра и редактирования истории ремонта оснастки.
 */
public class DeviceRepairingHistoryWSProxy implements UniversalListProxy {
    
    /**
     * Service name used for every call; operation names go in a separate namespace ending in
     * "xsd/", and both must match the server side.
     */
    public final static QName  SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/repairing/", "DeviceRepairingHistoryWS");
    protected ServicesConnection con;
    /**
     * Holds only the criteria created last by _getSearchCriteriaTemplate; each call replaces it,
     * so it is not shared state between requests.
     */
    private DeviceRepairingHistorySearchCriteria searchCriteria;
    
    
    public DeviceRepairingHistoryWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Concrete subclass so the connection gets a non-generic class to unmarshal the list result
     * into.
     */
    public static final class SearchResultListDeviceRepairingHistory extends SearchResultList<DeviceRepairingHistory> {}
    
    
    /**
     * Удаление записи об истории ремонта.
     *
     * @param context Контекст вызова.
     * @param id Идентификатор записи об истории ремонта.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "delete"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Сохранение изменения записи об истории ремонта.
     *
     * @param context Контекст вызова.
     * @param entity Сущность записи об истории ремонта.
     * @return Сохраненная запись об истории ремонта.
     */
    public DeviceRepairingHistory save(InvocationContext context, DeviceRepairingHistory entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "save"), new Object[] { context, entity },  DeviceRepairingHistory.class);
        // An empty or null reply array yields null rather than an exception, so callers must check
        // for null.
        if(result!=null && result.length!=0) return (DeviceRepairingHistory) result[0]; else return null;
    }

    
    /**
     * Удаление всех записей об истории ремонта.
     *
     * @param context Контекст вызова.
     * @param id Идентификатор оснастки.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "erase"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Получение количества записей об истории ремонта, удовлетворяющих условиям бизнес-критерия.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Количество записей об истории ремонта, соответствующих бизнес-критерию.
     */
    public Integer getCount(InvocationContext context, DeviceRepairingHistorySearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "getCount"), new Object[] { context, criteria },  Integer.class);
        // Null means the service returned nothing, not a count of zero.
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }

    
    /**
     * Получение списка записей об истории ремонта.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Список записей об истории ремонта, соответствующих бизнес-критерию.
     */
    public SearchResultListDeviceRepairingHistory getList(InvocationContext context, DeviceRepairingHistorySearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "getList"), new Object[] { context, criteria },  SearchResultListDeviceRepairingHistory.class);
        if(result!=null && result.length!=0) return (SearchResultListDeviceRepairingHistory) result[0]; else return null;
    }

    
    /**
     * Получение позиции записи об истории ремонта в списке записей об истории ремонта (нумерация начиная с нуля).
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @param id Идентификатор записи об истории ремонта.
     * @return Позиция записи об истории ремонта в списке.
     */
    public Integer getRowIndex(InvocationContext context, DeviceRepairingHistorySearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "getRowIndex"), new Object[] { context, criteria, id },  Integer.class);
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }


    /**
     * Returns a fresh criteria object on every call, so callers can fill it without affecting
     * earlier ones.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DeviceRepairingHistorySearchCriteria();
        return searchCriteria;
    }


    public Long _universalGetId(Object object) {
        return ((DeviceRepairingHistory) object).getId();
    }


    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // The context goes through Object because the interface type and the objects type are
        // unrelated; a context of another runtime class fails here with ClassCastException.
        return getCount((InvocationContext)((Object)context), (DeviceRepairingHistorySearchCriteria) (criteria));
    }


    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)((Object)context), (DeviceRepairingHistorySearchCriteria) (criteria), id);
    }


    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext)((Object)context), (DeviceRepairingHistorySearchCriteria) (criteria));
    }

    
    public DeviceRepairingHistory _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The template must be a CommonSearchCriteria subclass, since setCount and setIdList are
        // defined there.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Limits the reply to one row; with the id filter, the list holds at most the one matching
        // record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {
            id
        });
        SearchResultList list=(SearchResultList)_universalLoadList(context, _sc);
        // Both null and an empty list give null, so an unknown id is reported as null, not as an
        // error.
        if (list!=null && !list.isEmpty()) 
          return (DeviceRepairingHistory) list.getObjList()[0];
        return null;
    }
    

    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext)((Object)context), (DeviceRepairingHistory) entity);
    }


    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext)((Object)context), id);
    }


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)((Object)context), id);
    }


}
