/*
 * Turns typed calls for RoadSurfaceCondition entities into SOAP operations on one service, sent
 * through the ServicesConnection given at construction. Each operation names SERVICE_QNAME plus an
 * operation QName in the same namespace with "xsd/" appended, and sends the invocation context
 * first, then the operation's own arguments. Value-returning operations unwrap the first element
 * of the reply array and yield null when it is empty. The _universal methods adapt these typed
 * calls to UniversalListProxy by casting generic arguments to the concrete types, so a caller
 * passing any other type gets a ClassCastException.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadSurfaceCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * RoadSurfaceCondition
 */
public class RoadSurfaceConditionWSProxy implements UniversalListProxy{
    /**
     * Service name sent with every call; the operation QNames reuse its namespace URI with "xsd/"
     * appended, so both must change together.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/roadsurfacecondition/", "RoadSurfaceConditionWS");
    
    protected ServicesConnection con;
    
    /**
     * Holds the criteria object last handed out by _getSearchCriteriaTemplate; each call replaces
     * it with a new instance.
     */
    private DirectoriesSearchCriteria searchCriteria;
    
    public RoadSurfaceConditionWSProxy(ServicesConnection con) {
	this.con = con;
    }
    
    /**
     * Список RoadSurfaceCondition
     */
    public static final class SearchResultListRoadSurfaceCondition extends SearchResultList<RoadSurfaceCondition> {}
    
    /**
     * Удаление RoadSurfaceCondition
     * @param context 
     * @param RoadSurfaceCondition_id Id RoadSurfaceCondition 
     */
    public void delete( InvocationContext context, Long RoadSurfaceCondition_id ) {
	// Sends only the context and id and reads no reply; erase differs from this method only in the
	// operation name.
	con.invokeVoid(SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/vms/directories/roadsurfacecondition/xsd/", "delete"),
		new Object[] { context, RoadSurfaceCondition_id }
	, null);
	
    }
    
    /**
     * Сохранение RoadSurfaceCondition
     * @param context 
     * @param RoadSurfaceCondition_param RoadSurfaceCondition 
     * @return RoadSurfaceCondition
     */
    public RoadSurfaceCondition save( InvocationContext context, RoadSurfaceCondition RoadSurfaceCondition_param ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/directories/roadsurfacecondition/xsd/", "save"),
                new Object[] { context, RoadSurfaceCondition_param },RoadSurfaceCondition.class);
	
	// A null or empty reply array yields null instead of an exception; otherwise the first element
	// is cast to the entity type, so the caller gets the object from the reply, not its own
	// argument.
	if ( result__ != null && result__.length != 0 ) {
	    return (RoadSurfaceCondition)result__[0];
        }
        return null;
    }
    
    /**
     * Удаление записи из базы
     * @param context 
     * @param RoadSurfaceCondition_id id сущности 
     */
    public void erase( InvocationContext context, Long RoadSurfaceCondition_id ) {
	con.invokeVoid(SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/vms/directories/roadsurfacecondition/xsd/", "erase"),
		new Object[] { context, RoadSurfaceCondition_id }
	, null);
	
    }
    
    /**
     * Получить количество объектов в списке по критерию выборки 
     * @param context 
     * @param RoadSurfaceCondition_searchCriteria criteria 
     * @return integer 
     */
    public Integer getCount( InvocationContext context, DirectoriesSearchCriteria RoadSurfaceCondition_searchCriteria ) {
	// The boxed Integer is null on an empty reply, so callers that unbox it need a null check.
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/directories/roadsurfacecondition/xsd/", "getCount"),
                new Object[] { context, RoadSurfaceCondition_searchCriteria },Integer.class);
	
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }
    
    /** 
     * Загрузить список объектов, удовлетворяющий критерию выборки 
     * @param context 
     * @param RoadSurfaceCondition_searchCriteria criteria 
     * @return SearchResultListRoadSurfaceCondition 
     */
    public SearchResultListRoadSurfaceCondition getList( InvocationContext context, DirectoriesSearchCriteria RoadSurfaceCondition_searchCriteria ) {
	// The concrete SearchResultListRoadSurfaceCondition class is passed because
	// SearchResultList<RoadSurfaceCondition> has no class literal of its own; null here means an
	// empty reply, not an empty list.
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/directories/roadsurfacecondition/xsd/", "getList"),
                new Object[] { context, RoadSurfaceCondition_searchCriteria },SearchResultListRoadSurfaceCondition.class);
	
	if ( result__ != null && result__.length != 0 ) {
	    return (SearchResultListRoadSurfaceCondition)result__[0];
        }
        return null;
    }

    
    /**
     * Получить индекс элемента по его id и критерию выборки
     * @param context 
     * @param RoadSurfaceCondition_searchCriteria criteria 
     * @param RoadSurfaceCondition_id id сущности 
     * @return integer
     */
    public Integer getRowIndex( InvocationContext context, DirectoriesSearchCriteria RoadSurfaceCondition_searchCriteria, Long RoadSurfaceCondition_id ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/directories/roadsurfacecondition/xsd/", "getRowIndex"),
                new Object[] { context, RoadSurfaceCondition_searchCriteria, RoadSurfaceCondition_id },Integer.class);
	
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }

    
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh DirectoriesSearchCriteria per call, so settings made on one template never leak
        // into another.
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }
    
    public Long _universalGetId(Object objEntity) {
	return ((RoadSurfaceCondition)objEntity).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	// The context must be the ws.objects InvocationContext and the criteria a
	// DirectoriesSearchCriteria, such as one from _getSearchCriteriaTemplate.
	return getCount((InvocationContext)context, (DirectoriesSearchCriteria)criteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objId) {
	return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)criteria, objId);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	return getList((InvocationContext)context, (DirectoriesSearchCriteria)criteria);
    }
    
    public RoadSurfaceCondition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Fetches one entity by id through the list operation: for id 42 the criteria get count 1 and
	// id list {42}, and the first element of the loaded list is returned, or null when the list is
	// null or empty. The cast needs the template type to extend CommonSearchCriteria.
	CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
	_sc.setCount(1);
	_sc.setIdList(new Long[] { id });
	SearchResultList list = (SearchResultList)this._universalLoadList(context, _sc);
	if (null != list && !list.isEmpty()) {
	    return (RoadSurfaceCondition)list.getObjList()[0];
	} else {
	    return null;
	}
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
	// Returns Object, so universal callers cast the saved entity back themselves; an empty reply
	// gives null.
	return save((InvocationContext)context, (RoadSurfaceCondition)obj);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	delete((InvocationContext)context, id);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	erase((InvocationContext)context, id);
    }
}
