/*
 * Reads RoadWAUI records from a SOAP service through the supplied ServicesConnection, offering
 * count, list and row-index queries filtered by RoadWASearchCriteria. Each query sends
 * SERVICE_QNAME, an operation QName in its namespace with "xsd/" appended, and the context
 * followed by the criteria. Replies are unwrapped from the first array element, and null stands
 * for an empty reply. The universal adapter routes generic queries to these typed methods and
 * builds single-record lookups from the list query, while its save, delete and erase methods throw
 * UniversalProxyException, since this class defines no such operations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Зона наблюдения (только чтение)
 */
public class RoadWAUIWSProxy implements UniversalListProxy{
    /**
     * Every query in this class uses this service name, with operation QNames in its namespace
     * plus "xsd/".
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/watcharea/ui/", "RoadWAUIWS");
    
    protected ServicesConnection con;
    
    /**
     * Holds the template last returned by _getSearchCriteriaTemplate; each call overwrites it.
     */
    private RoadWASearchCriteria searchCriteria;
    
    public RoadWAUIWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Список объектов RoadWAUI
     */
    public static final class SearchResultListRoadWAUI extends SearchResultList<RoadWAUI> {}
    
    
    /**
     * Получить количество объектов в списке по критерию выборки
     * @param context 
     * @param RoadWAUI_searchCriteria criteria 
     * @return integer 
     */
    public Integer getCount( InvocationContext context, RoadWASearchCriteria RoadWAUI_searchCriteria ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/watcharea/ui/xsd/", "getCount"),
                new Object[] { context, RoadWAUI_searchCriteria },Integer.class);
	
	// Returns null rather than zero when the reply is empty, so unboxing needs a null check.
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }
    
    /** 
     * Загрузить список объектов, удовлетворяющий критерию выборки 
     * @param context 
     * @param RoadWAUI_searchCriteria criteria 
     * @return SearchResultListRoadWAUI 
     */
    public SearchResultListRoadWAUI getList( InvocationContext context, RoadWASearchCriteria RoadWAUI_searchCriteria ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/watcharea/ui/xsd/", "getList"),
                new Object[] { context, RoadWAUI_searchCriteria },SearchResultListRoadWAUI.class);
	
	// The concrete list subclass is the reply type because SearchResultList<RoadWAUI> has no class
	// literal; a null result means no reply, not an empty list.
	if ( result__ != null && result__.length != 0 ) {
	    return (SearchResultListRoadWAUI)result__[0];
        }
        return null;
    }

    
    /**
     * Получить индекс элемента по его id и критерию выборки
     * @param context 
     * @param RoadWAUI_searchCriteria criteria 
     * @param RoadWAUI_id id сущности 
     * @return integer
     */
    public Integer getRowIndex( InvocationContext context, RoadWASearchCriteria RoadWAUI_searchCriteria, Long RoadWAUI_id ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/watcharea/ui/xsd/", "getRowIndex"),
                new Object[] { context, RoadWAUI_searchCriteria, RoadWAUI_id },Integer.class);
	
	// Position of the given id within the rows selected by the criteria, as sent back by the
	// service, or null on an empty reply.
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }

    
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // The criteria class is RoadWASearchCriteria, not one named after RoadWAUI; universal
        // callers must fill this type.
        this.searchCriteria = new RoadWASearchCriteria();
        return this.searchCriteria;
    }
    
    public Long _universalGetId(Object objEntity) {
	return ((RoadWAUI)objEntity).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	// Throws ClassCastException for any criteria other than RoadWASearchCriteria.
	return getCount((InvocationContext)context, (RoadWASearchCriteria)criteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objId) {
	return getRowIndex((InvocationContext)context, (RoadWASearchCriteria)criteria, objId);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	return getList((InvocationContext)context, (RoadWASearchCriteria)criteria);
    }
    
    public RoadWAUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Single-record lookup via the list query: count 1 and id list {id}, so id 3 yields ids {3};
	// returns the first record, or null when the list is null or empty. The cast assumes
	// RoadWASearchCriteria extends CommonSearchCriteria.
	CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
	_sc.setCount(1);
	_sc.setIdList(new Long[] { id });
	SearchResultList list = (SearchResultList)this._universalLoadList(context, _sc);
	if (null != list && !list.isEmpty()) {
	    return (RoadWAUI)list.getObjList()[0];
	} else {
	    return null;
	}
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
	// Always throws, so generic editing code must not call save on this proxy.
	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.watcharea.RoadWAUIWSI");
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Always throws; there is no typed delete here to route to.
	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.watcharea.RoadWAUIWSI");
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Always throws, like the other two mutating universal methods, so only the query methods work
	// through this proxy.
	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.watcharea.RoadWAUIWSI");
    }
}
