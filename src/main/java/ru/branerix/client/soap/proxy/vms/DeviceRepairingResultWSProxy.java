package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingResult;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Сервис получения, создания и изменения результата проведения ремонта оснастки.
 */
public class DeviceRepairingResultWSProxy implements UniversalListProxy {
    
    /**
     * Unlike the other proxies, this service sits under the "directories" path, and its operations
     * use that path plus "xsd/".
     */
    public final static QName  SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/repairing/", "DeviceRepairingResultWS");
    protected ServicesConnection con;
    /**
     * Uses the generic DirectoriesSearchCriteria, since this service has no criteria class of its
     * own.
     */
    private DirectoriesSearchCriteria searchCriteria;
    
    
    public DeviceRepairingResultWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Concrete list class that the connection can unmarshal into.
     */
    public static final class SearchResultListDeviceRepairingResult extends SearchResultList<ru.branerix.ws.objects.vms.entities.DeviceRepairingResult> {}
    
    
    /**
     * Удаление результата проведения ремонта.
     *
     * @param context Контекст вызова.
     * @param id Идентификатор результата проведения ремонта, который требуется удалить.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "delete"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Создание/внесение изменений результата проведения ремонта.
     *
     * @param context Контекст вызова.
     * @param entity Сущность результата проведения ремонта.
     * @return Сохраненный результат проведения ремонта.
     */
    public ru.branerix.ws.objects.vms.entities.DeviceRepairingResult save(InvocationContext context, ru.branerix.ws.objects.vms.entities.DeviceRepairingResult entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "save"), new Object[] { context, entity },  ru.branerix.ws.objects.vms.entities.DeviceRepairingResult.class);
        // Null when the reply is null or empty, so a save may return null without an exception.
        if(result!=null && result.length!=0) return (ru.branerix.ws.objects.vms.entities.DeviceRepairingResult) result[0]; else return null;
    }

    
    /**
     * Удаление всех результатов проведения ремонта с указанным кодом.
     *
     * @param context Контекст вызова.
     * @param id Код результата, который требуется удалить.
     */
    public void erase(InvocationContext context, Long id) {
        // Deletes all results sharing the given code, not only one row; the id here is that code.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "erase"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Получение количества результатов проведения ремонта, удовлетворяющих условиям бизнес-критерия.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Количество результатов проведения ремонта, соответствующих бизнес-критерию.
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "getCount"), new Object[] { context, criteria },  Integer.class);
        // Null means no reply value; callers should not treat it as zero.
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }

    
    /**
     * Получение списка результатов проведения ремонта.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Список результатов проведения ремонта, соответствующих бизнес-критерию.
     */
    public SearchResultListDeviceRepairingResult getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "getList"), new Object[] { context, criteria },  SearchResultListDeviceRepairingResult.class);
        if(result!=null && result.length!=0) return (SearchResultListDeviceRepairingResult) result[0]; else return null;
    }

    
    /**
     * Получение позиции результата проведения ремонта в списке (нумерация начиная с нуля).
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @param id Идентификатор результата проведения ремонта.
     * @return Позиция результата проведения ремонта в списке.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "getRowIndex"), new Object[] { context, criteria, id },  Integer.class);
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }


    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new DirectoriesSearchCriteria is created on every call, overwriting the field.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }


    public Long _universalGetId(Object object) {
        return ((DeviceRepairingResult) object).getId();
    }


    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Casting through Object bridges the interface context type to the objects context type; a
        // different runtime class throws ClassCastException.
        return getCount((InvocationContext)((Object)context), (DirectoriesSearchCriteria) (criteria));
    }


    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)((Object)context), (DirectoriesSearchCriteria) (criteria), id);
    }


    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext)((Object)context), (DirectoriesSearchCriteria) (criteria));
    }

    
    public DeviceRepairingResult _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The cast to CommonSearchCriteria relies on DirectoriesSearchCriteria extending it.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // One row is enough, as the id list below narrows the search to a single record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {
            id
        });
        SearchResultList list=(SearchResultList)_universalLoadList(context, _sc);
        // Null is returned both for a null reply and for no match on the id.
        if (list!=null && !list.isEmpty()) 
          return (DeviceRepairingResult) list.getObjList()[0];
        return null;
    }
    

    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext)((Object)context), (DeviceRepairingResult) entity);
    }


    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext)((Object)context), id);
    }


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)((Object)context), id);
    }


}
