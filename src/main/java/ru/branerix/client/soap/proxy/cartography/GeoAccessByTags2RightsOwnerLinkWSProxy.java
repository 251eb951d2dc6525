/*
 * Client-side SOAP proxy for GeoAccessByTags2RightsOwnerLink in the permissions namespace. save,
 * delete, erase, getCount, getList and getRowIndex each send the context plus their arguments
 * through the shared ServicesConnection, and typed calls return the first reply element or null.
 * The _universal methods adapt UniversalListProxy's generic types by casting and delegating.
 * Single-object lookup differs from the other proxies here: no getCurrentObject operation is
 * called; _universalGetCurrentObject builds a one-id search from the criteria template and reads
 * the first row returned by getList.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.GeoAccessByTags2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags2RightsOwnerLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Сервис-слой для GeoAccessByTags2RightsOwnerLink
 *
 */
public class GeoAccessByTags2RightsOwnerLinkWSProxy implements UniversalListProxy{

	/**
	 * Shares its namespace with GeoAccessByTagsWS, and the operation QNames are identical in both
	 * proxies, so this local name alone selects the service.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/permissions/", "GeoAccessByTags2RightsOwnerLinkWS");
	
	/**
	 * Used by every call; a null connection makes the first call throw NullPointerException.
	 */
	protected ServicesConnection con;
	
	public GeoAccessByTags2RightsOwnerLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * обощенный результат для последующей загрузки из сервиса
	 */
	public static final class SearchResultListGeoAccessByTags2RightsOwnerLink extends SearchResultList<GeoAccessByTags2RightsOwnerLink> {
	}
	
	public void delete(InvocationContext context, Long objectId){
		// Returns nothing; the last invokeVoid argument is null where typed calls pass a result
		// class.
		con.invokeVoid(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "delete"),
						new Object[] { context, objectId }, 
						null);
	}
	
	public GeoAccessByTags2RightsOwnerLink save(InvocationContext context, GeoAccessByTags2RightsOwnerLink object){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "save"),
						new Object[] { context, object }, 
						GeoAccessByTags2RightsOwnerLink.class);
		// Only the first reply element is used; a null or empty reply gives null.
		return (res==null || res.length==0)? null : (GeoAccessByTags2RightsOwnerLink)res[0];
	}
	
	public  void erase(InvocationContext context, Long objectId){
		// Same arguments as delete, but a separate server operation.
		con.invokeVoid(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "erase"),
						new Object[] { context, objectId }, 
						null);
	}
		
	////////////////////////////////////////////////////////////////////////////
	//
	// дополнительные методы списка
	//
	////////////////////////////////////////////////////////////////////////////
		
	public Integer getCount(InvocationContext context, GeoAccessByTags2RightsOwnerLinkSearchCriteria searchCriteria){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getCount"),
						new Object[] { context, searchCriteria }, 
						Integer.class);
		// Null for a null or empty reply, so direct unboxing can throw NullPointerException.
		return (res==null || res.length==0)? null : (Integer)res[0];
	}
	
	/**
	 * The nested subclass gives invoke a class literal with the element type fixed, which cannot
	 * be written as SearchResultList<GeoAccessByTags2RightsOwnerLink>.class.
	 */
	public SearchResultListGeoAccessByTags2RightsOwnerLink getList(InvocationContext context, GeoAccessByTags2RightsOwnerLinkSearchCriteria searchCriteria){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getList"),
						new Object[] { context, searchCriteria }, 
						SearchResultListGeoAccessByTags2RightsOwnerLink.class);
		return (res==null || res.length==0)? null : (SearchResultListGeoAccessByTags2RightsOwnerLink)res[0];
	}
	
	/**
	 * Returns the server's row position of objectId among the results these criteria select, or
	 * null.
	 */
	public  Integer getRowIndex(InvocationContext context, GeoAccessByTags2RightsOwnerLinkSearchCriteria searchCriteria, Long objectId){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getRowIndex"),
						new Object[] { context, searchCriteria, objectId }, 
						Integer.class);
		return (res==null || res.length==0)? null : (Integer)res[0];
	}
	
	/**
	 * Возвращает полноценный шаблон данного критерия поиска
	 */
	private GeoAccessByTags2RightsOwnerLinkSearchCriteria searchCriteria;
	/**
	 * Each call makes a new criteria object and replaces the field, so _universalGetCurrentObject
	 * also overwrites whatever template was stored before.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new GeoAccessByTags2RightsOwnerLinkSearchCriteria();
		return searchCriteria;
	}

	
	////////////////////////////////////////////////////////////////////////////
	//
	// стандартные методы UniversalListProxy
	//
	////////////////////////////////////////////////////////////////////////////


	/** {@inheritDoc} */
	public Long _universalGetId(Object object){
		// Objects that are not GeoAccessByTags2RightsOwnerLink throw ClassCastException; null
		// throws NullPointerException.
		return ((GeoAccessByTags2RightsOwnerLink)object).getId();
	}

	/** {@inheritDoc} */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId){
		// The double cast turns the interface-package context into
		// ru.branerix.ws.objects.InvocationContext, and other classes fail at runtime; the
		// criteria must be a GeoAccessByTags2RightsOwnerLinkSearchCriteria.
		return getRowIndex((InvocationContext)(Object)context, (GeoAccessByTags2RightsOwnerLinkSearchCriteria)searchCriteria, objectId);
	}
	
	/** {@inheritDoc} */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria){
		return getList((InvocationContext)(Object)context, (GeoAccessByTags2RightsOwnerLinkSearchCriteria)searchCriteria);
	}
	
	/** {@inheritDoc} */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria){
		return getCount((InvocationContext)(Object)context, (GeoAccessByTags2RightsOwnerLinkSearchCriteria)searchCriteria);
	}
	
	/** {@inheritDoc} */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item){
		return save((InvocationContext)(Object)context, (GeoAccessByTags2RightsOwnerLink)item);
	}
	
	/** {@inheritDoc} */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		delete((InvocationContext)(Object)context, objectId);
	}
	
	/** {@inheritDoc} */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		erase((InvocationContext)(Object)context, objectId);
	}

	/** {@inheritDoc} */
	@Override
	public GeoAccessByTags2RightsOwnerLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		// The template must be a CommonSearchCriteria for this cast to succeed; because a fresh
		// one is built on each call, no filters carry over from earlier searches.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// Sets the count to 1 and the id list to the single id; for example, objectId 42 gives the
		// id list {42}.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{objectId});
		// The context goes in uncast; _universalLoadList casts it and the criteria, then calls
		// getList, and the reply is handled through the raw SearchResultList type.
		SearchResultList res = (SearchResultList) _universalLoadList(context, _sc);
		// A null or empty result gives null; otherwise element 0 of getObjList is cast to the link
		// type, and any further rows are ignored.
		return (res==null || res.isEmpty())? null : (GeoAccessByTags2RightsOwnerLink) res.getObjList()[0];
	}

}
