/*
 * Client-side SOAP proxy for the ObjectEquipmentAvailWS service; all calls go through the
 * ServicesConnection given to the constructor. Each typed operation wraps the InvocationContext
 * and its arguments in an Object array and sends them with the service QName and an
 * operation-specific QName. Operations with a result name the class to decode into, then return
 * the first reply element, or null for a null or empty reply. The underscore-prefixed
 * UniversalListProxy methods downcast the generic arguments to ObjectEquipmentAvail and
 * ObjectEquipmentAvailSearchCriteria and delegate to the typed methods, which lets generic list
 * handling work with this service.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.ObjectEquipmentAvailSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentAvail;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectEquipmentAvailWSProxy implements UniversalListProxy {
	/**
	 * Operation QNames are not derived from this constant; each method spells out the same
	 * namespace with "xsd/" added.
	 */
	public static final QName SERVICE_QNAME = new QName( "http://ws.branerix.ru/business/cartography/equipment/avail/","ObjectEquipmentAvailWS" );
	protected ServicesConnection con;
	/**
	 * Set, and replaced, by every call to _getSearchCriteriaTemplate.
	 */
	private ObjectEquipmentAvailSearchCriteria searchCriteria;
	
	public ObjectEquipmentAvailWSProxy (ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Exists so invoke can receive a real Class for the list reply; a generic SearchResultList of
	 * ObjectEquipmentAvail has no class literal.
	 */
	public static final class SearchResultListObjectEquipmentAvail extends SearchResultList<ObjectEquipmentAvail> {
	}
	
	public void delete(InvocationContext ctx, Long id) {
		// Sent with a null result class; nothing is returned to the caller.
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/avail/xsd/","delete" ), new Object[] {ctx, id}, null);
	}
	
	public ObjectEquipmentAvail save(InvocationContext ctx, ObjectEquipmentAvail objectEquipmentAvail) {
		// Takes the saved entity from the first slot of the reply; returns null when the reply is
		// null or has length zero.
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/avail/xsd/","save" ), new Object[] {ctx, objectEquipmentAvail}, ObjectEquipmentAvail.class);
		return ((res == null) || (res.length == 0)) ? null : (ObjectEquipmentAvail) res[0];
	}
	
	public void erase(InvocationContext ctx, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/avail/xsd/","erase" ), new Object[] {ctx, id}, null);
	}
	
	/**
	 * Counting happens on the server for the given criteria; the caller gets null if the reply
	 * carries no value.
	 */
	public Integer getCount(InvocationContext ctx, ObjectEquipmentAvailSearchCriteria objectEquipmentAvailSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/avail/xsd/","getCount" ), new Object[] {ctx, objectEquipmentAvailSearchCriteria}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}
	
	public SearchResultListObjectEquipmentAvail getList(InvocationContext ctx, ObjectEquipmentAvailSearchCriteria objectEquipmentAvailSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/avail/xsd/","getList" ), new Object[] {ctx, objectEquipmentAvailSearchCriteria}, SearchResultListObjectEquipmentAvail.class);
		return ((res == null) || (res.length == 0)) ? null : (SearchResultListObjectEquipmentAvail) res[0];
	}
	
	/**
	 * Sends the id along with the criteria, and the server returns where that row falls within the
	 * filtered list.
	 */
	public Integer getRowIndex(InvocationContext ctx, ObjectEquipmentAvailSearchCriteria objectEquipmentAvailSearchCriteria, Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/avail/xsd/","getRowIndex" ), new Object[] {ctx, objectEquipmentAvailSearchCriteria, id}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}

	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call makes a new criteria object, so a template already handed out is not changed
		// by later calls.
		searchCriteria = new ObjectEquipmentAvailSearchCriteria();
		return searchCriteria;
	}
	
	/**
	 * Works only for ObjectEquipmentAvail instances; other objects cause ClassCastException.
	 */
	public Long _universalGetId(Object object) {
		return ((ObjectEquipmentAvail)object).getId();
	}
	
	/**
	 * Downcasts the generic context and criteria; mismatched implementations raise
	 * ClassCastException before the service is called.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long _id) {
		return getRowIndex((InvocationContext)_context,(ObjectEquipmentAvailSearchCriteria)_searchCriteria,_id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getList((InvocationContext)_context,(ObjectEquipmentAvailSearchCriteria)_searchCriteria);
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getCount((InvocationContext)_context,(ObjectEquipmentAvailSearchCriteria)_searchCriteria);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Object _object) {
		return save((InvocationContext)_context,(ObjectEquipmentAvail)_object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) {
		delete((InvocationContext)_context,_id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id)
	{
		erase((InvocationContext)_context,_id);
	}
	
	@Override
	public ObjectEquipmentAvail _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long id)
    {
        // Looks up one entity by id by reusing the list path with a fresh template limited to
        // count 1 and a one-element id list. For example, id 15 sends idList {15}, and a non-empty
        // result gives back its first object.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        SearchResultList lst = (SearchResultList) _universalLoadList(_context, _sc);
        // Null is returned for both a missing reply and an empty result.
        if (lst != null && !lst.isEmpty())
        {
            return (ObjectEquipmentAvail) lst.getObjList()[0];

        }
        return null;

    }
}
