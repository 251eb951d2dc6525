package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceTestingReportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Сервис просмотра и редактирования протоколов испытаний.
 */
public class DeviceTestingReportWSProxy implements UniversalListProxy {
    
    /**
     * Service and operation namespaces differ only by the trailing "xsd/", and both must match the
     * server.
     */
    public final static QName  SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/devicetesting/", "DeviceTestingReportWS");
    protected ServicesConnection con;
    /**
     * Replaced by every call to _getSearchCriteriaTemplate, so it keeps only the latest criteria.
     */
    private DeviceTestingReportSearchCriteria searchCriteria;
    
    
    public DeviceTestingReportWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Concrete subclass used as the unmarshalling target for getList.
     */
    public static final class SearchResultListDeviceTestingReport extends SearchResultList<DeviceTestingReport> {}
    
    
    /**
     * Удаление протокола испытаний.
     *
     * @param context Контекст вызова.
     * @param id Идентификатор протокола испытаний.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "delete"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Сохранение изменения протокола испытаний.
     *
     * @param context Контекст вызова.
     * @param entity Сущность протокола испытаний.
     * @return Сохраненный протокол испытаний.
     */
    public DeviceTestingReport save(InvocationContext context, DeviceTestingReport entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "save"), new Object[] { context, entity },  DeviceTestingReport.class);
        // Returns null on a null or empty reply instead of throwing.
        if(result!=null && result.length!=0) return (DeviceTestingReport) result[0]; else return null;
    }

    
    /**
     * Удаление всех протоколов испытаний.
     *
     * @param context Контекст вызова.
     * @param id Идентификатор протокола испытаний.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "erase"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Получение количества протоколов испытаний, удовлетворяющих условиям бизнес-критерия.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Количество протоколов испытаний, соответствующих бизнес-критерию.
     */
    public Integer getCount(InvocationContext context, DeviceTestingReportSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "getCount"), new Object[] { context, criteria },  Integer.class);
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }

    
    /**
     * Сохранение протоколов для группы раскладок.
     *
     * @param context Контекст вызова.
     * @param entity Сущность протокола испытаний.
     * @param ids Список идентификаторов назначений, для которых требуется
     * сохранить протокол.
     * @return Количество протоколов испытаний.
     */
    public Integer saveList(InvocationContext context, DeviceTestingReport entity, Long[] ids) {
        // One entity is sent along with the whole id array in a single call; the reply is a count,
        // not the saved protocols.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "saveList"), new Object[] { context, entity, ids },  Integer.class);
        // Null means no count came back, which differs from zero protocols saved.
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }

    
    /**
     * Получение списка протоколов испытаний.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Список протоколов испытаний, соответствующих бизнес-критерию.
     */
    public SearchResultListDeviceTestingReport getList(InvocationContext context, DeviceTestingReportSearchCriteria criteria) {
        // The list class passed here must match the return cast below, or the cast fails.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "getList"), new Object[] { context, criteria },  SearchResultListDeviceTestingReport.class);
        if(result!=null && result.length!=0) return (SearchResultListDeviceTestingReport) result[0]; else return null;
    }

    
    /**
     * Получение позиции протокола испытаний в списке протоколов испытаний (нумерация начиная с нуля).
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @param id Идентификатор протокола испытаний.
     * @return Позиция протокола испытаний в списке.
     */
    public Integer getRowIndex(InvocationContext context, DeviceTestingReportSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "getRowIndex"), new Object[] { context, criteria, id },  Integer.class);
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }


    /**
     * Each call makes new criteria, so callers never share a filled-in template.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DeviceTestingReportSearchCriteria();
        return searchCriteria;
    }


    public Long _universalGetId(Object object) {
        return ((DeviceTestingReport) object).getId();
    }


    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext)((Object)context), (DeviceTestingReportSearchCriteria) (criteria));
    }


    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        // The context is cast through Object because the two InvocationContext types are unrelated
        // at compile time.
        return getRowIndex((InvocationContext)((Object)context), (DeviceTestingReportSearchCriteria) (criteria), id);
    }


    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext)((Object)context), (DeviceTestingReportSearchCriteria) (criteria));
    }

    
    public DeviceTestingReport _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The cast holds only while DeviceTestingReportSearchCriteria extends
        // CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Together with the single id, this asks for at most one record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {
            id
        });
        SearchResultList list=(SearchResultList)_universalLoadList(context, _sc);
        // A missing record and an empty reply both give null.
        if (list!=null && !list.isEmpty()) 
          return (DeviceTestingReport) list.getObjList()[0];
        return null;
    }
    

    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext)((Object)context), (DeviceTestingReport) entity);
    }


    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext)((Object)context), id);
    }


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)((Object)context), id);
    }


}
