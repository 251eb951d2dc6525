package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.DispositionPlanSearchCriteria;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for the schedule service, which sits under the "police" path, not the "vms" path of this
 * package.
 */
public class DispositionPlanWSProxy implements UniversalListProxy {
    
    /**
     * Operations use this namespace plus "xsd/"; both must match the server.
     */
    public final static QName  SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/disposition/", "DispositionPlanWS");
    protected ServicesConnection con;
    /**
     * Holds the criteria made last by _getSearchCriteriaTemplate.
     */
    private DispositionPlanSearchCriteria searchCriteria;
    
    
    public DispositionPlanWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    public static final class SearchResultListDispositionPlan extends SearchResultList<DispositionPlan> {}
    
    
    /**
     * Удаление расписания.
     *
     * @param context Контекст вызова.
     * @param id Идентификатор документа расписания, который требуется удалить.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "delete"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Создание/внесение изменений расписания.
     *
     * @param context Контекст вызова.
     * @param entity Сущность расписания.
     * @return Сохраненное расписание.
     */
    public DispositionPlan save(InvocationContext context, DispositionPlan entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "save"), new Object[] { context, entity },  DispositionPlan.class);
        if(result!=null && result.length!=0) return (DispositionPlan) result[0]; else return null;
    }

    
    /**
     * Sends an erase request for the given id, as opposed to delete; what it removes is decided by
     * the server.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "erase"), new Object[] { context, id },  null);
        
    }

    
    /**
     * Получение количества расписаний, удовлетворяющих условиям бизнес-критерия.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Количество расписаний, соответствующих бизнес-критерию.
     */
    public Integer getCount(InvocationContext context, DispositionPlanSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getCount"), new Object[] { context, criteria },  Integer.class);
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }

    
    /**
     * Получение документа расписания с указанным идентификатором.
     * 
     * Метод используется в том случае, если требуется получить только один
     * объект, идентификатор которого известен заранее, поскольку он возвращает
     * только один результат. Основные возможности метода <code>getList</code>
     * (сортировка, пропуск объектов списка и пр.) в данном методе не
     * используются.
     *
     * @param context Контекст вызова.
     * @param id Идентификатор требуемого расписания.
     * @return Документ расписания.
     */
    public DispositionPlan getCurrentObject(InvocationContext context, Long id) {
        // The server does the lookup by id directly, unlike the other proxies, which filter
        // getList.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getCurrentObject"), new Object[] { context, id },  DispositionPlan.class);
        // Null when the server returns no value, for example for an unknown id.
        if(result!=null && result.length!=0) return (DispositionPlan) result[0]; else return null;
    }

    
    /**
     * Получение списка расписаний.
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @return Список расписаний, соответствующих бизнес-критерию.
     */
    public SearchResultListDispositionPlan getList(InvocationContext context, DispositionPlanSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getList"), new Object[] { context, criteria },  SearchResultListDispositionPlan.class);
        // Null on a null or empty reply, so callers must check before use.
        if(result!=null && result.length!=0) return (SearchResultListDispositionPlan) result[0]; else return null;
    }

    
    /**
     * Получение позиции расписания в списке расписаний (нумерация начиная с нуля).
     *
     * @param context Контекст вызова.
     * @param criteria Бизнес-критерий.
     * @param id Идентификатор документа расписания.
     * @return Позиция расписания в списке.
     */
    public Integer getRowIndex(InvocationContext context, DispositionPlanSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getRowIndex"), new Object[] { context, criteria, id },  Integer.class);
        if(result!=null && result.length!=0) return (Integer) result[0]; else return null;
    }


    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object each call; the previous one is dropped.
        searchCriteria = new DispositionPlanSearchCriteria();
        return searchCriteria;
    }


    public Long _universalGetId(Object object) {
        return ((DispositionPlan) object).getId();
    }


    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext)((Object)context), (DispositionPlanSearchCriteria) (criteria));
    }


    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)((Object)context), (DispositionPlanSearchCriteria) (criteria), id);
    }


    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext)((Object)context), (DispositionPlanSearchCriteria) (criteria));
    }

    
    /**
     * Passes straight to the server's getCurrentObject instead of a one-row getList search.
     */
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Casting through Object converts the interface context to the objects context; another
        // runtime class throws ClassCastException.
        return getCurrentObject((InvocationContext)((Object)context), id);
    }
    

    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext)((Object)context), (DispositionPlan) entity);
    }


    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext)((Object)context), id);
    }


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)((Object)context), id);
    }


}
