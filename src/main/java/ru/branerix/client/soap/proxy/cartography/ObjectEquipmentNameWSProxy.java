/*
 * Client-side SOAP proxy for the ObjectEquipmentNameWS service, sending each request over the
 * ServicesConnection supplied at construction. The typed methods build an Object array from the
 * InvocationContext and their arguments and pass it with the service QName and an operation QName.
 * When a result is expected, the result class is passed too, and the first reply element is
 * returned; a null or empty reply gives null. The underscore-prefixed methods fulfil
 * UniversalListProxy by casting generic parameters to ObjectEquipmentName and
 * ObjectEquipmentNameSearchCriteria and calling the typed methods, so generic list code can work
 * against this service.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.ObjectEquipmentNameSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentName;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectEquipmentNameWSProxy implements UniversalListProxy {
	/**
	 * Each operation QName repeats this namespace with "xsd/" appended as a literal string instead
	 * of reusing this constant.
	 */
	public static final QName SERVICE_QNAME = new QName( "http://ws.branerix.ru/business/cartography/equipment/name/","ObjectEquipmentNameWS" );
	protected ServicesConnection con;
	/**
	 * Replaced with a new criteria whenever _getSearchCriteriaTemplate is called.
	 */
	private ObjectEquipmentNameSearchCriteria searchCriteria;
	
	public ObjectEquipmentNameWSProxy (ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Supplies a concrete class that invoke can decode the list reply into; the parameterized
	 * SearchResultList type has no class literal.
	 */
	public static final class SearchResultListObjectEquipmentName extends SearchResultList<ObjectEquipmentName> {
	}
	
	public void delete(InvocationContext ctx, Long id) {
		// The result class is null and no reply is read.
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/name/xsd/","delete" ), new Object[] {ctx, id}, null);
	}
	
	public ObjectEquipmentName save(InvocationContext ctx, ObjectEquipmentName objectEquipmentName) {
		// Returns the entity found in the first position of the reply, or null if the reply is
		// null or empty.
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/name/xsd/","save" ), new Object[] {ctx, objectEquipmentName}, ObjectEquipmentName.class);
		return ((res == null) || (res.length == 0)) ? null : (ObjectEquipmentName) res[0];
	}
	
	public void erase(InvocationContext ctx, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/name/xsd/","erase" ), new Object[] {ctx, id}, null);
	}
	
	/**
	 * The server counts the rows matching the criteria; null comes back when the reply is empty.
	 */
	public Integer getCount(InvocationContext ctx, ObjectEquipmentNameSearchCriteria objectEquipmentNameSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/name/xsd/","getCount" ), new Object[] {ctx, objectEquipmentNameSearchCriteria}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}
	
	public SearchResultListObjectEquipmentName getList(InvocationContext ctx, ObjectEquipmentNameSearchCriteria objectEquipmentNameSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/name/xsd/","getList" ), new Object[] {ctx, objectEquipmentNameSearchCriteria}, SearchResultListObjectEquipmentName.class);
		return ((res == null) || (res.length == 0)) ? null : (SearchResultListObjectEquipmentName) res[0];
	}
	
	/**
	 * Gives the server both the criteria and the id, and the server reports the position of that
	 * row in the filtered list.
	 */
	public Integer getRowIndex(InvocationContext ctx, ObjectEquipmentNameSearchCriteria objectEquipmentNameSearchCriteria, Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/name/xsd/","getRowIndex" ), new Object[] {ctx, objectEquipmentNameSearchCriteria, id}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}
	
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria is built on each call, so templates handed out earlier stay independent.
		searchCriteria = new ObjectEquipmentNameSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		// Expects an ObjectEquipmentName; any other type triggers ClassCastException.
		return ((ObjectEquipmentName)object).getId();
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long _id) {
		// Downcasts the generic context and criteria; a different implementation of either
		// interface throws ClassCastException.
		return getRowIndex((InvocationContext)_context,(ObjectEquipmentNameSearchCriteria)_searchCriteria,_id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getList((InvocationContext)_context,(ObjectEquipmentNameSearchCriteria)_searchCriteria);
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getCount((InvocationContext)_context,(ObjectEquipmentNameSearchCriteria)_searchCriteria);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Object _object) {
		return save((InvocationContext)_context,(ObjectEquipmentName)_object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) {
		delete((InvocationContext)_context,_id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id)
	{
		erase((InvocationContext)_context,_id);
	}
	
	@Override
	public ObjectEquipmentName _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long id)
    {
        // Loads a single entity by id through the list operation, using a fresh template set to
        // count 1 with only that id in its list. For example, id 3 sends idList {3}, and the first
        // object of a non-empty result is returned.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        SearchResultList lst = (SearchResultList) _universalLoadList(_context, _sc);
        // Gives null whether the service returns no list or an empty one.
        if (lst != null && !lst.isEmpty())
        {
            return (ObjectEquipmentName) lst.getObjList()[0];

        }
        return null;

    }
}
