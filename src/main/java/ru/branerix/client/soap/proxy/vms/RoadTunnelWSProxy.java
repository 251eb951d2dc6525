/*
 * Gives the client typed access to the RoadTunnel SOAP service: save, delete, erase, count, list
 * and row-index lookups, each forwarded through the shared ServicesConnection. Every call sends
 * the service QName, an operation QName under the service namespace plus "xsd/", the context
 * followed by the arguments, and for value operations the class the reply should be read as.
 * Replies are taken from the first array element, with null standing for an empty or missing
 * reply. The _universal methods expose the same calls through UniversalListProxy, casting generic
 * context, criteria and entities to RoadTunnel-specific types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadTunnelSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadTunnel;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * RoadTunnel
 */
public class RoadTunnelWSProxy implements UniversalListProxy{
    /**
     * Every operation QName in this class shares this namespace with "xsd/" appended, so moving
     * the service means changing all of them.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/roadtunnel/", "RoadTunnelWS");
    
    protected ServicesConnection con;
    
    /**
     * Replaced with a new RoadTunnelSearchCriteria each time _getSearchCriteriaTemplate runs; the
     * latest template is the one kept here.
     */
    private RoadTunnelSearchCriteria searchCriteria;
    
    public RoadTunnelWSProxy(ServicesConnection con) {
	this.con = con;
    }
    
    /**
     * Список RoadTunnel
     */
    public static final class SearchResultListRoadTunnel extends SearchResultList<RoadTunnel> {}
    
    /**
     * Удаление RoadTunnel
     * @param context 
     * @param RoadTunnel_id Id RoadTunnel 
     */
    public void delete( InvocationContext context, Long RoadTunnel_id ) {
	// Fire-and-forget call with context and id; the null last argument marks the absence of a
	// reply type, matching erase below.
	con.invokeVoid(SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/vms/roadobject/roadtunnel/xsd/", "delete"),
		new Object[] { context, RoadTunnel_id }
	, null);
	
    }
    
    /**
     * Сохранение RoadTunnel
     * @param context 
     * @param RoadTunnel_param RoadTunnel 
     * @return RoadTunnel
     */
    public RoadTunnel save( InvocationContext context, RoadTunnel RoadTunnel_param ) {
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadobject/roadtunnel/xsd/", "save"),
                new Object[] { context, RoadTunnel_param },RoadTunnel.class);
	
	// A reply of {tunnel} returns tunnel; a null or zero-length reply returns null, so a save
	// gives no error here when nothing comes back.
	if ( result__ != null && result__.length != 0 ) {
	    return (RoadTunnel)result__[0];
        }
        return null;
    }
    
    /**
     * Удаление записи из базы
     * @param context 
     * @param RoadTunnel_id id сущности 
     */
    public void erase( InvocationContext context, Long RoadTunnel_id ) {
	con.invokeVoid(SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/vms/roadobject/roadtunnel/xsd/", "erase"),
		new Object[] { context, RoadTunnel_id }
	, null);
	
    }
    
    /**
     * Получить количество объектов в списке по критерию выборки 
     * @param context 
     * @param RoadTunnel_searchCriteria criteria 
     * @return integer 
     */
    public Integer getCount( InvocationContext context, RoadTunnelSearchCriteria RoadTunnel_searchCriteria ) {
	// Null is returned when the reply is empty, so unboxing the result without a check throws
	// NullPointerException.
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadobject/roadtunnel/xsd/", "getCount"),
                new Object[] { context, RoadTunnel_searchCriteria },Integer.class);
	
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }
    
    /** 
     * Загрузить список объектов, удовлетворяющий критерию выборки 
     * @param context 
     * @param RoadTunnel_searchCriteria criteria 
     * @return SearchResultListRoadTunnel 
     */
    public SearchResultListRoadTunnel getList( InvocationContext context, RoadTunnelSearchCriteria RoadTunnel_searchCriteria ) {
	// Uses the concrete list subclass as the reply type because the generic
	// SearchResultList<RoadTunnel> cannot be named as a class literal.
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadobject/roadtunnel/xsd/", "getList"),
                new Object[] { context, RoadTunnel_searchCriteria },SearchResultListRoadTunnel.class);
	
	if ( result__ != null && result__.length != 0 ) {
	    return (SearchResultListRoadTunnel)result__[0];
        }
        return null;
    }

    
    /**
     * Получить индекс элемента по его id и критерию выборки
     * @param context 
     * @param RoadTunnel_searchCriteria criteria 
     * @param RoadTunnel_id id сущности 
     * @return integer
     */
    public Integer getRowIndex( InvocationContext context, RoadTunnelSearchCriteria RoadTunnel_searchCriteria, Long RoadTunnel_id ) {
	// Sends criteria and id together and returns the position from the reply for those criteria,
	// or null on an empty reply.
	Object[] result__ = con.invoke(SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/vms/roadobject/roadtunnel/xsd/", "getRowIndex"),
                new Object[] { context, RoadTunnel_searchCriteria, RoadTunnel_id },Integer.class);
	
	if ( result__ != null && result__.length != 0 ) {
	    return (Integer)result__[0];
        }
        return null;
    }

    
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call yields a separate criteria object, so callers can fill templates
        // independently.
        this.searchCriteria = new RoadTunnelSearchCriteria();
        return this.searchCriteria;
    }
    
    public Long _universalGetId(Object objEntity) {
	return ((RoadTunnel)objEntity).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	// Fails with ClassCastException unless the criteria is a RoadTunnelSearchCriteria and the
	// context the ws.objects InvocationContext.
	return getCount((InvocationContext)context, (RoadTunnelSearchCriteria)criteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objId) {
	return getRowIndex((InvocationContext)context, (RoadTunnelSearchCriteria)criteria, objId);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
	return getList((InvocationContext)context, (RoadTunnelSearchCriteria)criteria);
    }
    
    public RoadTunnel _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Loads a single tunnel by id: the template is limited to one row and to an id list holding
	// only the given id, then the first list element is returned, or null when the list is null or
	// empty. For id 7 the criteria carry count 1 and ids {7}.
	CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
	_sc.setCount(1);
	_sc.setIdList(new Long[] { id });
	SearchResultList list = (SearchResultList)this._universalLoadList(context, _sc);
	if (null != list && !list.isEmpty()) {
	    return (RoadTunnel)list.getObjList()[0];
	} else {
	    return null;
	}
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
	// The object must be a RoadTunnel; the saved entity from the reply is returned as Object.
	return save((InvocationContext)context, (RoadTunnel)obj);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	// Delete and erase stay distinct on the universal side: this calls delete, _universalErase
	// calls erase.
	delete((InvocationContext)context, id);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	erase((InvocationContext)context, id);
    }
}
