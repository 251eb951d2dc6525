/*
 * Maps typed operations for RoadWAElement entities onto a SOAP service through the
 * ServicesConnection supplied by the caller. Each call sends SERVICE_QNAME, an operation QName
 * whose namespace is the service namespace plus "xsd/", and an argument array that starts with the
 * invocation context. Calls that return a value read the first element of the reply array and
 * return null for a null or empty reply. The _universal methods wrap these calls for
 * UniversalListProxy users, casting interface types to RoadWAElement, RoadWAElementSearchCriteria
 * and the ws.objects InvocationContext, and _universalGetCurrentObject builds its single-entity
 * lookup on top of the list call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadWAElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Элемент зоны наблюдения
 */
public class RoadWAElementWSProxy implements UniversalListProxy{
    /**
     * Fixed service name for all calls; each operation QName below repeats this namespace with
     * "xsd/" added.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadwaelement/", "RoadWAElementWS");
    
    protected ServicesConnection con;
    
    /**
     * Keeps the most recent template built by _getSearchCriteriaTemplate; nothing else in this
     * class assigns it.
     */
    private RoadWAElementSearchCriteria searchCriteria;
    
    public RoadWAElementWSProxy(ServicesConnection con) {
	this.con = con;
    }
    
    /**
     * Список RoadWAElement
     */
    public static final class SearchResultListRoadWAElement extends SearchResultList<RoadWAElement> {}
    
    /**
     * Удаление RoadWAElement
     * @param context 
     * @param RoadWAElement_id Id RoadWAElement 
     */
    public void delete( InvocationContext context, Long RoadWAElement_id ) {
	// Passes context and id with no reply type, so nothing is returned even if the service
	// replies; erase below has the same shape.
	con.invokeVoid(SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/", "delete"),
		new Object[] { context, RoadWAElement_id }
	, null);
	
    }
    
    /**
     * Сохранение RoadWAElement
     * @param context 
     * @param RoadWAElement_param RoadWAElement 
     * @return RoadWAElement
     */
    public RoadWAElement save( InvocationContext context, RoadWAElement RoadWAElement_param ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/", "save"),
                new Object[] { context, RoadWAElement_param },RoadWAElement.class);
	
	// An empty or null reply gives null; otherwise the first reply element is returned as
	// RoadWAElement, not the argument passed in.
	if ( result__ != null && result__.length != 0 ) {
	    return (RoadWAElement)result__[0];
        }
        return null;
    }
    
    /**
     * Удаление записи из базы
     * @param context 
     * @param RoadWAElement_id id сущности 
     */
    public void erase( InvocationContext context, Long RoadWAElement_id ) {
	con.invokeVoid(SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/", "erase"),
		new Object[] { context, RoadWAElement_id }
	, null);
	
    }
    
    /**
     * Получить количество объектов в списке по критерию выборки 
     * @param context 
     * @param RoadWAElement_searchCriteria criteria 
     * @return integer 
     */
    public Integer getCount( InvocationContext context, RoadWAElementSearchCriteria RoadWAElement_searchCriteria ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/", "getCount"),
                new Object[] { context, RoadWAElement_searchCriteria },Integer.class);
	
	// With a reply of {12} this returns 12; with no reply it returns null, which callers must
	// handle before unboxing.
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }
    
    /** 
     * Загрузить список объектов, удовлетворяющий критерию выборки 
     * @param context 
     * @param RoadWAElement_searchCriteria criteria 
     * @return SearchResultListRoadWAElement 
     */
    public SearchResultListRoadWAElement getList( InvocationContext context, RoadWAElementSearchCriteria RoadWAElement_searchCriteria ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/", "getList"),
                new Object[] { context, RoadWAElement_searchCriteria },SearchResultListRoadWAElement.class);
	
	// Null means the reply was empty; the concrete list subclass was named as the reply type
	// because a generic type has no class literal.
	if ( result__ != null && result__.length != 0 ) {
	    return (SearchResultListRoadWAElement)result__[0];
        }
        return null;
    }

    
    /**
     * Получить индекс элемента по его id и критерию выборки
     * @param context 
     * @param RoadWAElement_searchCriteria criteria 
     * @param RoadWAElement_id id сущности 
     * @return integer
     */
    public Integer getRowIndex( InvocationContext context, RoadWAElementSearchCriteria RoadWAElement_searchCriteria, Long RoadWAElement_id ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/", "getRowIndex"),
                new Object[] { context, RoadWAElement_searchCriteria, RoadWAElement_id },Integer.class);
	
	// The row index is read from the reply for the given criteria and id; a null or empty reply
	// gives null.
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }

    
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // New instance on every call, so no template's settings carry over to the next caller.
        this.searchCriteria = new RoadWAElementSearchCriteria();
        return this.searchCriteria;
    }
    
    public Long _universalGetId(Object objEntity) {
	return ((RoadWAElement)objEntity).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	// The criteria must be a RoadWAElementSearchCriteria, as _getSearchCriteriaTemplate returns;
	// any other ISearchCriteria throws ClassCastException.
	return getCount((InvocationContext)context, (RoadWAElementSearchCriteria)criteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objId) {
	return getRowIndex((InvocationContext)context, (RoadWAElementSearchCriteria)criteria, objId);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	return getList((InvocationContext)context, (RoadWAElementSearchCriteria)criteria);
    }
    
    public RoadWAElement _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Looks up one element by id using the list operation: count is set to 1 and the id list to
	// just that id, so id 5 gives ids {5}. The first element of the result is returned, or null
	// when the list is null or empty; the cast requires RoadWAElementSearchCriteria to be a
	// CommonSearchCriteria.
	CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
	_sc.setCount(1);
	_sc.setIdList(new Long[] { id });
	SearchResultList list = (SearchResultList)this._universalLoadList(context, _sc);
	if (null != list && !list.isEmpty()) {
	    return (RoadWAElement)list.getObjList()[0];
	} else {
	    return null;
	}
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
	// A non-RoadWAElement object throws ClassCastException; the reply entity comes back typed as
	// Object.
	return save((InvocationContext)context, (RoadWAElement)obj);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	delete((InvocationContext)context, id);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Routes the universal erase to the erase operation, kept separate from _universalDelete,
	// which calls delete.
	erase((InvocationContext)context, id);
    }
}
