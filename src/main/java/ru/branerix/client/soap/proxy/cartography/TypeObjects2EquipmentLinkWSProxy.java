/*
 * Client-side proxy for TypeObjects2EquipmentLink entities that maps typed calls onto operations
 * of the TypeObjects2EquipmentLinkWS service through a ServicesConnection and also serves them
 * through the generic UniversalListProxy methods. Each typed method names its operation in the
 * service's xsd namespace, sends the context and arguments as an Object array with the expected
 * return class, and returns the first element of the reply, or null when the reply is null or
 * empty. The underscore-prefixed methods cast their generic arguments to the concrete types and
 * delegate to the typed methods. Fetching one object by id goes through the list operation with
 * criteria limited to that id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.TypeObjects2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.TypeObjects2EquipmentLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeObjects2EquipmentLinkWSProxy implements UniversalListProxy {
	
	/**
	 * Service name for every call; operation names add an xsd/ segment to the same namespace, so
	 * both strings change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/typeobjects/", "TypeObjects2EquipmentLinkWS");
	
	/**
	 * Set in the constructor and used by every remote call; the proxy never replaces it.
	 */
	protected ServicesConnection con;
	
	/**
	 * Non-generic subtype used as the return class of getList, since a class literal cannot carry
	 * the type argument.
	 */
	public static final class SearchResultListTypeObjects2EquipmentLink extends SearchResultList<TypeObjects2EquipmentLink> {
	}

	/**
	 * Replaced by each _getSearchCriteriaTemplate call with the newest criteria.
	 */
	private TypeObjects2EquipmentLinkSearchCriteria searchCriteria;

	public TypeObjects2EquipmentLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Sends the context and id; invokeVoid gets null as return class, so no reply value is read.
	 */
	public void delete(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/typeobjects/xsd/", "delete"), new Object[] {context,obj}, null);
	}




	/**
	 * Returns the link from the first element of the reply, or null when the reply is null or
	 * empty.
	 */
	public TypeObjects2EquipmentLink save(InvocationContext context, TypeObjects2EquipmentLink obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/typeobjects/xsd/", "save"), new Object[] {context,obj}, TypeObjects2EquipmentLink.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (TypeObjects2EquipmentLink) result[0];
	}




	public void erase(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/typeobjects/xsd/", "erase"), new Object[] {context,obj}, null);
	}




	/**
	 * The Integer is null on an empty reply, so unboxing it unchecked can throw a
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext context, TypeObjects2EquipmentLinkSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/typeobjects/xsd/", "getCount"), new Object[] {context,searchCriteria}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}




	public SearchResultListTypeObjects2EquipmentLink getList(InvocationContext context, TypeObjects2EquipmentLinkSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/typeobjects/xsd/", "getList"), new Object[] {context,searchCriteria}, SearchResultListTypeObjects2EquipmentLink.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (SearchResultListTypeObjects2EquipmentLink) result[0];
	}




	/**
	 * Sends the criteria and the id as second and third arguments; a missing answer comes back as
	 * null.
	 */
	public Integer getRowIndex(InvocationContext context, TypeObjects2EquipmentLinkSearchCriteria searchCriteria, Long obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/typeobjects/xsd/", "getRowIndex"), new Object[] {context,searchCriteria,obj}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}


	/**
	 * Each call builds a new, empty criteria object, so callers never share one.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new TypeObjects2EquipmentLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((TypeObjects2EquipmentLink)object).getId();
	}

	/**
	 * Callers must pass an objects-package InvocationContext and a
	 * TypeObjects2EquipmentLinkSearchCriteria; other types throw ClassCastException before the
	 * remote call, as in every _universal method here.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (TypeObjects2EquipmentLinkSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (TypeObjects2EquipmentLinkSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext) context, (TypeObjects2EquipmentLinkSearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) context, (TypeObjects2EquipmentLink) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) context, id);
	}

	/**
	 * Fetches one link by id through the list operation. For id 7 the request carries count 1 and
	 * idList [7]; a null or empty list gives null, otherwise the first element is returned.
	 */
	@Override
	public TypeObjects2EquipmentLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Works only while the template object is a CommonSearchCriteria, since setCount and
		// setIdList are called on that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		
		// Going through _universalLoadList keeps the same casts and remote getList path as
		// ordinary list loads.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list == null || list.isEmpty())
			return null;
		// Only the first element is read; count 1 limits the request to a single row.
		return (TypeObjects2EquipmentLink)list.getObjList()[0];
	}


  
}
